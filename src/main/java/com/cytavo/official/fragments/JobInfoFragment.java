/*
 * Shows one job posting as a swipeable page and handles what the user can do with it. onCreate
 * runs initViews, initAnimation, readArguments and bindListeners in that order. readArguments
 * writes into the views and uses imageLoader and displayOptions, so initViews must run first. When
 * the host activity's intent carries a serialized job bean, the page is filled from it at once;
 * when the fragment arguments carry job ids, the detail is also requested from the server. Apply,
 * favorite, invitation and IM requests go through NetworkManager with callback objects, or through
 * requestManager. The onEventMainThread handlers act only on responses whose requestParams name
 * this class and the expected URL.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.PartTimeAdapter;
import com.cytavo.official.bean.ApplyPositionRequestBean;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.EndorseTagResponseBean;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.bean.GoudaPartTimeItemBean;
import com.cytavo.official.bean.IgnoreRequestBean;
import com.cytavo.official.bean.ImJobresponseBean;
import com.cytavo.official.bean.ImRequestjobBean;
import com.cytavo.official.bean.InviteSuccessBus1;
import com.cytavo.official.bean.PoiBean;
import com.cytavo.official.bean.PositionDetailBean;
import com.cytavo.official.eventbus.SwipeChangeCurrentIndexEvent;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.ui.InviteActivity;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CircleImageView;
import com.cytavo.official.widget.CustomListDialog;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.cytavo.official.widget.SingleButtonDialog;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout2;
import com.cytavo.official.widget.pullableview.PullableScrollView;
import com.cytavo.official.widget.tagview.TagItem;
import com.cytavo.official.widget.tagview.TagListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The page state lives in fields filled by readArguments and by the request callbacks. The
 * listener and callback objects each receive this fragment, so they can reach the package-private
 * members directly.
 */
public class JobInfoFragment extends BaseSwipeFragment {
    private static final int INVALID_SALARY_FLAG = -9;
    private static final int REQUEST_CODE_1000 = 1000;
    private static final int REQUEST_CODE_1001 = 1001;
    private static final int REQUEST_CODE_1002 = 1002;
    private static final int REQUEST_CODE_1003 = 1003;
    private static final int REQUEST_CODE_1004 = 1004;
    private static final int REQUEST_CODE_1005 = 1005;
    private static final int REQUEST_CODE_1006 = 1006;
    private static final int NO_RESULT_CODE = -100;
    private static final int REQUEST_CODE_1007 = 1007;
    private static final int RESULT_CODE_100 = 100;
    private static final int REQUEST_CODE_1008 = 1008;
    private static final int REQUEST_CODE_1009 = 1009;
    private static final int REQUEST_CODE_1010 = 1010;
    private static final int REQUEST_CODE_1011 = 1011;
    private static final int REQUEST_CODE_1012 = 1012;
    private static final int REQUEST_CODE_1013 = 1013;
    private static final int REQUEST_CODE_1014 = 1014;
    private static final int REQUEST_CODE_1015 = 1015;

    public static final String JID_EXTRA = "jid";
    /**
     * Request code for the profile-completion screen. When it returns RESULT_OK, onActivityResult
     * replays the apply or accept click the user had started.
     */
    public static final int REQUEST_CODE_101 = 101;
    public static final String UID_EXTRA = "uid";
    public static final String AVATAR_EXTRA = "avatar";
    public static final String TITLE_EXTRA = "title";

