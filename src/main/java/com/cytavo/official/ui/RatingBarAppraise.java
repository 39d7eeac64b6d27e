/*
 * Collects three star ratings for a person whose advantages were picked on an earlier screen.
 * onCreate reads the extras, shows the name and the picked advantage texts, disables submit and
 * gives each rating bar its own listener. showRatingDesc turns a rating into its description text.
 * submit sends the three ratings with the advantages from the AdvantageBean and answers with a
 * dialog or a toast. showDialog serves both the done prompt and the re-pick prompt.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AdvantageAppraiseBean;
import com.cytavo.official.bean.AdvantageBean;
import com.cytavo.official.bean.PingfenBean;
import com.cytavo.official.bean.XingAppraiseResponseBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;

import java.util.ArrayList;

/**
 * Rating a person on three scales after picking their advantages ("advantageBean",
 * "apprise_content"); submitting sends the ratings with the picks.
 */
public class RatingBarAppraise extends BaseActivity {

	int fromActivity;
	AdvantageBean appraiseInfo;
	String userName;
	/**
	 * firstRating, secondRating and thirdRating go out in that order in the scores string. submit
	 * reads them as they stand, so a bar that was never rated sends 0.
	 */
	int firstRating;
	int secondRating;
	int thirdRating;
	boolean firstRated;
	boolean secondRated;
	boolean thirdRated;
	TextView firstDescView;
	TextView secondDescView;
	TextView thirdDescView;
	TextView submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ratingbar_appraise);
		fromActivity = getIntent().getIntExtra("from", 0);
		// Holds hostId and the picked advantages that submit sends. submit reads it without a null
		// check, so the extra must be present.
		appraiseInfo = (AdvantageBean) getIntent().getSerializableExtra("advantageBean");
		userName = getIntent().getStringExtra("name");
		// The list must be present for TextUtils.join below. Its texts are joined with the
		// enumeration comma, so [A, B] shows as A、B.
		ArrayList<String> advantages = getIntent().getStringArrayListExtra("apprise_content");
		((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.rating_appraise_title, userName));
		((TextView) findViewById(R.id.tv_advantages)).setText(TextUtils.join("、", advantages));
		firstDescView = (TextView) findViewById(R.id.tv_first_desc);
		secondDescView = (TextView) findViewById(R.id.tv_second_desc);
		thirdDescView = (TextView) findViewById(R.id.tv_third_desc);
		submitButton = (TextView) findViewById(R.id.tv_submit);
		// Submit starts disabled, and no method of this class turns it back on.
		submitButton.setEnabled(false);
		((RatingBar) findViewById(R.id.rb_first)).setOnRatingBarChangeListener(new AppraiseFirstRatingListener(this));
		((RatingBar) findViewById(R.id.rb_second)).setOnRatingBarChangeListener(new AppraiseSecondRatingListener(this));
		((RatingBar) findViewById(R.id.rb_third)).setOnRatingBarChangeListener(new AppraiseThirdRatingListener(this));
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		findViewById(R.id.tv_repick).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The false flag makes showDialog use the re-pick and stay buttons.
				showDialog(R.string.rating_appraise_repick_ask, R.string.rating_appraise_repick, R.string.cancel, false);
			}
		});
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	void showRatingDesc(TextView view, int rating) {
		if (rating > 0) {
			// Ratings start at 1 but the array starts at index 0, so rating 3 reads entry 2. A
			// rating of 0 leaves the text as it was.
			view.setText(getResources().getStringArray(R.array.rating_descs)[rating - 1]);
		}
	}

	void submit() {
		ScoreRequest request = new ScoreRequest();
		request.hostId = appraiseInfo.hostId;
		// Ratings 4, 5 and 3 give 4,5,3.
		request.scores = firstRating + "," + secondRating + "," + thirdRating;
		StringBuilder positions = new StringBuilder();
		StringBuilder names = new StringBuilder();
		for (AdvantageAppraiseBean advantage : appraiseInfo.list) {
			// The separator is added only once the builder already holds text. So positions 1 and
			// 3 with contents A and B give 1,3 and A、B.
			positions.append(positions.length() == 0 ? "" : ",").append(advantage.position);
			names.append(names.length() == 0 ? "" : "、").append(advantage.content);
		}
		request.advantages = positions.toString();
		request.appraiseInfo = names.toString();
		HttpRequestManager.getInstance().post(ApiConfig.appraiseScoreUrl, request, XingAppraiseResponseBean.class,
				new RequestOptions(), this, new ResponseHandler<XingAppraiseResponseBean>() {
					@Override
					public void onSuccess(XingAppraiseResponseBean response) {
						// Any code other than 0 shows the server's message from data.msg.
						if (response.code == 0) {
							showDialog(R.string.rating_appraise_done, R.string.person_evaluate_close,
									R.string.person_evaluate_profile, true);
						} else {
							ToastUtil.showToast(mContext, response.data.msg);
						}
					}

					@Override
					public void onMessage(String error) {
						// The error text passed in is not shown; the fixed network error string is
						// shown instead.
						ToastUtil.showToast(mContext, getString(R.string.network_error));
					}
				});
	}

	/** After submitting: close or see the profile; else: pick the advantages again or stay. */
	void showDialog(int message, int ok, int cancel, boolean done) {
		PositionDetailDialog dialog = new PositionDetailDialog(mContext);
		dialog.setTitle(R.string.prompt);
		dialog.setMsgText(message);
		// When done is true, the close and profile listeners are used; otherwise the re-pick and
		// dismiss listeners are. Each listener is given the dialog.
		dialog.setOkButton(ok, done ? new AppraiseConfirmListener(this, dialog)
				: new AppraiseAdvantageClickListener(this, dialog));
		dialog.setCancelButton(cancel, done ? new AppraiseProfileClickListener(this, dialog)
				: new AppraiseDismissListener(this, dialog));
		dialog.show();
	}

	/** The ratings with the picked advantages (1-based positions) and their names. */
	static class ScoreRequest extends PingfenBean {
		String advantages;
		String appraiseInfo;
	}
}
