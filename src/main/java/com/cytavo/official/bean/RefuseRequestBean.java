package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * reason defaults to 0, which already names a refusal reason, so set it explicitly.
 */
public class RefuseRequestBean extends CommonParams {
	/**
	 * 岗位id
	 */
	public String jid;
	/**
	 * 该信件的id（同一岗位不同用户的消息id皆不相同）
	 */
	public int msgId;
	/**
	 * 拒绝理由  0 岗位不合适  |  1 学历不匹配  |  2 专业不符合  |  3 经验不合适  |  4 其他
	 */
	public int reason;
}
