package com.cytavo.official.widget.tagview;

/**
 * One tag of a TagListView. It shows its title, or its text when it has no title; a checked tag is
 * shown highlighted.
 */
public class TagItem {

	private int id;
	private int position;
	private int index;
	private String title;
	private String text;
	private boolean checked;
	private boolean selected;
	private boolean selectable;

	public void setId(int id) {
		this.id = id;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** The words shown. */
	public String getLabel() {
		return title != null ? title : text;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}
}
