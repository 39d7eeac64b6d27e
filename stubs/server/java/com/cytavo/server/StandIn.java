package com.cytavo.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's server: the JDK's HTTP server on 127.0.0.1 with its state in memory
 * (Store, from the seed data in stubs/server/data). The endpoints come from the areas listed in
 * Areas. Every JSON body must be signed as the app signs it; endpoints registered with user()
 * also need the ticket (_t) of a signed-in user and answer code 125 without one.
 * Tests start it in-process with startForApp(); main runs it alone.
 */
public class StandIn {

	static final Gson GSON = new Gson();

	private static StandIn running;

	public final Store store;
	final String root;
	private final HttpServer http;
	private final Map<String, Handler> exact = new LinkedHashMap<String, Handler>();
	private final Map<String, Handler> prefixes = new LinkedHashMap<String, Handler>();
	private final Map<String, Boolean> needsTicket = new LinkedHashMap<String, Boolean>();

	StandIn(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		root = "http://127.0.0.1:" + http.getAddress().getPort();
		store = new Store(root);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in");
			t.setDaemon(true);
			return t;
		}));
		http.createContext("/", this::dispatch);
		for (Area area : Areas.ALL) {
			area.register(this);
		}
		http.start();
	}

	/**
	 * The stand-in at the host and port of the app's server setting
	 * (com/cytavo/official/network/server.properties), started once per class loader.
	 */
	public static synchronized StandIn startForApp() throws IOException {
		if (running == null) {
			running = new StandIn(settingPort());
		}
		return running;
	}

	static int settingPort() throws IOException {
		Properties setting = new Properties();
		InputStream in = StandIn.class.getResourceAsStream("/com/cytavo/official/network/server.properties");
		setting.load(in);
		in.close();
		return Integer.parseInt(setting.getProperty("server.port").trim());
	}

	/** Runs alone: port from the first argument, else from the app's setting. */
	public static void main(String[] args) throws Exception {
		StandIn server = new StandIn(args.length > 0 ? Integer.parseInt(args[0]) : settingPort());
		System.out.println("server stand-in at " + server.root);
		Thread.currentThread().join();
	}

	public void stop() {
		http.stop(0);
	}

	/** An endpoint anyone may call. */
	public void open(String path, Handler handler) {
		exact.put(path, handler);
		needsTicket.put(path, false);
	}

	/** An endpoint for a signed-in user (a valid ticket). */
	public void user(String path, Handler handler) {
		exact.put(path, handler);
		needsTicket.put(path, true);
	}

	/** Every path under prefix (e.g. "/img/"), open. */
	public void openPrefix(String prefix, Handler handler) {
		prefixes.put(prefix, handler);
	}

	private void dispatch(HttpExchange exchange) throws IOException {
		Object reply;
		try {
			Req req = new Req(this, exchange);
			Handler handler = exact.get(req.path);
			boolean ticket = Boolean.TRUE.equals(needsTicket.get(req.path));
			if (handler == null) {
				for (Map.Entry<String, Handler> p : prefixes.entrySet()) {
					if (req.path.startsWith(p.getKey())) {
						handler = p.getValue();
					}
				}
			}
			if (handler == null) {
				reply = new Reply(404, "application/json", GSON.toJson(Reply.result(404, "no such endpoint")).getBytes(StandardCharsets.UTF_8));
			} else if (!req.signatureValid()) {
				reply = new Reply(403, "application/json", GSON.toJson(Reply.result(403, "bad signature")).getBytes(StandardCharsets.UTF_8));
			} else {
				if (ticket) {
					req.user();
				}
				reply = handler.handle(req);
			}
		} catch (TicketInvalidException e) {
			reply = Reply.result(125, "ticket invalid, please sign in again");
		} catch (Exception e) {
			e.printStackTrace();
			reply = new Reply(500, "application/json", GSON.toJson(Reply.result(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
		}
		Reply out = reply instanceof Reply ? (Reply) reply
				: new Reply(200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
		exchange.getResponseHeaders().set("Content-Type", out.contentType);
		exchange.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out.body);
		os.close();
	}
}
