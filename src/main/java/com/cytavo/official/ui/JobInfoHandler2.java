/*
 * Applies the results of the job detail page's background work to LbsJobInfoActivity, with each
 * msg.what code in handleMessage standing for one outcome: favorite added or removed, detail data
 * loaded, application sent, invitation accepted or ignored, a failure or network toast, or the
 * loading dialog shown or closed. The handler takes nearly all its data from the activity's
 * fields, chiefly jobInfo, listType, listPosition, pageType and interestSource, so those must be
 * set before the message is sent. List pages hear of changes through EventBus beans carrying
 * listPosition, with the bean type chosen by listType. Some view work is posted to views or to a
 * second Handler, so it runs after the current message returns.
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
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.PartTimeGridAdapter;
import com.cytavo.official.bean.AddFavEventBusBean;
import com.cytavo.official.bean.CancelInterestBean;
import com.cytavo.official.bean.ToDiCancelBusBean;
import com.cytavo.official.bean.TodiRecommandBusBean;
import com.cytavo.official.bean.TodiSuccessEventBus;
import com.cytavo.official.bean.TouDiEventBusBean;
import com.cytavo.official.bean.ToudiCancelEventBus;
import com.cytavo.official.eventbus.RegetSlideCountsEvent;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;
import com.cytavo.official.widget.tagview.TagItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Job info page handler
 */
class JobInfoHandler2 extends Handler {

