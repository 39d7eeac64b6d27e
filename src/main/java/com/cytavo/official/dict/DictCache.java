/*
 * Loads dictionary assets on first use into static lists and maps, then answers lookups by parent
 * id. Each asset is split on ';' into records, and each record is split on ',' into id, name and
 * parentId; loadBizAreaAll and loadSubwayAll also read a fourth field, sortIndex. The get methods
 * check one static field for null, run its loader the first time, then return a root list (parent
 * 0) or the child map entry for that parentId. The check looks only at the field and not at the
 * path, so whatever path first filled a field is what later calls receive. All of this state is
 * public static and shared by every caller.
 */
package com.cytavo.official.dict;

import android.content.Context;

import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.dict.DictManager.DictType;
import com.cytavo.official.util.AssetUtil;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 字典数据缓存类。 统一缓存已经加载过的字典数据，实现懒加载。
 * 
 */
public class DictCache {

	/**
	 * Root rows (parentId 0) of the city1DictPath asset; getCityList also uses it as the flag that
	 * this asset was loaded.
	 */
	public static List<DictItem> cityList;
	public static List<DictItem> bizAreaList;
	public static List<DictItem> nearListRoot;
	public static List<DictItem> subwayListRoot;
	public static List<DictItem> districtList;
	public static List<DictItem> regionList;
	public static List<DictItem> industryList;
	public static List<DictItem> jobList;
	public static List<DictItem> educationList;
	public static List<DictItem> degreeList;
	/**
	 * Every record loaded by loadBizAreaAll in file order, roots included; setAllSelected and
	 * findBizAreaId scan it, and it is the load flag for getDegreeList.
	 */
	public static List<DictItem> bizAreaAll;
	/**
	 * Every record loaded by loadSubwayAll in file order; setAllSelected, findSubwayId and
	 * getSubwayList use it as their load flag.
	 */
	public static List<DictItem> subwayAll;
	/**
	 * Children of city1DictPath rows, keyed by parentId; rows with parentId 0 are never stored
	 * here.
	 */
	public static HashMap<Integer, ArrayList<DictItem>> cityChildren;
	public static HashMap<Integer, ArrayList<DictItem>> cityChildrenByParent;
	public static HashMap<Integer, ArrayList<DictItem>> industryChildren;
	public static HashMap<Integer, ArrayList<DictItem>> subwayChildren;
	public static HashMap<Integer, ArrayList<DictItem>> educationChildren;
	public static HashMap<Integer, ArrayList<DictItem>> degreeChildren;
	public static HashMap<Integer, ArrayList<DictItem>> districtChildren;
	public static HashMap<Integer, ArrayList<DictItem>> regionChildren;
	public static HashMap<Integer, ArrayList<DictItem>> bizAreaChildren;
	public static HashMap<Integer, ArrayList<DictItem>> jobChildren;
	/**
	 * 商圈
	 */
	public static HashMap<Integer, ArrayList<DictItem>> bizAreaByKey;
	/**
	 * Groups all subway rows by parentId with no root split, so key 0 holds the top rows.
	 */
	public static HashMap<Integer, ArrayList<DictItem>> subwayByParent;
	public static HashMap<Integer, ArrayList<DictItem>> nearByParent;

	/**
	 * The path picks the cache by comparing it with the two StoragePaths constants, and any other
	 * path returns null. Parent 0 returns the root list, and any other value returns that id's
	 * children or null. Example: records '5,A,0;7,B,5' give [A] for parent 0 and [B] for parent 5.
	 */
	public static List<DictItem> getCityList(Context ctx, int parent,
			String path) {
		List<DictItem> result = null;
		if (StoragePaths.city1DictPath.equals(path)) {
			if (cityList == null) {
				loadCityDict(ctx, path);
			}
			if (parent == 0) {
				result = cityList;
			} else {
				result = cityChildren.get(parent);
			}

		} else if (StoragePaths.city2DictPath.equals(path)) {
			if (bizAreaList == null) {
				loadBizAreaDict(ctx, path);
			}
			if (parent == 0) {
				result = bizAreaList;
			} else {
				result = cityChildrenByParent.get(parent);
			}

		}

		return result;
	}

