/*
 * Collects file locations as constants: three folders under the external storage root, and the
 * relative paths of the dictionary files kept in the assets. Nothing here creates a folder or
 * opens a file; callers use these strings to do so.
 */
package com.cytavo.official.constant;

import android.os.Environment;

/**
 * Where the app keeps its files: the folders on external storage, and the dictionary files it
 * ships in its assets.
 */
public class StoragePaths {

	/**
	 * Read once when the class loads, so the root stays fixed for the life of the process even if
	 * storage changes later.
	 */
	public static final String externalDir = Environment.getExternalStorageDirectory().getPath();

	/**
	 * With a root of /storage/emulated/0, this gives /storage/emulated/0/Cytavo/image; the
	 * download folder sits beside it under the same Cytavo folder.
	 */
	public static final String imageCacheDir = externalDir + "/Cytavo/image";

	public static final String downloadDir = externalDir + "/Cytavo/download";

	/** Dictionary files in the assets. */
	public static final String city1DictPath = "dict/city1.txt";

	/**
	 * Like city1DictPath, this and every following path is relative to the assets root with no
	 * leading slash, and renaming an asset file means changing its string here.
	 */
	public static final String city2DictPath = "dict/city2.txt";

	public static final String industryDictPath = "dict/industry.txt";

	public static final String degreeDictPath = "dict/degree.txt";

	public static final String newSalaryDictPath = "dict/new_salary.txt";

	public static final String oldSalaryDictPath = "dict/old_salary.txt";

	public static final String practiceSalaryDictPath = "dict/practice_salary.txt";

	public static final String sexualDictPath = "dict/sex.txt";

	public static final String practiceSalary2DictPath = "dict/practice_salary2.txt";

	public static final String practiceMonthSalaryDictPath = "dict/practice_month_salary.txt";

	public static final String studentMajorDictPath = "dict/student_major.txt";

	public static final String salaryDictPath = "dict/salary.txt";

	public static final String workYearsDictPath = "dict/work_years.txt";

	public static final String newWorkYearsDictPath = "dict/new_work_years.txt";

	public static final String oldWorkYearsDictPath = "dict/old_work_years.txt";

	public static final String partJieSuanDictPath = "dict/part_jiesuan.txt";

	public static final String partTimeJobDictPath = "dict/part_time_job.txt";

	public static final String positionLevelDictPath = "dict/position_level.txt";

	public static final String positionFunctionDictPath = "dict/position_function.txt";

	public static final String certificateDictPath = "dict/certificate.txt";

	public static final String natureCompanyDictPath = "dict/nature_company.txt";

	public static final String jobTypeDictPath = "dict/job_type.txt";

	public static final String soJobTypeDictPath = "dict/so_job_type.txt";

	public static final String guimoDictPath = "dict/guimo.txt";

	public static final String jobType2DictPath = "dict/job_type2.txt";

	public static final String careerTimeModeDictPath = "dict/career_time_mode.txt";

	public static final String relationDictPath = "dict/relation.txt";

	public static final String careerTagDictPath = "dict/career_tag.txt";

	public static final String intelligentSortDictPath = "dict/intelligent_sort.txt";

	public static final String intelligentSort2DictPath = "dict/intelligent_sort2.txt";

	public static final String bizAreaDictPath = "dict/biz_area.txt";

	public static final String subwayDictPath = "dict/subway.txt";

	public static final String nearDictPath = "dict/near.txt";

	public static final String cityLbsDictPath = "dict/city_lbs.txt";

	public static final String jobType3DictPath = "dict/job_type3.txt";
}
