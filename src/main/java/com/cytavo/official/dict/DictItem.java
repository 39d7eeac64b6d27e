/*
 * Dictionary entry with an id, a display name, a parent id linking it to a parent entry, and a
 * child count; constructors leave any number they are not given at 0, and every entry starts
 * visible.
 */
package com.cytavo.official.dict;

public class DictItem {

    public int id;
    public String name;
    public int parentId;
    public int childCount;
    public boolean visible = true;
    public int sortIndex;

    public DictItem() {
    }

    public DictItem(String title) {
        id = 0;
        name = title;
        parentId = 0;
        childCount = 0;
    }

    /**
     * size is stored as childCount.
     */
    public DictItem(int id, String name, int parentId, int size) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        childCount = size;
    }

    public DictItem(int id, String name, int parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        childCount = 0;
    }

    public DictItem(int id, String name) {
        this.id = id;
        this.name = name;
        parentId = 0;
        childCount = 0;
    }
}
