/*
 * Followed-company record whose identity is its corp_id: equals and hashCode both depend only on
 * that field, so sets and maps treat two records with the same id as one.
 */
package com.cytavo.official.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 关注企业表类
 * 
 * 
 */
public class AttentionCompanyBean extends ResponseBean implements Serializable {

	public static final long serialVersionUID = 3297881449211146625L;

	/**
	 * 公司id
	 */
	public int corp_id;

	/**
	 * 公司名称
	 */
	public String corp_name;

	/**
	 * 公司logo-large
	 */
	public String logo11Large;

	/**
	 * 公司logo-middle
	 */
	public String logo11Middle;

	/**
	 * 公司所在城市id,可能有多个
	 */
	public List<Integer> city_id;

	/**
	 * 公司所在城市名称，可能有多个
	 */
	public List<String> cityNames;

	/**
	 * 公司行业（大类）id，可能有多个
	 */
	public List<Integer> corp_indty;

	/**
	 * 公司行业（大类）名称，可能有多个
	 */
	public List<String> corpIndtyNames;

	/**
	 * 公司性质id
	 */
	public int corp_quality;

	/**
	 * 公司性质名称
	 */
	public String corpQualityName;

	/**
	 * 是否VIP
	 */
	public boolean isVip;
	
	/**
	 * 是否已关注,或收藏了
	 */
	public int isFollowed;

	@Override
	public int hashCode() {
		// Equal records share corp_id and so share this hash; for example corp_id 5 gives 36.
		return corp_id + 31;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		// Exact class match is required, so a subclass instance never equals an
		// AttentionCompanyBean even with the same corp_id.
		if (getClass() != o.getClass())
			return false;

		AttentionCompanyBean company = (AttentionCompanyBean) o;
		if (this.corp_id != company.corp_id)
			return false;
		return true;
	}
}
