package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * Every setting starts at -1, which is outside its documented values, so an unset field differs
 * from 0.
 */
public class PrivateSetBean extends CommonParams{
	
	/**
	 * 查看我的个人主页
	 * 0：关闭所有
	 * 1：打开所有
	 * 2：打开同学，朋友
	 */
	public int profile=-1;
	
	/**
	 * 隐私信件
	 * 0：关闭所有
	 * 1：打开所有
	 * 2：打开同学，朋友
	 */
	public int privacyMsg=-1;
	
	/**
	 *  查看我的名片请求
	 *  0：关闭所有
	 * 1：打开所有
	 * 2：打开同学，朋友
	 */
	public int cardRequest=-1;
	
	/**
	 * 加入群  同意或拒绝remind：0  accept：1
	 * 好友的附言请求 accept：0，remind：1
	 */
	public int postScript = -1;
	
	public int currentflag;
}
