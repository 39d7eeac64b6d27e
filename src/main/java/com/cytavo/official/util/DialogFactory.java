/*
 * Builds the placeholder view shown when a screen has nothing to list, chosen by one of the TYPE_
 * constants. createEmptyView always inflates a shared layout first and fills its image, info text
 * and action button according to the type. Only TYPE_CHANCE_NO_CONDITION swaps in a separate
 * layout of its own. The caller gets a detached view to add to its hierarchy, and the optional
 * listener goes on the action button. The constant values are not one contiguous range, so callers
 * must pass the named constants rather than computed numbers.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;

/***
 * 公共工具类-生成统一样式的页面
 * */
public class DialogFactory {

	/**
	 * 机会-无条件-无推荐
	 */
	public static final int TYPE_CHANCE_NO_CONDITION = 1;

	/**
	 * 机会-无条件-已处理
	 */
	public static final int TYPE_CHANCE_NO_CONDITION_HANDLED = 2;

	/**
	 * 机会-有条件-已处理
	 */
	public static final int TYPE_CHANCE_HAS_CONDITION_HANDLED = 3;

	/**
	 * 机会-筛选-无数据
	 */
	public static final int TYPE_CHANCE_FILTER_NO_DATA = 4;

	/**
	 * 机会-筛选-已处理
	 */
	public static final int TYPE_CHANCE_FILTER_HANDLED = 5;

	/**
	 * dashan-无经历-无行业推荐
	 */
	public static final int TYPE_DASHAN_NO_EXP_INDUSTRY = 60;

	/**
	 * dashan-无经历-无同事推荐
	 */
	public static final int TYPE_DASHAN_NO_EXP_COLLEAGUE = 61;

	/**
	 * dashan-无经历-无同学推荐
	 */
	public static final int TYPE_DASHAN_NO_EXP_CLASSMATE = 62;

	/**
	 * dashan-HR-无发布职位
	 */
	public static final int TYPE_DASHAN_HR_NO_POSTING = 7;

	/**
	 * dashan-已处理
	 */
	public static final int TYPE_DASHAN_HANDLED = 8;

	/**
	 * dashan-筛选-无数据
	 */
	public static final int TYPE_DASHAN_FILTER_NO_DATA = 9;

	/**
	 * 网络异常
	 */
	public static final int TYPE_NETWORK_ERROR = -1;

	/**
	 * 日程无记录
	 */
	public static final int TYPE_SCHEDULE_EMPTY = 11;

	/**
	 * 邀请无记录
	 */
	public static final int TYPE_INVITE_EMPTY = 12;

	/**
	 * 公司无关注
	 */
	public static final int TYPE_COMPANY_NO_ATTENTION = 100;

	/**
	 * 公司已关注
	 */
	public static final int TYPE_COMPANY_ATTENTIONED = 101;

	/**
	 * 机会-校招-有条件-已处理
	 */
	public static final int TYPE_XIAOZHAO_HAS_CONDITION_HANDLED = 110;

	/**
	 * 机会-宣讲会-有条件-已处理
	 */
	public static final int TYPE_XUANJIANGHUI_HAS_CONDITION_HANDLED = 111;

	/**
	 * 根据类型创建空数据提示View
	 */
	public static View createEmptyView(Context context, int type, View.OnClickListener listener) {

		View emptyView = null;

		// Inflated with no parent, so the view is attached nowhere and the root's layout_
		// attributes from the XML are not applied; the caller decides where and how it is added.
		emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view_common, null);
		// These three views come from the shared layout; every case except
		// TYPE_CHANCE_NO_CONDITION edits them, and the listener step after the switch uses this
		// btnEvent.
		ImageView ivImage = (ImageView)emptyView.findViewById(R.id.ivEmptyImage);
		TextView tvInfo = (TextView)emptyView.findViewById(R.id.tvInfo);
		Button btnEvent = (Button)emptyView.findViewById(R.id.btnEvent);

