package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class PersonEvaluateCompleted extends CommonParams {
	
	public int expId; //体验id 公司id
	public int expType; //体验类型 : 1 实习 ; 2 校招
	public int invitationId; //面试邀请id
	/**
	 * relation 0 covers every case not listed as 1 to 4.
	 */
	public int relation; // 与该公司关系：1实习生；2应届生员工；3社会招聘员工；4实习生和应届生员工均是；0其它
	public String comment;
}
