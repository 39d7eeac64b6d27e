package com.cytavo.official.bean;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.widget.base.BaseWidget;

/**
 * 所有向服务器发送请求的参数封装类。
 * 
 */
public class BaseBean extends BaseWidget.Entity {


	/**
	 * 客户端唯一标识
	 */
	protected String _appId = "android";

	/**
	 * 密码
	 */
	protected String _password = "android";

	/**
	 * 运营商编号标识
	 */
	protected String _deviceNumber = CytavoApp.carrierName;

	/**
	 * 登录时为sessionKey
	 */
	public String _t = CytavoApp.token;

	/**
	 * These values are copied from CytavoApp when each bean is constructed. Later changes there do
	 * not update beans that already exist.
	 */
	protected String _v = CytavoApp.appVersionName;
	protected int _identity = CytavoApp.identity;

	public String _market = CytavoApp.appChannel;

}