		switch (type) {
			case TYPE_CHANCE_NO_CONDITION:
				// This case replaces emptyView with a dedicated layout, so the shared layout
				// inflated above is discarded and nothing in it is filled; the listener is wired
				// here to the new layout's own btnEvent.
				emptyView = LayoutInflater.from(context)
						.inflate(R.layout.layout_empty_view_chance_no_condition_no_recommend, null);
				View viewSetCondition = emptyView.findViewById(R.id.btnEvent);
				if (listener != null) {
					viewSetCondition.setOnClickListener(listener);
				}
				break;
			case TYPE_CHANCE_NO_CONDITION_HANDLED:
				tvInfo.setText(context.getString(R.string.tv_chance_nocondition_hashandled));
				ivImage.setImageResource(R.drawable.img_01);
				btnEvent.setText(context.getString(R.string.btn_chance_nocondition_hashandled));
				break;
			case TYPE_CHANCE_HAS_CONDITION_HANDLED:
				tvInfo.setText(context.getString(R.string.tv_chance_hascondition_hashandled));
				ivImage.setImageResource(R.drawable.img_03);
				btnEvent.setText(context.getString(R.string.btn_chance_hascondition_hashandled));
				break;
			case TYPE_CHANCE_FILTER_NO_DATA:
				tvInfo.setText(context.getString(R.string.tv_chance_isfilter_nodata));
				ivImage.setImageResource(R.drawable.img_03);
				btnEvent.setText(context.getString(R.string.btn_chance_isfilter_nodata));
				break;
			case TYPE_CHANCE_FILTER_HANDLED:
				tvInfo.setText(context.getString(R.string.tv_chance_isfilter_hashandled));
				ivImage.setImageResource(R.drawable.img_03);
				btnEvent.setText(context.getString(R.string.btn_chance_isfilter_hashandled));
				break;
			// The three no-experience cases differ only in the info text; they share img_01 and
			// the same button label btn_dashan_noexp_norecommend.
			case TYPE_DASHAN_NO_EXP_INDUSTRY:
				tvInfo.setText(context.getString(R.string.tv_dashan_noexp_norecommend_industry));
				ivImage.setImageResource(R.drawable.img_01);
				btnEvent.setText(context.getString(R.string.btn_dashan_noexp_norecommend));
				break;
			case TYPE_DASHAN_NO_EXP_COLLEAGUE:
				tvInfo.setText(context.getString(R.string.tv_dashan_noexp_norecommend_colleague));
				ivImage.setImageResource(R.drawable.img_01);
				btnEvent.setText(context.getString(R.string.btn_dashan_noexp_norecommend));
				break;
			case TYPE_DASHAN_NO_EXP_CLASSMATE:
				tvInfo.setText(context.getString(R.string.tv_dashan_noexp_norecommend_classmate));
				ivImage.setImageResource(R.drawable.img_01);
				btnEvent.setText(context.getString(R.string.btn_dashan_noexp_norecommend));
				break;
			case TYPE_DASHAN_HR_NO_POSTING:
				tvInfo.setText(context.getString(R.string.tv_dashan_ishr_noposting));
				ivImage.setImageResource(R.drawable.img_01);
				btnEvent.setText(context.getString(R.string.btn_dashan_ishr_noposting));
				break;
			case TYPE_DASHAN_HANDLED:
				tvInfo.setText(context.getString(R.string.tv_dashan_hashandled));
				ivImage.setImageResource(R.drawable.img_03);
				btnEvent.setText(context.getString(R.string.btn_dashan_hashandled));
				break;
			case TYPE_DASHAN_FILTER_NO_DATA:
				tvInfo.setText(context.getString(R.string.tv_dashan_isfilter_nodata));
				ivImage.setImageResource(R.drawable.img_03);
				btnEvent.setText(context.getString(R.string.btn_dashan_isfilter_nodata));
				break;
			// Company states hide the button with INVISIBLE rather than GONE, so it keeps its
			// space and the text and image stay where they are, while the button can't be seen or
			// tapped.
			case TYPE_COMPANY_NO_ATTENTION:
				tvInfo.setText(context.getString(R.string.tv_company_noattention_nodata));
				ivImage.setImageResource(R.drawable.expression02);
				btnEvent.setVisibility(View.INVISIBLE);
				break;
			case TYPE_COMPANY_ATTENTIONED:
				tvInfo.setText(context.getString(R.string.tv_company_attentioned_nodata));
				ivImage.setImageResource(R.drawable.expression02);
				btnEvent.setVisibility(View.INVISIBLE);
				break;
			case TYPE_XIAOZHAO_HAS_CONDITION_HANDLED:
				tvInfo.setText(context.getString(R.string.tv_chance_xiaozhao_hascondition_hashandled));
				ivImage.setImageResource(R.drawable.img_03);
				btnEvent.setText(context.getString(R.string.btn_chance_xiaozhao_hascondition_hashandled));
				break;
			case TYPE_XUANJIANGHUI_HAS_CONDITION_HANDLED:
				tvInfo.setText(context.getString(R.string.tv_chance_xuanjianghui_hascondition_hashandled));
				ivImage.setImageResource(R.drawable.img_03);
				btnEvent.setText(context.getString(R.string.btn_chance_xuanjianghui_hascondition_hashandled));
				break;
			// -1 is the only negative type and the only case that uses img_02.
			case TYPE_NETWORK_ERROR:
				tvInfo.setText(context.getString(R.string.tv_network_error));
				ivImage.setImageResource(R.drawable.img_02);
				btnEvent.setText(context.getString(R.string.btn_network_error));
				break;
			// The schedule and invite cases follow the company pattern: expression02 with an
			// invisible button.
			case TYPE_SCHEDULE_EMPTY:
				tvInfo.setText(context.getString(R.string.schedule_empty));
				ivImage.setImageResource(R.drawable.expression02);
				btnEvent.setVisibility(View.INVISIBLE);
				break;
			case TYPE_INVITE_EMPTY:
				tvInfo.setText(context.getString(R.string.invite_empty));
				ivImage.setImageResource(R.drawable.expression02);
				btnEvent.setVisibility(View.INVISIBLE);
				break;
			// An unknown type returns the shared layout as defined in XML, with the listener still
			// attached to its button.
			default:
				break;
		}

		// With a null listener the button gets no click handler, so tapping it has no effect.
		if (listener != null) {
			btnEvent.setOnClickListener(listener);
		}

		// For TYPE_CHANCE_NO_CONDITION this is that case's dedicated layout; for every other type
		// it is the shared layout filled in above.
		return emptyView;
	}
}
