/*
 * Stores the me-tab card as one ORMLite row per user. The fields have getters but no setters, so
 * they are filled only by deserialization or by ORMLite loading a row.
 */
package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The signed-in user's card on the me tab, cached by uid. gender 1 male, 2 female.
 */
@DatabaseTable(tableName = "ProfileCardInfo")
public class ProfileCardInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * uid is the table's id column, so saving a card for a uid that is already cached replaces
	 * that row rather than adding a second one.
	 */
	@DatabaseField(id = true)
	private int uid;

	@DatabaseField
	private String name;

	@DatabaseField
	private String avatarUrl;

	@DatabaseField
	private int gender;

	@DatabaseField
	private String schoolOrCorp;

	@DatabaseField
	private String majorOrPosition;

	@DatabaseField
	private String positionIndustryName;

	public int getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public int getGender() {
		return gender;
	}

	public String getSchoolOrCorp() {
		return schoolOrCorp;
	}

	public String getMajorOrPosition() {
		return majorOrPosition;
	}

	public String getPositionIndustryName() {
		return positionIndustryName;
	}
}