    /**
     * Fallback source for the HR avatar in loadAvatars, used only when jobBean is null.
     */
    PositionDetailBean positionDetail;
    Button applyButton;
    Button favButton;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    View loadingView;
    ImageView logoView;
    TextView positionNameView;
    TextView companyNameView;
    TextView companyVipView;
    TextView salaryView;
    ImageView workExpIcon;
    TextView workExpView;
    TextView workplaceView;
    TagListView tagListView;
    View tagLineView;
    TextView jobCityPoiView;
    private View jobCityLayout;
    TextView headCountView;
    TextView descriptionView;
    TextView partTimeTitleView;
    GridView partTimeGrid;
    LinearLayout hrInfoLayout;
    ImageView hrHeadView;
    TextView hrNameView;
    TextView hrCompanyView;
    TextView hrCompanyVipView;
    TextView hrPositionView;
    private TextView corpJobCountLabelView;
    TextView corpJobCountView;
    TextView hrResumeRateView;
    ImageView corpLogoView;
    ImageView reminderChatView;
    TextView corpNameView;
    TextView corpNameVipView;
    TextView corpScaleView;
    TextView corpQualityView;
    TextView corpUrlView;
    ProgressBar corpDianpingProgress;
    TextView corpCommentCountView;
    Animation slideAnimation;
    FrameLayout goudaJobInfoLayout;
    /**
     * Taken from jobBean.isFav() in readArguments; it stays false when the page was opened without
     * a bean.
     */
    boolean isFav;
    /**
     * When true, showIncompleteDialog hides the favor option and its divider, so the user can only
     * complete the profile or cancel.
     */
    boolean hideFavorOption;
    LinearLayout interestedLayout;
    ImageView remainderChatRightView;
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;
    /**
     * Account id of the signed-in user, read in onCreate. readArguments compares it as a string
     * with the posting's HR uid to block applying to one's own job.
     */
    String accountId;
    /**
     * Comma-free key "jids" from the fragment arguments. A non-blank value makes onCreate request
     * the position detail, and loadImJob sends the same value.
     */
    String jobIds;
    private ImageView chatIconView;
    LinearLayout companyDetailLayout;
    FrameLayout maskLayout;
    ImageView operationView;
    private Button inviteAcceptButton;
    private Button inviteRefusalButton;
    Button inviteGrayButton;
    private CircleImageView interestedLeftAvatar;
    private CircleImageView interestedRightAvatar;
    private LinearLayout chatNowLayout;
    private LinearLayout goudaNextLayout;
    /**
     * Starts true; no shown code reads or changes it.
     */
    private boolean needsReload = true;
    private RelativeLayout pullUpToCloseLayout;
    /**
     * button 切换需要
     */
    RelativeLayout detailButtonsLayout, detailButtonsInviteLayout, detailButtonsInviteGrayLayout;
    /**
     * The host activity's intent, reused as the result intent when a job is ignored. That way the
     * caller gets back its own extras plus the "operation" extra.
     */
    Intent sourceIntent;
    AppPreferences appPrefs;
    /**
     * When this equals "InvitePositionFragment", the page was opened from an invitation list, and
     * onPageSelected marks that invitation as read.
     */
    String sourceClassName;
    /**
     * Job id of the most recent favorite or unfavorite request, written just before the request is
     * sent.
     */
    String lastJobId;
    /**
     * Read with getInt, so it is 0 when the argument is absent. requestPosition sends it as a
     * string and markInviteRead sends it as an int.
     */
    int invitationId;
    boolean invitationExpired = false;
    int invitationStatus = 0;
    /**
     * Position of this page in the caller's list. It starts from the intent extra (default 0),
     * follows SwipeChangeCurrentIndexEvent, and is sent in the invitation-read broadcast.
     */
    int clickIndex;
    boolean regetSlideCount = false;
    /**
     * Copy of the invite flag from the last applyJob call, so it is still readable when the apply
     * reply arrives.
     */
    boolean needAcceptInvite;
    /**
     * Job data serialized into the intent by the opener. When present, readArguments renders the
     * whole page from it without waiting for the network.
     */
    GoudaJobResponseBean jobBean = null;
    /**
     * Pending messages and callbacks on this handler are dropped in onStop and onDestroy.
     */
    Handler handler = new JobInfoHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_job_info_item);
        accountId = CytavoApp.getInstance().getAccount();

        // Views must exist before readArguments writes into them and before bindListeners attaches
        // listeners.
        initViews();
        initAnimation();
        readArguments();
        bindListeners();

        // Without job ids no detail request is made, and the page shows only what the intent bean
        // supplied.
        if (!TextUtil.isBlank(jobIds)) {
            requestPosition(accountId, jobIds);
        }
    }

    private void initAnimation() {
        // The loaded animation is kept in slideAnimation.
        slideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_and_down);
    }

    /**
     * Reads the intent extras first (source class, click index, reslide flag, job bean), then the
     * fragment arguments (job ids and invitation fields). If a bean was passed, it then fills
     * every section of the page from it. Missing extras fall back to null, 0 or false.
     */
    private void readArguments() {
        if (getActivity() != null) {
            sourceIntent = getActivity().getIntent();
        }
        if (sourceIntent != null) {
            sourceClassName = sourceIntent.getStringExtra("classname");
            clickIndex = sourceIntent.getIntExtra("clickIndex", 0);
            regetSlideCount = sourceIntent.getBooleanExtra("regetSlideCount", false);
            jobBean = (GoudaJobResponseBean) sourceIntent.getSerializableExtra("bean");
        }
        if (getArguments() != null) {
            jobIds = getArguments().getString("jids");
            invitationId = getArguments().getInt("invitationIds");
            invitationExpired = getArguments().getBoolean("invitationExpired");
            invitationStatus = getArguments().getInt("invitationStatus");
        }
        if (jobBean != null) {
            isFav = jobBean.isFav();

            imageLoader.displayImage(jobBean.getLogoUrl(), logoView, displayOptions);
            positionNameView.setText(jobBean.getName());
            companyNameView.setText(jobBean.getCompanyName());
            // For a member company (B2C corp card), the name moves to the VIP-styled view and the
            // plain view is hidden.
            if (jobBean.getCorpCard() != null && jobBean.getCorpCard().isB2C()) {
                companyVipView.setText(jobBean.getCompanyName());
                companyVipView.setVisibility(View.VISIBLE);
                companyNameView.setVisibility(View.GONE);
            }
            // A positive real salary wins over the min/max range. At 1000 or more it is formatted:
            // part-time (infoType 10) uses formatCountPlus, others use formatCount. Below 1000 the
            // raw number is joined to the unit, so 800 with unit "元/天" shows "800元/天".
            if (jobBean.getRealSalary() > 0) {
                if (jobBean.getRealSalary() >= 1000) {
                    if (jobBean.getInfoType() == 10) {
                        if (jobBean.getRealSalary() == 0) {
                            salaryView.setText("面议");
                        } else {
                            salaryView.setText(TextUtil.formatCountPlus(jobBean.getRealSalary())
                                    + jobBean.getSalaryUnitName());
                        }
                    } else {
                        if (jobBean.getRealSalary() == 0) {
                            salaryView.setText("面议");
                        } else {
                            salaryView.setText(TextUtil.formatCount(jobBean.getRealSalary())
                                    + jobBean.getSalaryUnitName());
                        }
                    }
                } else {
                    if (jobBean.getRealSalary() == 0) {
                        salaryView.setText("面议");
                    } else {
                        salaryView.setText(jobBean.getRealSalary() + jobBean.getSalaryUnitName());
                    }
                }
            } else if (jobBean.getSalaryMin() != 1) {
                // A maximum above 1 means a range. With a maximum of 1 or less, only the minimum
                // is shown, handled in the else branch further down.
                if (jobBean.getSalaryMax() > 1) {
                    // An empty unit name falls back to the monthly unit "元/月" in the branches
                    // below.
                    if (!TextUtils.isEmpty(jobBean.getSalaryUnitName())) {
                        if (jobBean.getInfoType() == 10) {
                            // If either bound is 0, the salary shows as negotiable.
                            if (jobBean.getSalaryMin() == 0 || jobBean.getSalaryMax() == 0) {
                                salaryView.setText("面议");
                            } else {

                                // Equal bounds collapse to one value. For example, min 5000 and
                                // max 8000 with no unit gives formatCountPlus(5000) + "-" +
                                // formatCountPlus(8000) + "元/月".
                                if (jobBean.getSalaryMin() == jobBean.getSalaryMax()) {
                                    salaryView.setText(TextUtil.formatCountPlus(jobBean.getSalaryMin())
                                            + jobBean.getSalaryUnitName());
                                } else {
                                    salaryView.setText(TextUtil
                                            .formatCountPlus(jobBean.getSalaryMin())
                                            + "-"
                                            + TextUtil.formatCountPlus(jobBean.getSalaryMax())
                                            + jobBean.getSalaryUnitName());
                                }
                            }
                        } else {
                            if (jobBean.getSalaryMin() == 0 || jobBean.getSalaryMax() == 0) {
                                salaryView.setText("面议");
                            } else {

                                if (jobBean.getSalaryMin() == jobBean.getSalaryMax()) {
                                    salaryView.setText(TextUtil.formatCountPlus(jobBean.getSalaryMin())
                                            + jobBean.getSalaryUnitName());
                                } else {
                                    salaryView.setText(TextUtil
                                            .formatCountPlus(jobBean.getSalaryMin())
                                            + "-"
                                            + TextUtil.formatCountPlus(jobBean.getSalaryMax())
                                            + jobBean.getSalaryUnitName());
                                }

                            }
                        }
                    } else {
                        if (jobBean.getInfoType() == 10) {
                            if (jobBean.getSalaryMin() == 0 || jobBean.getSalaryMax() == 0) {
                                salaryView.setText("面议");
                            } else {

                                if (jobBean.getSalaryMin() == jobBean.getSalaryMax()) {
                                    salaryView.setText(TextUtil.formatCountPlus(jobBean.getSalaryMin())
                                            + "元/月");
                                } else {
                                    salaryView.setText(TextUtil
                                            .formatCountPlus(jobBean.getSalaryMin())
                                            + "-"
                                            + TextUtil.formatCountPlus(jobBean.getSalaryMax())
                                            + "元/月");
                                }
                            }
                        } else {
                            if (jobBean.getSalaryMin() == 0 || jobBean.getSalaryMax() == 0) {
                                salaryView.setText("面议");
                            } else {

                                if (jobBean.getSalaryMin() == jobBean.getSalaryMax()) {
                                    salaryView.setText(TextUtil.formatCountPlus(jobBean.getSalaryMin())
                                            + "元/月");
                                } else {
                                    salaryView.setText(TextUtil
                                            .formatCountPlus(jobBean.getSalaryMin())
                                            + "-"
                                            + TextUtil.formatCountPlus(jobBean.getSalaryMax())
                                            + "元/月");
                                }

                            }
                        }
                    }
                } else {
                    // Minimum-only case. Part-time shows formatCountPlus(min) with the unit. Other
                    // types append "+", so min 3000 with unit "元/月" becomes formatCount(3000) +
                    // "+元/月".
                    if (!TextUtils.isEmpty(jobBean.getSalaryUnitName())) {
                        if (jobBean.getInfoType() == 10) {
                            if (jobBean.getSalaryMin() == 0) {
                                salaryView.setText("面议");
                            } else {
                                salaryView.setText(TextUtil.formatCountPlus(jobBean.getSalaryMin())
                                        + jobBean.getSalaryUnitName());

                            }
                        } else {
                            if (jobBean.getSalaryMin() == 0) {
                                salaryView.setText("面议");
                            } else {
                                salaryView.setText(TextUtil.formatCount(jobBean.getSalaryMin())
                                        + "+" + jobBean.getSalaryUnitName());

                            }
                        }
                    } else {
                        if (jobBean.getInfoType() == 10) {
                            if (jobBean.getSalaryMin() == 0) {
                                salaryView.setText("面议");
                            } else {
                                salaryView.setText(TextUtil.formatCountPlus(jobBean.getSalaryMin())
                                        + "元/月");
                            }
                        } else {
                            if (jobBean.getSalaryMin() == 0) {
                                salaryView.setText("面议");
                            } else {
                                salaryView.setText(TextUtil.formatCount(jobBean.getSalaryMin())
                                        + "+元/月");
                            }
                        }
                    }
                }
            } else {
                salaryView.setText("面议");
            }
            // infoType picks the icon and the text of the second info row. Any value other than 1,
            // 2 or 10 leaves that row as the layout defines it.
            if (jobBean.getInfoType() == 1) {// 正常职位
                workExpIcon.setImageResource(R.drawable.icon_workexp_switch_gray);
                // A minimum of 0 or 9999 years is shown as "no experience required".
                if (jobBean.getWorkedYearMin() == 0 || jobBean.getWorkedYearMin() == 9999) {
                    workExpView.setText("工作经验不限");
                } else {
                    workExpView.setText(jobBean.getWorkedYearMin() + "年工作经验");
                }
            } else if (jobBean.getInfoType() == 2) {// 实习职位
                workExpIcon.setImageResource(R.drawable.icon_time_switch_gray);
                if (jobBean.getInternshipDays() == 0) {
                    workExpView.setText("—");
                } else {
                    workExpView.setText(jobBean.getInternshipDays() + "天");
                }
            } else if (jobBean.getInfoType() == 10) {// 兼职职位
                workExpIcon.setImageResource(R.drawable.icon_wallet_switch_gray);
                workExpView.setText(jobBean.getSalarySettlingName());
            }
            // A null or whitespace-only city shows a dash.
            if (jobBean.getCityName() == null || "".equals(jobBean.getCityName().trim())) {
                workplaceView.setText("—");
            } else {
                workplaceView.setText(jobBean.getCityName());
            }
            // 关键词
            String[] arr;
            // Keywords are comma-separated. Only null gives an empty array, because splitting an
            // empty string yields one empty element.
            if (jobBean.getKeywords() == null) {
                arr = new String[0];
            } else {
                arr = jobBean.getKeywords().split(",");
            }
            List<TagItem> itemList = new ArrayList<TagItem>();
            TagItem item;
            for (int i = 0; i < arr.length; i++) {
                item = new TagItem();
                // Each tag's id is its index in the keyword list, and every tag is marked checked.
                item.setId(i);
                item.setChecked(true);
                item.setTitle(arr[i]);
                itemList.add(item);
            }
            tagListView.setTags(itemList);
            // With no tags, both the tag list and its separator line are hidden.
            if (itemList.size() == 0) {
                tagListView.setVisibility(View.GONE);
                tagLineView.setVisibility(View.GONE);
            }
            // 地点
            PoiBean poi = JsonUtil.parsePoi(context, jobBean.getPoi());
            // The location row is made visible first and hidden only when neither a city nor a POI
            // name exists. With both, they are joined by a full-width comma, as in city + "，" +
            // POI name.
            jobCityLayout.setVisibility(View.VISIBLE);
            if (poi != null) {
                if (jobBean.getCityName() == null || "".equals(jobBean.getCityName().trim())) {
                    if (poi.getName() == null || "".equals(poi.getName().trim())) {
                        jobCityLayout.setVisibility(View.GONE);
                    } else {
                        jobCityPoiView.setText(poi.getName());
                    }
                } else {
                    if (poi.getName() == null || "".equals(poi.getName().trim())) {
                        jobCityPoiView.setText(jobBean.getCityName());
                    } else {
                        jobCityPoiView.setText(jobBean.getCityName() + "，" + poi.getName());
                    }
                }
            } else {
                if (jobBean.getCityName() == null || "".equals(jobBean.getCityName().trim())) {
                    jobCityLayout.setVisibility(View.GONE);
                } else {
                    jobCityPoiView.setText(jobBean.getCityName());
                }
            }

            // headCountView
            if (jobBean.getHeadCount() == 0) {
                headCountView.setText("若干人");
            } else {
                headCountView.setText(jobBean.getHeadCount() + "人");
            }
            // 职位详情描述
            descriptionView.setText(jobBean.getIntro());
            // The text is set first and the view is hidden afterwards if the intro is blank.
            if (TextUtil.isBlank(jobBean.getIntro())) {
                descriptionView.setVisibility(View.GONE);
            }
            // 兼职
            if (jobBean.getInfoType() == 10) {// 兼职
                partTimeTitleView.setVisibility(View.VISIBLE);
                partTimeGrid.setVisibility(View.VISIBLE);
                android.view.ViewGroup.LayoutParams params = partTimeGrid.getLayoutParams();
                int width = DensityUtil.dpToPx(context, 40);
                int height = DensityUtil.dpToPx(context, 22);
                // If the display metrics cannot be read, the grid keeps its layout size, but the
                // adapter still gets the cell sizes.
                if (getActivity() != null && getActivity().getWindowManager() != null
                        && getActivity().getWindowManager().getDefaultDisplay() != null) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    params.width = width * 8 + (int) (9 * dm.density);
                    params.height = height * 4 + (int) (5 * dm.density);
                }
                List<GoudaPartTimeItemBean> items = JsonUtil.parseGoudaPartTimeItemList(context,
                        jobBean.getPartTime());
                PartTimeAdapter adapter = new PartTimeAdapter(context, items, width, height);
                partTimeGrid.setAdapter(adapter);
            } else { // 正式工作和实习
                partTimeTitleView.setVisibility(View.GONE);
                partTimeGrid.setVisibility(View.GONE);
            }
            // hr信息
            imageLoader.displayImage(jobBean.getHrAvatar(), hrHeadView, displayOptions);
            hrNameView.setText(jobBean.getHrName());
            hrCompanyView.setText(jobBean.getCompanyName());
            hrCompanyVipView.setText(jobBean.getCompanyName());
            // Without a corp card, neither HR company view changes visibility and both keep their
            // layout defaults.
            if (jobBean.getCorpCard() != null) {
                if (jobBean.getCorpCard().isB2C()) {
                    // 是会员
                    hrCompanyVipView.setVisibility(View.VISIBLE);
                    hrCompanyView.setVisibility(View.GONE);
                } else {
                    hrCompanyVipView.setVisibility(View.GONE);
                    hrCompanyView.setVisibility(View.VISIBLE);
                }
            }
            hrPositionView.setText(jobBean.getHrPosition());
            // The posting count is concatenated with an empty string so setText gets a String, not
            // an int resource id.
            corpJobCountView.setText(jobBean.getHrPostingCount() + "");
            hrResumeRateView.setText(jobBean.getHrResumeHandle() + "%");
            // The whole HR block is hidden only when every HR field is blank or zero; otherwise it
            // is shown even if partly empty.
            if (TextUtil.isBlank(jobBean.getHrAvatar()) && TextUtil.isBlank(jobBean.getHrName())
                    && TextUtil.isBlank(jobBean.getCompanyName())
                    && TextUtil.isBlank(jobBean.getHrPosition())
                    && jobBean.getHrPostingCount() == 0
                    && jobBean.getHrResumeHandle() == 0) {
                hrInfoLayout.setVisibility(View.GONE);
            } else {
                hrInfoLayout.setVisibility(View.VISIBLE);
            }
            // 公司信息
            if (jobBean.getCorpCard() != null) {
                imageLoader
                        .displayImage(jobBean.getCorpCard().getCorpAvater(), corpLogoView, displayOptions);
                if (jobBean.getCorpCard().isB2C()) {
                    corpNameVipView.setText(jobBean.getCorpCard().getCorpName());
                    corpNameVipView.setVisibility(View.VISIBLE);
                    corpNameView.setVisibility(View.GONE);
                } else {
                    corpNameView.setText(jobBean.getCorpCard().getCorpName());
                    corpNameView.setVisibility(View.VISIBLE);
                    corpNameVipView.setVisibility(View.GONE);
                }
                corpScaleView.setText(jobBean.getCorpCard().getCorpScaleName() + "");
                corpQualityView.setText(jobBean.getCorpCard().getCorpQuality());
                corpUrlView.setText(jobBean.getCorpCard().getCorpURL());
                // The score is treated as a fraction and scaled to a percentage with truncation,
                // so 0.857 becomes 85.
                corpDianpingProgress.setProgress((int) (jobBean.getCorpCard().getScorePersent() * 100.0));
                corpCommentCountView.setText(jobBean.getCorpCard().getCompanyCommentCount() + "条");

                companyDetailLayout.setVisibility(View.VISIBLE);
            }
            // 处理"感兴趣"
            if (jobBean.isFav()) {
                favButton.setBackgroundResource(R.drawable.icon_favs_w_switch);
            }
            // "申请该职位"
            if (accountId.equals(jobBean.getHrUid() + "")) {// 自己不能申请自己的职位
                applyButton.setBackgroundResource(R.drawable.icon_notsupport_switch);
                applyButton.setClickable(false);
            } else if (jobBean.isExpired()) {
                applyButton.setBackgroundResource(R.drawable.icon_expired_switch);
                applyButton.setClickable(false);
            } else if (jobBean.isApply()) {
                applyButton.setBackgroundResource(R.drawable.icon_post_gray_switch);
                applyButton.setClickable(false);
            } else if (jobBean.isCrawlJob()) {
                applyButton.setBackgroundResource(R.drawable.icon_nonsupportmobile_switch);
                applyButton.setClickable(false);
            }
            // The job info container is revealed only after all its sections are filled.
            goudaJobInfoLayout.setVisibility(View.VISIBLE);
        } else if ("InvitePositionFragment".equals(sourceClassName)) {
        }
    }

    /**
     * Looks up every view the page uses and prepares the image loader, the display options and the
     * preferences. It also assigns refreshLayout and scrollView, which are not declared here,
     * before bindListeners calls super.initPullListener.
     */
    private void initViews() {
        remainderChatRightView = (ImageView) findView(R.id.remainder_chat_right);
        reminderChatView = (ImageView) findView(R.id.reminder_chat);
        goudaJobInfoLayout = (FrameLayout) findView(R.id.layout_gouda_job_info);
        applyButton = (Button) findView(R.id.btn_apply);
        favButton = (Button) findView(R.id.btn_collect);
        leftLayout = (LinearLayout) findView(R.id.ll_Left);
        rightLayout = (LinearLayout) findView(R.id.ll_Right);
        loadingView = findView(R.id.dlg_loading);
        logoView = (ImageView) findView(R.id.iv_logo);
        positionNameView = (TextView) findView(R.id.tv_position);
        companyNameView = (TextView) findView(R.id.tv_company);
        companyVipView = (TextView) findView(R.id.tv_company_vip);
        salaryView = (TextView) findView(R.id.tv_salary);
        workExpIcon = (ImageView) findView(R.id.iv_workExperience);
        workExpView = (TextView) findView(R.id.tv_workExperience);
        workplaceView = (TextView) findView(R.id.tv_workplace);
        tagListView = (TagListView) findView(R.id.tagview);
        tagLineView = findView(R.id.line_tagList);
        jobCityPoiView = (TextView) findView(R.id.tvJobCityPoi);
        jobCityLayout = findView(R.id.jobCityLayout);
        headCountView = (TextView) findView(R.id.tvJobHeadCount);
        descriptionView = (TextView) findView(R.id.tv_positionDetail);
        partTimeTitleView = (TextView) findView(R.id.tv_partTime);
        partTimeGrid = (GridView) findView(R.id.gv_partTime);
        chatIconView = (ImageView) findView(R.id.iv_chat);
        companyDetailLayout = (LinearLayout) findView(R.id.ll_company_detail);
        maskLayout = (FrameLayout) findView(R.id.fl_mask);
        operationView = (ImageView) findView(R.id.iv_operation);

        hrInfoLayout = (LinearLayout) findView(R.id.hr_info_layout);
        hrHeadView = (ImageView) findView(R.id.iv_hr_head);
        hrNameView = (TextView) findView(R.id.tv_hr_name);
        hrCompanyView = (TextView) findView(R.id.tv_hr_company);
        hrCompanyVipView = (TextView) findView(R.id.tv_hr_company_vip);
        hrPositionView = (TextView) findView(R.id.tv_hr_position);
        corpJobCountLabelView = (TextView) findView(R.id.tv_label_corp_jobcount);
        corpJobCountView = (TextView) findView(R.id.tv_corp_jobcount);
        hrResumeRateView = (TextView) findView(R.id.tv_hr_resumeprocessrate);

        corpLogoView = (ImageView) findView(R.id.iv_corp_logo);
        corpNameView = (TextView) findView(R.id.tv_corp_name);
        corpNameVipView = (TextView) findView(R.id.tv_corp_name_vip);
        corpScaleView = (TextView) findView(R.id.tv_corp_scale);
        corpQualityView = (TextView) findView(R.id.tv_corp_quality);
        corpUrlView = (TextView) findView(R.id.tv_corp_url);
        corpDianpingProgress = (ProgressBar) findView(R.id.corp_dianping_progress);
        corpCommentCountView = (TextView) findView(R.id.tv_corp_comment_count);

        inviteAcceptButton = (Button) findView(R.id.btn_invite_accept);
        inviteRefusalButton = (Button) findView(R.id.btn_invite_refusal);
        inviteGrayButton = (Button) findView(R.id.btn_invite_gray);
        detailButtonsLayout = (RelativeLayout) findView(R.id.rl_gouda_detail_buttons);
        detailButtonsInviteLayout = (RelativeLayout) findView(R.id.rl_gouda_detail_buttons_invite);
        detailButtonsInviteGrayLayout = (RelativeLayout) findView(R.id.rl_gouda_detail_buttons_invite_gray);
        imageLoader = ImageLoader.getInstance();
        // Both while loading and on failure, the no-logo placeholder is shown. Images are cached
        // in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_no_logo)
                .showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();

        appPrefs = AppPreferences.getInstance(context);
        interestedLayout = (LinearLayout) findView(R.id.ll_interested_in_each_other);

        interestedLeftAvatar = (CircleImageView) findView(R.id.ivInterestedLeft);
        interestedRightAvatar = (CircleImageView) findView(R.id.ivInterestedRight);
        chatNowLayout = (LinearLayout) findView(R.id.ll_chat_now);
        goudaNextLayout = (LinearLayout) findView(R.id.ll_gouda_next);

        refreshLayout = (PullToRefreshLayout2) findView(R.id.refresh_view);
        scrollView = (PullableScrollView) findView(R.id.scroll_view);
        pullUpToCloseLayout = (RelativeLayout) findView(R.id.pull_up_to_close);
        // The pull-up-to-close area is given the page background color.
        pullUpToCloseLayout.setBackgroundColor(getResources().getColor(R.color.cF6F7F8));
    }

    /**
     * Attaches the pull listener and one listener object per clickable view, each holding this
     * fragment. It must run after initViews, because the views are null before then.
     */
    private void bindListeners() {
        super.initPullListener();
        remainderChatRightView.setOnClickListener(new HideViewClickListener(this));
        reminderChatView.setOnClickListener(new HideTipClickListener(this));
        applyButton.setOnClickListener(new ApplyClickListener(this));
        favButton.setOnClickListener(new FavoriteClickListener(this));
        leftLayout.setOnClickListener(new LeftLayoutClickListener(this));
        chatIconView.setOnClickListener(new ChatHrClickListener(this));
        logoView.setOnClickListener(new CompanyClickListener(this));
        companyDetailLayout.setOnClickListener(new CompanyInfoClickListener(this));
        corpJobCountLabelView.setOnClickListener(new HrJobsClickListener(this));
        corpJobCountView.setOnClickListener(new OpenHrJobsClickListener(this));
        hrHeadView.setOnClickListener(new OpenHrProfileClickListener(this));
        inviteAcceptButton.setOnClickListener(new InviteAcceptClickListener(this));
        inviteRefusalButton.setOnClickListener(new InviteRefusalClickListener(this));
        chatNowLayout.setOnClickListener(new ChatClickListener(this));
        goudaNextLayout.setOnClickListener(new CollectClickListener(this));
    }

    /**
     * Needs jobBean to be non-null. The request carries its jid and infoType, and the reply is
     * handled by onEventMainThread(BaseResponseBean) below.
     */
    private void ignoreJob() {
        IgnoreRequestBean bean = new IgnoreRequestBean();
        bean.id = jobBean.getJid();
        bean.infoType = jobBean.getInfoType();
        requestManager.sendRequest(ApiConfig.JOB_OPERATION_HOST + ApiConfig.IGNORE_JOB, bean,
                BaseResponseBean.class, this, null);
    }

    /**
     * Several pages may receive the same response events, so a response is handled only when it
     * was sent from this class and targets the ignore URL.
     */
    public void onEventMainThread(BaseResponseBean responseBean) {
        // 区分不同的页面
        if (responseBean != null && responseBean.requestParams != null
                && responseBean.requestParams.url != null
                && this.getClass() == responseBean.requestParams.contextClass) {
            if (responseBean.requestParams.url.equals(ApiConfig.JOB_OPERATION_HOST + ApiConfig.IGNORE_JOB)) {
                // On success, the caller receives RESULT_OK with operation "IGNORE" in its own
                // intent, and this activity closes. A non-zero code does nothing here.
                if (responseBean.code == 0) {
                    Toast.makeText(context, "忽略成功", Toast.LENGTH_SHORT).show();
                    sourceIntent.putExtra("operation", "IGNORE");
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, sourceIntent);
                        finishActivity();
                    }
                }
            }
        }

    }

    /**
     * 申请该职位
     * 
     */
    void applyJob(String jid, boolean invite) {
        ApplyPositionRequestBean bean = new ApplyPositionRequestBean();
        bean.jid = jid;
        bean.isInvitation = invite;
        needAcceptInvite = invite;
        NetworkManager.getInstance(context).sendRequest(ApiConfig.APPLY_HOST + ApiConfig.APPLY_POSITION,
                JsonUtil.toJson(bean),
                new JobApplyCallback(this));
    }

    /**
     * 已申请职位
     * 
     * @param msg
     */
    void showAppliedDialog(String msg) {
        // A dialog is not shown on an activity that is already finishing. Any exception during
        // construction is printed and saved by CrashHandler instead of being thrown.
        try {
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }
            SingleButtonDialog dialog = new SingleButtonDialog(context);
            dialog.setTitleText("提示");
            // A blank server message falls back to the default "already applied" text.
            if (TextUtil.isBlank(msg)) {
                dialog.setMsgText("你已经申请过该职位，不能重复申请");
            } else {
                dialog.setMsgText(msg);
            }
            dialog.setOkButton("确定", new CancelDialogClickListener2(this, dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
    }

    /**
     * 显示未完成简历对话框
     */
    void showIncompleteDialog() {
        // Builds the incomplete-profile dialog with favor, complete-profile and cancel options,
        // each with its own listener. The same finishing check and crash logging as
        // showAppliedDialog apply.
        try {
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }
            LayoutDialog dialog = new LayoutDialog(context, R.layout.dlg_portfolio_incomplete);
            TextView favor = (TextView) dialog.findViewById(R.id.tv_favor);
            View lineView = dialog.findViewById(R.id.view_line_favor);
            TextView perfect = (TextView) dialog.findViewById(R.id.tv_perfect);
            TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            if (hideFavorOption) {
                favor.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
            favor.setOnClickListener(new IncompleteFavorClickListener(this, dialog));
            perfect.setOnClickListener(new ResumeEditClickListener(this, dialog));
            cancel.setOnClickListener(new DismissPopupClickListener(this, dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
    }

    /**
     * 感兴趣
     * 
     * @param jobId
     */
    void collectJob(String jobId) {
        // The analytics label tells opening from the swipe page (a bean was passed) apart from
        // opening from a job list. The event is sent only while the fragment is attached to an
        // activity.
        HashMap<String, String> map = new HashMap<String, String>();
        if (jobBean != null) {
            if (getActivity() != null) {
                map.put(context.getResources().getString(R.string.Card_like),
                        "从勾搭机会switch页面进入到职位详情再点击感兴趣");
            }
        } else {
            if (getActivity() != null) {
                map.put(context.getResources().getString(R.string.Card_like),
                        "从职位列表进入到职位详情再点击感兴趣");
            }
        }
        if (getActivity() != null) {
            MobclickAgent.onEvent(context, context.getResources().getString(R.string.Card_like),
                    map);
        }

        // lastJobId is recorded before the request, so the reply callback can see which job it
        // refers to.
        lastJobId = jobId;
        CollectionRequest bean = new CollectionRequest();
        bean.id = jobId;
        // favType 0 is sent for both favoriting and unfavoriting.
        bean.favType = 0;
        NetworkManager.getInstance(context).sendRequest(ApiConfig.JOB_OPERATION_HOST + ApiConfig.FAV_JOB,
                JsonUtil.toJson(bean),
                new ResponseCallback(this));
    }

    /**
     * 取消感兴趣
     * 
     * @param jobId
     */
    void cancelCollectJob(String jobId) {
        // Same request body as collectJob, sent to the unfavorite URL, with no analytics event.
        lastJobId = jobId;
        CollectionRequest bean = new CollectionRequest();
        bean.id = jobId;
        bean.favType = 0;
        NetworkManager.getInstance(context).sendRequest(ApiConfig.JOB_OPERATION_HOST + ApiConfig.UNFAV_JOB,
                JsonUtil.toJson(bean),
                new SimpleResponseCallback(this));
    }

    /**
     * Safe to call after detach; it does nothing when no activity is attached.
     */
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 获取职位信息
     * 
     * @param accountId
     * @param jobIds
     */
    void requestPosition(String accountId, String jobIds) {
        // invitationId is sent as a string and becomes "0" when the page was not opened from an
        // invitation. The reply is handled by JobDetailCallback.
        PosionRequest bean = new PosionRequest();
        bean.jid = jobIds;
        bean.invitationId = invitationId + "";
        NetworkManager.getInstance(context).sendRequest(ApiConfig.POSITION_HOST + ApiConfig.POSITION_DETAIL,
                JsonUtil.toJson(bean),
                new JobDetailCallback(this));
    }

    /**
     * 加载头像
     */
    final void loadAvatars() {
        // This local loader shadows the field. The right avatar prefers jobBean over
        // positionDetail. The left avatar needs UserSession.currentUser to be non-null.
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (jobBean != null) {
            imageLoader.displayImage(jobBean.getHrAvatar(), interestedRightAvatar, displayOptions);
        } else if (positionDetail != null) {
            imageLoader.displayImage(positionDetail.hrAvatar, interestedRightAvatar, displayOptions);
        }
        imageLoader.displayImage(UserSession.currentUser.getAvatar(), interestedLeftAvatar,
                displayOptions);
        // The mutual-interest strip is made visible even when neither jobBean nor positionDetail
        // supplied an HR avatar.
        interestedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 接受邀请
     * 
     * @param bean
     */
    void acceptInvite(AcceptBean bean) {
        // The AcceptBean carries type 2 by default and is serialized to JSON. ToggleResultCallback
        // handles the reply.
        NetworkManager.getInstance(context).sendRequest(ApiConfig.INVITATION_HOST + ApiConfig.ACCEPT_INVITATION,
                JsonUtil.toJson(bean),
                new ToggleResultCallback(this));
    }

    /**
     * 拒绝邀请
     * 
     * @param refusalBean
     */
    void refuseInvite(RefuseBean refusalBean) {
        // The RefuseBean carries type 2 and reason 3 by default unless the caller changes them.
        // OtherToggleResultCallback handles the reply.
        NetworkManager.getInstance(context).sendRequest(ApiConfig.INVITATION_HOST + ApiConfig.REFUSE_INVITATION,
                JsonUtil.toJson(refusalBean),
                new OtherToggleResultCallback(this));
    }

    /**
     * 显示选择拒绝理由的对话框
     * 
     */
    final void showRefuseReasonDialog() {
        // Any failure while building the dialog is printed and saved by CrashHandler.
        try {
            CustomListDialog.Builder builder = new CustomListDialog.Builder(context);
            // The three refusal reasons are listed in this order, and the click listener receives
            // the picked entry.
            final String[] arr = new String[] {
                    "薪资不满意", "工作地点不符", "职位类别不符"
            };
            builder.setTitle("拒绝理由");
            builder.setItems(arr, new RefuseReasonClickListener(this));
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
    }

    /**
     * 将邀请标记为已读
     * 
     * @param invitationId
     */
    private void markInviteRead(int invitationId) {
        // Type 2 is sent with the invitation id. The reply arrives at
        // onEventMainThread(UpdataReadResponseData).
        ReadRequestData data = new ReadRequestData();
        data.type = 2;
        data.invitationId = invitationId;
        requestManager.sendRequest(ApiConfig.READ_HOST + ApiConfig.UPDATE_READ, data,
                UpdataReadResponseData.class, this, null);
    }

    /**
     * 刷新读取邀请
     * 
     * @param responseData
     */
    public void onEventMainThread(UpdataReadResponseData responseData) {
        // Only responses sent from this class for the update-read URL are handled.
        if (this.getClass() == responseData.requestParams.contextClass) {
            if (responseData.requestParams.url.equals(ApiConfig.READ_HOST + ApiConfig.UPDATE_READ)) {
                if (getActivity() != null) {
                    // The broadcast carries the current clickIndex, so a receiver can tell which
                    // list entry was read.
                    Intent intent = new Intent();
                    intent.setAction(InviteActivity.ACTION_INVITATION_READ);
                    intent.putExtra("clickIndex", clickIndex);
                    getActivity().sendBroadcast(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Making the grid unfocusable stops it from taking focus and moving the scroll view. The
        // page is then scrolled back to the top on every resume.
        partTimeGrid.setFocusable(false);
        scrollView.smoothScrollTo(0, 0);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null token removes every pending message and callback, so nothing posted earlier runs
        // after the page stops.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        // Cleared again before destruction, since messages may have been posted after onStop.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 更新当前位置
     * 
     * @param event
     */
    public void onEventMainThread(SwipeChangeCurrentIndexEvent event) {
        // Keeps clickIndex matched to the page the user swiped to, for the invitation-read
        // broadcast.
        clickIndex = event.getCurrentIndex();
    }

    /**
     * 隐藏右侧聊天提醒
     * 
     * @param response
     */
    public void onEventMainThread(EndorseTagResponseBean response) {
        remainderChatRightView.setVisibility(View.GONE);
    }

    /**
     * 隐藏聊天提醒
     * 
     * @param event
     */
    public void onEventMainThread(InviteSuccessBus1 event) {
        reminderChatView.setVisibility(View.GONE);
    }

    @Override
    protected void onPageSelected() {
        // Only pages opened from the invitation list mark their invitation read. The request is
        // sent each time the page is selected.
        if ("InvitePositionFragment".equals(sourceClassName)) {
            markInviteRead(invitationId);
        }
    }

    final void loadImJob() {
        // Sends the job ids to the IM job-info endpoint without an error toast on failure, so a
        // failed lookup stays silent to the user.
        ImRequestjobBean imRequestjobBean = new ImRequestjobBean();
        imRequestjobBean.jid = jobIds;
        RequestOptions options = new RequestOptions();
        options.showErrorToast = false;
        requestManager.sendRequest(ApiConfig.IM_JOB_INFO, imRequestjobBean, ImJobresponseBean.class,
                this, options);
    }

    /**
     * Body for both favorite and unfavorite requests, serialized to JSON by JsonUtil.
     */
    class CollectionRequest extends BaseBean {
        int favType;
        String id;
    }

    /**
     * Body for the position detail request. invitationId is a string holding the numeric id.
     */
    class PosionRequest extends BaseBean {
        String jid;
        String invitationId;
    }

    /**
     * Body for accepting an invitation; type defaults to 2.
     */
    class AcceptBean extends BaseBean {
        int type = 2;
        int invitationId;
    }

    /**
     * Body for refusing an invitation; type defaults to 2 and reason to 3.
     */
    class RefuseBean extends BaseBean {
        int type = 2;
        int invitationId;
        int reason = 3;
    }

    /**
     * Body for marking an invitation read, sent through requestManager rather than NetworkManager.
     */
    class ReadRequestData extends CommonParams {
        int type;
        int invitationId;
    }

    /**
     * Response type for the read request; its handler reacts to the URL and sender class, not to
     * result.
     */
    class UpdataReadResponseData extends BaseResponseBean {
        boolean result;
    }

    /**
     * Builds the profile-completion dialog from the stored completion flags, in the order business
     * card, contact, education, work experience. The skip-and-favor button gets a listener only
     * when canGoFavor is true. An analytics event is sent each time the dialog is shown.
     */
    void showProfileIncomplete(boolean canGoFavor) {
        final ProfessionalProfileCompleteDialog2 dialog = new ProfessionalProfileCompleteDialog2(context);
        int[] result = new int[] {
                appPrefs.getBusinessCardCompleted(), appPrefs.getContactCompleted(),
                appPrefs.getEducationExpCompleted(), appPrefs.getWorkExpCompleted()
        };
        dialog.setProfileStatus(result);
        dialog.setCompleteClickListener(new ProfileCompleteClickListener(this, dialog));
        if (canGoFavor) {
            dialog.setCollectClickListener(new ProfileSkipClickListener(this, dialog));
        }
        dialog.setCloseClickListener(new DismissDialogClickListener2(this, dialog));
        dialog.show();
        MobclickAgent.onEvent(context,
                context.getResources().getString(R.string.profile_imperfect_notification));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The invite button bar is checked before the normal one. If neither is visible, the
        // result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_101) {// 完善资料后点击继续
            if (detailButtonsInviteLayout.getVisibility() == View.VISIBLE) {
                inviteAcceptButton.performClick();
            } else if (detailButtonsLayout.getVisibility() == View.VISIBLE) {
                applyButton.performClick();
            }

        }
    }
}
