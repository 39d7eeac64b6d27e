/*
 * Flow layout that places children left to right and wraps them into rows, using the same spacing
 * between items and between rows. onMeasure measures every child, then measureLayout works out the
 * height, counting every row in rowCount while only the first maxLines rows add height; onLayout
 * places the children with the same wrap test. The setters build single-line, end-ellipsized
 * TextView tags: setLabels, setTags and clearLabels replace the children, while setTagMap and
 * setCertificates append to them. Spacing is stored in pixels, converted from dp with the app's
 * screen density.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.CertificateBean;

import java.util.ArrayList;
import java.util.Map;
import java.util.List;

public class LabelsView extends ViewGroup {

	/** 横向间距 */
	private int horizontalSpacing;
	/** 竖向间距 */
	private int verticalSpacing;
	LabelsView self = this;
	/** 文本排列 布局所占用的总行数 */
	private int rowCount;
	/**
	 * Unbounded by default, so every row adds height.
	 */
	private int maxLines = Integer.MAX_VALUE;
	private int lineCount;

	private int currentX;
	private int currentY;

	private Context context;

	public LabelsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		horizontalSpacing = verticalSpacing = (int) (6 * CytavoApp.screenDensity);
	}

	public LabelsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Rows start one verticalSpacing below the top, and each new row restarts x at 0.
		currentX = 0;
		currentY = verticalSpacing;
		for (int i = 0; i < self.getChildCount(); i++) {
			View child = self.getChildAt(i);
			int x, y;
			// The trailing spacing is part of the wrap test, so a child wraps unless it fits with
			// horizontalSpacing after it.
			if (currentX + child.getMeasuredWidth() + horizontalSpacing > self
					.getMeasuredWidth()) {
				currentX = 0;
				// The new row starts below the previous child's height plus verticalSpacing, so
				// the gap depends on the last child of the row above.
				currentY += (i > 0 ? self.getChildAt(i - 1).getMeasuredHeight()
						: 0) + verticalSpacing;
				x = currentX;
				y = currentY;
			} else {
				x = currentX;
				y = currentY;
			}
			child.layout(x, y, x + child.getMeasuredWidth(),
					y + child.getMeasuredHeight());
			currentX += child.getMeasuredWidth() + horizontalSpacing;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < self.getChildCount(); i++) {
			View child = self.getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
		}
		int size[] = measureLayout();
		int height = size[1];
		self.setMeasuredDimension(size[0], height);
	}

	/**
	 * 设置 布局排列的最大行数，当文本排列行数超过此值时，则不显示
	 */
	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
	}

	/**
	 * 获得 文本排列的原始行数
	 */
	public int getRowCount() {
		return rowCount;
	}

	/** The rows the labels take (a job's tag groups ask it so). */
	public int getLineCount() {
		return rowCount;
	}

	/**
	 * 计算文本排列需要的 空间（宽，高）
	 * 
	 * @return {布局宽，高}，行数超过maxLines时，高度按maxLines行计算
	 */
	private int[] measureLayout() {

		// Both counts start at one row; rowCount keeps rising past maxLines while lineCount stops
		// there.
		lineCount = 1;
		rowCount = 1;
		int layoutWidth = self.getMeasuredWidth();// 最大宽度
		int currentWidth = 0;
		// 行宽
		int maxWidth = 0;
		// 高度
		int totalHeight = 0;
		View child = null;
		for (int i = 0; i < self.getChildCount(); i++) {
			child = self.getChildAt(i);
			// 第一行高度
			if (i == 0) {
				totalHeight += child.getMeasuredHeight();
			}
			if (currentWidth + child.getMeasuredWidth() + horizontalSpacing > layoutWidth) {
				rowCount += 1;
				// 未达到最大行数的控件
				if (lineCount < maxLines) {
					lineCount += 1;
					totalHeight += child.getMeasuredHeight();
				}
				currentWidth = 0 + child.getMeasuredWidth() + horizontalSpacing;

			} else {
				currentWidth += child.getMeasuredWidth() + horizontalSpacing;
				if (currentWidth > maxWidth) {
					maxWidth = currentWidth;
				}
			}

		}

		// The extra increment adds the gap above the first row: three 30px rows with 18px spacing
		// give 90 + 18 * 4 = 162, and with maxLines 2 it is 60 + 18 * 3 = 114, which leaves the
		// third row outside the height. No children or zero width measure as 0 x 0.
		if (layoutWidth != 0 && child != null) {
			lineCount++;
			int measuredSize[] = { layoutWidth, totalHeight += (verticalSpacing
					* lineCount) };
			return measuredSize;
		} else {
			int measuredSize[] = { 0, 0 };
			return measuredSize;
		}
	}

	public void setTagMap(Map<String, Integer> tags) {

		if (tags == null || tags.size() == 0) {
			return;
		}
		for (Map.Entry<String, Integer> entry : tags.entrySet()) {
			TextView itemText = new TextView(context);
			itemText.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			itemText.setSingleLine(true);
			itemText.setEllipsize(TextUtils.TruncateAt.END);
			itemText.setGravity(Gravity.CENTER_VERTICAL);
			// A value of 0 selects the orange tag with white text; any other value selects the
			// gray tag.
			if (entry.getValue() == 0) {
				itemText.setBackgroundResource(R.drawable.positon_detail_tag_orange);
				itemText.setTextColor(getResources().getColor(R.color.white));
			} else {
				itemText.setBackgroundResource(R.drawable.positon_detail_tag_gray);
				itemText.setTextColor(getResources().getColor(R.color.tag_gray));
			}			
			itemText.setText(entry.getKey());
			// Each tag gets its own LabelsClickListener built with this view.
			itemText.setOnClickListener(new LabelsClickListener(self));
			this.addView(itemText);
		}
	}

	public void setCertificates(ArrayList<CertificateBean> tags) {

		if (tags == null || tags.size() == 0) {
			return;
		}
		for (int i = 0; i < tags.size(); i++) {
			TextView itemText = new TextView(context);
			itemText.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			itemText.setSingleLine(true);
			itemText.setEllipsize(TextUtils.TruncateAt.END);
			itemText.setGravity(Gravity.CENTER_VERTICAL);
			itemText.setBackgroundResource(R.drawable.positon_detail_tag_orange);
			itemText.setTextColor(getResources().getColor(R.color.white));
			itemText.setText(tags.get(i).getName());
			this.addView(itemText);
		}
	}


	public void setLabels(ArrayList<String> labels) {
		// Clears first, so an empty or null list leaves no tags.
		this.removeAllViews();

		if (labels == null || labels.size() == 0) {
			return;
		}
		for (int i = 0; i < labels.size(); i++) {
			TextView itemText = new TextView(context);
			itemText.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			itemText.setSingleLine(true);
			itemText.setEllipsize(TextUtils.TruncateAt.END);
			itemText.setGravity(Gravity.CENTER_VERTICAL);
			itemText.setBackgroundResource(R.drawable.label_bg);
			itemText.setTextColor(getResources().getColor(
					R.color.pro_normal_text));
			itemText.setText(labels.get(i));
			this.addView(itemText);
		}
	}

	/** Replaces all children by the given texts. */
	public void setTags(List<String> tags) {
		setLabels(new ArrayList<String>(tags));
	}

	/**
	 * 去除标签
	 */
	public void clearLabels() {
		setLabels(new ArrayList<String>());
	}

	/**
	 * 设置横向间距
	 */
	public void setHorizontalSpacing(int horizontalSpacing) {
		// Takes dp and stores pixels; the new value is used at the next measure and layout.
		this.horizontalSpacing = (int) (horizontalSpacing * CytavoApp.screenDensity);
	}

	/**
	 * 设置竖向间距
	 */
	public void setVerticalSpacing(int verticalSpacing) {
		this.verticalSpacing = (int) (verticalSpacing * CytavoApp.screenDensity);
	}

}
