/*
 * Holds one job posting both as a response payload, through BaseResponseBean, and as a row of the
 * ORMLite table named below. Each field marked @DatabaseField becomes a column named after the
 * field, so renaming a field renames its column and stops reading rows already stored. The
 * database makes the row key on insert. The company card is kept as a foreign row, which ORMLite
 * reloads whenever this row is queried. Plain getters and setters expose the persisted fields, and
 * the public apply field sits outside the table.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The table name is fixed here, so renaming the class does not move stored rows to a new table.
 */
@DatabaseTable(tableName = "GoudaJobResponseBean")
public class GoudaJobResponseBean extends BaseResponseBean implements Serializable {
	/**
	 * Pinned so that serialized instances still read back after compatible field changes; without
	 * it the JVM would compute a value from the class shape, and that value changes with any edit.
	 */
	private static final long serialVersionUID = -1596891709020807998L;
	/**
	 * The database assigns this key on insert. There is no getter or setter, so callers never set
	 * it, and ORMLite uses it to find this row for updates and deletes.
	 */
	@DatabaseField(generatedId = true)
	private int generatidId;
	@DatabaseField
	private boolean isApply;
	@DatabaseField
	private boolean isFav;
	@DatabaseField
	private boolean isExpired;
	@DatabaseField
	private boolean isOnlineApplyJob;
	@DatabaseField
	private String applyUrl;
	@DatabaseField
	private boolean isCrawlJob;
	@DatabaseField
	private String crawJobUrl;
	/**
	 * ORMLite stores only the card's id column here. With foreignAutoRefresh it runs one extra
	 * query for each row read to fill in the rest of the card. The card row must already exist in
	 * its own table, because nothing here creates it.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private CorpCardModel corpCard;

	@DatabaseField
	private int workedYearMin;
	@DatabaseField
	private String keywords;
	@DatabaseField
	private String name;
	@DatabaseField
	private String logoUrl;
	@DatabaseField
	private int infoType;
	@DatabaseField
	private String companyName;
	/**
	 * realSalary, salaryMin and salaryMax are primitives with no null state, so a value that was
	 * never set reads as 0 rather than as missing.
	 */
	@DatabaseField
	private int realSalary;
	@DatabaseField
	private int salaryMin;
	@DatabaseField
	private int salaryMax;
	@DatabaseField
	private String salaryUnitName;
	@DatabaseField
	private String cityName;
	@DatabaseField
	private long updateTimeInMain;
	@DatabaseField
	private int applyStatus;
	/** Applied to from a job's detail page. */
	public boolean apply;
	@DatabaseField
	private int hrPostingCount;
	@DatabaseField
	private int headCount;
	@DatabaseField
	private String jid;
	@DatabaseField
	private int internshipDays;
	@DatabaseField
	private String feature;
	@DatabaseField
	private String intro;
	@DatabaseField
	private int hrUid;
	@DatabaseField
	private String hrAvatar;
	@DatabaseField
	private String hrName;
	@DatabaseField
	private String educationDegreeName;
	@DatabaseField
	private String salarySettlingName;
	@DatabaseField
	private String partTime;
	@DatabaseField
	private boolean acceptFreshGraduate;
	@DatabaseField
	private int hrResumeHandle;
	@DatabaseField
	private String hrPosition;
	/**
	 * Kept as its own column and not taken from corpCard; nothing in this class keeps the two in
	 * step.
	 */
	@DatabaseField
	private int corpId;
	@DatabaseField
	private String poi;

