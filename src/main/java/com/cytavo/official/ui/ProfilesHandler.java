/*
 * Runs on the Looper of the thread that creates it (no-arg Handler constructor) and turns message
 * codes into UI changes on the ProfilesActivity it holds. Code 2005 flips edit mode and the
 * top-bar icon; 2010 renders a loaded profile, writes it to the local user table, announces the
 * change, and rebuilds the job, work and education sections; 2011 shows the error state with empty
 * add rows; 2755 toasts an update result. The listener classes attached to the rows it builds call
 * back into the activity through this handler's activity field.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ProfileJobsBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.eventbus.BaseProfileModifiedEvent;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;

import de.greenrobot.event.EventBus;

class ProfilesHandler extends Handler {
	final ProfilesActivity activity;

	ProfilesHandler(ProfilesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2005:
			// Toggles editMode: true becomes false with the edit icon, false becomes true with the
			// save icon; the icon step is skipped when editButton is null.
			if (activity.editMode) {
				activity.editMode = false;
				if (activity.editButton != null) {
					activity.editButton
							.setBackgroundResource(R.drawable.topbar_edit);
				}
			} else {
				activity.editMode = true;
				if (activity.editButton != null) {
					activity.editButton
							.setBackgroundResource(R.drawable.topbar_save);
				}
			}
			// Both branches end with setEditMode(false), whatever the new editMode value is.
			activity.setEditMode(false);
			break;
		case 2010:
			// 请求详情成功则显示内容，隐藏错误页面原；隐藏错误屏幕
			activity.errorView.setVisibility(View.GONE);
			activity.contentView.setVisibility(View.VISIBLE);

			// 显示能力标签
			if (activity.profile != null) {
				// Tags and id are copied to the activity before the tag, score and appraisal views
				// are bound.
				activity.profileTags = activity.profile.tags;
				activity.profileId = activity.profile.id;
				// 点击头像查看大图
				activity.avatarView
						.setOnClickListener(new AvatarClickListener2(this));

				// 显示能力标签
				activity.bindEndorseTags();
				// 显示能力得分
				activity.showEndorseScores(activity.profile.evaluateScores,
						activity.profile.scorePercents,
						activity.profile.peopleCount);
				// 显示评语
				activity.showAppraise(activity.profile.appraise,
						activity.profile.appraiseCount);
			}

			activity.profileLoading = false;
			// 更新本地保存的当前用户信息
			DatabaseCenter databaseCenter = new DatabaseCenter(
					activity.mContext);
			// Reads the stored user, overwrites avatar, name and identity fields from the profile,
			// and writes it back keyed by its own user id.
			User user = databaseCenter.getUserTable().queryUser();
			user.setAvatarUrl(activity.profile.avatarUrl);
			user.setAvatar(activity.profile.avatarUrl);
			user.setUserName(activity.profile.name);

			// The identity line joins school-or-corp and major-or-position with a dash, e.g. "A"
			// and "B" give "A-B".
			user.setShenFen(activity.profile.schoolOrCorp + "-"
					+ activity.profile.majorOrPosition);
			// Identity 1 fills the company-side fields and user type 1; any other value fills
			// school and major with user type 0.
			if (activity.profile.identity == 1) {
				user.setUserType(1);
				user.setCorpName(activity.profile.schoolOrCorp);
				user.setPosition(activity.profile.majorOrPosition);
				// A blank industry name leaves the stored one unchanged rather than clearing it.
				if (!TextUtil.isBlank(activity.profile.positionIndustryName)) {
					user.setPositionIndustryName(activity.profile.positionIndustryName);
				}
			} else {
				user.setUserType(0);
				user.setSchoolName(activity.profile.schoolOrCorp);
				user.setMajorName(activity.profile.majorOrPosition);
			}
			databaseCenter.getUserTable().updateUser(user, user.getUserId());

			// The EventBus event and the broadcast both go out after the table update, and the
			// broadcast carries the updated User as changeMenuInfo.
			BaseProfileModifiedEvent event = new BaseProfileModifiedEvent();
			EventBus.getDefault().post(event);

			Intent intent = new Intent();
			intent.setAction("com.cytavo.offical.change_userinfo");
			intent.putExtra("changeMenuInfo", user);
			activity.mContext.sendBroadcast(intent);

			//刷新基本资料部分信息
			activity.refreshProfileInfo();

			// 显示招聘职位
			if (activity.profile.isHr) {
				// 招聘职位区域
				if (activity.profile != null &&
						activity.profile.jobList != null &&
						!activity.profile.jobList.isEmpty()) {
					// The position section is only made visible here, for an HR profile with at
					// least one job; otherwise its visibility is left as it was.
					activity.positionLayout = activity.findViewById(R.id.position_layout);
					activity.positionLayout.setVisibility(View.VISIBLE);

					// 添加显示职位列表
					activity.positionContainer = (LinearLayout) activity
							.findViewById(R.id.ll_position);
					// Clearing first keeps repeated 2010 messages from stacking duplicate job
					// rows; the work and education containers are cleared the same way.
					activity.positionContainer.removeAllViews();

					for (int i = 0; i < activity.profile.jobList.size(); i++) {
						ProfileJobsBean job = activity.profile.jobList.get(i);
						View view = activity.getLayoutInflater().inflate(
								R.layout.item_profile_hr_position, null);

						TextView positionName = (TextView) view
								.findViewById(R.id.tv_position_name);
						TextView salary = (TextView) view
								.findViewById(R.id.tv_salary);
						TextView city = (TextView) view
								.findViewById(R.id.tv_city);
						TextView workExp = (TextView) view
								.findViewById(R.id.tv_work_exp);
						// 职位少于5条时隐藏最后一条的分隔线
						View divider = view
								.findViewById(R.id.hr_position_item_divider_line);
						// With under five jobs the last row hides its divider; with five or more
						// the view-all row follows, so every divider stays, e.g. 3 jobs hide index
						// 2's divider and 6 jobs hide none.
						if (activity.profile.jobList.size() < 5
								&& i == (activity.profile.jobList.size() - 1)) {
							divider.setVisibility(View.GONE);
						}

						positionName.setText(job.name);
						salary.setText(job.salary);
						// Only the first listed city is shown; with none, the row keeps the
						// layout's default text.
						if (job.jobCities != null && !job.jobCities.isEmpty()) {
							city.setText(job.jobCities.get(0));
						}
						// Blank experience shows the no-requirement label instead.
						if (!TextUtil.isBlank(job.experience)) {
							workExp.setText(job.experience);
						} else {
							workExp.setText("不限工作经验");
						}

						activity.positionContainer.addView(view);

						// This jid tag is what JobItemClickListener3 sends to the job detail
						// screen.
						view.setTag(job.jid);
						// 点击事件
						view.setOnClickListener(new JobItemClickListener3(this));
					}

					// 添加“查看全部职位”
					if (activity.profile != null
							&& activity.profile.jobList != null
							&& activity.profile.jobList.size() >= 5) {
						View view = activity.getLayoutInflater().inflate(
								R.layout.layout_profile_add_new, null);

						ImageView addNewIcon = (ImageView) view
								.findViewById(R.id.iv_add_new);
						TextView addNewText = (TextView) view
								.findViewById(R.id.tv_add_new);
						addNewIcon.setImageResource(R.drawable.icon_joblist);
						addNewText.setText("查看全部职位");
						view.setOnClickListener(new ViewAllJobsClickListener(
								this));
						activity.positionContainer.addView(view);
					}
				}
			}

			// 显示工作经历
			activity.workExpList = activity.profile.workExperience;
			activity.workExpSection.setVisibility(View.VISIBLE);
			activity.workExpContainer.removeAllViews();
			if (activity.workExpList != null
					&& activity.workExpList.size() != 0) {
				for (int i = 0; i < activity.workExpList.size(); i++) {
					View view = activity.getLayoutInflater().inflate(
							R.layout.layout_profile_work_exp_item, null);

					TextView timeView = (TextView) view
							.findViewById(R.id.tv_time);
					ImageView jobCategoryView = (ImageView) view
							.findViewById(R.id.iv_job_category);
					ImageView logoView = (ImageView) view
							.findViewById(R.id.iv_logo);
					TextView position = (TextView) view
							.findViewById(R.id.work_exp_position_name);
					TextView company = (TextView) view
							.findViewById(R.id.tv_company_name);
					TextView descriptionView = (TextView) view
							.findViewById(R.id.tv_work_exp);
					ImageView commentCountIcon = (ImageView) view
							.findViewById(R.id.iv_comment_count);
					TextView commentCountText = (TextView) view
							.findViewById(R.id.tv_comment_count);

					WorkAndEdu exp = activity.workExpList.get(i);

					String startDate = DateFormatUtil.formatWithPattern(
							activity.mContext, exp.startDate, "yyyy-MM");
					String endDate = DateFormatUtil.formatWithPattern(
							activity.mContext, exp.endDate, "yyyy-MM");
					// 结束时间不早于2030年表示“至今”
					if (exp.endDate >= 1893427200000L) {
						timeView.setText(startDate + " "
								+ activity.mContext.getString(R.string.date_now));
					} else {
						timeView.setText(startDate + " 至 " + endDate);
					}

					// The job category badge shows only for jobKind 3.
					if (exp.jobKind == 3) {
						jobCategoryView.setVisibility(View.VISIBLE);
					} else {
						jobCategoryView.setVisibility(View.GONE);
					}
					activity.imageLoader.displayImage(exp.corpLogo, logoView,
							activity.endorserImageOptions);
					position.setText(exp.position);
					company.setText(exp.corpName);
					descriptionView.setText(exp.descr);
					// Blankness is checked on the TextView's text after setText, so a null
					// description, shown as empty text, also hides the line.
					if (TextUtil
							.isBlank(descriptionView.getText().toString())) {
						descriptionView.setVisibility(View.GONE);
					} else {
						descriptionView.setVisibility(View.VISIBLE);
					}

					// Zero appraisals shows the empty icon in hint colour; otherwise the count is
					// shown, e.g. 4 gives 已有4人评价.
					if (exp.appraiseCount == 0) {
						commentCountIcon
								.setBackgroundResource(R.drawable.icon_comment_none);
						commentCountText.setTextColor(activity.getResources()
								.getColor(R.color.text_color_hint));
						commentCountText.setText("尚未有人评价");
					} else {
						commentCountIcon
								.setBackgroundResource(R.drawable.icon_comment);
						commentCountText.setTextColor(activity.getResources()
								.getColor(R.color.title_bg));
						commentCountText.setText("已有" + exp.appraiseCount + "人评价");
					}

					// 将每项信息bean绑定到item
					view.setTag(exp);
					// 点击事件
					view.setOnClickListener(new WorkExpClickListener(this));

					// add item to layout container
					activity.workExpContainer.addView(view);
				}
			}
			// 添加“添加工作经历”这行。
			View addWorkView;
			// A null or empty list hides the more link and adds the empty-state row with a hint;
			// otherwise a compact add row follows the items, and either row opens the editor
			// through AddWorkExpClickListener.
			if (activity.workExpList == null || activity.workExpList.size() == 0) {
				activity.workExpMoreView.setVisibility(View.GONE);
				addWorkView = activity.getLayoutInflater().inflate(
						R.layout.layout_profile_add_new_empty, null);
				TextView noticeText = (TextView) addWorkView
						.findViewById(R.id.tv_experience_empty_hint);
				noticeText.setText("添加工作经历，树立职业形象并获得同行关注");
				activity.workExpContainer.addView(addWorkView);
			} else {
				activity.workExpMoreView.setVisibility(View.VISIBLE);
				addWorkView = activity.getLayoutInflater().inflate(
						R.layout.layout_profile_add_new, null);
				TextView addNewText = (TextView) addWorkView
						.findViewById(R.id.tv_add_new);
				addNewText.setText("添加工作经历");
				activity.workExpContainer.addView(addWorkView);
			}
			addWorkView
					.setOnClickListener(new AddWorkExpClickListener(this));

			// 显示教育经历
			activity.eduExpList = activity.profile.eduExperience;
			activity.eduExpSection.setVisibility(View.VISIBLE);
			activity.eduExpContainer.removeAllViews();
			if (activity.eduExpList != null
					&& activity.eduExpList.size() != 0) {
				for (int i = 0; i < activity.eduExpList.size(); i++) {
					View view = activity.getLayoutInflater().inflate(
							R.layout.layout_profile_edu_exp_item, null);

					TextView timeView = (TextView) view
							.findViewById(R.id.tv_time);
					TextView majorDegreeView = (TextView) view
							.findViewById(R.id.tv_edu_exp_major_name_and_degree);
					TextView schoolView = (TextView) view
							.findViewById(R.id.tv_school);
					TextView descriptionView = (TextView) view
							.findViewById(R.id.tv_edu_description);
					ImageView commentCountIcon = (ImageView) view
							.findViewById(R.id.iv_comment_count);
					TextView commentCountText = (TextView) view
							.findViewById(R.id.tv_comment_count);

					WorkAndEdu exp = activity.eduExpList.get(i);

					String startDate = DateFormatUtil.formatWithPattern(
							activity.mContext, exp.startDate, "yyyy-MM");
					String endDate = DateFormatUtil.formatWithPattern(
							activity.mContext, exp.endDate, "yyyy-MM");
					// 结束时间不早于2030年表示“至今”
					if (exp.endDate >= 1893427200000L) {
						timeView.setText(startDate + " "
								+ activity.mContext.getString(R.string.date_now));
					} else {
						timeView.setText(startDate + " 至 " + endDate);
					}
					schoolView.setText(exp.schoolName);
					majorDegreeView.setText(exp.majorName + " | "
							+ exp.degreeName);
					descriptionView.setText(exp.majorDesrc);
					if (TextUtil
							.isBlank(descriptionView.getText().toString())) {
						descriptionView.setVisibility(View.GONE);
					} else {
						descriptionView.setVisibility(View.VISIBLE);
					}

					if (exp.appraiseCount == 0) {
						commentCountIcon
								.setBackgroundResource(R.drawable.icon_comment_none);
						commentCountText.setTextColor(activity.getResources()
								.getColor(R.color.text_color_hint));
						commentCountText.setText("尚未有人评价");
					} else {
						commentCountIcon
								.setBackgroundResource(R.drawable.icon_comment);
						commentCountText.setTextColor(activity.getResources()
								.getColor(R.color.title_bg));
						commentCountText.setText("已有" + exp.appraiseCount + "人评价");
					}

					// 将每项信息bean绑定到item
					view.setTag(exp);
					// 点击事件
					view.setOnClickListener(new EduExpClickListener(this));

					// add item to layout container
					activity.eduExpContainer.addView(view);
				}
			}
			// 添加“添加教育经历”这行。
			if (activity.eduExpList != null) {
				View addEduView;
				if (activity.eduExpList.size() == 0) {
					activity.eduMoreView.setVisibility(View.GONE);
					addEduView = activity.getLayoutInflater()
							.inflate(R.layout.layout_profile_add_new_empty,
									null);
					TextView noticeText = (TextView) addEduView
							.findViewById(R.id.tv_experience_empty_hint);
					TextView addnew = (TextView) addEduView
							.findViewById(R.id.tv_add_new);
					addnew.setText("添加教育经历");
					noticeText.setText("添加教育经历，找到校友建立基础人脉");
					activity.eduExpContainer.addView(addEduView);
				} else {
					activity.eduMoreView.setVisibility(View.VISIBLE);
					addEduView = activity.getLayoutInflater().inflate(
							R.layout.layout_profile_add_new, null);
					TextView addNewText = (TextView) addEduView
							.findViewById(R.id.tv_add_new);
					addNewText.setText("添加教育经历");
					activity.eduExpContainer.addView(addEduView);
				}
				addEduView
						.setOnClickListener(new AddEduExpClickListener(this));
			}

			// 关闭加载动画
			activity.closeLoadingDialog();
			// The refresh listener gets 0 here and 1 from the 2011 branch.
			if (activity.loadingListener != null) {
				activity.loadingListener.refreshFinish(0);
			}
			break;
		case 2011:
			// 隐藏loading动画
			activity.closeLoadingDialog();
			// 显示错误提示
			if (activity.contentView.getVisibility() != View.VISIBLE) {
				activity.errorView.setVisibility(View.VISIBLE);
			}
			if (activity.loadingListener != null) {
				activity.loadingListener.refreshFinish(1);
			}
			// msg.obj must be a String here; any other type throws ClassCastException.
			ToastUtil.showToast(activity.mContext, (String) msg.obj);

			// 加载工作经历失败显示添加按钮
			activity.workExpContainer.removeAllViews();
			activity.workExpMoreView.setVisibility(View.GONE);
			View work_empty = activity.getLayoutInflater().inflate(
					R.layout.layout_profile_add_new_empty, null);
			TextView work_emptyText = (TextView) work_empty
					.findViewById(R.id.tv_experience_empty_hint);
			work_emptyText.setText("添加工作经历，树立职业形象并获得同行关注");
			activity.workExpContainer.addView(work_empty);

			// 加载教育经历失败显示添加按钮
			activity.eduExpContainer.removeAllViews();
			activity.eduMoreView.setVisibility(View.GONE);
			View edu_empty = activity.getLayoutInflater().inflate(
					R.layout.layout_profile_add_new_empty, null);
			TextView edu_emptyText = (TextView) edu_empty
					.findViewById(R.id.tv_experience_empty_hint);
			edu_emptyText.setText("添加教育经历，找到校友建立基础人脉");
			activity.eduExpContainer.addView(edu_empty);
			break;
		case 2755:
			// A blank message falls back to the update-error string resource.
			String resultMessage = (String) msg.obj;
			if (TextUtil.isBlank(resultMessage)) {
				ToastUtil.showToast(
						activity.mContext,
						activity.mContext.getResources().getString(
								R.string.user_info_update_info_error_toast));
			} else {
				ToastUtil.showToast(activity.mContext, resultMessage);
			}
			break;
		}
		// Runs for every message after the switch; unmatched codes reach only this call.
		super.handleMessage(msg);
	}

}
