/*
 * Feeds a list view of company activity entries, each one of five kinds: jobs, campus projects,
 * discussions, interview reports or reviews. getItemViewType maps the entry's type field to a view
 * type so that recycled rows keep a matching layout, and newView inflates that layout. getView
 * then fills the header every layout shares (logo, name, time, action text) and hands the row's
 * LinearLayout to one bind method for the entry's kind. That method fills fixed child slots
 * starting at index 3, tags each slot with its item and attaches a listener from this package. On
 * click, the listener reads the tag and mContext to start the detail screen.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.CorpDynamicListResponseBean;
import com.cytavo.official.bean.CorpDynamicListResponseBean.Campus;
import com.cytavo.official.bean.CorpDynamicListResponseBean.Jobs;
import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.bean.ListTopicsBean;
import com.cytavo.official.bean.MianjinListBean;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CircleImageView;

import java.util.ArrayList;

public class CorpDynamicAdapter extends BaseAdapter {

    /**
     * Package-private so the click listeners in this package can build intents and call
     * startActivity with it.
     */
    Context mContext;

    private ImageLoader imageLoader;
    /**
     * Display settings shared by every row. Avatars use the circle placeholder and logos use
     * bg_no_logo. Both show that image while loading and on failure, cache in memory and on disk,
     * and scale exactly to the target view.
     */
    private DisplayImageOptions avatarOptions;
    private DisplayImageOptions logoOptions;

    /**
     * The caller's list object is kept as given. Null is allowed and makes getCount report zero.
     */
    private ArrayList<CorpDynamicListResponseBean> mItems;// 数据

    private LayoutInflater layoutInflater;

    /**
     * View type ids run from 0 to 4 and must stay below getViewTypeCount, because ListView keeps
     * one recycle pool per view type and indexes the pools by these ids.
     */
    private final int VIEW_TYPE_POSITION = 0;

    private final int VIEW_TYPE_PROJECT = 1;

    private final int VIEW_TYPE_DISCUSSION = 2;
    
    private final int VIEW_TYPE_INTERVIEW_EXP = 3;
    
    private final int VIEW_TYPE_COMMENT = 4;

    /**
     * Builds the image options and the inflater once, so getView does no per-row setup beyond
     * binding.
     */
    public CorpDynamicAdapter(Context context, ArrayList<CorpDynamicListResponseBean> aList) {
        mContext = context;
        mItems = aList;
        imageLoader = ImageLoader.getInstance();
        avatarOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_avatar_circle)
                .showImageOnFail(R.drawable.icon_avatar_circle).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
        logoOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_no_logo)
                .showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getViewTypeCount() {
        // Equals the number of VIEW_TYPE_* ids. A new kind of entry needs its own id and a raised
        // count here.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {

        // Maps the entry's data type (1 to 5) to a view type (0 to 4). For example, an entry with
        // type 3 gets VIEW_TYPE_DISCUSSION, which is 2. Any other type value yields -1.
        CorpDynamicListResponseBean corpDynamicBean = mItems
                .get(position);

        if (CorpDynamicAdapter.TYPE_POSITION == corpDynamicBean.type) {
            return VIEW_TYPE_POSITION;
        } else if (CorpDynamicAdapter.TYPE_PROJECT == corpDynamicBean.type) {
            return VIEW_TYPE_PROJECT;
        } else if (CorpDynamicAdapter.TYPE_DISCUSSION == corpDynamicBean.type) {
            return VIEW_TYPE_DISCUSSION;
        }else if (CorpDynamicAdapter.TYPE_INTERVIEW_EXP == corpDynamicBean.type) {
            return VIEW_TYPE_INTERVIEW_EXP;
        }else if(CorpDynamicAdapter.TYPE_COMMENT == corpDynamicBean.type){
            return VIEW_TYPE_COMMENT;
        }else {
            return -1;
        }

    }

    /**
     * Inflates the layout matching the row's view type, with a null root, so nothing is attached
     * to parent here. A type outside 1 to 5 takes the review layout, whose slots stay hidden.
     */
    public View newView(CorpDynamicListResponseBean aHolder, int position, ViewGroup parent) {

        int type = getItemViewType(position);
        View v = null;
        if (type == VIEW_TYPE_POSITION) {
            v = layoutInflater.inflate(R.layout.corp_dynamic_position_item, null);
        } else if (type == VIEW_TYPE_PROJECT) {
            v = layoutInflater.inflate(R.layout.corp_dynamic_project_item, null);
        } else if (type == VIEW_TYPE_DISCUSSION) {
            v = layoutInflater.inflate(R.layout.corp_dynamic_discussion_item, null);
        }else if(type == VIEW_TYPE_INTERVIEW_EXP){
            v = layoutInflater.inflate(R.layout.corp_dynamic_interview_exp_item, null);
        }else {
            v = layoutInflater.inflate(R.layout.corp_dynamic_comment_item, null);
        }

        return v;
    }

    @Override
    public int getCount() {
        // Zero when no list was given, so the list view asks for no rows and getView never reaches
        // the unguarded mItems.get.
        return null != mItems ? mItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when no list is set.
        return null != mItems ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    /**
     * Values of the entry's type field. getItemViewType and the switch in getView both compare
     * against them, so a new kind must be added in both places.
     */
    public static final int TYPE_POSITION = 1;// 1：职位
    public static final int TYPE_PROJECT = 2;// 2：校招
    public static final int TYPE_DISCUSSION = 3;// 3：公司讨论
    public static final int TYPE_INTERVIEW_EXP = 4;// 4：面经
    public static final int TYPE_COMMENT = 5;// 5：点评

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Relies on getItemViewType: ListView only offers a convertView that was inflated for the
        // same view type, so the slot children each bind method expects are present.
        CorpDynamicListResponseBean item = mItems.get(position);

        // A layout is inflated only when no recycled view is offered. Every later step rebinds its
        // field because a recycled view still holds the previous row's data.
        if (null == convertView) {
            convertView = newView(item, position, parent);// 根据不同的类型生成不同的view
        }

        // The header views every layout shares are fetched through ViewHolderUtil.findViewCached.
        // Views inside slots are looked up with plain findViewById in the bind methods.
        View topDivider = ViewHolderUtil.findViewCached(convertView, R.id.view_divider_top);
        View bottomDivider = ViewHolderUtil.findViewCached(convertView, R.id.view_divider_bottom);
        View followedCompanyLayout = ViewHolderUtil.findViewCached(convertView, R.id.rl_followed_company_dynamic);
        View headerDivider = ViewHolderUtil.findViewCached(convertView, R.id.divider_line);
        ImageView companyLogo = (ImageView) ViewHolderUtil
                .findViewCached(convertView, R.id.iv_company_logo);
        RelativeLayout companyLayout = (RelativeLayout) ViewHolderUtil.findViewCached(convertView,R.id.rl_company);
        TextView companyName = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.tv_company_name);
        TextView companyNameVip = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.tv_company_name_vip);
        TextView tvLaunch = (TextView) ViewHolderUtil.findViewCached(convertView,R.id.tv_launch);
        TextView tvLaunchTime = (TextView) ViewHolderUtil.findViewCached(convertView,R.id.tv_launch_time);
        LinearLayout llContainer = (LinearLayout) ViewHolderUtil.findViewCached(convertView, R.id.ll_container);
        // Backgrounds are set on every bind, not only when the view is inflated.
        convertView.setBackgroundColor(mContext.getResources().getColor(R.color.cF6F7F8));
        topDivider.setBackgroundColor(mContext.getResources().getColor(R.color.cF6F7F8));
        bottomDivider.setBackgroundColor(mContext.getResources().getColor(R.color.cF6F7F8));

        // Only the last row shows the bottom divider. With 3 rows, position 2 shows it and
        // positions 0 and 1 hide it.
        if (position == getCount() - 1) {
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            bottomDivider.setVisibility(View.GONE);
        }

        // The followed-company header and its divider appear on the first row alone, so they sit
        // once at the top of the list.
        if(position == 0){
            followedCompanyLayout.setVisibility(View.VISIBLE);
            headerDivider.setVisibility(View.VISIBLE);
        } else {
            followedCompanyLayout.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
        }

        // Loads the company logo, showing bg_no_logo until the image arrives or when it fails.
        this.imageLoader.displayImage(item.logoUrl, companyLogo, this.logoOptions);
            // VIP and plain names use two TextViews. The unused one becomes INVISIBLE rather than
            // GONE, so it keeps its space in the layout.
            if (item.isVip) {
				companyNameVip.setText(item.corpName);
				companyNameVip.setVisibility(View.VISIBLE);
                companyName.setVisibility(View.INVISIBLE);
            } else {
				companyName.setText(item.corpName);
				companyName.setVisibility(View.VISIBLE);
                companyNameVip.setVisibility(View.INVISIBLE);
            }

        // Shows the entry's update time in the pending date format of DateFormatUtil.
        tvLaunchTime.setText(DateFormatUtil.formatDatePending(item.updateTime));

        // New listeners are made on each bind, so the company listener holds the entry now shown
        // and not one this recycled view showed before.
        companyLayout.setOnClickListener(new CompanyClickListener(this, item));
        followedCompanyLayout.setOnClickListener(new AttentionClickListener(this));
        // Sets the header's action text and fills the slots for the entry's kind. An unknown type
        // only clears the text and leaves the slots as they were.
        switch (item.type) {
            case TYPE_POSITION:
                tvLaunch.setText(R.string.corpdynamic_content_job);
                bindJobsView(item,llContainer);
                break;

            case TYPE_PROJECT:
                tvLaunch.setText(R.string.corpdynamic_content_schedule);
                bindCampusView(item, llContainer);
                break;
            case TYPE_DISCUSSION:
                tvLaunch.setText(R.string.corpdynamic_content_discuss);
                bindDiscussView(item,llContainer);
                break;
            case TYPE_INTERVIEW_EXP:
                tvLaunch.setText(R.string.corpdynamic_content_quiz);
                bindQuizView(item, llContainer);
                break;
            case TYPE_COMMENT:
                tvLaunch.setText(R.string.corpdynamic_content_review);
                bindReviewView(item,llContainer);
                break;

            default:
                tvLaunch.setText("");
                break;
        }

        return convertView;
    }
    
    
    /**
     * Fills up to four job slots, children 3 to 6 of llContainer, and a null or empty list hides
     * all four. With three jobs, children 3 to 5 show them and child 6 is hidden.
     */
    private void bindJobsView(CorpDynamicListResponseBean corpDynamicBean,LinearLayout llContainer){
        ArrayList<Jobs> jobs = corpDynamicBean.jobs;
        if(null == jobs || jobs.isEmpty()){
            for (int i = 0; i < 4; i++) {
                llContainer.getChildAt(i+3).setVisibility(View.GONE);
            }
        }
        if(null != jobs && !jobs.isEmpty()){
            for (int i = 0; i < 4; i++) {
                if(i < jobs.size()){
                    Jobs job = jobs.get(i);
                    View v = llContainer.getChildAt(i+3);
                    v.setTag(job);
                    // The tag set just above is what JobClickListener reads to get the jid.
                    v.setOnClickListener(new JobClickListener(this));
                    TextView postNameTV = (TextView) v.findViewById(R.id.tv_position_name);
                    TextView postSalaryTV = (TextView) v.findViewById(R.id.tv_salary);
                    postNameTV.setText(job.name);
                    // The salary text comes from formatSalary, which prefers realSalary over the
                    // min and max range.
                    postSalaryTV.setText(formatSalary(job));
                    v.setVisibility(View.VISIBLE);
                }else{
                    llContainer.getChildAt(i+3).setVisibility(View.GONE);
                }
            }
            
        }
    }
    
    /**
     * A positive realSalary wins: below 1000 it is appended as String.valueOf gives it, and from
     * 1000 up it goes through TextUtil.formatCount, then the unit name follows. Otherwise, a
     * salaryMin of 1 gives the fixed text 面议, a salaryMax of 1 or less gives the minimum followed
     * by a plus sign, and anything else gives a min-max range. For example, min 5000, max 8000 and
     * no unit give formatCount(5000) + "-" + formatCount(8000) + "元/月".
     */
    private String formatSalary(Jobs job){
        String salaryText = "";
        
        if (job.realSalary > 0) {
            if (job.realSalary >= 1000) {
                salaryText = TextUtil.formatCount((long) job.realSalary)
                        + job.salaryUnitName;
            } else {
                salaryText = String.valueOf(job.realSalary)
                        + job.salaryUnitName;
            }
        } else { // 计算显示的薪水
            if (job.salaryMin == 1) { // 面议
                salaryText = "面议";
                
            } else if (job.salaryMax <= 1) {
                // A null or empty unit name falls back to the 元/月 suffix in both open-ended and
                // range forms.
                if (TextUtils.isEmpty(job.salaryUnitName)) {
                    salaryText = TextUtil.formatCount((long) job.salaryMin)
                            + "+元/月";
                } else {
                    salaryText = TextUtil.formatCount((long) job.salaryMin)
                            + "+" + job.salaryUnitName;
                }
            } else { // 根据是否有unitName来显示
                if (TextUtils.isEmpty(job.salaryUnitName)) {
                    salaryText = TextUtil.formatCount((long) job.salaryMin)
                            + "-"
                            + TextUtil.formatCount((long) job.salaryMax)
                            + "元/月";
                } else {
                    salaryText = TextUtil.formatCount((long) job.salaryMin)
                            + "-"
                            + TextUtil.formatCount((long) job.salaryMax)
                            + job.salaryUnitName;
                }
            }
        }
        return salaryText;
    }
    
    
    /**
     * Fills two discussion slots at children 3 and 4, so a longer list shows only its first two
     * topics. Slots are set only when the list has items.
     */
    private void bindDiscussView(CorpDynamicListResponseBean corpDynamicBean, LinearLayout llContainer){
        ArrayList<ListTopicsBean> discuss = corpDynamicBean.discuss;
        if(null != discuss && !discuss.isEmpty()){
            for (int i = 0; i < 2; i++) {
                if(i < discuss.size()){
                    ListTopicsBean discus = discuss.get(i);
                    View v = llContainer.getChildAt(i + 3);
                    v.setTag(discus);
                    // The listener gets the whole entry so that, on click, it can copy the company
                    // id, name and logo onto the topic.
                    v.setOnClickListener(new DiscussClickListener(this, corpDynamicBean));
                    CircleImageView userAvatar = (CircleImageView) v
                            .findViewById(R.id.iv_user_avatar);
                    TextView tvUsername = (TextView) v.findViewById(R.id.tv_username);
                    TextView tvDiscCount = (TextView) v.findViewById(R.id.tv_discussion_count);
                    TextView tvDiscTitle = (TextView) v.findViewById(R.id.tv_discussion_title);
                    TextView tvDiscDetail = (TextView) v.findViewById(R.id.tv_discussion_detail);
                    // With 0, the row shows the anonymous label with a relative time and loads an
                    // empty image URL into the avatar. With 1, it shows the author name, the
                    // pending-format time and the author's avatar. Other values set neither name
                    // nor avatar.
                    switch (discus.getIsAnonymous()) {
                        case 0:// 匿名
                            imageLoader.displayImage("", userAvatar, this.avatarOptions);
                            tvUsername.setText("匿名用户  "
                                    + "发布于"
                                    + DateFormatUtil.formatRelativeDate(discus
                                            .getCreateTimeInMain()));
                            break;
                        case 1:// 非匿名
                            tvUsername.setText(discus.getAuthorName() + " 发布于"
                                    + DateFormatUtil.formatDatePending(discus.getCreateTimeInMain()));
                            imageLoader.displayImage(discus.getAuthorAvatar(), userAvatar,
                                    this.avatarOptions);
                            break;

                        default:
                            break;
                    }
                    // The comment count is converted with String.valueOf so setText takes text
                    // rather than an int, which it would read as a resource id.
                    tvDiscCount.setText(String.valueOf(discus.getCommentCount()));
                    tvDiscTitle.setText(discus.getTitle());
                    tvDiscDetail.setText(discus.getContents());
                    v.setVisibility(View.VISIBLE);
                }else{
                    llContainer.getChildAt(i+3).setVisibility(View.GONE);
                }
            }
        }
    }
    
    /**
     * Fills two review slots at children 3 and 4 from the entry's review list. It uses the same
     * slot rules as the discussion binder, but shows no date.
     */
    private void bindReviewView(CorpDynamicListResponseBean corpDynamicBean,LinearLayout llContainer){
        ArrayList<DianPingBean> review = corpDynamicBean.review;
        if(null != review && !review.isEmpty()){
            for (int i = 0; i < 2; i++) {
                if(i < review.size()){
                    DianPingBean reviewItem = review.get(i);
                    final View v = llContainer.getChildAt(i + 3);
                    v.setTag(reviewItem);
                    v.setOnClickListener(new ReviewClickListener(this, corpDynamicBean));
                    
                    CircleImageView ivAvatar = (CircleImageView) v
                            .findViewById(R.id.iv_user_avatar);
                    TextView tvAuthorName = (TextView) v.findViewById(R.id.tv_username);
                    TextView tvAwesomeCount = (TextView) v.findViewById(R.id.tv_comment_count);
                    TextView tvReview = (TextView) v.findViewById(R.id.tv_comment_detail);

                    // With 0, the row shows the anonymous label and an empty avatar URL. With 1,
                    // it shows the author name and avatar. Other values leave both as they were.
                    switch (reviewItem.getIsAnonymous()) {
                        case 0:
                            tvAuthorName.setText("匿名用户");
                            imageLoader.displayImage("", ivAvatar, avatarOptions);
                            break;
                        case 1:
                            tvAuthorName.setText(reviewItem.getAuthorName());
                            imageLoader.displayImage(reviewItem.getAuthorAvatar(),
                                    ivAvatar, avatarOptions);
                            break;

                        default:
                            break;
                    }

                    // Appending an empty string turns the count into text, for the same reason as
                    // in the discussion binder.
                    tvAwesomeCount.setText(reviewItem.getCommentCount() + "");
                    tvReview.setText(reviewItem.getContents());
                    v.setVisibility(View.VISIBLE);
                }else{
                    llContainer.getChildAt(i+3).setVisibility(View.GONE);
                }
               
            }
        }
    }

    /**
     * Fills two campus project slots at children 3 and 4 with the project name, the start time in
     * pending format and the place.
     */
    private void bindCampusView(CorpDynamicListResponseBean corpDynamicBean,LinearLayout llContainer){
        ArrayList<Campus> campus = corpDynamicBean.campus;
        if(null != campus && !campus.isEmpty()){
            for (int i = 0; i < 2; i++) {
                if(i <campus.size()){
                    Campus cps = campus.get(i);
                   View v = llContainer.getChildAt(i+3);
                   v.setTag(cps);
                   // CampusClickListener reads the Campus from this tag to choose between the
                   // native detail screen and the web page.
                   v.setOnClickListener(new CampusClickListener(this));
                   v.setTag(cps);
                   ImageView logoIV = (ImageView) v.findViewById(R.id.iv_project_logo);
                   TextView nameTV = (TextView) v.findViewById(R.id.tv_project_name);
                   TextView timeTV = (TextView) v.findViewById(R.id.tv_project_time);
                   TextView addTV = (TextView) v.findViewById(R.id.tv_project_address);

                   nameTV.setText(cps.name);
                   timeTV.setText(DateFormatUtil.formatDatePending(cps.startTime));
                   addTV.setText(cps.place);
                   v.setVisibility(View.VISIBLE);
                   
                }else{
                    llContainer.getChildAt(i+3).setVisibility(View.GONE);
                }
            }
        }
    }
     
    /**
     * Fills two interview-report slots at children 3 and 4. Unlike the other binders, any
     * anonymity value other than 0 shows the author.
     */
    private void bindQuizView(CorpDynamicListResponseBean corpDynamicBean,LinearLayout llContainer){
        ArrayList<MianjinListBean> quiz = corpDynamicBean.quiz;
        if(null != quiz && !quiz.isEmpty()){
            for (int i = 0; i < 2; i++) {
                if(i < quiz.size()){
                    MianjinListBean quizItem = quiz.get(i);
                    final View v = llContainer.getChildAt(i+3);
                    v.setTag(quizItem);
                    v.setOnClickListener(new QuizClickListener(this, corpDynamicBean));
                    CircleImageView ivAvatar = (CircleImageView) v
                            .findViewById(R.id.iv_user_avatar);
                    TextView tvAuthorName = (TextView) v.findViewById(R.id.tv_username);
                    TextView tvAwesomeCount = (TextView) v.findViewById(R.id.tv_discussion_count);
                    TextView tvIntervieResult = (TextView) v.findViewById(R.id.tv_interview);
                    TextView tvSummary1 = (TextView) v.findViewById(R.id.tv_summary1);
                    TextView tvSummary2 = (TextView) v.findViewById(R.id.tv_summary2);
                    TextView tvSummary3 = (TextView) v.findViewById(R.id.tv_summary3);
                    View tvDivider1 = v.findViewById(R.id.view_divider1);
                    View tvDivider2 = v.findViewById(R.id.view_divider2);
                    TextView tvReview = (TextView) v.findViewById(R.id.tv_discussion_detail);

                    if (quizItem.getIsAnonymous() == 0) {
                        tvAuthorName.setText("匿名用户");
                        imageLoader.displayImage("", ivAvatar, this.avatarOptions);
                    } else {
                        tvAuthorName.setText(quizItem.getAuthorName());
                        imageLoader.displayImage(quizItem.getAuthorAvatar(), ivAvatar,
                                this.avatarOptions);
                    }
                    String interviewResult = "";
                    // 0, 1 and 2 name the three interview outcomes. Any other value leaves
                    // interviewResult empty.
                    switch (quizItem.getInterviewResult()) {
                        case 0:// 未获得工作
                            interviewResult = "未获得工作";
                            break;
                        case 1:// 获得工作未接受
                            interviewResult = "得到工作未接受";
                            break;
                        case 2:// 获得工作并接受
                            interviewResult = "得到工作并接受";
                            break;

                        default:
                            break;
                    }
                    // With 3 rounds and result 2, the line reads 共面试3轮, followed by the
                    // accepted-offer text. An unknown result leaves only the round count and the
                    // comma.
                    tvIntervieResult.setText("共面试" + quizItem.getInterviewCount()
                            + "轮," + interviewResult);
                    // Each divider follows its summary: a blank position name or city name hides
                    // the divider after it, so no separator stands next to an empty field.
                    if (!TextUtil.isBlank(quizItem.getPositionName())) {
                        tvSummary1.setText(quizItem.getPositionName());
                        tvDivider1.setVisibility(View.VISIBLE);
                    } else {
                        tvSummary1.setText("");
                        tvDivider1.setVisibility(View.GONE);
                    }
                    if (!TextUtil.isBlank(quizItem.getCityName())) {
                        tvSummary2.setText(quizItem.getCityName());
                        tvDivider2.setVisibility(View.VISIBLE);
                    } else {
                        tvSummary2.setText("");
                        tvDivider2.setVisibility(View.GONE);
                    }
                    String timeFormt = DateFormatUtil.formatDatePending(quizItem
                            .getCreateTimeInMain());
                    // A blank formatted date clears the third summary, so no recycled date stays
                    // visible.
                    if (!TextUtil.isBlank(timeFormt)) {
                        tvSummary3.setText(timeFormt);
                    } else {
                        tvSummary3.setText("");
                    }
                    tvAwesomeCount.setText(quizItem.getCommentCount() + "");
                    tvReview.setText(quizItem.getContents());
                    v.setVisibility(View.VISIBLE);
                }else{
                    llContainer.getChildAt(i+3).setVisibility(View.GONE);
                }
            }
        }
    }
    
    /**
     * Inflates corp_divider with no parent and casts the result, so the layout's root must be a
     * RelativeLayout.
     */
    private RelativeLayout createDividerView(){
        RelativeLayout v = (RelativeLayout) layoutInflater.inflate(R.layout.corp_divider, null);
        return v;
    }
    
}