	/**
	 * This cache has no root list: parent 0 returns the rows whose parentId is 0, and an unknown
	 * parent returns null.
	 */
	public static List<DictItem> getPositionFunctionList(Context ctx, int parent,
			String path) {
		if (nearByParent == null) {
			loadNearDict(ctx, path);
		}
		return nearByParent.get(parent);
	}

	/**
	 * Loads through loadRegionDict, so roots come from industryList and children from
	 * bizAreaChildren, and the null test is on industryList.
	 */
	public static List<DictItem> getBizAreaList(Context ctx, int parent,
			String path) {
		if (industryList == null) {
			loadRegionDict(ctx, path);
		}
		if (parent == 0) {
			return industryList;
		} else {
			return bizAreaChildren.get(parent);
		}
	}

	/**
	 * Roots from districtList and children from districtChildren, both filled by loadDistrictDict.
	 */
	public static List<DictItem> getCityLbsList(Context ctx, int parent,
			String path) {
		if (districtList == null) {
			loadDistrictDict(ctx, path);
		}
		if (parent == 0) {
			return districtList;
		} else {
			return districtChildren.get(parent);
		}
	}

	/**
	 * Served from regionList and regionChildren, which loadJobDict fills.
	 */
	public static List<DictItem> getMajorList(Context ctx, int parent,
			String path) {
		if (regionList == null) {
			loadJobDict(ctx, path);
		}
		if (parent == 0) {
			return regionList;
		} else {
			return regionChildren.get(parent);
		}
	}

	/**
	 * Served from jobList and jobChildren, which loadIndustryDict fills.
	 */
	public static List<DictItem> getPracticeSalaryList(Context ctx, int parent, String path) {
		if (jobList == null) {
			loadIndustryDict(ctx, path);
		}
		if (parent == 0) {
			return jobList;
		} else {
			return jobChildren.get(parent);
		}
	}

	/**
	 * Served from nearListRoot and industryChildren, which loadEducationDict fills.
	 */
	public static List<DictItem> getIndustryList(Context ctx, int parent,
			String path) {
		if (nearListRoot == null) {
			loadEducationDict(ctx, path);
		}
		if (parent == 0) {
			return nearListRoot;
		} else {
			return industryChildren.get(parent);
		}
	}

	/**
	 * Served from subwayListRoot and subwayChildren, which loadDegreeDict fills.
	 */
	public static List<DictItem> getPartTimeJobList(Context ctx, int parent,
			String path) {
		if (subwayListRoot == null) {
			loadDegreeDict(ctx, path);
		}
		if (parent == 0) {
			return subwayListRoot;
		} else {
			return subwayChildren.get(parent);
		}
	}

	/**
	 * Returns the bizAreaByKey group for parent, where key 0 holds the top rows; null when no row
	 * has that parent.
	 */
	public static List<DictItem> getDegreeList(Context ctx, int parent,
			String path) {
		if (bizAreaAll == null) {
			loadBizAreaAll(ctx, path);
		}
		return bizAreaByKey.get(parent);
	}

	/**
	 * Sets visible on every row of both flat lists, loading each one first from its DictType key.
	 * The same DictItem objects sit in bizAreaByKey and subwayByParent, so lists later returned by
	 * getDegreeList and getSubwayList show the change.
	 */
	public static void setAllSelected(Context ctx, boolean selected) {
		if (bizAreaAll == null) {
			loadBizAreaAll(ctx, DictType.BIZAREA_DICT.getKey());
		}
		if (subwayAll == null) {
			loadSubwayAll(ctx, DictType.SUBWAY_DICT.getKey());
		}
		for (DictItem item : bizAreaAll) {
			item.visible = selected;
		}
		for (DictItem item : subwayAll) {
			item.visible = selected;
		}
	}

