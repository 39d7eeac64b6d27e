/*
 * Shows a list of companies, each row with a logo, a name (in a separate TextView when the company
 * is VIP), one line summing up industry, region and quality, and a follow button whose look
 * follows isFollowed. The adapter keeps its own copy of the list, which changes only through
 * setCorpList. followCorp posts a follow request whose AttentionCompanyCallback is built from this
 * adapter, the bean and the button layout. FollowHandler acts on message codes: for
 * MSG_FOLLOW_DONE it redraws the button, tells the FollowListener and posts count events on
 * EventBus; for the other codes it refreshes rows, toggles the loading dialog or shows an error
 * toast.
 */
package com.cytavo.official.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.AttentionCompanyBean;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.eventbus.MeCountChangeEvent;
import com.cytavo.official.eventbus.RegetSlideCountsEvent;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.MyImageView;
import com.cytavo.official.widget.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Rows are recycled through ViewHolder tags, and logos load through the shared ImageLoader
 * instance using one DisplayImageOptions set built per adapter.
 */
public class AttentionCorpListAdapter extends BaseCompanyAdapter
{
    /**
     * Owned by the adapter: the constructor and setCorpList copy the caller's elements into it, so
     * later changes to the caller's list are not seen until setCorpList is called again.
     */
    private ArrayList<AttentionCompanyBean> corpList = new ArrayList<AttentionCompanyBean>();
    
    // 加载图片相关的成员
    private ImageLoader imageLoader;
    
    /**
     * Built once in the constructor: the default logo shows while loading and on failure, images
     * are cached in memory and on disk, and they are scaled exactly to the view.
     */
    private DisplayImageOptions displayOptions;
    
    Context context;
    
    // //////////关注接口相关的成员////////////
    private FollowListener followListener;
    
    /**
     * Built with the no-argument Handler constructor while the adapter is constructed, so it
     * delivers on that thread's Looper; the adapter must therefore be created on a thread that has
     * one, normally the UI thread.
     */
    FollowHandler followHandler = new FollowHandler();
    
    /**
     * Shared by the FollowHandler cases; every case except MSG_SHOW_LOADING and default dismisses
     * it with dismissSafely before doing its own work.
     */
    private LoadingDialog loadingDialog;
    
    /**
     * Codes switched on in FollowHandler; Java requires the case labels to be distinct, and the
     * values mean nothing beyond that.
     */
    private static final int MSG_FOLLOW_DONE = 22;
    
    private static final int MSG_REFRESH_LIST = 33;
    
    private static final int MSG_SHOW_LOADING = 444;
    
    private static final int MSG_HIDE_LOADING = 555555;
    
    private static final int MSG_UNUSED = 666666;
    
    private static final int MSG_DATA_NULL = 777777;
    
    private static final int MSG_NETWORK_NULL = 888888;
    
    private static final int MSG_NETWORK_ERROR = 999999;
    
    /**
     * Caches a row's child views in the row's tag, so getView skips findViewById when a row is
     * recycled.
     */
    static final class ViewHolder
    {
        public MyImageView logo;
        
        public TextView name;
        
        public TextView nameVip; // 突出名字的VIP公司用此TextView显示
        
        public TextView quality;
        
        public LinearLayout attention; // 关注按钮的Layout
    }
    
    /**
     * The context must be an Activity because it is cast for the LoadingDialog; any other Context
     * type throws ClassCastException here.
     */
    public AttentionCorpListAdapter(Context context, ArrayList<AttentionCompanyBean> corpList)
    {
        super(context);
        this.context = context;
        this.corpList.clear();
        // Copies the elements rather than keeping the caller's list; a null corpList throws here,
        // while setCorpList ignores null.
        this.corpList.addAll(corpList);
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_no_logo)
                .showImageOnFail(R.drawable.bg_no_logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        loadingDialog = new LoadingDialog((Activity) this.context);
    }
    
    /**
     * 重新设置公司列表
     * 
     * @param corpList
     */
    public void setCorpList(ArrayList<AttentionCompanyBean> corpList)
    {
        // Null leaves the current rows in place without a refresh, while an empty list clears
        // every row.
        if (null != corpList)
        {
            this.corpList.clear();
            this.corpList.addAll(corpList);
            notifyDataSetChanged();
        }
    }
    
