/*
 * Turns the numbered messages posted by the activity's network callbacks into view updates on the
 * GoudaJobInfoUI screen, so every widget change happens here on the handler's thread. Most
 * messages show toasts or toggle the loading dialog. 1007 fills the whole job detail from
 * positionDetail, 1005 and 1008 set and clear the collected state, 1003, 1010 and 1012 finish
 * apply and invitation steps, and 1002 routes the apply result. Each case reads positionDetail and
 * view fields straight from the activity, so these must be set before the matching message is
 * sent. Unknown codes are ignored.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.TimeTableAdapter;
import com.cytavo.official.eventbus.RegetSlideCountsEvent;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.tagview.TagItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class JobInfoHandler extends Handler {

    final GoudaJobInfoUI activity;

    /**
     * Handler() with no Looper argument binds to the constructing thread's Looper, so this must be
     * built on a thread that has one, usually the main thread.
     */
    JobInfoHandler(GoudaJobInfoUI activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // JobLoadCallback sends -10 when the detail loaded but jobId is null: only
            // refreshViews runs, with no detail fill.
            case -10:
                activity.closeLoadingDialog();
                activity.refreshViews();

                break;

            // JobLoadCallback.onStart sends 1001 only when showLoading is true; -9 and 1000 just
            // close the dialog again.
            case 1001:
                activity.showLoadingDialog();
                break;

            case -9:
                activity.closeLoadingDialog();
                break;

            case 1000:
                activity.closeLoadingDialog();
                break;

            // 1004 (no network, or a failed collect request) and 1015 (a failed detail load) show
            // the same network_null toast.
            case 1004:
                Toast.makeText(activity.mContext, activity.getString(R.string.network_null),
                        Toast.LENGTH_SHORT).show();
                break;

            case 1015:
                Toast.makeText(activity.mContext, activity.getString(R.string.network_null),
                        Toast.LENGTH_SHORT).show();
                break;

            // Collect succeeded. Listeners are notified through the position_collect broadcast and
            // a RegetSlideCountsEvent on the default EventBus, then the collected icon and the
            // slide overlay are shown.
            case 1005:

                Intent i = new Intent();
                i.setAction("com.cytavo.campus.refresh.position_collect");
                activity.sendBroadcast(i);
                RegetSlideCountsEvent event = new RegetSlideCountsEvent();
                EventBus.getDefault().post(event);

                activity.isCollected = true;
                activity.collectButton.setBackgroundResource(R.drawable.icon_favs_w_switch);
                activity.slideIcon.setImageResource(R.drawable.slide_interested_expand_icon);
                activity.slideLayout.setVisibility(View.VISIBLE);
                activity.slideIcon.startAnimation(activity.slideAnimation);
                // A new Handler() created here binds to this thread's Looper, so
                // CollectRedirectTask runs on the same thread about 1000 ms later, after the slide
                // animation has started.
                new Handler().postDelayed(new CollectRedirectTask(this), 1000);
                break;

            case 1006:
                Toast.makeText(activity.mContext, activity.getString(R.string.coll_failed),
                        Toast.LENGTH_SHORT).show();
                break;

            // JobDetailCallback forwards -100 unchanged from a -100 response code.
            case -100:
                Toast.makeText(activity.mContext, activity.getString(R.string.coll_repeat),
                        Toast.LENGTH_SHORT).show();

                break;

            // Full detail fill, sent by JobLoadCallback only when jobId is set. It runs
            // refreshViews first, then copies isFav into isCollected and writes each section,
            // hiding those that have no data.
            case 1007:
                activity.closeLoadingDialog();
                activity.refreshViews();
                activity.isCollected = activity.positionDetail.isFav;
                activity.imageLoader.displayImage(activity.positionDetail.corpLog, activity.corpLogoImage,
                        activity.imageOptions);
                activity.jobNameText.setText(activity.positionDetail.jobName);

                activity.corpNameText.setText(activity.positionDetail.corpName);
                // For a B2C corporation the name moves to the B2C text view and the plain one is
                // hidden; otherwise both keep their layout defaults.
                if (activity.positionDetail.corpCard != null && activity.positionDetail.corpCard.isB2C) {
                    activity.corpNameB2cText.setText(activity.positionDetail.corpName);
                    activity.corpNameB2cText.setVisibility(View.VISIBLE);
                    activity.corpNameText.setVisibility(View.GONE);

                }
                activity.salaryText.setText(activity.positionDetail.jobSalary);
                // The requirement slot depends on job type, checked in the order full-time,
                // intern, part-time. A job with none of these flags keeps the layout's icon and
                // text.
                if (activity.positionDetail.isFullTime) {
                    activity.requireIcon.setImageResource(R.drawable.icon_workexp_switch_gray);
                    // Both 0 and 9999 print the unrestricted-experience text; any other value, for
                    // example 3, prints "3年工作经验".
                    if (activity.positionDetail.workedYearMin == 0 || activity.positionDetail.workedYearMin == 9999) {
                        activity.requireText.setText("工作经验不限");

                    } else if (TextUtil.isBlank(activity.positionDetail.workedYearMin + "")) {
                        activity.requireText.setText("—");
                    } else {
                        activity.requireText.setText(activity.positionDetail.workedYearMin + "年工作经验");
                    }
                } else if (activity.positionDetail.isIntern) {
                    activity.requireIcon.setImageResource(R.drawable.icon_time_switch_gray);
                    // 0 days prints "—"; for example, 30 prints "30天".
                    if (TextUtil.isBlank(activity.positionDetail.internshipDays + "")
                            || activity.positionDetail.internshipDays == 0) {
                        activity.requireText.setText("—");
                    } else {
                        activity.requireText.setText(activity.positionDetail.internshipDays + "天");
                    }
                } else if (activity.positionDetail.isPartTime) {
                    activity.requireIcon.setImageResource(R.drawable.icon_wallet_switch_gray);
                    // A null or whitespace-only settling name prints "—"; otherwise the name is
                    // shown as is.
                    if (activity.positionDetail.salarySettlingName == null
                            || "".equals(activity.positionDetail.salarySettlingName.trim())) {
                        activity.requireText.setText("—");
                    } else {
                        activity.requireText.setText(activity.positionDetail.salarySettlingName);
                    }
                }

                // The same null-or-whitespace rule applies to the city.
                if (activity.positionDetail.corpCityName == null || "".equals(activity.positionDetail.corpCityName.trim())) {
                    activity.cityText.setText("—");
                } else {
                    activity.cityText.setText(activity.positionDetail.corpCityName);
                }
                // Each keyword becomes a checked TagItem whose id is its index, so keywords
                // ["Java", "SQL"] give ids 0 and 1.
                ArrayList<TagItem> list2 = new ArrayList<TagItem>();
                if (activity.positionDetail.keywords != null && activity.positionDetail.keywords.size() > 0) {
                    String[] arr = new String[activity.positionDetail.keywords.size()];
                    activity.positionDetail.keywords.toArray(arr);
                    if (arr == null) {
                        arr = new String[0];
                    }

                    for (int i2 = 0; i2 < arr.length; i2++) {
                        TagItem item = new TagItem();
                        item.setId(i2);
                        item.setChecked(true);
                        item.setTitle(arr[i2]);

                        list2.add(item);
                    }
                    activity.tagView.setTags(list2);
                }

                // With no keywords, setTags is never called and both the tag view and its divider
                // are hidden.
                if (list2.size() == 0) {
                    activity.tagView.setVisibility(View.GONE);
                    activity.tagDivider.setVisibility(View.GONE);
                }

                // City and address are joined by "  ,  " only when both exist: "Beijing" and
                // "Haidian" give "Beijing  ,  Haidian", and either one alone is shown by itself.
                StringBuilder citysBuilder = new StringBuilder("");
                if (!TextUtils.isEmpty(activity.positionDetail.corpCityName)) {
                    citysBuilder.append(activity.positionDetail.corpCityName);
                }
                if (!TextUtils.isEmpty(activity.positionDetail.corpAddress)) {
                    if (citysBuilder.toString().length() > 0) {
                        citysBuilder.append("  ,  ");
                    }
                    citysBuilder.append(activity.positionDetail.corpAddress);
                }
                activity.addressText.setVisibility(View.VISIBLE);
                // With neither part, crawled jobs show "不限" and other jobs hide the address line.
                if (citysBuilder.toString().length() == 0) {
                    if (activity.positionDetail.isCrawlJob) {
                        activity.addressText.setText("不限");

                    } else {
                        activity.addressText.setVisibility(View.GONE);
                    }
                } else {
                    activity.addressText.setText(citysBuilder.toString());
                }

                // A recruit count of 0 shows "若干人"; 5 shows "5人".
                if (activity.positionDetail.recruitNum == 0) {
                    activity.recruitNumText.setText("若干人");

                } else {
                    activity.recruitNumText.setText(activity.positionDetail.recruitNum + "人");
                }

                activity.jobIntroText.setText(activity.positionDetail.jobIntro);
                if (TextUtil.isBlank(activity.positionDetail.jobIntro)) {
                    activity.jobIntroText.setVisibility(View.GONE);
                }

                // The time grid shows only for part-time jobs that carry a timetable; other jobs
                // hide both the title and the grid.
                if (activity.positionDetail.isPartTime == true && activity.positionDetail.partTimeTimes != null) {
                    activity.partTimeTitle.setVisibility(View.VISIBLE);
                    activity.partTimeGrid.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = activity.partTimeGrid.getLayoutParams();
                    int cellWidth = DensityUtil.dpToPx(activity.mContext, 40);
                    int cellHeight = DensityUtil.dpToPx(activity.mContext, 22);
                    DisplayMetrics dm = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // The grid is sized to 8 columns by 4 rows of 40 x 22 dp cells, plus 9 and 5
                    // density-scaled pixels, matching the 9 edges of 8 columns and the 5 edges of
                    // 4 rows. At density 2.0 the extra width is (int) 18.0 = 18 px.
                    params.width = cellWidth * 8 + (int) (9 * dm.density);
                    params.height = cellHeight * 4 + (int) (5 * dm.density);
                    // The adapter receives the same cell sizes, so its cells match the computed
                    // grid size.
                    TimeTableAdapter adapter = new TimeTableAdapter(activity,
                            activity.positionDetail.partTimeTimes.partTimes, cellWidth, cellHeight);
                    activity.partTimeGrid.setAdapter(adapter);
                } else {
                    activity.partTimeTitle.setVisibility(View.GONE);
                    activity.partTimeGrid.setVisibility(View.GONE);
                }

                // The HR card is filled and shown only when hrCard exists. Its corp name is
                // written to both text views and corpCard decides which one is visible; when
                // corpCard is null, both stay as laid out.
                if (activity.positionDetail.hrCard != null) {
                    activity.imageLoader.displayImage(activity.positionDetail.hrAvatar, activity.hrAvatarImage,
                            activity.imageOptions);
                    activity.hrNameText.setText(activity.positionDetail.hrName);
                    activity.hrCorpNameText.setText(activity.positionDetail.hrCard.corpName);
                    activity.hrCorpNameB2cText.setText(activity.positionDetail.hrCard.corpName);
                    if (activity.positionDetail.corpCard != null) {
                        if (activity.positionDetail.corpCard.isB2C) {
                            activity.hrCorpNameB2cText.setVisibility(View.VISIBLE);
                            activity.hrCorpNameText.setVisibility(View.GONE);
                        } else {
                            activity.hrCorpNameB2cText.setVisibility(View.GONE);
                            activity.hrCorpNameText.setVisibility(View.VISIBLE);
                        }

                    }

                    activity.hrPositionText.setText(activity.positionDetail.hrCard.position);
                    activity.hrJobCountText.setText(activity.positionDetail.hrJobCnt + "");
                    // hrResumeHandle gets a percent sign, so 85 becomes "85%".
                    activity.hrResumeHandleText.setText(activity.positionDetail.hrResumeHandle + "%");
                    activity.hrCardLayout.setVisibility(View.VISIBLE);
                }

                if (activity.positionDetail.corpCard != null) {
                    activity.imageLoader
                            .displayImage(activity.positionDetail.corpCard.corpAvater,
                                    activity.corpAvatarImage,
                                    activity.imageOptions);
                    if (activity.positionDetail.corpCard.isB2C) {
                        activity.corpCardNameB2cText.setText(activity.positionDetail.corpCard.corpName);
                        activity.corpCardNameB2cText.setVisibility(View.VISIBLE);
                        activity.corpCardNameText.setVisibility(View.GONE);

                    } else {
                        activity.corpCardNameText.setText(activity.positionDetail.corpCard.corpName);
                        activity.corpCardNameText.setVisibility(View.VISIBLE);
                        activity.corpCardNameB2cText.setVisibility(View.GONE);
                    }

                    activity.corpScaleText.setText(activity.positionDetail.corpCard.corpScaleName);
                    activity.corpQualityText.setText(activity.positionDetail.corpCard.corpQuality);
                    activity.corpUrlText.setText(activity.positionDetail.corpCard.corpURL);
                    // scorePersent is scaled by 100 and truncated, so 0.876 sets the progress bar
                    // to 87.
                    activity.scoreProgress.setProgress((int) (activity.positionDetail.corpCard.scorePersent * 100.0));
                    activity.commentCountText.setText(activity.positionDetail.corpCard.companyCommentCount
                            + "条");

                    activity.corpCardLayout.setVisibility(View.VISIBLE);
                }

                // Invitation screens replace the apply bar with invitation controls. An expired
                // invitation wins over any status; after that, status 1, 2 and 0 pick the
                // accepted, ignored or pending actions. Any other status leaves the layouts
                // untouched.
                if ("InvitePositionFragment".equals(activity.fromPage)) {
                    // 只有我的界面面试邀请的职位，在职位详情都会显示操作按钮
                    if (activity.isInviteExpired) {
                        activity.applyLayout.setVisibility(View.GONE);
                        activity.inviteActionLayout.setVisibility(View.GONE);
                        activity.inviteResultLayout.setVisibility(View.VISIBLE);
                        activity.inviteResultButton
                                .setBackgroundResource(R.drawable.icon_invite_expired_gray_switch);
                    } else if (activity.inviteStatus == 1) {
                        activity.applyLayout.setVisibility(View.GONE);
                        activity.inviteActionLayout.setVisibility(View.GONE);
                        activity.inviteResultLayout.setVisibility(View.VISIBLE);
                        activity.inviteResultButton
                                .setBackgroundResource(R.drawable.icon_invite_accepte_gray_switch);
                    } else if (activity.inviteStatus == 2) {
                        activity.applyLayout.setVisibility(View.GONE);
                        activity.inviteActionLayout.setVisibility(View.GONE);
                        activity.inviteResultLayout.setVisibility(View.VISIBLE);
                        activity.inviteResultButton
                                .setBackgroundResource(R.drawable.icon_invite_ignore_gray_switch);
                    } else if (activity.inviteStatus == 0) {

                        activity.applyLayout.setVisibility(View.GONE);
                        activity.inviteActionLayout.setVisibility(View.VISIBLE);
                        activity.inviteResultLayout.setVisibility(View.GONE);
                    }

                } else {
                    // Only a favourite job changes the collect icon here; otherwise the layout's
                    // default stays.
                    if (activity.positionDetail.isFav) {
                        activity.collectButton.setBackgroundResource(R.drawable.icon_favs_w_switch);
                    }

                    // The apply button is disabled for the first matching reason: the current uid
                    // equals the job's hrUid as text, then expired, already applied, crawled. A
                    // job matching none of these stays clickable. uid must be non-null, since
                    // equals is called on it.
                    if (activity.uid.equals(activity.positionDetail.hrUid + "")) {
                        activity.applyButton.setBackgroundResource(R.drawable.icon_notsupport_switch);
                        activity.applyButton.setClickable(false);
                    } else if (activity.positionDetail.isExpired) {
                        activity.applyButton.setBackgroundResource(R.drawable.icon_expired_switch);
                        activity.applyButton.setClickable(false);
                    } else if (activity.positionDetail.isApply) {
                        activity.applyButton.setBackgroundResource(R.drawable.icon_post_gray_switch);
                        activity.applyButton.setClickable(false);
                    } else if (activity.positionDetail.isCrawlJob) {
                        activity.applyButton.setBackgroundResource(R.drawable.icon_nonsupportmobile_switch);
                        activity.applyButton.setClickable(false);
                    }

                }
                // The operation bar is shown after every full fill; needRefreshCounts also posts a
                // RegetSlideCountsEvent.
                activity.operationLayout.setVisibility(View.VISIBLE);
                if (activity.needRefreshCounts) {
                    RegetSlideCountsEvent resumeEvent = new RegetSlideCountsEvent();
                    EventBus.getDefault().post(resumeEvent);
                }

                break;

            // JobDetailCallback forwards 100 unchanged from a 100 response code, and it goes to
            // handleCollectResult.
            case 100:
                activity.handleCollectResult();
                break;

            // Sent by CancelCollectCallback on success. It clears isCollected, restores the empty
            // collect icon, and notifies through the position_non_collect broadcast and a
            // RegetSlideCountsEvent.
            case 1008:
                activity.isCollected = false;
                activity.collectButton.setBackgroundResource(R.drawable.icon_fav_w_switch);
                Intent cIntent = new Intent();
                cIntent.setAction("com.cytavo.campus.refresh.position_non_collect");
                activity.sendBroadcast(cIntent);
                RegetSlideCountsEvent resumeEvent = new RegetSlideCountsEvent();
                EventBus.getDefault().post(resumeEvent);
                break;

            case 1009:
                Toast.makeText(activity.mContext, activity.getString(R.string.cancle_coll_failed),
                        Toast.LENGTH_SHORT).show();
                break;

            // Invitation accepted: broadcasts action_invite_accept with clickIndex, then shows the
            // accepted result in place of both action bars.
            case 1010:
                Intent itent1 = new Intent();
                itent1.setAction("action_invite_accept");
                itent1.putExtra("clickIndex", activity.clickIndex);
                activity.sendBroadcast(itent1);
                activity.applyLayout.setVisibility(View.GONE);
                activity.inviteActionLayout.setVisibility(View.GONE);
                activity.inviteResultLayout.setVisibility(View.VISIBLE);
                activity.inviteResultButton
                        .setBackgroundResource(R.drawable.icon_invite_accepte_gray_switch);

                // Crawled and online-apply jobs also open their apply URL in an external viewer
                // through ACTION_VIEW, not in WebViewActivity.
                if (activity.positionDetail.isCrawlJob || activity.positionDetail.isOnlineApplyJob) {
                    Uri uri = Uri.parse(activity.positionDetail.getApplyUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
                break;

            case 1011:
                Toast.makeText(activity.mContext, activity.getString(R.string.pub_apply_failed),
                        Toast.LENGTH_SHORT).show();
                break;

            // Invitation ignored: follows the 1010 pattern with the action_invite_ignore broadcast
            // and the ignored icon, but opens no URL.
            case 1012:
                Intent itent = new Intent();
                itent.setAction("action_invite_ignore");
                itent.putExtra("clickIndex", activity.clickIndex);
                activity.sendBroadcast(itent);

                activity.applyLayout.setVisibility(View.GONE);
                activity.inviteActionLayout.setVisibility(View.GONE);
                activity.inviteResultLayout.setVisibility(View.VISIBLE);
                activity.inviteResultButton
                        .setBackgroundResource(R.drawable.icon_invite_ignore_gray_switch);
                break;

            case 1013:
                Toast.makeText(activity.mContext, activity.getString(R.string.ignor_apply_failed),
                        Toast.LENGTH_SHORT).show();
                break;

            // Apply step succeeded. For an invitation it continues to acceptInvitation with an
            // AcceptBean of type 2, built through the activity's inner class. Otherwise it shows
            // the applied icon and the slide overlay, and ApplyRedirectTask runs about 1000 ms
            // later on this thread.
            case 1003:
                if (activity.isInvitation) {
                    GoudaJobInfoUI.AcceptBean acceptBean = activity.new AcceptBean();
                    acceptBean.invitationId = activity.invitationId;
                    acceptBean.type = 2;
                    activity.acceptInvitation(acceptBean);

                } else {
                    activity.applyButton.setBackgroundResource(R.drawable.icon_post_gray_switch);
                    activity.slideIcon.setImageResource(R.drawable.slide_post_expand_icon);
                    activity.slideLayout.setVisibility(View.VISIBLE);
                    activity.slideIcon.startAnimation(activity.slideAnimation);
                    new Handler().postDelayed(new ApplyRedirectTask(this), 1000);
                }

                break;

            // JobLoadCallback sends this after a failed load; INVISIBLE hides the bar but keeps
            // its space in the layout.
            case 1014:
                activity.operationLayout.setVisibility(View.INVISIBLE);
                break;

            // Apply results are routed by arg1. -200 and -100 open the resume dialog with true; 1
            // passes msg.obj as a String, or null, to handleApplyMessage; 100 opens msg.obj as a
            // URL externally. Other arg1 values do nothing.
            case 1002:
                if (msg.arg1 == -200 || msg.arg1 == -100) {
                    activity.showResumeDialog(true);
                } else if (msg.arg1 == 1) {
                    String webPath = null;
                    if (msg.obj != null) {
                        // When present, obj must be a String, or this cast throws
                        // ClassCastException.
                        webPath = (String) msg.obj;
                    }

                    activity.handleApplyMessage(webPath);
                } else if (msg.arg1 == 100) {
                    // This branch needs a non-null obj whose toString gives the URL.
                    Uri uri = Uri.parse(msg.obj.toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
