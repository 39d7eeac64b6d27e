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
}
