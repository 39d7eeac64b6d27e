/*
 * Popup listing SimpleExperience entries that slides in from the bottom and slides out before
 * closing. The constructor builds the list and starts the enter animation. PopupTouchListener
 * dismisses the popup on releases above the list layout. The dismiss override plays the exit
 * animation and hands off to PopupDismissListener, whose runnable calls superDismiss to actually
 * close the window.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.ExperienceAdapter;
import com.cytavo.official.bean.SimpleExperience;

import java.util.List;

/**
 * 经历选择弹框
 */
public class ExperiencePopup extends PopupWindow {

	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	private View popLayout;
	private Context context;
	private List<SimpleExperience> experiences;
	View contentView;
	private ListView listView;
	private ExperienceAdapter adapter;

	public ExperiencePopup(Context context, List<SimpleExperience> experiences) {
		super(context);
		this.context = context;
		this.experiences = experiences;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.activity_choice_jingli_dialog,
				null);
		assert contentView != null;

		listView = (ListView) contentView.findViewById(R.id.suggest_listview);
		popLayout = contentView.findViewById(R.id.jingli__pop_layout);

		// With a null or empty list no adapter is set, so the ListView stays empty.
		if (experiences != null && experiences.size() > 0) {
			adapter = new ExperienceAdapter(context, experiences);
			listView.setAdapter(adapter);

		}

		this.setContentView(contentView);

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);

		// A fully transparent background drawable lets the layout's own background show through.
		this.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#00000000")));

		Animation showAnim = AnimationUtils.loadAnimation(context,
				R.anim.push_in_bottom);
		popLayout.startAnimation(showAnim);

		// Touches on the whole content view go to PopupTouchListener, which decides whether a
		// release lies above the list layout.
		contentView.setOnTouchListener(new PopupTouchListener(this));

	}

	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		if (listener != null) {
			listView.setOnItemClickListener(listener);
		}
	}

	@Override
	public void dismiss() {
		try {
			Animation animation = AnimationUtils.loadAnimation(context,
					R.anim.push_out_bottom);
			// fillAfter holds the layout at the animation's end state, so it does not jump back
			// before the window closes.
			animation.setFillAfter(true);
			popLayout.startAnimation(animation);
			animation.setAnimationListener(new PopupDismissListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismissIfShowing() {
		if (this.isShowing()) {
			this.dismiss();
		}
	}

	/**
	 * Bypasses the animated override and calls PopupWindow.dismiss directly.
	 */
	void superDismiss() {
		super.dismiss();
	}
}