	/**
	 * 找出传过来的地铁的名字对应的id
	 */
	public static int findSubwayId(Context ctx, String path, String name) {
		// Returns -1 both for a blank name and when no row matches.
		int id = -1;
		if (TextUtil.isBlank(name)) {
			return id;
		}
		if (subwayAll == null) {
			loadSubwayAll(ctx, path);
		}
		// Only rows with sortIndex 2 are searched, the name must match exactly, and the first
		// match in file order wins. Example: if a sortIndex-1 row and a sortIndex-2 row are both
		// named X, the id of the sortIndex-2 row is returned.
		List<DictItem> second = new ArrayList<DictItem>();
		for (DictItem item : subwayAll) {
			if (item.sortIndex == 2) {
				second.add(item);
			}
		}
		for (DictItem item : second) {
			if (item.name.equals(name)) {
				id = item.id;
				break;
			}
		}
		return id;
	}

	/**
	 * 找出传过来的商圈的名字对应的id
	 */
	public static int findBizAreaId(Context ctx, String path, String name) {
		int id = -1;
		if (TextUtil.isBlank(name)) {
			return id;
		}
		if (bizAreaAll == null) {
			loadBizAreaAll(ctx, path);
		}

		// Same rule as findSubwayId: only sortIndex-2 rows, exact name, first match in file order.
		List<DictItem> second = new ArrayList<DictItem>();
		for (DictItem item : bizAreaAll) {
			if (item.sortIndex == 2) {
				second.add(item);
			}
		}

		for (DictItem item : second) {
			if (item.name.equals(name)) {
				id = item.id;
				break;
			}
		}
		return id;
	}

	/**
	 * keyId is a parentId, and key 0 holds the top rows; returns null when no row has that parent.
	 */
	public static List<DictItem> getSubwayList(Context ctx, int keyId,
			String path) {
		if (subwayAll == null) {
			loadSubwayAll(ctx, path);
		}
		return subwayByParent.get(keyId);

	}

	/**
	 * Roots from educationList and children from educationChildren, both filled by loadRegionAll.
	 */
	public static List<DictItem> getCertificateList(Context ctx, int parent,
			String path) {
		if (educationList == null) {
			loadRegionAll(ctx, path);
		}
		if (parent == 0) {
			return educationList;
		} else {
			return educationChildren.get(parent);
		}
	}

	/**
	 * Roots from degreeList and children from degreeChildren, filled by loadRegionChildrenDict,
	 * which accepts short records.
	 */
	public static List<DictItem> getRelationList(Context ctx, int parent,
			String path) {
		if (degreeList == null) {
			loadRegionChildrenDict(ctx, path);
		}
		if (parent == 0) {
			return degreeList;
		} else {
			return degreeChildren.get(parent);
		}
	}

	/**
	 * Groups every record by parentId without a root list. Each record needs at least three comma
	 * fields, or reading line[1] or line[2] throws. id and parentId are trimmed before parsing,
	 * but the name is kept as written.
	 */
	private static void loadNearDict(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		// String.split drops trailing empty strings, so a ';' at the very end of the asset adds no
		// empty record.
		String[] whole = content.split(";");
		nearByParent = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());