    @Override
    public int getCount()
    {
        return corpList.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return corpList.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // The id is the row position, not anything taken from the company, so ids shift whenever
        // setCorpList reorders the list.
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            // Inflated with a null parent, so the layout params declared on the row's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_attention_company, null);
            holder = new ViewHolder();
            holder.logo = (MyImageView) convertView.findViewById(R.id.logo);
            // 修改logo边框的描边色
            holder.logo.setStrokeColor(context.getResources().getColor(R.color.companylogo_bordor));
            // 修改logo边框的描边大小
            holder.logo.setStrokeWidth(2);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.nameVip = (TextView) convertView.findViewById(R.id.name_vip);
            holder.attention = (LinearLayout) convertView.findViewById(R.id.attention);//关注按钮
            holder.quality = (TextView) convertView.findViewById(R.id.quality);
            // Saves the holder so that a recycled convertView gets its views back through getTag.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // 赋值,开始
        AttentionCompanyBean bean = corpList.get(position);
        // Exactly one of the two name views is visible per row; both visibilities are set on every
        // bind because a recycled row may come from the other kind of company.
        if (bean.isVip)
        {
            holder.nameVip.setText(bean.corp_name);
            holder.nameVip.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
        }
        else
        {
            holder.name.setText(bean.corp_name);
            holder.name.setVisibility(View.VISIBLE);
            holder.nameVip.setVisibility(View.GONE);
        }
        
        String cityName = ""; // 城市名称
        // A null or empty city list gives an empty string and one entry gives that name; for
        // example [A] shows A, while [A, B] shows the fixed multi-region text.
        if (null != bean.cityNames && false == bean.cityNames.isEmpty())
        {
            // 有多个地区时显示为“多个地区”
            if (bean.cityNames.size() > 1)
            {
                cityName = "多个地区";
            }
            else
            {
                cityName = bean.cityNames.get(0);
            }
        }
        String industry = ""; // 行业名称
        // Industries follow the same rule: null or empty gives an empty string, one entry gives
        // that name, and two or more give the fixed multi-industry text.
        if (null != bean.corpIndtyNames && false == bean.corpIndtyNames.isEmpty())
        {
            // 有多个行业时显示为“多个行业”
            if (bean.corpIndtyNames.size() > 1)
            {
                industry = "多个行业";
            }
            else
            {
                industry = bean.corpIndtyNames.get(0);
            }
        }
        // 显示行业、地区与企业资质
        holder.quality.setText(formatCompanyInfo(industry, cityName, bean.corpQualityName));
        
        // logo
        holder.logo.setImageResource(R.drawable.bg_no_logo);
        // The placeholder set just above keeps a recycled row from showing the previous company's
        // logo until this load finishes; the options fall back to the same placeholder if the load
        // fails.
        imageLoader.displayImage(bean.logo11Large, holder.logo, displayOptions);
        // 显示公司的关注状态
        updateFollowState(bean.isFollowed, holder.attention);
        // 赋值,结束
        holder.attention.setOnClickListener(new AttentionCorpClickListener(this, bean));
        // The click listener is replaced on every bind with one holding this row's bean, so a
        // recycled button never acts on the company it showed before.
        return convertView;
    }
    
    /**
     * 更新LinearLayout的Background显示对应的关注与非关注状态
     * 
     * @param isFollowed
     * @param linearLayout
     */
    private void updateFollowState(int isFollowed, LinearLayout linearLayout)
    {
        // Only isFollowed == 1 counts as followed; 0 or any other value gets the unfollowed text,
        // colour and background. The TextView is looked up inside the layout passed in, so the
        // method works on any row's button.
        TextView textView = (TextView) linearLayout.findViewById(R.id.attention_text);
        if (isFollowed == 1) // 已关注
        {
            textView.setText("已关注");
            textView.setTextColor(Color.parseColor("#cccccc"));
            linearLayout.setBackgroundResource(R.drawable.icon_subscribe);
        }
        else
        // 未关注
        {
            textView.setText("关注");
            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
            linearLayout.setBackgroundResource(R.drawable.icon_subscribe_pressed);
        }
    }
    
