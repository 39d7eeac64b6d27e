/*
 * Loads dictionary data from asset text files named by each DictType's key and answers lookups on
 * that data. loadDictItems parses a whole file into a flat list on every call, and getDictName and
 * getChildIds build on it with linear scans, so each lookup reads and parses the asset again.
 * Per-parent child lists for particular types come instead from DictCache through the two instance
 * methods, which return null for types they do not handle. A single shared instance is created on
 * first request.
 */
package com.cytavo.official.dict;

import android.content.Context;

import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.util.AssetUtil;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class DictManager {

    private static DictManager instance;

    private DictManager() {
    }

    public static DictManager getInstance() {
        if (instance == null) {
            instance = new DictManager();
        }
        return instance;
    }

    public static List<DictItem> loadDictItems(Context context, DictType type) {
        List<DictItem> items = new ArrayList();
        String data = AssetUtil.readAsset(context, type.getKey());
        // Records are separated by ';' and fields by ','; for example "12,Name,3" yields id 12,
        // name "Name" and parentId 3, while "7,Other" leaves parentId at 0.
        String[] lines = data.split(";");
        int idx = 0;
        while (idx < lines.length) {
            String[] parts = lines[idx].split(",");
            // Records with fewer than two fields, such as the empty record after a trailing ';',
            // are skipped instead of failing.
            if (parts.length < 2) {
                idx++;
                continue;
            }
            DictItem item = new DictItem();
            item.id = TextUtil.parseIntSafe(parts[0].trim());
            // The name is not trimmed, unlike the numeric fields, so surrounding spaces stay in
            // the label.
            item.name = parts[1];
            if (parts.length > 2) {
                item.parentId = TextUtil.parseIntSafe(parts[2].trim());
            }
            items.add(item);
            idx++;
        }
        return items;
    }

    public List<DictItem> loadChildItems(Context context, DictType type, int parentId) {
        List<DictItem> children = null;
        switch (type) {
            // CITY1 and CITY2 share one DictCache method and differ only in the key passed.
            case CITY1:
            case CITY2:
                children = DictCache.getCityList(context, parentId, type.getKey());
                break;
            case CITY_LBS:
                children = DictCache.getCityLbsList(context, parentId, type.getKey());
                break;
            case INDUSTRY:
                children = DictCache.getIndustryList(context, parentId, type.getKey());
                break;
            case ASSETS_STU_MAJOR:
                children = DictCache.getMajorList(context, parentId, type.getKey());
                break;
            case PRACTICE_SALARY2:
                children = DictCache.getPracticeSalaryList(context, parentId, type.getKey());
                break;
            case PARTTIMEJOB:
                children = DictCache.getPartTimeJobList(context, parentId, type.getKey());
                break;
            case ASSETS_CERTIFICATE:
                children = DictCache.getCertificateList(context, parentId, type.getKey());
                break;
            case RELATION:
                children = DictCache.getRelationList(context, parentId, type.getKey());
                break;
            // A type without a case gets null, not an empty list.
            default:
                break;
        }
        return children;
    }

    /**
     * Handles a separate set of three types; the parameter order differs from loadChildItems, with
     * the type first and the context second.
     */
    public List<DictItem> loadItemsByType(DictType type, Context context, int parentId) {
        List<DictItem> children = null;
        switch (type) {
            case POSITION_FUNCTION:
                children = DictCache.getPositionFunctionList(context, parentId, type.getKey());
                break;
            case BIZAREA_DICT:
                children = DictCache.getBizAreaList(context, parentId, type.getKey());
                break;
            case SUBWAY_DICT:
                children = DictCache.getSubwayList(context, parentId, type.getKey());
                break;
            default:
                break;
        }
        return children;
    }

    public static String getDictName(Context context, DictType type, int id) {
        List<DictItem> dictList = loadDictItems(context, type);
        // An empty file yields "" even for id 0; the fixed label below is returned only when the
        // file has entries but none with id 0.
        if (dictList.isEmpty()) {
            return "";
        }
        Iterator<DictItem> iterator = dictList.iterator();
        while (iterator.hasNext()) {
            DictItem item = iterator.next();
            // If ids repeat, the first match wins.
            if (item.id == id) {
                return item.name;
            }
        }
        if (id == 0) {
            return "不限";
        }
        return "";
    }

    public static String getChildIds(Context context, DictType type, int parentId) {
        List<DictItem> items = loadDictItems(context, type);
        if (items.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // count only separates the first appended id from later ones, so commas fall between ids:
        // matching ids 7 and 9 give "7,9", and no match gives "".
        int count = 0;
        int i = 0;
        while (i < items.size()) {
            DictItem item = items.get(i);
            if (item.parentId == parentId) {
                if (count == 0) {
                    builder.append(items.get(i).id);
                    count++;
                } else {
                    builder.append(",");
                    builder.append(items.get(i).id);
                }
            }
            i++;
        }
        return builder.toString();
    }

    public static List<DictItem> getYearList() {
        List<DictItem> list = new ArrayList();
        // Calendar.get(1) reads Calendar.YEAR; the loop then makes one item per year from 1971
        // through that year inclusive, so a current year N gives N − 1970 items.
        int currentYear = Calendar.getInstance().get(1);
        int y = 1971;
        while (y <= currentYear) {
            DictItem item = new DictItem();
            // Only the name is set, so every year item keeps id 0 and parentId 0.
            item.name = "" + y;
            list.add(item);
            y++;
        }
        return list;
    }

    /**
     * Each constant carries the storage path used both as the asset name in loadDictItems and as
     * the key passed to DictCache.
     */
    public enum DictType {
        CITY1(StoragePaths.city1DictPath),
        CITY2(StoragePaths.city2DictPath),
        INDUSTRY(StoragePaths.industryDictPath),
        ASSETS_DEGREE(StoragePaths.degreeDictPath),
        NEWSALARY(StoragePaths.newSalaryDictPath),
        OLDSALARY(StoragePaths.oldSalaryDictPath),
        PRACTICE_SALERY(StoragePaths.practiceSalaryDictPath),
        ASSETS_SEX(StoragePaths.sexualDictPath),
        PRACTICE_SALARY2(StoragePaths.practiceSalary2DictPath),
        PRACTICE_MONTH_SALARY(StoragePaths.practiceMonthSalaryDictPath),
        ASSETS_STU_MAJOR(StoragePaths.studentMajorDictPath),
        SALARY(StoragePaths.salaryDictPath),
        WORKYEAR(StoragePaths.workYearsDictPath),
        NEWWORKYEARS(StoragePaths.newWorkYearsDictPath),
        OLDWORKYEARS(StoragePaths.oldWorkYearsDictPath),
        PARTJIESUAN(StoragePaths.partJieSuanDictPath),
        PARTTIMEJOB(StoragePaths.partTimeJobDictPath),
        POSITION_LEVEL(StoragePaths.positionLevelDictPath),
        POSITION_FUNCTION(StoragePaths.positionFunctionDictPath),
        ASSETS_CERTIFICATE(StoragePaths.certificateDictPath),
        NATURECOMPANY(StoragePaths.natureCompanyDictPath),
        JOB_TYPE(StoragePaths.jobTypeDictPath),
        SO_JOB_TYPE(StoragePaths.soJobTypeDictPath),
        GUIMO(StoragePaths.guimoDictPath),
        JOB_TYPE2(StoragePaths.jobType2DictPath),
        CAREER_TIME_MODE(StoragePaths.careerTimeModeDictPath),
        RELATION(StoragePaths.relationDictPath),
        CAREER_TAG(StoragePaths.careerTagDictPath),
        INTELLIGENT_SORT(StoragePaths.intelligentSortDictPath),
        INTELLIGENT_SORT1(StoragePaths.intelligentSort2DictPath),
        BIZAREA_DICT(StoragePaths.bizAreaDictPath),
        SUBWAY_DICT(StoragePaths.subwayDictPath),
        NEAR_DICT(StoragePaths.nearDictPath),
        CITY_LBS(StoragePaths.cityLbsDictPath),
        JOB_TYPE3(StoragePaths.jobType3DictPath);


        String key;

        private DictType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

}
