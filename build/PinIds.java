import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes public.xml: every resource that res/ holds (aapt's text symbols) and that the first
 * commit's R names keeps its given id. Where two given names share one value, or two types one
 * type id, the one read first keeps it (strings come first in R.java).
 * Usage: java PinIds.java R.java R.txt public.xml
 */
public class PinIds {

	public static void main(String[] args) throws IOException {
		Set<String> present = new HashSet<>();
		for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
			String[] p = line.split(" ");
			if (p.length >= 3 && p[0].equals("int")) {
				present.add(p[1] + "/" + p[2]);
			}
		}
		Pattern cls = Pattern.compile("public static final class (\\w+)");
		Pattern field = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)");
		Map<Integer, String> typeOfTypeId = new HashMap<>();
		Set<Integer> usedIds = new HashSet<>();
		Map<String, Integer> pinned = new LinkedHashMap<>();
		String type = null;
		for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
			Matcher c = cls.matcher(line);
			if (c.find()) {
				type = c.group(1);
				continue;
			}
			Matcher f = field.matcher(line);
			if (type == null || type.equals("styleable") || !f.find()) {
				continue;
			}
			int id = (int) Long.parseLong(f.group(2).startsWith("0x") ? f.group(2).substring(2) : f.group(2),
					f.group(2).startsWith("0x") ? 16 : 10);
			int typeId = id >>> 16;
			String owner = typeOfTypeId.get(typeId);
			if (owner == null) {
				typeOfTypeId.put(typeId, type);
			} else if (!owner.equals(type)) {
				continue;
			}
			String key = type + "/" + f.group(1);
			if (present.contains(key) && !pinned.containsKey(key) && usedIds.add(id)) {
				pinned.put(key, id);
			}
		}
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		for (Map.Entry<String, Integer> e : pinned.entrySet()) {
			String[] k = e.getKey().split("/");
			out.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", k[0], k[1], e.getValue()));
		}
		out.append("</resources>\n");
		Files.write(Paths.get(args[2]), out.toString().getBytes(StandardCharsets.UTF_8));
	}
}