    /**
     * Activity whose views and fields every case reads and writes; HideBannerRunnable also reaches
     * the activity through this package-visible field.
     */
    final LbsJobInfoActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs it, so
     * handleMessage runs on that thread; every case touches views, so this must be built on the UI
     * thread.
     */
    JobInfoHandler2(LbsJobInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes with no case, including any unknown value, are ignored. Only 1002 reads arg1 and
        // obj; every other case takes its data from activity fields.
        switch (msg.what) {
            // The event posted depends on listType: 1, 4 and 2 each post a different bean carrying
            // listPosition, and any other listType posts nothing.
            case 1005:// 收藏职位
                if (activity.listType == 1) {
                    AddFavEventBusBean addFavEventBusBean = new AddFavEventBusBean();
                    addFavEventBusBean.position = activity.listPosition;
                    EventBus.getDefault().post(addFavEventBusBean);
                } else if (activity.listType == 4) {
                    TodiRecommandBusBean todiRecommandBusBean = new TodiRecommandBusBean();
                    todiRecommandBusBean.position = activity.listPosition;
                    EventBus.getDefault().post(todiRecommandBusBean);
                } else if (activity.listType == 2) {
                    TodiSuccessEventBus todiSuccessEventBus = new TodiSuccessEventBus();
                    todiSuccessEventBus.position = activity.listPosition;
                    EventBus.getDefault().post(todiSuccessEventBus);
                }

                // Only interestSource 104 or 102 sets isFavorite and the favorite icon; 103 only
                // shows a toast, and any other source changes no view here.
                if (activity.interestSource == 104 || activity.interestSource == 102) {
                    activity.isFavorite = true;
                    activity.favButton.setBackgroundResource(R.drawable.icon_favs_w_switch);

                    // show banner
                    activity.interestIcon.setImageResource(R.drawable.slide_interested_expand_icon);
                    // The banner appears now and HideBannerRunnable hides it 1000 ms later; the
                    // Handler used for the delay is created inside handleMessage, so it binds to
                    // this same thread's looper.
                    activity.interestBanner.setVisibility(View.VISIBLE);
                    activity.interestIcon.startAnimation(activity.interestAnimation);

                    // delay hide
                    new Handler().postDelayed(new HideBannerRunnable(this), 1000);
                } else if (activity.interestSource == 103) {
                    ToastUtil.showToast(activity.mContext, "成功感兴趣");
                }
                break;
            case 1006:// 收藏失败
                Toast.makeText(activity.mContext, activity.getString(R.string.coll_failed),
                        Toast.LENGTH_SHORT).show();
                break;
            case 1007:// 获取数据成功
                // Closes the dialog first, then fills every section from activity.jobInfo, which
                // must be non-null here; contentLayout is made visible only near the end, after
                // the views are filled.
                activity.closeLoadingDialog();

                // isFavorite starts from the server flag; later 1005 and 1008 messages change it
                // locally.
                activity.isFavorite = activity.jobInfo.isFav;

                activity.imageLoader.displayImage(activity.jobInfo.corpLog, activity.corpLogoView, activity.imageOptions);
                activity.jobNameText.setText(activity.jobInfo.jobName);
                activity.corpNameText.setText(activity.jobInfo.corpName);
                // 如果是B2C公司
                if (activity.jobInfo.corpCard != null && activity.jobInfo.corpCard.isB2C == true) {
                    // For a B2C company the name goes into the separate B2C text view and the
                    // plain corpNameText is hidden.
                    activity.b2cCorpNameText.setText(activity.jobInfo.corpName);
                    activity.b2cCorpNameText.setVisibility(View.VISIBLE);
                    activity.corpNameText.setVisibility(View.GONE);
                }
                // The watermark needs both coordinates; if either is null, initWaterMark is not
                // called.
                if (activity.jobInfo.poiCard != null && activity.jobInfo.poiCard.lat != null && activity.jobInfo.poiCard.lng != null) {
                    activity.initWaterMark(activity.jobInfo.poiCard.lat, activity.jobInfo.poiCard.lng);
                }
                if (activity.jobInfo.poiCard != null && activity.jobInfo.poiCard.jobAddress != null) {
                    activity.jobAddress = activity.jobInfo.poiCard.jobAddress;
                    activity.jobAddressText.setText(activity.jobAddress);
                }
                // Both the reply-rate and latest-reply labels are set in every case, to empty text
                // when data is missing, so no earlier value stays on screen.
                if (activity.jobInfo.poiCard != null) {
                    // replyRate is appended after the label with a percent sign, e.g. 85 ends the
                    // text with 85%.
                    activity.replyRateText.setText("投递反馈率：" + activity.jobInfo.poiCard.replyRate + "%");
                } else {
                    activity.replyRateText.setText("");
                }
                if (activity.jobInfo.poiCard != null && activity.jobInfo.poiCard.replyStr != null) {
                    activity.latestReplyText.setText("最近回复：" + activity.jobInfo.poiCard.replyStr);
                } else {
                    activity.latestReplyText.setText("");
                }

                if (activity.jobInfo.poiCard != null) {

                    // A null or empty tag list hides the required-tags block; when poiCard itself
                    // is null the block's visibility is not touched.
                    if ((activity.jobInfo.poiCard.jobRequiredTags == null || activity.jobInfo.poiCard.jobRequiredTags.size() == 0)) {
                        activity.requiredTagsLayout.setVisibility(View.GONE);
                    } else {
                        activity.requiredTagsLayout.setVisibility(View.VISIBLE);
                        // Tags are appended to activity.requiredTags rather than replacing it, and
                        // both tag groups get the same list, so they hold matching children.
                        activity.requiredTags.addAll(activity.jobInfo.poiCard.jobRequiredTags);
                        if (activity.requiredTags != null && activity.requiredTags.size() > 0) {// 职位关键字
                            activity.requiredTagGroup.setTags(activity.requiredTags);
                            activity.requiredTagGroupFull.setTags(activity.requiredTags);
                            if (activity.requiredTags != null && activity.requiredTags.size() > 0) {

                                // Styles each child by index, assuming setTags created one
                                // TextView child per tag in list order; the TextView casts depend
                                // on that. Padding is in pixels, 15 left and right and 10 top and
                                // bottom.
                                for (int i = 0; i < activity.requiredTags.size(); i++) {
                                    activity.requiredTagGroup.getChildAt(i).setBackgroundResource(
                                            R.drawable.company_highlight_shape);
                                    activity.requiredTagGroup.getChildAt(i).setPadding(15, 10, 15, 10);
                                    ((TextView) activity.requiredTagGroup.getChildAt(i)).setTextSize(12);
                                    ((TextView) activity.requiredTagGroup.getChildAt(i)).setTextColor(activity.getResources().getColor(
                                            R.color.cFF999999));

                                    activity.requiredTagGroupFull.getChildAt(i).setBackgroundResource(
                                            R.drawable.company_highlight_shape);
                                    activity.requiredTagGroupFull.getChildAt(i).setPadding(15, 10, 15, 10);
                                    ((TextView) activity.requiredTagGroupFull.getChildAt(i)).setTextSize(12);
                                    ((TextView) activity.requiredTagGroupFull.getChildAt(i)).setTextColor(activity.getResources().getColor(
                                            R.color.cFF999999));
                                }

                            }
                        }
                    }
                }

                // The poi keywords are added to activity.keywords first, so their tag children
                // come first; the index-based colouring further down depends on this order.
                if (activity.jobInfo.poiKeyWords != null && activity.jobInfo.poiKeyWords.size() != 0) {
                    activity.keywords.addAll(activity.jobInfo.poiKeyWords);

                    activity.keywordTagGroup.setTags(activity.keywords);
                    activity.keywordTagGroupFull.setTags(activity.keywords);
                    if (activity.jobInfo.poiKeyWords != null && activity.jobInfo.poiKeyWords.size() != 0) {

                        // The first poiKeyWords.size() children of each keyword group get the
                        // orange style; e.g. with 2 poi keywords, children 0 and 1 are styled.
                        for (int i = 0; i < activity.jobInfo.poiKeyWords.size(); i++) {
                            activity.keywordTagGroup.getChildAt(i).setBackgroundResource(
                                    R.drawable.shape_bg_translation2);
                            ((TextView) activity.keywordTagGroup.getChildAt(i)).setTextColor(
                                    activity.getResources().getColor(R.color.cFFFF9947));// 设置TextView颜色
                            activity.keywordTagGroup.getChildAt(i).setPadding(15, 10, 15, 10);

                            activity.keywordTagGroupFull.getChildAt(i).setBackgroundResource(
                                    R.drawable.shape_bg_translation2);
                            ((TextView) activity.keywordTagGroupFull.getChildAt(i)).setTextColor(
                                    activity.getResources().getColor(R.color.cFFFF9947));// 设置TextView颜色
                            activity.keywordTagGroupFull.getChildAt(i).setPadding(15, 10, 15, 10);
                        }
                    }

                    // Fills the three fixed keyword slots with the first one, two or three poi
                    // keywords; with more than three the default branch leaves the slots as they
                    // were.
                    switch (activity.jobInfo.poiKeyWords.size()) { // 放置关键字
                        case 0:
                            activity.keywordText1.setVisibility(View.GONE);// 关键字一
                            activity.keywordText2.setVisibility(View.GONE);// 关键字二
                            activity.keywordText3.setVisibility(View.GONE);// 关键字三
                            activity.keywordText1.setVisibility(View.VISIBLE);
                            activity.keywordText1.setText(activity.jobInfo.poiKeyWords.get(0).toString());
                            break;
                        case 1:

                            activity.keywordText1.setVisibility(View.VISIBLE);
                            activity.keywordText1.setText(activity.jobInfo.poiKeyWords.get(0).toString());
                            break;
                        case 2:
                            activity.keywordText1.setVisibility(View.VISIBLE);
                            activity.keywordText2.setVisibility(View.VISIBLE);
                            activity.keywordText1.setText(activity.jobInfo.poiKeyWords.get(0).toString());
                            activity.keywordText2.setText(activity.jobInfo.poiKeyWords.get(1).toString());
                            break;
                        case 3:
                            activity.keywordText1.setVisibility(View.VISIBLE);
                            activity.keywordText2.setVisibility(View.VISIBLE);
                            activity.keywordText3.setVisibility(View.VISIBLE);
                            activity.keywordText1.setText(activity.jobInfo.poiKeyWords.get(0).toString());
                            activity.keywordText2.setText(activity.jobInfo.poiKeyWords.get(1).toString());
                            activity.keywordText3.setText(activity.jobInfo.poiKeyWords.get(2).toString());
                            break;

                        default:
                            break;
                    }
                }
                // The traffic block appears only when isShowTraffic is set; bus, subway and
                // distance texts are each blanked when their value is missing.
                if (activity.jobInfo.isShowTraffic) {
                    activity.trafficLayout.setVisibility(View.VISIBLE);
                    if (activity.jobInfo.poiCard != null) {

                        // The bus and subway labels get their bracketed prefix only when the
                        // string is non-empty.
                        if (activity.jobInfo.poiCard.busInfoStr != null && !"".equals(activity.jobInfo.poiCard.busInfoStr)) {
                            activity.busInfoText.setText("【公交】" + activity.jobInfo.poiCard.busInfoStr);
                        } else {
                            activity.busInfoText.setText("");
                        }
                        if (activity.jobInfo.poiCard.subWayStr != null && !"".equals(activity.jobInfo.poiCard.subWayStr)) {
                            activity.subwayInfoText.setText("【地铁】" + activity.jobInfo.poiCard.subWayStr);
                        } else {
                            activity.subwayInfoText.setText("");
                        }
                        if (activity.jobInfo.poiCard.distance != null) {
                            activity.distanceText.setText(activity.jobInfo.poiCard.distance);
                        } else {
                            activity.distanceText.setText("");
                        }

                        // Coordinates are copied to the activity only when non-null, so a missing
                        // value keeps the activity's previous latitude or longitude.
                        if (activity.jobInfo.poiCard.lat != null) {
                            activity.latitude = activity.jobInfo.poiCard.lat;
                        }
                        if (activity.jobInfo.poiCard.lng != null) {
                            activity.longitude = activity.jobInfo.poiCard.lng;
                        }
                    }
                } else {
                    activity.trafficLayout.setVisibility(View.GONE);
                }

                activity.salaryText.setText(activity.jobInfo.jobSalary);
                // One requirement line is chosen: full-time is tested first, then intern, then
                // part-time, and if none is set the icon and text are left untouched.
                if (activity.jobInfo.isFullTime) {
                    activity.requirementIcon.setImageResource(R.drawable.icon_tag2_experience);
                    // workedYearMin 0 and 9999 both show the no-experience-limit text; e.g. 3
                    // shows 3 followed by the years-of-experience suffix.
                    if (activity.jobInfo.workedYearMin == 0 || activity.jobInfo.workedYearMin == 9999) {
                        activity.requirementText.setText("工作经验不限");
                    } else {
                        if (TextUtil.isBlank(activity.jobInfo.workedYearMin + "")) {
                            activity.requirementText.setText("—");
                        } else {
                            activity.requirementText.setText(activity.jobInfo.workedYearMin + "年工作经验");
                        }

                    }
                } else if (activity.jobInfo.isIntern) {
                    activity.requirementIcon.setImageResource(R.drawable.icon_tag2_time);
                    // internshipDays 0 shows a dash; e.g. 60 shows 60 followed by the days suffix.
                    if (TextUtil.isBlank(activity.jobInfo.internshipDays + "") || activity.jobInfo.internshipDays == 0) {
                        activity.requirementText.setText("—");
                    } else {
                        activity.requirementText.setText(activity.jobInfo.internshipDays + "天");
                    }
                } else if (activity.jobInfo.isPartTime) {
                    activity.requirementIcon.setImageResource(R.drawable.icon_wallet_switch_gray);
                    // A null or whitespace-only settlement name shows a dash, otherwise the name
                    // as given.
                    if (activity.jobInfo.salarySettlingName == null || "".equals(activity.jobInfo.salarySettlingName.trim())) {
                        activity.requirementText.setText("—");
                    } else {
                        activity.requirementText.setText(activity.jobInfo.salarySettlingName);
                    }
                }

                // 地点
                if (activity.jobInfo.jobPoi != null) {
                    // Falls back to the company's city when jobPoi is null.
                    activity.locationText.setText(activity.jobInfo.jobPoi);
                } else {
                    activity.locationText.setText(activity.jobInfo.corpCityName);
                }

                // tags gets one TagItem per job keyword, each selected and indexed by position;
                // its size later decides whether the keyword tag view and its title are hidden.
                List<TagItem> tags = new ArrayList<>();
                if (activity.jobInfo.keywords != null && activity.jobInfo.keywords.size() > 0) {
                    // Copies the keyword list into an array of the list's size; each entry is then
                    // appended to activity.keywords after the poi keywords added earlier.
                    String[] str = activity.jobInfo.keywords.toArray(new String[activity.jobInfo.keywords.size()]);
                    if (str == null) {
                        str = new String[0];
                    }

                    for (int i = 0; i < str.length; i++) {
                        activity.keywords.add(str[i]);
                        TagItem tag = new TagItem();
                        tag.setIndex(i);
                        tag.setSelected(true);
                        tag.setText(str[i]);
                        tags.add(tag);
                    }
                    activity.keywordTagView.setTags(tags);

                    // Both groups are set again from the combined list, and the loops below
                    // restyle every child by index: poi keywords orange, job keywords grey.
                    activity.keywordTagGroup.setTags(activity.keywords);
                    activity.keywordTagGroupFull.setTags(activity.keywords);
                    if (activity.keywords.size() != 0) {
                        // Children 0 to poiKeyWords.size() - 1 get the orange style again.
                        if (activity.jobInfo.poiKeyWords != null && activity.jobInfo.poiKeyWords.size() != 0) {
                            for (int i = 0; i < activity.jobInfo.poiKeyWords.size(); i++) {
                                activity.keywordTagGroup.getChildAt(i).setBackgroundResource(R.drawable.shape_bg_translation2);
                                ((TextView) activity.keywordTagGroup.getChildAt(i)).setTextColor(
                                        activity.getResources().getColor(R.color.cFFFF9947));// 设置TextView颜色
                                activity.keywordTagGroup.getChildAt(i).setPadding(15, 10, 15, 10);

                                activity.keywordTagGroupFull.getChildAt(i).setBackgroundResource(R.drawable.shape_bg_translation2);
                                ((TextView) activity.keywordTagGroupFull.getChildAt(i)).setTextColor(
                                        activity.getResources().getColor(R.color.cFFFF9947));// 设置TextView颜色
                                activity.keywordTagGroupFull.getChildAt(i).setPadding(15, 10, 15, 10);
                            }
                        }

                        if (activity.jobInfo.poiKeyWords != null && activity.jobInfo.poiKeyWords.size() != 0 && str != null && str.length != 0) {
                            // The remaining children, from poiKeyWords.size() to the end of
                            // activity.keywords, get the grey style; e.g. with 2 poi keywords and
                            // 3 job keywords, children 2, 3 and 4 are grey.
                            for (int i = activity.jobInfo.poiKeyWords.size(); i < activity.keywords.size(); i++) {
                                activity.keywordTagGroup.getChildAt(i).setBackgroundResource(R.drawable.company_highlight_shape);
                                ((TextView) activity.keywordTagGroup.getChildAt(i)).setTextColor(
                                        activity.getResources().getColor(R.color.cFF999999));// 设置TextView颜色
                                activity.keywordTagGroup.getChildAt(i).setPadding(15, 10, 15, 10);

                                activity.keywordTagGroupFull.getChildAt(i).setBackgroundResource(R.drawable.company_highlight_shape);
                                ((TextView) activity.keywordTagGroupFull.getChildAt(i)).setTextColor(
                                        activity.getResources().getColor(R.color.cFF999999));// 设置TextView颜色
                                activity.keywordTagGroupFull.getChildAt(i).setPadding(15, 10, 15, 10);
                            }
                        }

                        // Without poi keywords every child of the combined list gets the grey
                        // style.
                        if ((activity.jobInfo.poiKeyWords == null || activity.jobInfo.poiKeyWords.size() == 0) && str != null && str.length != 0) {
                            for (int i = 0; i < activity.keywords.size(); i++) {
                                activity.keywordTagGroup.getChildAt(i).setBackgroundResource(R.drawable.company_highlight_shape);
                                ((TextView) activity.keywordTagGroup.getChildAt(i)).setTextColor(
                                        activity.getResources().getColor(R.color.cFF999999));// 设置TextView颜色
                                activity.keywordTagGroup.getChildAt(i).setPadding(15, 10, 15, 10);

                                activity.keywordTagGroupFull.getChildAt(i).setBackgroundResource(R.drawable.company_highlight_shape);
                                ((TextView) activity.keywordTagGroupFull.getChildAt(i)).setTextColor(
                                        activity.getResources().getColor(R.color.cFF999999));// 设置TextView颜色
                                activity.keywordTagGroupFull.getChildAt(i).setPadding(15, 10, 15, 10);
                            }
                        }

                    } else {
                        activity.keywordTagGroup.setVisibility(View.GONE);// 关键字不限 隐藏
                        activity.keywordTagGroupFull.setVisibility(View.GONE);
                    }

                }
                // tags is empty whenever jobInfo.keywords is null or empty, and then the keyword
                // tag view and its title are hidden.
                if (tags.size() == 0) {
                    activity.keywordTagView.setVisibility(View.GONE);
                    activity.keywordTitle.setVisibility(View.GONE);
                }

                // Both runnables are queued on the views' message queue, so they run after this
                // message has returned rather than during it.
                activity.keywordTagGroup.post(new BottomMarginUpdater(this));
                activity.requiredTagGroup.post(new TopMarginUpdater(this));


                // Builds the city and company address joined by a spaced comma, adding the
                // separator only when both parts are present; with only one part the result is
                // that part alone.
                StringBuilder address = new StringBuilder("");
                if (!TextUtils.isEmpty(activity.jobInfo.corpCityName)) {
                    address.append(activity.jobInfo.corpCityName);
                }
                if (!TextUtils.isEmpty(activity.jobInfo.corpAddress)) {
                    if (address.toString().length() > 0) {
                        address.append("  ,  ");
                    }
                    address.append(activity.jobInfo.corpAddress);
                }
                // Visibility is reset to VISIBLE first so the branch below decides it: an empty
                // address shows the no-limit text for crawled jobs and hides the view otherwise.
                activity.addressText.setVisibility(View.VISIBLE);
                if (address.toString().length() == 0) {
                    if (activity.jobInfo.isCrawlJob) {
                        activity.addressText.setText("不限");
                    } else {
                        activity.addressText.setVisibility(View.GONE);
                    }
                } else {
                    activity.addressText.setText(address.toString());
                }
                // recruitNum 0 shows the several-people text; e.g. 5 shows 5 followed by the
                // people suffix.
                if (activity.jobInfo.recruitNum == 0) {
                    activity.recruitNumText.setText("若干人");
                } else {
                    activity.recruitNumText.setText(activity.jobInfo.recruitNum + "人");
                }
                // The same intro fills both the short and the full text views;
                // JobDescriptionToggle is posted to run after this message, and a blank intro
                // hides the expand view and its icon.
                activity.jobIntroText.setText(activity.jobInfo.jobIntro);
                activity.jobIntroFullText.setText(activity.jobInfo.jobIntro);
                activity.jobIntroText.post(new JobDescriptionToggle(this));
                if (TextUtil.isBlank(activity.jobInfo.jobIntro)) {
                    activity.introMoreView.setVisibility(View.GONE);
                    activity.introMoreIcon.setVisibility(View.GONE);
                }
                // The part-time hours grid is shown only for part-time jobs that have
                // partTimeTimes; otherwise the grid and its title are hidden.
                if (activity.jobInfo.isPartTime && activity.jobInfo.partTimeTimes != null) {// 显示兼职工作时间
                    activity.partTimeTitle.setVisibility(View.VISIBLE);
                    activity.partTimeGrid.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams params = activity.partTimeGrid.getLayoutParams();
                    // h and w are pixel sizes converted from 40 dp and 22 dp; the adapter receives
                    // the same values.
                    int h = DensityUtil.dpToPx(activity.mContext, 40);
                    int w = DensityUtil.dpToPx(activity.mContext, 22);

                    // Display metrics are read only for the density used in the size math below.
                    DisplayMetrics dm = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

                    // The layout params are changed in place: width is 8 * h plus 9 * density and
                    // height is 4 * w plus 5 * density, each truncated to int; e.g. h = 120, w =
                    // 66 and density 3 give 960 + 27 = 987 px and 264 + 15 = 279 px.
                    params.width = 8 * h + (int) (9 * dm.density);
                    params.height = 4 * w + (int) (5 * dm.density);

                    PartTimeGridAdapter adapter = new PartTimeGridAdapter(activity, activity.jobInfo.partTimeTimes.partTimes, h, w);
                    activity.partTimeGrid.setAdapter(adapter);

                } else {// 隐藏兼职工作时间
                    activity.partTimeTitle.setVisibility(View.GONE);
                    activity.partTimeGrid.setVisibility(View.GONE);
                }
                // HR avatar and name come from jobInfo, while company name and position come from
                // hrCard; the switch between the B2C and plain company name views happens only
                // when corpCard is also present.
                if (activity.jobInfo.hrCard != null) {
                    activity.imageLoader.displayImage(activity.jobInfo.hrAvatar, activity.hrAvatarView, activity.imageOptions);
                    activity.hrNameText.setText(activity.jobInfo.hrName);
                    activity.hrCorpNameText.setText(activity.jobInfo.hrCard.corpName);
                    activity.hrB2cCorpNameText.setText(activity.jobInfo.hrCard.corpName);
                    if (activity.jobInfo.corpCard != null) {
                        if (activity.jobInfo.corpCard.isB2C) {
                            activity.hrB2cCorpNameText.setVisibility(View.VISIBLE);
                            activity.hrCorpNameText.setVisibility(View.GONE);
                        } else {
                            activity.hrB2cCorpNameText.setVisibility(View.GONE);
                            activity.hrCorpNameText.setVisibility(View.VISIBLE);
                        }

                    }

                    activity.hrPositionText.setText(activity.jobInfo.hrCard.position);
                    activity.hrJobCountText.setText(activity.jobInfo.hrJobCnt + "");
                    activity.hrHandleRateText.setText(activity.jobInfo.hrResumeHandle + "%");
                    activity.hrCardLayout.setVisibility(View.VISIBLE);
                }
                // Exactly one of the B2C and plain company name views is visible, and the company
                // card is shown only when corpCard exists.
                if (activity.jobInfo.corpCard != null) {
                    activity.imageLoader.displayImage(activity.jobInfo.corpCard.corpAvater, activity.corpAvatarView, activity.imageOptions);
                    if (activity.jobInfo.corpCard.isB2C) {
                        activity.corpCardB2cNameText.setText(activity.jobInfo.corpCard.corpName);
                        activity.corpCardB2cNameText.setVisibility(View.VISIBLE);
                        activity.corpCardNameText.setVisibility(View.GONE);
                    } else {
                        activity.corpCardNameText.setText(activity.jobInfo.corpCard.corpName);
                        activity.corpCardNameText.setVisibility(View.VISIBLE);
                        activity.corpCardB2cNameText.setVisibility(View.GONE);
                    }
                    activity.corpScaleText.setText(activity.jobInfo.corpCard.corpScaleName);
                    activity.corpQualityText.setText(activity.jobInfo.corpCard.corpQuality);
                    // isOnlyOneInd false shows the multiple-industries text instead of
                    // corpIndustry.
                    if (!activity.jobInfo.isOnlyOneInd) {
                        activity.corpIndustryText.setText("多个行业");
                    } else {
                        activity.corpIndustryText.setText(activity.jobInfo.corpIndustry);
                    }
                    // scorePersent is multiplied by 100 and truncated by the int cast; e.g. 0.876
                    // gives progress 87.
                    activity.corpScoreBar.setProgress((int) (activity.jobInfo.corpCard.scorePersent * 100.0));
                    activity.corpCommentCountText.setText(activity.jobInfo.corpCard.companyCommentCount + "条点评");
                    activity.corpCardLayout.setVisibility(View.VISIBLE);
                }
                // Pages opened from InvitePositionFragment show invite layouts instead of the
                // normal actions: an expired invite or inviteStatus 1 or 2 shows the result icon,
                // status 0 shows the invite actions, and any other status leaves the layouts
                // unchanged.
                if ("InvitePositionFragment".equals(activity.fromPage)) {
                    if (activity.inviteExpired) {// 邀请过期
                        activity.normalActionLayout.setVisibility(View.GONE);
                        activity.inviteActionLayout.setVisibility(View.GONE);
                        activity.inviteResultLayout.setVisibility(View.VISIBLE);
                        activity.inviteResultIcon.setBackgroundResource(R.drawable.icon_invite_expired_gray_switch);
                    } else {// 邀请已处理
                        if (activity.inviteStatus == 1) {// 接受邀请
                            activity.normalActionLayout.setVisibility(View.GONE);
                            activity.inviteActionLayout.setVisibility(View.GONE);
                            activity.inviteResultLayout.setVisibility(View.VISIBLE);
                            activity.inviteResultIcon.setBackgroundResource(R.drawable.icon_invite_accepte_gray_switch);
                        } else if (activity.inviteStatus == 2) {// 忽略邀请
                            activity.normalActionLayout.setVisibility(View.GONE);
                            activity.inviteActionLayout.setVisibility(View.GONE);
                            activity.inviteResultLayout.setVisibility(View.VISIBLE);
                            activity.inviteResultIcon.setBackgroundResource(R.drawable.icon_invite_ignore_gray_switch);
                        } else if (activity.inviteStatus == 0) {// 未处理
                            activity.normalActionLayout.setVisibility(View.GONE);
                            activity.inviteActionLayout.setVisibility(View.VISIBLE);
                            activity.inviteResultLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Only a true isFav changes the button; false leaves its current look.
                    if (activity.jobInfo.isFav) {// 收藏
                        activity.favButton.setBackgroundResource(R.drawable.icon_favs_w_switch);
                    }
                    // The first matching rule disables the apply button: viewer uid equal to
                    // hrUid, then expired, then already applied, then crawled job; if none matches
                    // the button is left as is. hrUid is turned into a string for the comparison,
                    // and currentUid must be non-null.
                    if (activity.currentUid.equals(activity.jobInfo.hrUid + "")) {// 不可投递自己的简历
                        activity.applyButton.setBackgroundResource(R.drawable.icon_notsupport_switch);
                        activity.applyButton.setClickable(false);
                    } else if (activity.jobInfo.isExpired) {// 过期
                        activity.applyButton.setBackgroundResource(R.drawable.icon_expired_switch);
                        activity.applyButton.setClickable(false);
                    } else if (activity.jobInfo.isApply) {
                        activity.applyButton.setBackgroundResource(R.drawable.icon_post_gray_switch);
                        activity.applyButton.setClickable(false);
                    } else if (activity.jobInfo.isCrawlJob) {
                        activity.applyButton.setBackgroundResource(R.drawable.icon_nonsupportmobile_switch);
                        activity.applyButton.setClickable(false);
                    }
                }
                activity.contentLayout.setVisibility(View.VISIBLE);

                // Once the page is filled, refreshSlideCounts triggers a RegetSlideCountsEvent so
                // subscribers reload their counts.
                if (activity.refreshSlideCounts) {
                    RegetSlideCountsEvent newApplyEvent = new RegetSlideCountsEvent();
                    EventBus.getDefault().post(newApplyEvent);
                }

                break;
            // Favorite removed: clears isFavorite and restores the unfavorited icon.
            case 1008:
                activity.isFavorite = false;
                activity.favButton.setBackgroundResource(R.drawable.icon_fav_w_switch);

                break;
            case 1009:
                Toast.makeText(activity.mContext, activity.getString(R.string.cancle_coll_failed),
                        Toast.LENGTH_SHORT).show();
                break;
            // Shows the same accepted state as the invite branch of 1007, then for crawled or
            // online-apply jobs opens getApplyUrl() with ACTION_VIEW, leaving the system to pick
            // an app for the link.
            case 1010:// Accept invite to apply
                activity.normalActionLayout.setVisibility(View.GONE);
                activity.inviteActionLayout.setVisibility(View.GONE);
                activity.inviteResultLayout.setVisibility(View.VISIBLE);
                activity.inviteResultIcon.setBackgroundResource(R.drawable.icon_invite_accepte_gray_switch);
                if (activity.jobInfo.isCrawlJob || activity.jobInfo.isOnlineApplyJob) {

                    String strurl = activity.jobInfo.getApplyUrl();
                    Uri uri = Uri.parse(strurl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }

                break;
            case 1011:
                Toast.makeText(activity.mContext, activity.getString(R.string.pub_apply_failed),
                        Toast.LENGTH_SHORT).show();
                break;
            // Uses the same layout switch as 1010 but with the ignored icon, and opens nothing.
            case 1012:// Ignore invitation
                activity.normalActionLayout.setVisibility(View.GONE);
                activity.inviteActionLayout.setVisibility(View.GONE);
                activity.inviteResultLayout.setVisibility(View.VISIBLE);
                activity.inviteResultIcon.setBackgroundResource(R.drawable.icon_invite_ignore_gray_switch);

                break;
            case 1013:
                Toast.makeText(activity.mContext, activity.getString(R.string.ignor_apply_failed),
                        Toast.LENGTH_SHORT).show();
                break;
            case 1014:
                // INVISIBLE hides the content but keeps its layout space, unlike GONE.
                activity.contentLayout.setVisibility(View.INVISIBLE);
                break;

            case 1015:// 没网络
                Toast.makeText(activity.mContext, activity.getString(R.string.network_null), Toast.LENGTH_SHORT)
                        .show();
                break;
            // pageType 1 updates this page and the originating list, pageType 2 only marks
            // currentJob in the in-page list, and any other pageType does nothing.
            case 1003:// 投递完成
                if (activity.pageType == 1) {

                    // 设置color
                    activity.applyButton.setBackgroundResource(R.drawable.icon_post_gray_switch);
                    // The apply button is greyed and made unclickable so the job cannot be
                    // submitted again from this page.
                    activity.applyButton.setClickable(false);
                    // listType 1 posts two events for listPosition, this applied event and the
                    // cancel-interest event below; listTypes 4 and 2 post only their cancel
                    // events, and 3 sends the ACTION_JOB_APPLIED broadcast with the job id.
                    if (activity.listType == 1) {
                        TouDiEventBusBean touDiEventBusBean = new TouDiEventBusBean();
                        touDiEventBusBean.position = activity.listPosition;
                        EventBus.getDefault().post(touDiEventBusBean);
                    }

                    if (activity.listType == 1) {// 删除成感兴趣
                        CancelInterestBean cancelInterestBean = new CancelInterestBean();
                        cancelInterestBean.position = activity.listPosition;
                        EventBus.getDefault().post(cancelInterestBean);
                    } else if (activity.listType == 4) {
                        ToDiCancelBusBean toDiCancelBusBean = new ToDiCancelBusBean();
                        toDiCancelBusBean.position = activity.listPosition;
                        EventBus.getDefault().post(toDiCancelBusBean);
                    } else if (activity.listType == 2) {
                        ToudiCancelEventBus toudiCancelEventBus = new ToudiCancelEventBus();
                        toudiCancelEventBus.position = activity.listPosition;
                        EventBus.getDefault().post(toudiCancelEventBus);
                    } else if (activity.listType == 3) {
                        Intent intent = new Intent(LbsJobInfoActivity.ACTION_JOB_APPLIED);
                        intent.putExtra("jobid", activity.jobId);
                        activity.sendBroadcast(intent);
                    }

                    // With at least one similar job, the recommendation page opens with the job id
                    // and city name and this activity finishes; with none, only a success toast is
                    // shown.
                    if (activity.jobInfo.simJobCount > 0) {

                        Intent intent = new Intent(activity.mContext, LbsPositionDeliverRecommand.class);
                        intent.putExtra("jid", activity.jobId);
                        intent.putExtra("cityName", activity.cityName);
                        activity.startActivity(intent);
                        activity.finish();

                    } else {

                        Toast.makeText(activity.mContext, "投递成功", Toast.LENGTH_SHORT).show();
                    }

                } else if (activity.pageType == 2) {
                    // Marks the current list item as applied and lets the adapter redraw its rows.
                    activity.currentJob.apply = true;

                    activity.jobListAdapter.notifyDataSetChanged();
                }

                break;
            // 1000 and 1001 close and show the loading dialog; 1007 and -9/-10 also close it.
            case 1000:
                activity.closeLoadingDialog();
                break;
            case 1001:// 等待框
                activity.showLoadingDialog();
                break;
            // Branches on arg1: 100 opens obj as a URL with ACTION_VIEW, -100 and -200 both mark
            // the job unavailable, 1 opens the apply dialog, and any other arg1 is ignored.
            case 1002:
                switch (msg.arg1) {
                    case 100:
                        // obj must be non-null here, since toString is called on it.
                        String strurl = msg.obj.toString();
                        Uri uri = Uri.parse(strurl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                        break;
                    case -100:
                        activity.showJobUnavailable(true);

                        break;
                    case -200:
                        activity.showJobUnavailable(true);
                        break;
                    case 1:
                        // obj may be null, and then the dialog receives null; a non-null obj must
                        // be a String or the cast throws ClassCastException.
                        String info = null;


                        if (msg.obj != null) {
                            info = (String) msg.obj;
                        }
                        activity.showApplyDialog(info);
                        break;
                }
                break;
            // 100 reloads the page data, while -9 and -10 only close the loading dialog.
            case 100:
                activity.refreshData();
                break;
            case -9:
                activity.closeLoadingDialog();
                break;
            case -10:
                activity.closeLoadingDialog();
                break;
            // -100 shows only the repeated-favorite toast, without changing any favorite state.
            case -100:
                Toast.makeText(activity.mContext, activity.getString(R.string.coll_repeat), Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
