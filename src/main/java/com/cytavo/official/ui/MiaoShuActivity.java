/*
 * Shows the intent's description text in an editor. Saving is left to MiaoShuSaveClickListener;
 * back only finishes the activity.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cytavo.lbs.R;

/**
 * Edits a description text ("miaoshu_value" of the intent) and returns it as "miaoshu_value".
 */
public class MiaoShuActivity extends BaseActivity {

	Context context;
	EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_miaoshu);
		context = this;
		contentEdit = (EditText) findViewById(R.id.et_content);
		// A missing extra gives null, which TextView shows as an empty field.
		contentEdit.setText(getIntent().getStringExtra("miaoshu_value"));
		findViewById(R.id.tv_save).setOnClickListener(new MiaoShuSaveClickListener(this));
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
