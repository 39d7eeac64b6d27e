package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

public class CheckProfileAndResumeMergedResponseBean extends BaseResponseBean {

	public Data data;

	public class Data {
		/**
		 * 1 已经合并 0 未合并
		 */
		public int hasMerged;

		/**
		 * 用于接口回调使用 0: 简历不存在 1:简历保存后待完善的 2:简历投递后待完善的 3:边投递边完善的
		 */
		public int hasCompleted;

		/**
		 * One entry per resume with its id and status code.
		 */
		public List<Info> resumeStatus;

		/**
		 * Nested two levels deep, so instances need an enclosing Data object.
		 */
		public class Info {
			/**
			 * 简历id
			 */
			public int id;

			/**
			 * 简历状态 0 默认 1保存后待完善的 2投递后待完善的 3边投递边完善的
			 */
			public int status;

			public String description;
		}
	}
}
