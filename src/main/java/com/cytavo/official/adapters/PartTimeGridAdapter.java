/*
 * Draws a fixed 32-cell availability table for part-time work and marks the cells that match the
 * given PartTimeItem entries. Cells 0 to 7 are the weekday header and cells 8, 16 and 24 start the
 * three period rows, which leaves three body rows of seven cells. For a body cell, getView asks
 * hasItemAt, which picks the period from the position and calls matchesSlot to check the weekday
 * column. A marked cell shows its image on a white background, and an empty body cell is blue.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.LbsPositionDetaiResponseBean;

import java.util.List;

public class PartTimeGridAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Applied as the fixed size of each cell when the cell is first inflated.
	 */
	private int itemWidth;
	private int itemHeight;

	/**
	 * May be null; hasItemAt then reports no match for every cell.
	 */
	private List<LbsPositionDetaiResponseBean.PartTimeItem> items;

	public PartTimeGridAdapter(Context context, List<LbsPositionDetaiResponseBean.PartTimeItem> items, int itemWidth,
			int itemHeight)
	{
		this.items = items;
		this.context = context;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
	}

	@Override
	public int getCount()
	{
		// Always 32 cells whatever the item count, since the table layout is fixed and items only
		// mark cells.
		return 32;
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position itself, because cells do not map one to one to items.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		PartTimeViewHolder vh = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.parttime_item, null);
			// Set only on inflate; recycled cells keep the size they were created with.
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
			vh = new PartTimeViewHolder();
			vh.text = (TextView) convertView.findViewById(R.id.tv_bg);
			vh.image = (ImageView) convertView.findViewById(R.id.iv_bg);
			vh.layout = convertView.findViewById(R.id.layout_item);
			convertView.setTag(vh);
		}
		else
		{
			vh = (PartTimeViewHolder) convertView.getTag();
		}
		// Reset before the branches, because a recycled cell may have shown an image or hidden its
		// text.
		vh.image.setVisibility(View.GONE);
		vh.text.setVisibility(View.VISIBLE);
		// Header cells give their text a white background; every body cell starts with a blue
		// layout, which the default branch turns white when an item matches.
		if (position >= 0 && position <= 8)
		{
			vh.text.setBackgroundColor(context.getResources().getColor(R.color.table_white));
		}
		else if (position == 16 || position == 24)
		{
			vh.text.setBackgroundColor(context.getResources().getColor(R.color.table_white));
		}
		else
		{
			vh.layout.setBackgroundColor(context.getResources().getColor(R.color.table_blue));
		}
		// 第一行为星期表头，第 8、16、24 格为时段表头
		switch (position)
		{
		case 0:
			vh.text.setText("");
			break;
		case 1:
			vh.text.setText("\u4e00");
			break;
		case 2:
			vh.text.setText("\u4e8c");
			break;
		case 3:
			vh.text.setText("\u4e09");
			break;
		case 4:
			vh.text.setText("\u56db");
			break;
		case 5:
			vh.text.setText("\u4e94");
			break;
		case 6:
			vh.text.setText("\u516d");
			break;
		case 7:
			vh.text.setText("\u65e5");
			break;
		case 8:
			vh.text.setText("\u4e0a\u5348");
			break;
		case 16:
			vh.text.setText("\u4e0b\u5348");
			break;
		case 24:
			vh.text.setText("\u665a\u4e0a");
			break;
		// Body cells hide their text and show the image only when hasItemAt finds a matching item.
		default:
			vh.text.setVisibility(View.GONE);
			if (hasItemAt(position))
			{
				vh.image.setVisibility(View.VISIBLE);
				vh.layout.setBackgroundColor(context.getResources().getColor(R.color.table_white));
			}
			else
			{
				vh.image.setVisibility(View.GONE);
			}
			break;
		}

		return convertView;
	}

	/**
	 * The row is chosen from position minus 9: up to 6 is the AM row (cells 9 to 15), up to 14 is
	 * PM (17 to 23), and anything above is NIGHT (25 to 31). For example, cell 19 gives 10, so it
	 * needs an item with timeEnum "PM". It returns true on the first matching item and false when
	 * items is null, empty or has no match.
	 */
	private boolean hasItemAt(int position)
	{
		boolean value = false;
		if (items != null)
		{
			for (int i = 0; i < items.size(); i++)
			{
				LbsPositionDetaiResponseBean.PartTimeItem item = items.get(i);
				if (position - 9 <= 6)
				{
					if (item.timeEnum.equals("AM"))
					{
						if (matchesSlot(item, position, 0))
						{
							return true;
						}
					}
				}
				else if (position - 9 <= 14)
				{
					if (item.timeEnum.equals("PM"))
					{
						if (matchesSlot(item, position, 1))
						{
							return true;
						}
					}
				}
				else
				{
					if (item.timeEnum.equals("NIGHT"))
					{
						if (matchesSlot(item, position, 2))
						{
							return true;
						}
					}
				}
			}
		}
		return value;
	}

	/**
	 * Subtracts the row's first body cell (9, 17 or 25) to get a column offset from 0 to 6, then
	 * compares weekEnum with that column's string, from "MON" at 0 to "SUN" at 6. For example,
	 * cell 19 with slot 1 gives offset 2, which needs "WED". Offsets outside 0 to 6 return false.
	 */
	private Boolean matchesSlot(LbsPositionDetaiResponseBean.PartTimeItem item, int position, int slot)
	{
		int num = 0;

		switch (slot)
		{
		case 0:
			num = position - 9;
			break;
		case 1:
			num = position - 17;
			break;
		case 2:
			num = position - 25;
			break;
		}

		switch (num)
		{
		case 0:
			if (item.weekEnum.equals("MON"))
			{
				return true;
			}
			break;
		case 1:
			if (item.weekEnum.equals("TUES"))
			{
				return true;
			}
			break;
		case 2:
			if (item.weekEnum.equals("WED"))
			{
				return true;
			}
			break;

		case 3:
			if (item.weekEnum.equals("THURS"))
			{
				return true;
			}
			break;
		case 4:
			if (item.weekEnum.equals("FIR"))
			{
				return true;
			}
			break;
		case 5:
			if (item.weekEnum.equals("SAT"))
			{
				return true;
			}
			break;
		case 6:
			if (item.weekEnum.equals("SUN"))
			{
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * layout is the cell's container, whose background marks matched and unmatched body cells.
	 */
	class PartTimeViewHolder
	{
		TextView text;
		ImageView image;
		View layout;
	}

}
