package com.cytavo.official.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile: education and work experience and skill tags.
 */
public class ProfileDetailBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	public List<WorkAndEdu> eduExperience;

	public List<WorkAndEdu> workExperience;

	public ArrayList<SkillTagBean> tags;

	public int id;

	public String name;

	public String avatarUrl;

	public String schoolOrCorp;

	public String majorOrPosition;

	public String intro;

	public int identity;

	public String positionIndustryName;

	public boolean isHr;

	public List<ProfileJobsBean> jobList;

	public List<AbilityBean> evaluateScores;

	public List<AbilityBean> scorePercents;

	public int peopleCount;

	public List<SimpleAppraiseBean> appraise;

	public int appraiseCount;

	/** How the viewer stands with this user (another person's profile): 3 friends, 1 request sent. */
	public int relationStatus;

	/** 1 the viewer blocks this user, 2 blocked by them, 3 both. */
	public int isInBlack;

	public int gender;

	/** Whether the viewer picked this user's advantages already. */
	public boolean hasComment;
}
