/*
 * Applies the results of profile and contact requests to OtherPeopleActivity, choosing the work by
 * Message.what. Message 2010 shows the content and may write the profile's name and avatar back to
 * the local user table and broadcast the change. It then rebuilds the HR position list, the work
 * list and the education list from activity.profileInfo and wires each row to its click listeners.
 * The other codes reload the profile, show toasts, or change the contact buttons, relationStatus
 * and inBlack, posting InBlackEvent and DelFriendEvent on the default EventBus. All state lives in
 * activity fields, and 2010 expects profileInfo to be set before it is posted.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ProfileJobsBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.eventbus.DelFriendEvent;
import com.cytavo.official.eventbus.InBlackEvent;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;

import de.greenrobot.event.EventBus;

class OtherPeopleHandler extends Handler {
    /**
     * The owning activity; every case reads and writes its fields directly, and the row listeners
     * reach it through this field.
     */
    final OtherPeopleActivity activity;

    OtherPeopleHandler(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes with no case fall to default and get only the super call made after the switch.
        switch (msg.what) {
            // profile loaded
            case 2010: {
                // The loading placeholder is hidden only while it is still showing; the content
                // view is made visible on every success, refreshes included.
                if (activity.loadingView.getVisibility() == View.VISIBLE) {
                    activity.loadingView.setVisibility(View.GONE);
                }

                activity.contentView.setVisibility(View.VISIBLE);

                activity.closeLoadingDialog();

                // stateListener is optional; 0 reports a successful refresh, while the failure
                // case 2011 reports 1.
                if (activity.stateListener != null) {
                    activity.stateListener.refreshFinish(0);
                }

                // needSyncUser is one-shot: it is cleared before the sync, so later 2010 messages
                // skip it. The stored user row takes this profile's avatar URL in both avatar
                // fields and its name, and the updated User is then broadcast under the
                // change_userinfo action.
                if (activity.needSyncUser) {
                    activity.needSyncUser = false;
                    DatabaseCenter dbCenter = new DatabaseCenter(activity.context);
                    User user = dbCenter.getUserTable().queryUser();
                    user.setAvatarUrl(activity.profileInfo.avatarUrl);
                    user.setAvatar(activity.profileInfo.avatarUrl);
                    user.setUserName(activity.profileInfo.name);
                    dbCenter.getUserTable().updateUser(user, user.getUserId());
                    Intent intent = new Intent();
                    intent.setAction("com.cytavo.offical.change_userinfo");
                    intent.putExtra("changeMenuInfo", user);
                    activity.context.sendBroadcast(intent);
                }

                OtherPeopleActivity.bindProfile(activity, activity.profileInfo);

                if (activity.profileInfo != null) {

                    activity.tags = activity.profileInfo.tags;
                    // With at least one tag the tags layout is hidden; with none its visibility is
                    // left as it was.
                    if (activity.tags != null && activity.tags.size() > 0) {
                        activity.tagsLayout.setVisibility(View.GONE);
                    }

                    // profileUid takes otherUid only after a profile has loaded.
                    activity.profileUid = activity.otherUid;
                    // get profileInfo success, set avatarUrl onclick action
                    activity.avatarView.setOnClickListener(new AvatarClickListener(this));

                    activity.updateViews();

                    // show profile evaluation
                    activity.showEvaluation(
                            activity.profileInfo.evaluateScores,
                            activity.profileInfo.scorePercents,
                            activity.profileInfo.peopleCount,
                            activity.profileInfo.hasComment);

                    OtherPeopleActivity.showAppraise(
                            activity,
                            activity.profileInfo.appraise,
                            activity.profileInfo.appraiseCount);
                }

                // The position list is built only for HR profiles that have at least one job;
                // otherwise positionLayout is neither looked up nor shown.
                if (activity.profileInfo != null && activity.profileInfo.isHr) {
                    if (activity.profileInfo.jobList != null && !activity.profileInfo.jobList.isEmpty()) {
                        activity.positionLayout = activity.findViewById(R.id.position_layout);
                        activity.positionLayout.setVisibility(View.VISIBLE);
                        activity.positionContainer = (LinearLayout) activity.findViewById(R.id.ll_position);
                        // Clearing the container first keeps a repeated 2010 from adding the same
                        // rows twice.
                        activity.positionContainer.removeAllViews();

                        for (int i = 0; i < activity.profileInfo.jobList.size(); i++) {
                            ProfileJobsBean job = activity.profileInfo.jobList.get(i);
                            View view = activity.getLayoutInflater().inflate(
                                    R.layout.item_profile_hr_position, null);
                            TextView tvPositionName = (TextView) view.findViewById(R.id.tv_position_name);
                            TextView tvSalary = (TextView) view.findViewById(R.id.tv_salary);
                            TextView tvCity = (TextView) view.findViewById(R.id.tv_city);
                            TextView tvWorkExp = (TextView) view.findViewById(R.id.tv_work_exp);
                            View dividerLine = view.findViewById(R.id.hr_position_item_divider_line);

                            // The last job hides its divider only when there are fewer than five
                            // jobs, because at five or more a "view all" row follows it. For
                            // example, with 3 jobs row i=2 hides it; with 5 jobs all five keep it.
                            if (activity.profileInfo.jobList.size() < 5 && i == activity.profileInfo.jobList.size() - 1) {
                                dividerLine.setVisibility(View.GONE);
                            }

                            tvPositionName.setText(job.name);
                            tvSalary.setText(job.salary);
                            // Only the first city is shown; with no cities the city text keeps the
                            // layout's default.
                            if (job.jobCities != null && !job.jobCities.isEmpty()) {
                                tvCity.setText(job.jobCities.get(0));
                            }
                            // A blank experience falls back to a fixed label.
                            if (!TextUtil.isBlank(job.experience)) {
                                tvWorkExp.setText(job.experience);
                            } else {
                                tvWorkExp.setText("不限工作经验");
                            }

                            activity.positionContainer.addView(view);
                            // The tag carries jid for JobItemClickListener, which reads it back
                            // through toString.
                            view.setTag(job.jid);
                            view.setOnClickListener(new JobItemClickListener(this));
                        }


                        // The same threshold of five as the divider rule: a trailing row is added
                        // that opens the full list through AllJobsClickListener.
                        if (activity.profileInfo != null && activity.profileInfo.jobList != null && activity.profileInfo.jobList.size() >= 5) {

                            View newAddView = activity.getLayoutInflater().inflate(
                                    R.layout.layout_profile_add_new, null);
                            ImageView allJobsIcon = (ImageView) newAddView.findViewById(R.id.iv_add_new);
                            TextView allJobsText = (TextView) newAddView.findViewById(R.id.tv_add_new);
                            allJobsIcon.setImageResource(R.drawable.icon_joblist);
                            allJobsText.setText("查看全部职位");
                            newAddView.setOnClickListener(new AllJobsClickListener(this));
                            activity.positionContainer.addView(newAddView);
                        }

                    }

                }

                // workList is replaced from the profile on every load; a null or empty list leaves
                // workSection and any earlier rows as they were.
                activity.workList = activity.profileInfo.workExperience;
                if (activity.workList != null && activity.workList.size() != 0) {
                    activity.workSection.setVisibility(View.VISIBLE);

                    // Old rows are removed before adding so that reloads do not stack duplicates.
                    activity.workContainer.removeAllViews();

                    for (int i = 0; i < activity.workList.size(); i++) {
                        View view = activity.getLayoutInflater().inflate(
                                R.layout.layout_profile_work_exp_item, null);
                        TextView timeView = (TextView) view.findViewById(R.id.tv_time);
                        ImageView gouda = (ImageView) view.findViewById(R.id.iv_job_category);
                        ImageView logoView = (ImageView) view.findViewById(R.id.iv_logo);
                        TextView positionView = (TextView) view.findViewById(R.id.work_exp_position_name);
                        TextView companyView = (TextView) view.findViewById(R.id.tv_company_name);
                        TextView descriptionView = (TextView) view
                                .findViewById(R.id.tv_work_exp);
                        ImageView commentIcon = (ImageView) view.findViewById(R.id.iv_comment_count);
                        TextView commentCount = (TextView) view.findViewById(R.id.tv_comment_count);
                        TextView commentBtn = (TextView) view.findViewById(R.id.tv_comment);
                        TextView commentedView = (TextView) view.findViewById(R.id.tv_commented);
                        View dividerLine = view.findViewById(R.id.work_exp_item_divider_line);

                        // Here only the final row drops its divider, whatever the count.
                        if (i == activity.workList.size() - 1) {
                            dividerLine.setVisibility(View.GONE);
                        }

                        WorkAndEdu work = activity.workList.get(i);
                        // Both ends are formatted as year and month from their millisecond values,
                        // before the open-ended check below picks which to show.
                        String startDate = DateFormatUtil.formatWithPattern(activity.context, work.startDate, "yyyy-MM");
                        String endDate = DateFormatUtil.formatWithPattern(activity.context, work.endDate, "yyyy-MM");
                        // end dates from 2030-01-01 (UTC+8) on stand for the present
                        if (work.endDate >= 1893427200000L) {
                            // For an open-ended entry the start date is followed by the date_now
                            // string instead of a range.
                            timeView.setText(startDate + activity.context.getString(R.string.date_now));
                        } else {
                            // Otherwise the range is the start, a fixed separator character, then
                            // the end.
                            timeView.setText(startDate + "至" + endDate);
                        }

                        // Only jobKind 3 shows the gouda icon; any other value hides it.
                        if (work.jobKind == 3) {
                            gouda.setVisibility(View.VISIBLE);
                        } else {
                            gouda.setVisibility(View.GONE);
                        }
                        activity.imageLoader.displayImage(work.corpLogo, logoView, activity.placeholderRes);
                        positionView.setText(work.position);
                        companyView.setText(work.corpName);
                        descriptionView.setText(work.descr);
                        // Visibility is decided from the text the view actually holds, so a descr
                        // that TextUtil.isBlank rejects hides the description.
                        if (TextUtil.isBlank(descriptionView.getText().toString())) {
                            descriptionView.setVisibility(View.GONE);
                        } else {
                            descriptionView.setVisibility(View.VISIBLE);
                        }

                        // A zero appraiseCount shows the empty icon, the hint colour and a fixed
                        // label. Any other count is set between two fixed text pieces in the
                        // title_bg colour, so appraiseCount 4 puts 4 between them.
                        if (work.appraiseCount == 0) {
                            commentIcon.setBackgroundResource(R.drawable.icon_comment_none);
                            commentCount.setTextColor(activity.getResources()
                                    .getColor(R.color.text_color_hint));
                            commentCount.setText("尚未有人评价");
                        } else {
                            commentIcon.setBackgroundResource(R.drawable.icon_comment);
                            commentCount.setTextColor(activity.getResources()
                                    .getColor(R.color.title_bg));
                            commentCount.setText("已有" + work.appraiseCount + "人评价");
                        }

                        // The comment button and the already-rated label are switched only for
                        // relationStatus 3, the value case 2016 sets; for other statuses both keep
                        // their layout defaults.
                        if (activity.profileInfo != null
                                && activity.profileInfo.relationStatus == 3) {
                            if (work.hasAppraised) {
                                commentedView.setVisibility(View.VISIBLE);
                                commentBtn.setVisibility(View.GONE);
                            } else {
                                commentBtn.setVisibility(View.VISIBLE);
                                commentedView.setVisibility(View.GONE);
                            }
                        }

                        // The button's listener captures this entry directly, while the row click
                        // reads it back from the view tag set just below.
                        commentBtn.setOnClickListener(new EvaluateWorkClickListener(this, work));

                        view.setTag(work);
                        view.setOnClickListener(new WorkDetailClickListener(this));

                        activity.workContainer.addView(view);
                    }
                }

                // Education rows are rebuilt by the same rules as work rows, without the gouda
                // icon or the logo.
                activity.eduList = activity.profileInfo.eduExperience;
                if (activity.eduList != null && activity.eduList.size() != 0) {
                    activity.eduSection.setVisibility(View.VISIBLE);

                    activity.eduContainer.removeAllViews();

                    for (int i = 0; i < activity.eduList.size(); i++) {
                        View view = activity.getLayoutInflater().inflate(
                                R.layout.layout_profile_edu_exp_item, null);

                        TextView timeView = (TextView) view.findViewById(R.id.tv_time);
                        TextView majorNameAndDegreeView = (TextView) view
                                .findViewById(R.id.tv_edu_exp_major_name_and_degree);
                        TextView schoolView = (TextView) view.findViewById(R.id.tv_school);
                        TextView majorShortView = (TextView) view.findViewById(R.id.tv_edu_description);
                        ImageView commentIcon = (ImageView) view.findViewById(R.id.iv_comment_count);
                        TextView commentCount = (TextView) view.findViewById(R.id.tv_comment_count);
                        TextView commentBtn = (TextView) view.findViewById(R.id.tv_comment);
                        TextView commentedView = (TextView) view.findViewById(R.id.tv_commented);

                        // The education description is capped at two lines ending in an ellipsis;
                        // no such limit is set on the work description.
                        majorShortView.setMaxLines(2);
                        majorShortView.setEllipsize(TextUtils.TruncateAt.END);

                        View divider = view.findViewById(R.id.edu_exp_item_divider_line);
                        // As with work, only the last row hides its divider.
                        if (i == activity.eduList.size() - 1) {
                            divider.setVisibility(View.GONE);
                        }

                        WorkAndEdu edu = activity.eduList.get(i);
                        String startDate = DateFormatUtil.formatWithPattern(activity.context, edu.startDate, "yyyy-MM");
                        String endDate = DateFormatUtil.formatWithPattern(activity.context, edu.endDate, "yyyy-MM");
                        if (edu.endDate >= 1893427200000L) {
                            timeView.setText(startDate + activity.context.getString(R.string.date_now));
                        } else {
                            timeView.setText(startDate + "至" + endDate);
                        }
                        schoolView.setText(edu.schoolName);
                        majorNameAndDegreeView.setText(edu.majorName + " | " + edu.degreeName);
                        majorShortView.setText(edu.majorDesrc);
                        if (TextUtil.isBlank(majorShortView.getText().toString())) {
                            majorShortView.setVisibility(View.GONE);
                        } else {
                            majorShortView.setVisibility(View.VISIBLE);
                        }

                        if (edu.appraiseCount == 0) {
                            commentIcon.setBackgroundResource(R.drawable.icon_comment_none);
                            commentCount.setTextColor(activity.getResources()
                                    .getColor(R.color.text_color_hint));
                            commentCount.setText("尚未有人评价");
                        } else {
                            commentIcon.setBackgroundResource(R.drawable.icon_comment);
                            commentCount.setTextColor(activity.getResources()
                                    .getColor(R.color.title_bg));
                            commentCount.setText("已有" + edu.appraiseCount + "人评价");

                        }

                        // Same rule as for work: switched only when relationStatus is 3.
                        if (activity.profileInfo != null
                                && activity.profileInfo.relationStatus == 3) {
                            if (edu.hasAppraised) {
                                commentedView.setVisibility(View.VISIBLE);
                                commentBtn.setVisibility(View.GONE);
                            } else {
                                commentBtn.setVisibility(View.VISIBLE);
                                commentedView.setVisibility(View.GONE);
                            }
                        }

                        commentBtn.setOnClickListener(new EvaluateEduClickListener(this, edu));

                        view.setTag(edu);
                        view.setOnClickListener(new EduDetailClickListener(this));

                        activity.eduContainer.addView(view);
                    }
                }
                break;
            }

            // profile load failed
            case 2011: {
                // On failure the loading placeholder comes back only if no content is shown yet,
                // so a failed refresh keeps the old profile visible.
                activity.closeLoadingDialog();
                if (activity.contentView.getVisibility() != View.VISIBLE) {
                    activity.loadingView.setVisibility(View.VISIBLE);
                }

                if (activity.stateListener != null) {
                    activity.stateListener.refreshFinish(1);
                }
                // msg.obj is cast to String for the toast text.
                ToastUtil.showToast(activity.context, (String) msg.obj);
                break;
            }

            // Codes 2655 and 2005 both call loadProfile for otherUid with true as the third
            // argument.
            case 2655: {
                int oid = msg.arg2;
                OtherPeopleActivity.loadProfile(activity, activity.otherUid, true);
                break;
            }

            case 2005: {
                OtherPeopleActivity.loadProfile(activity, activity.otherUid, true);

                break;
            }

            // A blank error falls back to the user_info_update_info_error_toast string; case 2013
            // uses the same pattern with a fixed text.
            case 2755: {
                String err = (String) msg.obj;
                if (TextUtil.isBlank(err)) {
                    ToastUtil
                            .showToast(activity.context, activity.getString(R.string.user_info_update_info_error_toast));
                } else {
                    ToastUtil.showToast(activity.context, err);
                }
                break;
            }

            case 2012: {
                // When the user was blocked, inBlack is cleared first and, if profileInfo exists,
                // an InBlackEvent with isInBlack false is posted, carrying the avatar, school or
                // corp, major or position, name, uid and identity.
                if (activity.inBlack) {
                    activity.inBlack = false;
                    if (activity.profileInfo != null) {
                        InBlackEvent inBlack = new InBlackEvent();
                        inBlack.isInBlack = activity.inBlack;
                        inBlack.friendContent.avatar = activity.profileInfo.avatarUrl;
                        inBlack.friendContent.corpName = activity.profileInfo.schoolOrCorp;
                        inBlack.friendContent.positionName = activity.profileInfo.majorOrPosition;
                        inBlack.friendContent.name = activity.profileInfo.name;
                        inBlack.friendContent.uid = activity.otherUid;
                        inBlack.friendContent.identity = activity.profileInfo.identity;
                        EventBus.getDefault().post(inBlack);
                    }
                }

                // The add button is disabled rather than hidden and relationStatus becomes 1; case
                // 2014 checks for 1 so that it does not offer the add button again while a request
                // is pending.
                activity.addFriendButton.setEnabled(false);
                activity.addFriendHint.setVisibility(View.GONE);
                activity.relationText.setText("等待对方确认");
                activity.profileInfo.relationStatus = 1;
                activity.relationText
                        .setTextColor(activity.getResources().getColor(R.color.footer_text_gray));

                break;
            }

            case 2013: {
                String err = (String) msg.obj;
                if (TextUtil.isBlank(err)) {
                    ToastUtil.showToast(activity.context, "添加好友失败");
                } else {
                    ToastUtil.showToast(activity.context, err);
                }
                break;
            }

            case 2016: {
                // The add button is swapped for the chat button, and relationStatus 3 turns on the
                // rating controls when the 2010 rows are next rebuilt.
                activity.addFriendButton.setVisibility(View.GONE);
                activity.chatButton.setVisibility(View.VISIBLE);
                activity.profileInfo.relationStatus = 3;

                // Any block is lifted and announced in the same way as in case 2012.
                if (activity.inBlack) {
                    activity.inBlack = false;
                    if (activity.profileInfo != null) {
                        InBlackEvent inBlack = new InBlackEvent();
                        inBlack.isInBlack = activity.inBlack;
                        inBlack.friendContent.avatar = activity.profileInfo.avatarUrl;
                        inBlack.friendContent.corpName = activity.profileInfo.schoolOrCorp;
                        inBlack.friendContent.positionName = activity.profileInfo.majorOrPosition;
                        inBlack.friendContent.name = activity.profileInfo.name;
                        inBlack.friendContent.uid = activity.otherUid;
                        inBlack.friendContent.identity = activity.profileInfo.identity;
                        EventBus.getDefault().post(inBlack);
                    }
                }

                break;
            }

            case 2014:
                // toString is called on msg.obj, so this code needs a non-null object.
                ToastUtil.showToast(activity.context, msg.obj.toString());
                // inBlack flips on each 2014, and the event posted below carries the new value.
                activity.inBlack = !activity.inBlack;
                if (activity.profileInfo != null) {
                    InBlackEvent inBlack = new InBlackEvent();
                    inBlack.isInBlack = activity.inBlack;
                    inBlack.friendContent.avatar = activity.profileInfo.avatarUrl;
                    inBlack.friendContent.corpName = activity.profileInfo.schoolOrCorp;
                    inBlack.friendContent.positionName = activity.profileInfo.majorOrPosition;
                    inBlack.friendContent.name = activity.profileInfo.name;
                    inBlack.friendContent.uid = activity.otherUid;
                    inBlack.friendContent.identity = activity.profileInfo.identity;
                    EventBus.getDefault().post(inBlack);
                }


                // Becoming blocked also posts a DelFriendEvent for otherUid before the button
                // check.
                if (activity.inBlack) {

                    DelFriendEvent friendEvent = new DelFriendEvent();
                    friendEvent.uid = activity.otherUid;
                    EventBus.getDefault().post(friendEvent);
                    // remove friend ,should show add friend button
                    if (!activity.loginUid.equals(ApiConfig.selfUid)) {
                        // This break ends the whole switch at once, so the button reset is
                        // skipped; super.handleMessage still runs after it.
                        break;
                    }

                    // The add button is restored only when no request is pending, that is when
                    // relationStatus is not 1.
                    if (activity.profileInfo.relationStatus != 1) {
                        activity.addFriendButton.setVisibility(View.VISIBLE);
                        activity.addFriendButton.setEnabled(true);
                        activity.relationText.setText("结为联系人");
                        activity.relationText.setTextColor(activity.getResources().getColor(
                                R.color.white));
                    }

                } else {
                    // Unblocking resets the add button under the same two conditions, with no
                    // DelFriendEvent.
                    if (!activity.loginUid.equals(ApiConfig.selfUid)) {
                        break;
                    }

                    if (activity.profileInfo.relationStatus != 1) {
                        activity.addFriendButton.setVisibility(View.VISIBLE);
                        activity.addFriendButton.setEnabled(true);
                        activity.relationText.setText("结为联系人");
                        activity.relationText.setTextColor(activity.getResources().getColor(
                                R.color.white));
                    }
                }

                break;

            case 2015: {
                // Like 2014, this toasts msg.obj through toString, so the object must not be null.
                ToastUtil.showToast(activity.context, msg.obj.toString());
                break;
            }

            default:
                break;
        }

        // Runs after the switch for every code, including the early breaks in 2014.
        super.handleMessage(msg);
    }

}