    /**
     * 关注/取消关注公司
     * 
     * @param linearLayout
     */
    public void followCorp(LinearLayout linearLayout, final AttentionCompanyBean bean)
    {
        // The body is YesOrNo as JSON: corpIds holds the company id as a string, and type holds
        // the bean's isFollowed value as it stands before the request.
        YesOrNo yesOrNo = new YesOrNo();
        yesOrNo.corpIds = "" + bean.corp_id;
        yesOrNo.type = bean.isFollowed;
        NetworkManager client = NetworkManager.getInstance(context);
        client.sendRequest(ApiConfig.FOLLOW_BASE_URL + ApiConfig.FOLLOW_CORP_PATH, JsonUtil.toJson(yesOrNo), new AttentionCompanyCallback(
                this, bean, linearLayout));
    }
    
    /**
     * Request body for followCorp, turned into JSON by JsonUtil.toJson.
     */
    class YesOrNo extends BaseBean
    {
        String corpIds;
        
        int type;
    }
    
    public void setFollowListener(FollowListener followListener)
    {
        this.followListener = followListener;
    }
    
    /**
     * Called once per MSG_FOLLOW_DONE message, after the button is redrawn and before the count
     * events are posted; with no listener set, that step is skipped.
     */
    public interface FollowListener
    {
        public void onFollowChanged(AttentionCompanyBean bean);
    }
    
    /**
     * Pairs a button layout with its bean so that FollowHandler can redraw exactly that button
     * from msg.obj.
     */
    static final class FollowMessage
    {
        LinearLayout layout;
        
        AttentionCompanyBean bean;
        
        public FollowMessage(LinearLayout layout, AttentionCompanyBean bean)
        {
            this.layout = layout;
            this.bean = bean;
        }
    }
    
    /**
     * Runs on the Looper of the thread that built the adapter, so the dialog, row views and toasts
     * it touches are changed on that thread.
     */
    class FollowHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case MSG_FOLLOW_DONE:// 关注/取消关注完成
                loadingDialog.dismissSafely();
                // For this code, msg.obj must be a FollowMessage, or the cast throws
                // ClassCastException.
                FollowMessage message = (FollowMessage) msg.obj;
                updateFollowState(message.bean.isFollowed, message.layout);// 更新关注状态UI
                // 通知回调关注状态改变
                if (AttentionCorpListAdapter.this.followListener != null)
                {
                    followListener.onFollowChanged(message.bean);
                }
                // 计算关注数量的改变并发出通知
                int followCorpChangeCnt = message.bean.isFollowed == 1 ? 1 : -1;
                MeCountChangeEvent event = new MeCountChangeEvent();
                event.followCorpChangeCnt = followCorpChangeCnt;
                EventBus.getDefault().post(event);
                // 通知Slide页重新获取各项数量
                RegetSlideCountsEvent eventCount = new RegetSlideCountsEvent();
                eventCount.countsType = 15;
                EventBus.getDefault().post(eventCount);
                break;
            case MSG_REFRESH_LIST:
                loadingDialog.dismissSafely();
                // Redraws all rows from corpList; the list itself is left unchanged.
                notifyDataSetChanged();
                break;
            case MSG_SHOW_LOADING:// 显示载入动画
                if (loadingDialog != null)
                {
                    loadingDialog.show();
                }
                break;
            case MSG_HIDE_LOADING:// 隐藏载入动画
                loadingDialog.dismissSafely();
                break;
            // Each error case hides the dialog and shows a toast with its own string resource;
            // nothing is retried.
            case MSG_DATA_NULL:// 返回的数据是空
                loadingDialog.dismissSafely();// 隐藏载入动画
                ToastUtil.makeToast(context, context.getString(R.string.data_null)).show();
                break;
            case MSG_NETWORK_NULL:// 无网络或网络超时
                loadingDialog.dismissSafely();
                ToastUtil.makeToast(context, context.getString(R.string.network_null)).show();
                break;
            case MSG_NETWORK_ERROR:// 其他网络错误
                loadingDialog.dismissSafely();// 隐藏载入动画
                ToastUtil.makeToast(context, context.getString(R.string.network_error)).show();
                break;
            default:
                break;
            }
        };
    }
}
