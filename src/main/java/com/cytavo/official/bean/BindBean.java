/*
 * Carries a third-party sign-in result and, as bind info, the ids and tokens per platform on top
 * of ResponseBean. Every field is private. Of them, only type, screen name, token id, token,
 * refresh token and union id have setters.
 */
package com.cytavo.official.bean;

/**
 * A third-party account as returned by its sign-in: type 0 Sina, 1 Renren, 2 QZone, 3 WeChat.
 * As an account's bind info it holds the ids of the accounts bound to it, by platform.
 */
public class BindBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private int type;

	private String screen_name;

	private String tokenId;

	private String token;

	private String refreshToken;

	private String unionId;

	/**
	 * From here on every field has a getter only, so no code outside this class can set it through
	 * the bean.
	 */
	private String weiboId;

	private String renrenId;

	private String qqId;

	private String weChatId;
	private String phoneNumber;
	private String weiboToken;
	private String renrenToken;
	private String qqToken;
	private String weChatToken;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The screen name can be stored, but no getter reads it back.
	 */
	public void setScreen_name(String screen_name) {
		this.screen_name = screen_name;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public String getUnionId() {
		return unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public String getWeiboId() {
		return weiboId;
	}

	public String getRenrenId() {
		return renrenId;
	}

	public String getQqId() {
		return qqId;
	}

	public String getWeChatId() {
		return weChatId;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getWeiboToken() {
		return weiboToken;
	}

	public String getRenrenToken() {
		return renrenToken;
	}

	public String getQqToken() {
		return qqToken;
	}

	public String getWeChatToken() {
		return weChatToken;
	}
}
