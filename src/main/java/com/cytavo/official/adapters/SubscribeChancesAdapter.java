/*
 * Feeds a list of subscription groups into an expandable list. Each group becomes a header titled
 * by its numeric type, and each entry in the group's listData becomes a child row with a title,
 * subtitle, city and, for full-time and intern groups, a salary label. Each child view carries a
 * ChildHolder tag with the filter id and the group and child indices, so code holding the view can
 * tell which subscription it shows. The last child of a group draws a full-width divider; the
 * other children draw a short one.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.bean.SubscribeGroupBean;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.expandable.ExpandableAdapterBase;
import com.cytavo.official.widget.expandable.ExpandableItemInfo;

import java.util.ArrayList;

public class SubscribeChancesAdapter extends ExpandableAdapterBase {

	/**
	 * Held by reference. Group and child positions index straight into this list and into each
	 * group's listData.
	 */
	private ArrayList<SubscribeGroupBean> groups;
	private Context context;

	public SubscribeChancesAdapter(Context context,
			ArrayList<SubscribeGroupBean> groups) {
		super();
		this.context = context;
		this.groups = groups;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).listData.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child reports id 0, so ids cannot tell children apart. Group ids are simply their
		// positions.
		return 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).listData.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean isGroupSelectable(int groupPosition) {
		return false;
	}

	@Override
	public boolean isGroupEnabled(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public ExpandableItemInfo createGroupItem(int groupPosition, boolean expanded,
			View convertView, ViewGroup parentView) {
		// This is true only when an existing view is reused, and it is passed to
		// ExpandableItemInfo that way.
		boolean isView = false;
		GroupHolder groupHolder = null;
		if (convertView != null) {
			groupHolder = (GroupHolder) convertView.getTag();
			isView = true;
		} else {
			groupHolder = new GroupHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_group_subscribed_chances, null);
			groupHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			convertView.setTag(groupHolder);
		}
		// Types 0, 1, 2, 3, 5 and 999 each get a fixed title. Any other value sets nothing, so a
		// reused header keeps the text it showed before.
		switch (groups.get(groupPosition).type) {
		case 0:
			groupHolder.titleView.setText("全职");
			break;
		case 1:
			groupHolder.titleView.setText("实习");
			break;
		case 2:
			groupHolder.titleView.setText("宣讲会");
			break;
		case 3:
			groupHolder.titleView.setText("校招项目");
			break;
		case 5:
			groupHolder.titleView.setText("兼职");
			break;
		case 999:
			groupHolder.titleView.setText("公司");
			break;
		default:
			break;
		}
		convertView.setClickable(true);
		return new ExpandableItemInfo(convertView, isView);
	}

	class GroupHolder {
		TextView titleView;
	}

	@Override
	public ExpandableItemInfo createChildItem(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parentView) {
		ChildHolder childHolder = null;
		if (convertView != null) {
			childHolder = (ChildHolder) convertView.getTag();
		} else {
			childHolder = new ChildHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_child_subscribed_chances, null);
			childHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			childHolder.cityView = (TextView) convertView
					.findViewById(R.id.tvCity);
			childHolder.typeView = (TextView) convertView
					.findViewById(R.id.tvType);
			childHolder.salaryView = (TextView) convertView
					.findViewById(R.id.tvSalary);
			convertView.setTag(childHolder);
		}
		String showTitle = groups.get(groupPosition).listData
				.get(childPosition).title;
		String showSubtitle = groups.get(groupPosition).listData
				.get(childPosition).content;
		MessageIndexBean temp = groups.get(groupPosition).listData
				.get(childPosition).messageIndexBean;
		// showSalary comes from the salary name and is used only for type 0. showSalary2 comes
		// from the unit and amount through formatSalary and is used only for type 1. Each stays
		// empty when its data is missing, and "不限" becomes "薪水不限".
		String showSalary = "";
		String showSalary2 = "";
		if (temp != null) {
			if (temp.getFilterInfo() != null
					&& temp.getFilterInfo().getSalaryName() != null) {
				showSalary = temp.getFilterInfo().getSalaryName();
				if ("不限".equals(showSalary))
					showSalary = "薪水不限";
			}
		}
		if (temp != null) {
			if (temp.getFilterInfo() != null
					&& temp.getFilterInfo().getSalaryUnit() != null
					&& temp.getFilterInfo().getSalary() != null) {
				showSalary2 = formatSalary(temp.getFilterInfo().getSalaryUnit(),
						temp.getFilterInfo().getSalary());
				if ("不限".equals(showSalary2))
					showSalary2 = "薪水不限";
			}
		}
		childHolder.titleView.setText(showTitle);
		// The salary is hidden first because the view may be recycled. It reappears only for type
		// 0 or type 1 rows whose label is non-empty.
		childHolder.salaryView.setVisibility(View.GONE);
		switch (groups.get(groupPosition).type) {
		case 0:// 全职
			childHolder.typeView.setText(showSubtitle);
			childHolder.typeView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_hangye, 0, 0, 0);
			if (!"".equals(showSalary)) {
				childHolder.salaryView.setVisibility(View.VISIBLE);
				childHolder.salaryView.setText(showSalary);
			}
			break;
		case 1:// 实习
			childHolder.typeView.setText(showSubtitle);
			childHolder.typeView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_hangye, 0, 0, 0);
			if (!"".equals(showSalary2)) {
				childHolder.salaryView.setVisibility(View.VISIBLE);
				childHolder.salaryView.setText(showSalary2);
			}
			break;
		case 2:// 宣讲会
			childHolder.typeView.setText(showSubtitle);
			childHolder.typeView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_qiyexingzhi, 0, 0, 0);
			break;
		case 3:// 校招项目
			childHolder.typeView.setText(showSubtitle);
			childHolder.typeView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_qiyexingzhi, 0, 0, 0);
			break;
		case 5:// 兼职
			childHolder.typeView.setText(showSubtitle);
			childHolder.typeView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_jiesuan, 0, 0, 0);
			break;
		default:
			break;
		}

		// The city is left empty when the messageIndexBean or its filter info is null, as the
		// salary lookups above allow.
		childHolder.cityView
				.setText(temp != null && temp.getFilterInfo() != null
						? temp.getFilterInfo().getCityName() : "");

		// Type 999 rows get filterId 999 without touching messageIndexBean. Every other type
		// dereferences messageIndexBean and its filter info directly, so both must be non-null for
		// those rows.
		if (groups.get(groupPosition).type != 999) {
			childHolder.filterId =groups.get(groupPosition).listData.get(childPosition).messageIndexBean
					.getFilterInfo().getFilterId();
		} else {
			childHolder.filterId = 999;
		}
		childHolder.groupIndex = groupPosition;
		childHolder.childIndex = childPosition;

		// Only the group's last child shows the full line. The check runs on every bind because
		// recycled views may have come from a different position.
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			convertView.findViewById(R.id.full_line).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.short_line).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.full_line).setVisibility(View.GONE);
			convertView.findViewById(R.id.short_line).setVisibility(View.VISIBLE);
		}
		// Child views are always reported as reused here, even when just inflated.
		return new ExpandableItemInfo(convertView, true);
	}

	/**
	 * Public and static so that code outside the adapter can cast a child view's tag and read the
	 * indices and filterId.
	 */
	public static class ChildHolder {
		public TextView titleView;
		public TextView cityView;
		public TextView typeView;
		public TextView salaryView;
		public int filterId;
		public int groupIndex;
		public int childIndex;
	};

	/**
	 * Both strings are parsed to int. An amount of 0 with unit 2 gives "日薪不限", and an amount of 0
	 * with unit 4 gives "月薪不限". In every other case the amount is looked up in the
	 * PRACTICE_SALARY2 dictionary and the unit is ignored; for example, unit "4" with amount "3"
	 * returns the dictionary name for 3.
	 */
	private String formatSalary(String unit, String number) {
		int numberValue = TextUtil.parseIntSafe(number);
		int unitValue = TextUtil.parseIntSafe(unit);
		if (numberValue == 0 && unitValue ==2)
			return "日薪不限";
		else if (numberValue == 0 && unitValue ==4)
			return "月薪不限";
		else
			return DictManager.getDictName(context,
					DictManager.DictType.PRACTICE_SALARY2, TextUtil.parseIntSafe(number));
	}

}
