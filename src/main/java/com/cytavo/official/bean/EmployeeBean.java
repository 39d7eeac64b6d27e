/*
 * Former-employee entry for ItemListView, with public string fields for id, name, image, previous
 * and current job, and city.
 */
package com.cytavo.official.bean;

import com.cytavo.official.widget.list.ItemListView;

/**
 * 离职员工信息结构
 */
public class EmployeeBean extends ItemListView.ListItem {

    public String uid;
    public String name;
    public String img;
    public String prevJob;
    public String currJob;
    public String city;
}