	public int getInfoType() {
		return infoType;
	}

	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}

	public String getPoi() {
		return poi;
	}

	public void setPoi(String poi) {
		this.poi = poi;
	}

	public int getWorkedYearMin() {
		return workedYearMin;
	}

	public void setWorkedYearMin(int workedYearMin) {
		this.workedYearMin = workedYearMin;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public int getRealSalary() {
		return realSalary;
	}

	public void setRealSalary(int realSalary) {
		this.realSalary = realSalary;
	}

	public int getSalaryMin() {
		return salaryMin;
	}

	public void setSalaryMin(int salaryMin) {
		this.salaryMin = salaryMin;
	}

	public int getSalaryMax() {
		return salaryMax;
	}

	public void setSalaryMax(int salaryMax) {
		this.salaryMax = salaryMax;
	}

	public String getSalaryUnitName() {
		return salaryUnitName;
	}

	public void setSalaryUnitName(String salaryUnitName) {
		this.salaryUnitName = salaryUnitName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public long getUpdateTimeInMain() {
		return updateTimeInMain;
	}

	public void setUpdateTimeInMain(long updateTimeInMain) {
		this.updateTimeInMain = updateTimeInMain;
	}

	public int getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}

	public int getHrPostingCount() {
		return hrPostingCount;
	}

	public void setHrPostingCount(int hrPostingCount) {
		this.hrPostingCount = hrPostingCount;
	}

	public int getHeadCount() {
		return headCount;
	}

	public void setHeadCount(int headCount) {
		this.headCount = headCount;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public int getInternshipDays() {
		return internshipDays;
	}

	public void setInternshipDays(int internshipDays) {
		this.internshipDays = internshipDays;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public int getHrUid() {
		return hrUid;
	}

	public void setHrUid(int hrUid) {
		this.hrUid = hrUid;
	}

	public String getHrAvatar() {
		return hrAvatar;
	}

	public void setHrAvatar(String hrAvatar) {
		this.hrAvatar = hrAvatar;
	}

	public String getHrName() {
		return hrName;
	}

	public void setHrName(String hrName) {
		this.hrName = hrName;
	}

	public String getEducationDegreeName() {
		return educationDegreeName;
	}

	public void setEducationDegreeName(String educationDegreeName) {
		this.educationDegreeName = educationDegreeName;
	}

	public String getSalarySettlingName() {
		return salarySettlingName;
	}

	public void setSalarySettlingName(String salarySettlingName) {
		this.salarySettlingName = salarySettlingName;
	}

	public String getPartTime() {
		return partTime;
	}

	public void setPartTime(String partTime) {
		this.partTime = partTime;
	}

	public boolean isAcceptFreshGraduate() {
		return acceptFreshGraduate;
	}

	public void setAcceptFreshGraduate(boolean acceptFreshGraduate) {
		this.acceptFreshGraduate = acceptFreshGraduate;
	}

	public int getHrResumeHandle() {
		return hrResumeHandle;
	}

	public void setHrResumeHandle(int hrResumeHandle) {
		this.hrResumeHandle = hrResumeHandle;
	}

	public String getHrPosition() {
		return hrPosition;
	}

	public void setHrPosition(String hrPosition) {
		this.hrPosition = hrPosition;
	}

	public int getCorpId() {
		return corpId;
	}

	public void setCorpId(int corpId) {
		this.corpId = corpId;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public CorpCardModel getCorpCard() {
		return corpCard;
	}

	/**
	 * Changes only the reference. The card's own columns are written when the card itself is
	 * saved, and this row records the card's id on its next create or update.
	 */
	public void setCorpCard(CorpCardModel corpCard) {
		this.corpCard = corpCard;
	}

	public boolean isApply() {
		return isApply;
	}

	public void setApply(boolean isApply) {
		this.isApply = isApply;
	}

	public boolean isFav() {
		return isFav;
	}

	public void setFav(boolean isFav) {
		this.isFav = isFav;
	}

	public boolean isExpired() {
		return isExpired;
	}

	public void setExpired(boolean isExpired) {
		this.isExpired = isExpired;
	}

	public boolean isOnlineApplyJob() {
		return isOnlineApplyJob;
	}

	public void setOnlineApplyJob(boolean isOnlineApplyJob) {
		this.isOnlineApplyJob = isOnlineApplyJob;
	}

	public String getApplyUrl() {
		return applyUrl;
	}

	public void setApplyUrl(String applyUrl) {
		this.applyUrl = applyUrl;
	}

	public boolean isCrawlJob() {
		return isCrawlJob;
	}

	public void setCrawlJob(boolean isCrawlJob) {
		this.isCrawlJob = isCrawlJob;
	}

	public String getCrawJobUrl() {
		return crawJobUrl;
	}

	public void setCrawJobUrl(String crawJobUrl) {
		this.crawJobUrl = crawJobUrl;
	}
}
