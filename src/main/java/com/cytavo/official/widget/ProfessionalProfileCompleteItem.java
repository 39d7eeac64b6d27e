/*
 * A LinearLayout row that inflates item_professional_profile_complete, adds it as its one child
 * and keeps that row's description TextView and status ImageView. The setters then change the text
 * and the status background without callers looking the views up.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;

public class ProfessionalProfileCompleteItem extends LinearLayout {

	private TextView descriptionView;
	private ImageView statusView;

	public ProfessionalProfileCompleteItem(Context context) {
		// Delegates with no attributes, so both constructors inflate the same row.
		this(context, null);
	}

	public ProfessionalProfileCompleteItem(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		// Inflating with a null parent ignores the root's layout attributes; addView below then
		// gives the row default parameters.
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_professional_profile_complete, null);
		descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
		statusView = (ImageView) itemView.findViewById(R.id.iv_status);
		addView(itemView);
	}

	public void setDescription(int resId) {
		descriptionView.setText(resId);
	}

	public void setDescription(String text) {
		descriptionView.setText(text);
	}

	public void setStatusBackground(int bgResId) {
		statusView.setBackgroundResource(bgResId);
	}
}
