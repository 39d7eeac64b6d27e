/*
 * Turns message codes into UI updates on the job info fragment: it toggles the loading view, shows
 * error toasts, switches the favourite on or off, binds the loaded job detail, and reflects apply
 * and invite results. It reads and writes the fragment's package-visible fields directly, so
 * positionDetail, sourceClassName and the view references must be set before the matching message
 * arrives. A successful collect (1005) or apply (1003) plays the slide animation over the visible
 * mask and posts a delayed runnable. That runnable either returns a result to the calling activity
 * or hides the mask again. Every toast is skipped while the fragment has no activity.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.TimeTableAdapter;
import com.cytavo.official.eventbus.JobCollectionEvent;
import com.cytavo.official.eventbus.RegetSlideCountsEvent;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.tagview.TagItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

class JobInfoHandler extends Handler {
   /**
    * Strong reference to the fragment whose fields and views every case reads and writes.
    */
   final JobInfoFragment fragment;

   JobInfoHandler(JobInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void handleMessage(Message msg) {
      // msg.what selects the case; there is no default, so a code not listed here is dropped with
      // no effect.
      switch (msg.what) {
         // Code 100 here only loads avatars. It is separate from the arg1 value 100 inside case
         // 1002.
         case 100:
            fragment.loadAvatars();
            break;
         // Codes 1004 and 1015 are handled the same way: hide the loading view, then show the
         // no-network toast if attached.
         case 1004:
            fragment.loadingView.setVisibility(View.GONE);
            if (fragment.getActivity() != null) {
               Toast.makeText(fragment.context, R.string.network_null, Toast.LENGTH_SHORT)
                     .show();
            }
            break;
         case 1015:
            fragment.loadingView.setVisibility(View.GONE);
            if (fragment.getActivity() != null) {
               Toast.makeText(fragment.context, R.string.network_null, Toast.LENGTH_SHORT)
                     .show();
            }
            break;
         // Collect succeeded. The case broadcasts the change, posts the count-refresh and
         // collection events with true, marks the fragment as favourite, and swaps the button
         // icon. It then plays the interested slide over the mask.
         case 1005:
            if (fragment.getActivity() != null) {
               Intent mIntent = new Intent();
               mIntent.setAction("com.cytavo.campus.refresh.position_collect");
               fragment.getActivity().sendBroadcast(mIntent);
            }

            // 刷新总的收藏数
            RegetSlideCountsEvent event = new RegetSlideCountsEvent();
            EventBus.getDefault().post(event);

            // 发送收藏desc
            EventBus.getDefault().post(new JobCollectionEvent(fragment.lastJobId, true));

            fragment.isFav = true;

            fragment.favButton.setBackgroundResource(R.drawable.icon_favs_w_switch);
            fragment.operationView.setImageResource(R.drawable.slide_interested_expand_icon);
            fragment.maskLayout.setVisibility(View.VISIBLE);
            fragment.operationView.startAnimation(fragment.slideAnimation);
            // The no-arg Handler binds to the current thread's looper, so the runnable runs on the
            // thread handling this message. The one-second delay lets the slide show before the
            // mask is hidden or the page closes.
            new Handler().postDelayed(new CollectResultRunnable(this), 1000);
            break;
         // Collect failed: only a toast is shown, and isFav and the button stay unchanged.
         case 1006:
            if (fragment.getActivity() != null) {
               Toast.makeText(fragment.context, R.string.coll_failed, Toast.LENGTH_SHORT).show();
            }
            break;
         // Un-collect succeeded. This mirrors 1005 without the animation: isFav becomes false, the
         // icon returns to icon_fav_w_switch, the non-collect action is broadcast, and both events
         // are posted with false.
         case 1008:
            fragment.isFav = false;

            fragment.favButton.setBackgroundResource(R.drawable.icon_fav_w_switch);

            if (fragment.getActivity() != null) {
               Intent mIntent = new Intent();
               mIntent.setAction("com.cytavo.campus.refresh.position_non_collect");
               fragment.getActivity().sendBroadcast(mIntent);
            }

            // 刷新总的收藏数
            RegetSlideCountsEvent event2 = new RegetSlideCountsEvent();
            EventBus.getDefault().post(event2);

            EventBus.getDefault().post(new JobCollectionEvent(fragment.lastJobId, false));
            break;
         // Un-collect failed: toast only.
         case 1009:
            if (fragment.getActivity() != null) {
               Toast.makeText(fragment.context, R.string.cancle_coll_failed,
                     Toast.LENGTH_SHORT).show();
            }
            break;
         // The job details loaded. Every section of the page is bound from fragment.positionDetail, and
         // contentLayout is shown only at the end.
         case 1007:
            fragment.loadingView.setVisibility(View.GONE);
            // The swipe hint is handled only for the three filter screens; for any other caller
            // remainderChatRightView keeps its state.
            if (("PositionfilterUI".equals(fragment.sourceClassName)) || ("PartTimeFilterUI".equals(fragment.sourceClassName))
                  || ("PracticefilterUI".equals(fragment.sourceClassName))) {
               // The first-time flag is cleared before the hint is shown, so the animated hint
               // appears only once for as long as the preference stays set.
               if (fragment.appPrefs.isFirstComingJobSwipe()) {
                  fragment.appPrefs.setFirstComingJobSwipeDone();
                  fragment.remainderChatRightView.setVisibility(View.VISIBLE);
                  AnimationSet mAnimationSet = (AnimationSet) AnimationUtils.loadAnimation(
                        fragment.context, R.anim.scaleyou);
                  fragment.remainderChatRightView.setAnimation(mAnimationSet);
                  mAnimationSet.start();
               } else {
                  fragment.remainderChatRightView.setVisibility(View.GONE);
               }
            }
            // isFav is synced from the loaded detail, so later collect toggles start from that
            // value.
            fragment.isFav = fragment.positionDetail.isFav;

            fragment.imageLoader.displayImage(fragment.positionDetail.corpLog, fragment.logoView, fragment.displayOptions);

            fragment.positionNameView.setText(fragment.positionDetail.jobName);
            fragment.companyNameView.setText(fragment.positionDetail.corpName);
            // A B2C corp card swaps the plain company name for the VIP-styled view. With no card,
            // or a non-B2C card, the default visibility stays.
            if (fragment.positionDetail.corpCard != null) {
               if (fragment.positionDetail.corpCard.isB2C) {
                  fragment.companyVipView.setText(fragment.positionDetail.corpName);
                  fragment.companyVipView.setVisibility(View.VISIBLE);
                  fragment.companyNameView.setVisibility(View.GONE);
               }
            }
            fragment.salaryView.setText(fragment.positionDetail.jobSalary);
            // At most one branch fills the experience row, checked in order: full-time, intern,
            // part-time. If none is set, the icon and text keep their layout defaults.
            if (fragment.positionDetail.isFullTime) {
               fragment.workExpIcon.setImageResource(R.drawable.icon_workexp_switch_gray);
               // Both 0 and 9999 show the unrestricted-experience text. Any other value, e.g. 3,
               // is shown as 3 followed by the years suffix.
               if (fragment.positionDetail.workedYearMin == 0
                     || fragment.positionDetail.workedYearMin == 9999) {
                  fragment.workExpView.setText("工作经验不限");
               } else {
                  if (TextUtil.isBlank(fragment.positionDetail.workedYearMin + "")) {
                     fragment.workExpView.setText("—");
                  } else {
                     fragment.workExpView.setText(fragment.positionDetail.workedYearMin + "年工作经验");
                  }

               }
            } else if (fragment.positionDetail.isIntern) {
               fragment.workExpIcon.setImageResource(R.drawable.icon_time_switch_gray);
               // Zero days shows a dash; e.g. 90 is shown as 90天.
               if (TextUtil.isBlank(fragment.positionDetail.internshipDays + "")
                     || fragment.positionDetail.internshipDays == 0) {
                  fragment.workExpView.setText("—");

               } else {
                  fragment.workExpView.setText(fragment.positionDetail.internshipDays + "天");
               }

            } else if (fragment.positionDetail.isPartTime) {
               fragment.workExpIcon.setImageResource(R.drawable.icon_wallet_switch_gray);
               // A null or whitespace-only settlement name shows a dash; the city below uses the
               // same fallback.
               if (fragment.positionDetail.salarySettlingName == null || "".equals(fragment.positionDetail.salarySettlingName.trim())) {
                  fragment.workExpView.setText("—");
               } else {
                  fragment.workExpView.setText(fragment.positionDetail.salarySettlingName);
               }

            }

            if (fragment.positionDetail.corpCityName == null || "".equals(fragment.positionDetail.corpCityName.trim())) {
               fragment.workplaceView.setText("—");
            } else {
               fragment.workplaceView.setText(fragment.positionDetail.corpCityName);
            }

            // mList stays empty when keywords is null or empty. setTags is then never called, and
            // the tag list and its divider line are hidden below.
            List<TagItem> mList = new ArrayList<TagItem>();

               if (fragment.positionDetail.keywords != null && fragment.positionDetail.keywords.size() > 0) {
                  String[] mKeywords = fragment.positionDetail.keywords
                        .toArray(new String[fragment.positionDetail.keywords.size()]);
                  if (null == mKeywords) {
                     mKeywords = new String[0];
                  }

                  // Each keyword becomes a pre-checked tag whose id is its index; e.g. two
                  // keywords give ids 0 and 1.
                  for (int i = 0; i < mKeywords.length; i++) {
                     TagItem mItem = new TagItem();
                     mItem.setId(i);
                     mItem.setChecked(true);
                     mItem.setTitle(mKeywords[i]);
                     mList.add(mItem);
                  }
                  fragment.tagListView.setTags(mList);
               }

            if (mList.size() == 0) {
               fragment.tagListView.setVisibility(View.GONE);
               fragment.tagLineView.setVisibility(View.GONE);
            }

            // Builds "city  ,  address". Either part alone is used without the separator; e.g. an
            // empty city with an address gives just the address.
            StringBuilder locatonSb = new StringBuilder("");

            if (!TextUtils.isEmpty(fragment.positionDetail.corpCityName)) {
               locatonSb.append(fragment.positionDetail.corpCityName);
            }

            if (!TextUtils.isEmpty(fragment.positionDetail.corpAddress)) {
               if (locatonSb.toString().length() > 0) {
                  locatonSb.append("  ,  ");
               }
               locatonSb.append(fragment.positionDetail.corpAddress);
            }

            fragment.jobCityPoiView.setVisibility(View.VISIBLE);
            // With neither city nor address, a crawled job shows 不限 and any other job hides the
            // row.
            if (locatonSb.toString().length() == 0) {

               if (fragment.positionDetail.isCrawlJob) {
                  fragment.jobCityPoiView.setText("不限");
               } else {
                  fragment.jobCityPoiView.setVisibility(View.GONE);
               }

            } else {
               fragment.jobCityPoiView.setText(locatonSb.toString());
            }

            // recruitNum 0 shows the unspecified-count text; any other value, e.g. 5, shows 5人.
            if (fragment.positionDetail.recruitNum == 0) {
               fragment.headCountView.setText("若干人");
            } else {
               fragment.headCountView.setText(fragment.positionDetail.recruitNum + "人");
            }

            fragment.descriptionView.setText(fragment.positionDetail.jobIntro);

            // The text is always set first. The view is hidden only when the intro is blank; a
            // non-blank intro leaves its visibility as it was.
            if (TextUtil.isBlank(fragment.positionDetail.jobIntro)) {
               fragment.descriptionView.setVisibility(View.GONE);
            }

            // The timetable grid appears only for part-time jobs that carry partTimeTimes; every
            // other job hides the grid and its title.
            if (fragment.positionDetail.isPartTime && fragment.positionDetail.partTimeTimes != null) {
               fragment.partTimeTitleView.setVisibility(View.VISIBLE);
               fragment.partTimeGrid.setVisibility(View.VISIBLE);

               ViewGroup.LayoutParams mParams = fragment.partTimeGrid.getLayoutParams();
               // 每个格子的大小
               int cellSize = DensityUtil.dpToPx(fragment.context, 40);
               int cellHeight = DensityUtil.dpToPx(fragment.context, 22);

               DisplayMetrics metrics = new DisplayMetrics();

               // Display metrics are needed for the density. If the activity, window manager or
               // display is missing, sizing and the adapter are skipped.
               if (!(fragment.getActivity() == null
                     || fragment.getActivity().getWindowManager() == null
                     || fragment.getActivity().getWindowManager().getDefaultDisplay() == null)) {
                  fragment.getActivity().getWindowManager().getDefaultDisplay()
                        .getMetrics(metrics);

                  // Width is eight cells plus (int)(9 * density), and height is four cells plus
                  // (int)(5 * density). For example, cellSize 80, cellHeight 44 and density 2 give
                  // 658 by 186 px.
                  mParams.width = 8 * cellSize + (int) (9 * metrics.density);
                  mParams.height = 4 * cellHeight + (int) (5 * metrics.density);

                  final TimeTableAdapter mAdapter = new TimeTableAdapter(fragment.context,
                        fragment.positionDetail.partTimeTimes.partTimes, cellSize, cellHeight);
                  fragment.partTimeGrid.setAdapter(mAdapter);
               }

            } else {
               fragment.partTimeTitleView.setVisibility(View.GONE);
               fragment.partTimeGrid.setVisibility(View.GONE);
            }

            // The HR block is filled and shown only when hrCard exists; otherwise hrInfoLayout
            // keeps its default visibility.
            if (fragment.positionDetail.hrCard != null) {

               fragment.imageLoader.displayImage(fragment.positionDetail.hrAvatar, fragment.hrHeadView, fragment.displayOptions);

               fragment.hrNameView.setText(fragment.positionDetail.hrName);

               fragment.hrCompanyView.setText(fragment.positionDetail.hrCard.corpName);
               // Both company views get the name, and the corp card's B2C flag then picks which
               // one shows. With no corp card, neither view's visibility is touched.
               fragment.hrCompanyVipView.setText(fragment.positionDetail.hrCard.corpName);

               if (fragment.positionDetail.corpCard != null) {
                  if (fragment.positionDetail.corpCard.isB2C) {
                     fragment.hrCompanyVipView.setVisibility(View.VISIBLE);
                     fragment.hrCompanyView.setVisibility(View.GONE);
                  } else {
                     fragment.hrCompanyVipView.setVisibility(View.GONE);
                     fragment.hrCompanyView.setVisibility(View.VISIBLE);
                  }
               }
               fragment.hrPositionView.setText(fragment.positionDetail.hrCard.position);
               fragment.corpJobCountView.setText(fragment.positionDetail.hrJobCnt + "");
               // hrResumeHandle is shown as a percentage; e.g. 85 gives 85%.
               fragment.hrResumeRateView.setText(fragment.positionDetail.hrResumeHandle + "%");

               fragment.hrInfoLayout.setVisibility(View.VISIBLE);
            }

            if (fragment.positionDetail.corpCard != null) {
               fragment.imageLoader.displayImage(fragment.positionDetail.corpCard.corpAvater, fragment.corpLogoView, fragment.displayOptions);
               if (fragment.positionDetail.corpCard.isB2C) {
                  fragment.corpNameVipView.setText(fragment.positionDetail.corpCard.corpName);
                  fragment.corpNameVipView.setVisibility(View.VISIBLE);
                  fragment.corpNameView.setVisibility(View.GONE);
               } else {
                  fragment.corpNameView.setText(fragment.positionDetail.corpCard.corpName);
                  fragment.corpNameView.setVisibility(View.VISIBLE);
                  fragment.corpNameVipView.setVisibility(View.GONE);
               }
               fragment.corpScaleView.setText(fragment.positionDetail.corpCard.corpScaleName);
               fragment.corpQualityView.setText(fragment.positionDetail.corpCard.corpQuality);
               fragment.corpUrlView.setText(fragment.positionDetail.corpCard.corpURL);

               // scorePersent is multiplied by 100 and truncated by the int cast; e.g. 0.72 sets
               // progress 72.
               fragment.corpDianpingProgress.setProgress((int) (fragment.positionDetail.corpCard.scorePersent * 100.0));
               fragment.corpCommentCountView.setText(fragment.positionDetail.corpCard.companyCommentCount + "条");

               fragment.companyDetailLayout.setVisibility(View.VISIBLE);

            }

            // 一些邀约信息的设置
            if ("InvitePositionFragment".equals(fragment.sourceClassName)) {
               // An expired invitation takes priority over status. Otherwise status 1 shows the
               // grey accepted icon, 2 shows the grey ignored icon, and 0 shows the accept and
               // ignore buttons. Any other status changes nothing.
               if (fragment.invitationExpired) {
                  fragment.detailButtonsLayout.setVisibility(View.GONE);
                  fragment.detailButtonsInviteLayout.setVisibility(View.GONE);
                  fragment.detailButtonsInviteGrayLayout.setVisibility(View.VISIBLE);

                  fragment.inviteGrayButton.setBackgroundResource(R.drawable.icon_invite_expired_gray_switch);

               } else {
                  if (fragment.invitationStatus == 1) {
                     fragment.detailButtonsLayout.setVisibility(View.GONE);
                     fragment.detailButtonsInviteLayout.setVisibility(View.GONE);
                     fragment.detailButtonsInviteGrayLayout.setVisibility(View.VISIBLE);
                     fragment.inviteGrayButton.setBackgroundResource(R.drawable.icon_invite_accepte_gray_switch);
                  } else {
                     if (fragment.invitationStatus == 2) {
                        fragment.detailButtonsLayout.setVisibility(View.GONE);
                        fragment.detailButtonsInviteLayout.setVisibility(View.GONE);
                        fragment.detailButtonsInviteGrayLayout.setVisibility(View.VISIBLE);
                        fragment.inviteGrayButton.setBackgroundResource(R.drawable.icon_invite_ignore_gray_switch);
                     } else {
                        if (fragment.invitationStatus == 0) {
                           fragment.detailButtonsLayout.setVisibility(View.GONE);
                           fragment.detailButtonsInviteLayout.setVisibility(View.VISIBLE);
                           fragment.detailButtonsInviteGrayLayout.setVisibility(View.GONE);
                        }
                     }
                  }
               }
            } else {
               // 如果是收藏的状态
               if (fragment.positionDetail.isFav) {
                  fragment.favButton.setBackgroundResource(R.drawable.icon_favs_w_switch);
               }
               // The apply button is disabled in priority order: own job, then expired, then
               // already applied, then crawled job. Each case gets its own icon and
               // setClickable(false). Own job means accountId equals hrUid as text; e.g. hrUid 123
               // is compared with "123".
               if (fragment.accountId.equals(fragment.positionDetail.hrUid + "")) {
                  fragment.applyButton.setBackgroundResource(R.drawable.icon_notsupport_switch);
                  fragment.applyButton.setClickable(false);
               } else if (fragment.positionDetail.isExpired) {
                  fragment.applyButton.setBackgroundResource(R.drawable.icon_expired_switch);
                  fragment.applyButton.setClickable(false);
               } else if (fragment.positionDetail.isApply) {
                  fragment.applyButton.setBackgroundResource(R.drawable.icon_post_gray_switch);
                  fragment.applyButton.setClickable(false);
               } else {
                  if(fragment.positionDetail.isCrawlJob){
                     fragment.applyButton.setBackgroundResource(R.drawable.icon_nonsupportmobile_switch);
                     fragment.applyButton.setClickable(false);
                  }
               }
            }

            // The content is shown only after every section above has been bound.
            fragment.goudaJobInfoLayout.setVisibility(View.VISIBLE);

            // 重新刷新了slide的数据
            if (fragment.regetSlideCount) {
               RegetSlideCountsEvent event3 = new RegetSlideCountsEvent();
               EventBus.getDefault().post(event3);
            }
            break;
         // Load failed: the content is made INVISIBLE, which hides it but keeps its space in the
         // layout.
         case 1014:
            fragment.loadingView.setVisibility(View.GONE);
            fragment.goudaJobInfoLayout.setVisibility(View.INVISIBLE);
            break;
         case 1002:
            // arg1 carries the apply outcome. Values -200 and -100 show the incomplete-profile
            // dialogs, 1 shows the applied dialog, and 100 opens obj as an external link. Any
            // other value does nothing.
            switch (msg.arg1) {
               case -200:
                  fragment.showIncompleteDialog();
                  break;
               case -100:
                  fragment.showProfileIncomplete(true);
                  break;
               case 1:
                  // 投递简历
                  String jid = null;
                  // obj is optional here; a null obj passes a null jid to showAppliedDialog.
                  if (msg.obj != null) {
                     jid = (String) msg.obj;
                  }
                  fragment.showAppliedDialog(jid);
                  break;
               // 跳转到外站链接
               case 100:
                  // Precondition: obj must be non-null and hold the URL, since toString() is
                  // called on it.
                  Uri uri = Uri.parse(msg.obj.toString());
                  Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                  if (fragment.getActivity() != null) {
                     fragment.startActivity(intent);
                  }
                  break;
            }
            break;
         // Apply succeeded. If an invitation still needs accepting, the fragment sends an accept
         // request built from invitationId instead. Otherwise the apply button greys out and the
         // post slide plays before ApplyResultRunnable runs one second later.
         case 1003:
            if (fragment.needAcceptInvite) {
               JobInfoFragment.AcceptBean bean = fragment.new AcceptBean();
               bean.invitationId = fragment.invitationId;
               bean.type = 2;
               fragment.acceptInvite(bean);
            } else {

               fragment.applyButton.setBackgroundResource(R.drawable.icon_post_gray_switch);

               fragment.operationView.setImageResource(R.drawable.slide_post_expand_icon);
               fragment.maskLayout.setVisibility(View.VISIBLE);
               fragment.operationView.startAnimation(fragment.slideAnimation);
               new Handler().postDelayed(new ApplyResultRunnable(this), 1000);
            }
            break;
         case 1010:
            // Invite accepted. The first-time chat reminder is shown only once, because its flag
            // is cleared before the reminder appears.
            if (fragment.appPrefs.isFirstComingMessage()) {
               fragment.appPrefs.setFirstComingMessageDone();
               fragment.reminderChatView.setVisibility(View.VISIBLE);
               AnimationSet mAnimationSet = (AnimationSet) AnimationUtils.loadAnimation(
                     fragment.context, R.anim.scale_reminder_chat);
               fragment.reminderChatView.setAnimation(mAnimationSet);
               mAnimationSet.start();
            } else {
               fragment.reminderChatView.setVisibility(View.GONE);
            }

            // The broadcast carries clickIndex so the receiver can tell which item changed.
            if (fragment.getActivity() != null) {
               Intent mIntent = new Intent();
               mIntent.setAction("action_invite_accept");
               mIntent.putExtra("clickIndex", fragment.clickIndex);
               fragment.getActivity().sendBroadcast(mIntent);
            }

            fragment.detailButtonsLayout.setVisibility(View.GONE);
            fragment.detailButtonsInviteLayout.setVisibility(View.GONE);
            fragment.detailButtonsInviteGrayLayout.setVisibility(View.VISIBLE);
            fragment.inviteGrayButton.setBackgroundResource(R.drawable.icon_invite_accepte_gray_switch);

            // 站外或在线申请的职位打开申请链接
            if ((fragment.positionDetail.isCrawlJob || fragment.positionDetail.isOnlineApplyJob)
                  && fragment.getActivity() != null) {
               Uri applyUri = Uri.parse(fragment.positionDetail.getApplyUrl());
               Intent applyIntent = new Intent(Intent.ACTION_VIEW, applyUri);
               fragment.startActivity(applyIntent);
            }
            break;
         // Accept failed: toast only.
         case 1011:

            if (fragment.getActivity() != null) {
               Toast.makeText(fragment.context, R.string.pub_apply_failed, Toast.LENGTH_SHORT)
                     .show();
            }

            break;
         // Invite ignored: this follows the same broadcast and grey-button pattern as 1010, but
         // with the ignore action and icon and without the reminder or URL.
         case 1012:
            if (fragment.getActivity() != null) {
               Intent mIntent = new Intent();
               mIntent.setAction("action_invite_ignore");
               mIntent.putExtra("clickIndex", fragment.clickIndex);
               fragment.getActivity().sendBroadcast(mIntent);
            }

            fragment.detailButtonsLayout.setVisibility(View.GONE);
            fragment.detailButtonsInviteLayout.setVisibility(View.GONE);
            fragment.detailButtonsInviteGrayLayout.setVisibility(View.VISIBLE);
            fragment.inviteGrayButton.setBackgroundResource(R.drawable.icon_invite_ignore_gray_switch);

            break;
         // Repeat collect: only the repeat toast is shown.
         case -100:
            if (fragment.getActivity() != null) {
               Toast.makeText(fragment.context, R.string.coll_repeat, Toast.LENGTH_SHORT)
                     .show();
            }
            break;
         // Ignore failed: toast only.
         case 1013:
            if (fragment.getActivity() != null) {
               Toast.makeText(fragment.context, R.string.ignor_apply_failed,
                     Toast.LENGTH_SHORT).show();
            }
            break;
         // Codes 1000 and 1001 only hide or show the loading view.
         case 1000:
            fragment.loadingView.setVisibility(View.GONE);
            break;
         case 1001:
            fragment.loadingView.setVisibility(View.VISIBLE);
            break;
      }
   }

}