			// The first child seen for a parent creates its list, and later ones append, so each
			// group keeps file order.
			if (nearByParent.get(item.parentId) == null) {
				ArrayList<DictItem> array = new ArrayList<DictItem>();
				array.add(item);
				nearByParent.put(item.parentId, array);
			} else {
				nearByParent.get(item.parentId).add(item);
			}
		}
	}

	/**
	 * Splits records into roots (parentId 0) and child groups. Example:
	 * '1,East,0;2,North,0;10,Harbor,1' gives cityList [East, North] and cityChildren {1:
	 * [Harbor]}.
	 */
	private static void loadCityDict(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		// New containers are made on each call, so a repeat load replaces earlier rows instead of
		// adding to them.
		cityList = new ArrayList<DictItem>();
		cityChildren = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			if (item.parentId == 0) {
				cityList.add(item);
			} else {
				if (cityChildren.get(item.parentId) == null) {
					ArrayList<DictItem> array = new ArrayList<DictItem>();
					array.add(item);
					cityChildren.put(item.parentId, array);
				} else {
					cityChildren.get(item.parentId).add(item);
				}
			}
		}

	}

	/**
	 * Same root/child split as loadCityDict, into bizAreaList and cityChildrenByParent.
	 */
	private static void loadBizAreaDict(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		bizAreaList = new ArrayList<DictItem>();
		cityChildrenByParent = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			if (item.parentId == 0) {
				bizAreaList.add(item);
			} else {
				if (cityChildrenByParent.get(item.parentId) == null) {
					ArrayList<DictItem> array = new ArrayList<DictItem>();
					array.add(item);
					cityChildrenByParent.put(item.parentId, array);
				} else {
					cityChildrenByParent.get(item.parentId).add(item);
				}
			}
		}
	}

	/**
	 * Same root/child split, into districtList and districtChildren.
	 */
	private static void loadDistrictDict(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		districtList = new ArrayList<DictItem>();
		districtChildren = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			if (item.parentId == 0) {
				districtList.add(item);
			} else {
				if (districtChildren.get(item.parentId) == null) {
					ArrayList<DictItem> array = new ArrayList<DictItem>();
					array.add(item);
					districtChildren.put(item.parentId, array);
				} else {
					districtChildren.get(item.parentId).add(item);
				}
			}
		}
	}

	/**
	 * Same root/child split, into industryList and bizAreaChildren.
	 */
	private static void loadRegionDict(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		industryList = new ArrayList<DictItem>();
		bizAreaChildren = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			if (item.parentId == 0) {
				industryList.add(item);
			} else {
				if (bizAreaChildren.get(item.parentId) == null) {
					ArrayList<DictItem> array = new ArrayList<DictItem>();
					array.add(item);
					bizAreaChildren.put(item.parentId, array);
				} else {
					bizAreaChildren.get(item.parentId).add(item);
				}
			}
		}
	}

	/**
	 * Same root/child split, into regionList and regionChildren.
	 */
	private static void loadJobDict(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		regionList = new ArrayList<DictItem>();
		regionChildren = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			if (item.parentId == 0) {
				regionList.add(item);
			} else {
				if (regionChildren.get(item.parentId) == null) {
					ArrayList<DictItem> array = new ArrayList<DictItem>();
					array.add(item);
					regionChildren.put(item.parentId, array);
				} else {
					regionChildren.get(item.parentId).add(item);
				}
			}
		}
	}

	/**
	 * Same root/child split, into jobList and jobChildren.
	 */
	private static void loadIndustryDict(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		jobList = new ArrayList<DictItem>();
		jobChildren = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			if (item.parentId == 0) {
				jobList.add(item);
			} else {
				if (jobChildren.get(item.parentId) == null) {
					ArrayList<DictItem> array = new ArrayList<DictItem>();
					array.add(item);
					jobChildren.put(item.parentId, array);
				} else {
					jobChildren.get(item.parentId).add(item);
				}
			}
		}
	}

	/**
	 * Same root/child split, into nearListRoot and industryChildren.
	 */
	private static void loadEducationDict(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		nearListRoot = new ArrayList<DictItem>();
		industryChildren = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			if (item.parentId == 0) {
				nearListRoot.add(item);
			} else {
				if (industryChildren.get(item.parentId) == null) {
					ArrayList<DictItem> array = new ArrayList<DictItem>();
					array.add(item);
					industryChildren.put(item.parentId, array);

				} else {
					industryChildren.get(item.parentId).add(item);
				}
			}
		}
	}

	/**
	 * Same root/child split, into subwayListRoot and subwayChildren.
	 */
	private static void loadDegreeDict(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		subwayListRoot = new ArrayList<DictItem>();
		subwayChildren = new HashMap<Integer, ArrayList<DictItem>>();

		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			if (item.parentId == 0) {
				subwayListRoot.add(item);
			} else {
				if (subwayChildren.get(item.parentId) == null) {
					ArrayList<DictItem> array = new ArrayList<DictItem>();
					array.add(item);
					subwayChildren.put(item.parentId, array);

				} else {
					subwayChildren.get(item.parentId).add(item);
				}
			}
		}

	}

	/**
	 * Keeps every record in bizAreaAll and also groups all of them, roots included, in
	 * bizAreaByKey, both in file order.
	 */
	private static void loadBizAreaAll(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		bizAreaAll = new ArrayList<DictItem>();
		bizAreaByKey = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			// The fourth field is optional here. When it is missing, the exception is caught and
			// printed, and the row is still added with sortIndex as DictItem starts it.
			try {
				item.sortIndex = TextUtil.parseIntSafe(line[3].trim());
			} catch (Exception e) {
				e.printStackTrace();
			}
			bizAreaAll.add(item);
			if (bizAreaByKey.get(item.parentId) == null) {
				ArrayList<DictItem> array = new ArrayList<DictItem>();
				array.add(item);
				bizAreaByKey.put(item.parentId, array);
			} else {
				bizAreaByKey.get(item.parentId).add(item);
			}
		}
	}

	/**
	 * 加载地铁数据
	 */
	private static void loadSubwayAll(Context ctx, String path) {
		// Unlike loadBizAreaAll, the fourth field is required. A three-field record throws out of
		// this method after subwayAll has been assigned, so rows before it stay and later calls do
		// not reload.
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		subwayAll = new ArrayList<DictItem>();
		subwayByParent = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			item.sortIndex = TextUtil.parseIntSafe(line[3].trim());
			subwayAll.add(item);
			if (subwayByParent.get(item.parentId) == null) {
				ArrayList<DictItem> array = new ArrayList<DictItem>();
				array.add(item);
				subwayByParent.put(item.parentId, array);
			} else {
				subwayByParent.get(item.parentId).add(item);
			}
		}
	}

	/**
	 * Same root/child split, into educationList and educationChildren.
	 */
	private static void loadRegionAll(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		educationList = new ArrayList<DictItem>();

		educationChildren = new HashMap<Integer, ArrayList<DictItem>>();

		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();
			item.id = TextUtil.parseIntSafe(line[0].trim());
			item.name = line[1];
			item.parentId = TextUtil.parseIntSafe(line[2].trim());
			if (item.parentId == 0) {
				educationList.add(item);
			} else {
				if (educationChildren.get(item.parentId) == null) {
					ArrayList<DictItem> array = new ArrayList<DictItem>();
					array.add(item);
					educationChildren.put(item.parentId, array);
				} else {
					educationChildren.get(item.parentId).add(item);
				}
			}
		}
	}

	/**
	 * Same root/child split, into degreeList and degreeChildren.
	 */
	private static void loadRegionChildrenDict(Context ctx, String path) {
		String content = AssetUtil.readAsset(ctx, path);
		String[] whole = content.split(";");
		degreeList = new ArrayList<DictItem>();
		degreeChildren = new HashMap<Integer, ArrayList<DictItem>>();
		for (int i = 0; i < whole.length; i++) {
			String[] line = whole[i].split(",");
			DictItem item = new DictItem();

			// Only this loader checks the field count. A record with fewer than three fields keeps
			// the id, name and parentId a new DictItem starts with and is filed under that
			// parentId instead of throwing. A newline after the last ';' makes one such record.
			if (line.length >= 3) {
				item.id = TextUtil.parseIntSafe(line[0].trim());
				item.name = line[1];
				item.parentId = TextUtil.parseIntSafe(line[2].trim());
			}
			if (item.parentId == 0) {
				degreeList.add(item);
			} else {
				if (degreeChildren.get(item.parentId) == null) {
					ArrayList<DictItem> array = new ArrayList<DictItem>();
					array.add(item);
					degreeChildren.put(item.parentId, array);
				} else {
					degreeChildren.get(item.parentId).add(item);
				}
			}
		}
	}
}
