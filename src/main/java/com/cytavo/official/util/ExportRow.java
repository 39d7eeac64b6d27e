/*
 * Holds one exported contact record and writes it as a single tab-separated text line. The line
 * has ten fields in fixed order: uid, name, company, position, school, major, city, phone, email
 * and remark. toString replaces each empty or null text field with the literal NULL, so every row
 * has the same number of columns.
 */
package com.cytavo.official.util;

import android.text.TextUtils;

/**
 * 导出数据的一行，字段以制表符分隔
 *
 */
public class ExportRow {
    /**
     * uid is the only field written as-is, so a null uid appears as the text "null" rather than
     * NULL.
     */
    private String uid;
    private String name;
    private String company;//公司
    private String position;//职位
    private String school;//学校
    private String major;//专业
    private String city;//城市
    private String phone;//手机号
    private String email;//电子邮箱
    private String remark;//备注

    @Override
    public String toString() {
        StringBuffer sb=new StringBuffer();
        sb.append(uid).append("\t");
        // TextUtils.isEmpty treats null and "" the same way, so both become NULL. A string of
        // spaces is kept as it is.
        if(TextUtils.isEmpty(name))
            sb.append("NULL");
        else
            sb.append(name);
        sb.append("\t");
        if(TextUtils.isEmpty(company))
            sb.append("NULL");
        else
            sb.append(company);
        sb.append("\t");
        if(TextUtils.isEmpty(position))
            sb.append("NULL");
        else
            sb.append(position);
        sb.append("\t");
        if(TextUtils.isEmpty(school))
            sb.append("NULL");
        else
            sb.append(school);
        sb.append("\t");
        if(TextUtils.isEmpty(major))
            sb.append("NULL");
        else
            sb.append(major);
        sb.append("\t");
        if(TextUtils.isEmpty(city))
            sb.append("NULL");
        else
            sb.append(city);
        sb.append("\t");
        if(TextUtils.isEmpty(phone))
            sb.append("NULL");
        else
            sb.append(phone);
        sb.append("\t");
        if(TextUtils.isEmpty(email))
            sb.append("NULL");
        else
            sb.append(email);
        sb.append("\t");
        if(TextUtils.isEmpty(remark))
            sb.append("NULL");
        else
            sb.append(remark);
        // Each row ends with a newline, so rows can be joined directly into one export text.
        return sb.append("\n").toString();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
