/*
 * Holds a user's base profile reply: name, avatar, identity, work years, city name and id,
 * industry, gender, card type, a school-or-company and major-or-position pair, and a list of
 * cards.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * 个人信息返回对法
 */
public class UserBaseInfoReponsebean extends BaseResponseBean {

    public String avatarUrl;

    public String name;
    /**
     * 身份
     */
    public int identity;

    public int workYears;
    /**
     * 所在城市名
     */
    public String cityName;
    /**
     * 所在城市id
     */
    public int city;

    public String positionIndustry;

    public boolean isBUser;

    public int gender;

    public int cardType;

    public String schoolOrCorp;

    public String majorOrPosition;
    public List<CardListInfo> cardInfoList;

    public String positionIndustryName;

}
