package com.cytavo.official.fragments;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.adapters.CorpDynamicAdapter;
import com.cytavo.official.bean.CorpDynamicListRequestBean;
import com.cytavo.official.bean.CorpDynamicListResponseBean;
import com.cytavo.official.bean.CorpDynamicsResponseBean;
import com.cytavo.official.bean.SuggestCorpsResponseBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.GetUnreadSlideCountEvent;
import com.cytavo.official.eventbus.MeCountChangeEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.util.DensityUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.a.d.a_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChanceCompanyFragment extends NewBaseFragment {
	/**
	 * 公司动态列表
	 */
	private ListView listView;

	/**
	 * 底部View
	 */
	private View footerView;

	private View footerContent;

	/**
	 * 适配器
	 */
	private CorpDynamicAdapter adapter;
	/**
	 * 分页大小
	 */
	private static final int PAGE_SIZE = 30;

	/**
	 * 热招公司logo容器
	 */
	private LinearLayout corpsLayout;

	/**
	 * headerView
	 */
	private View headerView;

	/**
	 * headerView中的“更多”按钮
	 */
	private View headerMoreView;

	/**
	 * 空View
	 */
	private View emptyView, emptyView2;

	/**
	 * footer中的“加载更多”文本
	 */
	TextView moreText;

	/**
	 * footer中的“旋转进度条”
	 */
	View progressBar;

	/**
	 * 动态列表数据
	 */
	ArrayList<CorpDynamicListResponseBean> corpDynamics = new ArrayList<CorpDynamicListResponseBean>();

	/**
	 * 错误提示文本
	 */
	private TextView errorText;
	/**
	 * 错误提示图片
	 */
	private ImageView errorImage;
	private AssetManager assetManager;
	private Typeface typeface;
	/**
	 * 关注公司列表容器
	 */
	private LinearLayout followedCompanyLayout;
	private TextView hintText;
	/**
	 * 用户关注公司数量，第一次加载前为-1
	 */
	private int followCorpCount = -1;
	/**
	 * 横向滚动公司列表
	 */
	private HorizontalScrollView corpsScrollView;

	/**
	 * 记录是否没有数据
	 */
	boolean noData = false;
	/**
	 * 请求对象
	 */
	CorpDynamicListRequestBean requestBean = new CorpDynamicListRequestBean();
	/**
	 * logo显示配置
	 */
	private DisplayImageOptions logoOptions;
	/**
	 * 图片加载器
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();

	private boolean hasCachedCorps = false;

	private boolean hasCachedDynamics = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_new_corp_dynamic_container);
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		imageLoader = ImageLoader.getInstance();
		logoOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_no_logo).showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		initViews();

		initListeners();

		requestBean.pageSize = PAGE_SIZE;
		requestBean.page = 1;

		// 1. 从缓存加载公司动态
		hasCachedDynamics = loadCachedDynamics();

		// 2. 尝试加载热招公司缓存
		hasCachedCorps = loadCachedCorps();

		// 3. 延时1秒执行
		handler.postDelayed(new CompanyRefreshRunnable(this), 1000);

		// 4. 请求热招公司
		loadSuggestCorps();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void initViews() {

		/* 公司动态列表 */
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.corpdynamic_lv);
		pullToRefreshList.I();
		listView = pullToRefreshList.f();
		footerView = LayoutInflater.from(context).inflate(R.layout.item_footer, null);
		footerContent = footerView.findViewById(R.id.footer);
		progressBar = footerView.findViewById(R.id.search_progressBar);
		moreText = (TextView) footerView.findViewById(R.id.search_more);
		footerView.setVisibility(View.GONE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			headerView = LayoutInflater.from(context).inflate(
					R.layout.chance_company_head_layout, null);
		} else {
			headerView = LayoutInflater.from(context).inflate(
					R.layout.chance_company_head_layout2, null);
		}
		assetManager = getActivity().getAssets();
		typeface = Typeface
				.createFromAsset(assetManager, "fonts/Roboto-Light.ttf");
		errorImage = (ImageView) headerView.findViewById(R.id.iv_error);
		errorText = (TextView) headerView.findViewById(R.id.tv_error);
		followedCompanyLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_followed_company_dynamic);
		corpsScrollView = (HorizontalScrollView) headerView
				.findViewById(R.id.scroll_layout_corps);
		emptyView = headerView.findViewById(R.id.empty_view);
		emptyView.setOnClickListener(new CompanyRetryClickListener(this));
		emptyView2 = headerView.findViewById(R.id.empty_view2);
		headerMoreView = LayoutInflater.from(context).inflate(
				R.layout.chance_company_head_more_layout, null);
		headerMoreView.setOnClickListener(new CompanyListClickListener(this));
		corpsLayout = (LinearLayout) headerView.findViewById(R.id.layout_corps);

		listView.addFooterView(footerView);

		listView.addHeaderView(headerView);
		adapter = new CorpDynamicAdapter(context, corpDynamics);
		listView.setAdapter(adapter);
	}

	private void initListeners() {
		pullToRefreshList.a(new CompanyRefreshListener(this));
		footerContent.setOnClickListener(new CompanyToggleClickListener(this));
	}

	/**
	 * 加载热招公司
	 */
	final void loadSuggestCorps() {
		requestManager.request(ApiConfig.URL_SUGGEST_CORPS, new CommonParams(),
				SuggestCorpsResponseBean.class, this, null);
	}

	public void onEventMainThread(SuggestCorpsResponseBean response) {
		if (response != null && response.requestParams.contextClass == getClass()) {
			emptyView.setVisibility(View.GONE);
			corpsScrollView.setVisibility(View.VISIBLE);
			if (response.data != null && response.data.corps != null) {
				if (response.data.corps.size() > 0) {
					AppPrefs.getInstance(getActivity()).saveSuggestCorps(
							response.data.corps);// 缓存热招公司
					hasCachedCorps = true;
				}
				showCorpCards(response.data.corps);// 显示服务端返回的熱招公司
			}
		}
	}

	private void showCorpCards(List<SuggestCorpsResponseBean.CorpCardInfo> list) {
		if (list != null && list.size() != 0) {
			corpsLayout.removeAllViews();
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			p.setMargins(DensityUtil.dpToPx(getActivity(), 3.0F), 0,
					DensityUtil.dpToPx(getActivity(), 3.0F), 0);

			// 热招
			ImageView hotCorpsView = new ImageView(getActivity());
			LinearLayout.LayoutParams hotCorpParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			hotCorpParams.setMargins(0, 0, DensityUtil.dpToPx(getActivity(), 3.0F), 0);
			hotCorpsView.setLayoutParams(hotCorpParams);
			hotCorpsView.setImageResource(R.drawable.img_tuijian);
			corpsLayout.addView(hotCorpsView);
			for (SuggestCorpsResponseBean.CorpCardInfo info : list) {
				View inflate = LayoutInflater.from(context).inflate(R.layout.corp_card, null);
				ImageView logo = (ImageView) inflate.findViewById(R.id.iv_corplogo);
				TextView name = (TextView) inflate.findViewById(R.id.tv_corp_name);
				imageLoader.displayImage(info.logo11Large, logo,logoOptions);
				name.setText(info.name);
				inflate.setTag(info.corpId);
				inflate.setOnClickListener(new CompanyIndexClickListener(this));

				inflate.setLayoutParams(p);
				corpsLayout.addView(inflate);
			}

			// “更多”按钮
			headerMoreView.setLayoutParams(p);
			corpsLayout.addView(headerMoreView);
		}
	}

	final void loadNewFeeds(CorpDynamicListRequestBean requestBean) {
		if (getUserVisibleHint()) {
			showLoading();
		}
		requestManager.request(ApiConfig.URL_CORP_DYNAMICS, requestBean,
				CorpDynamicsResponseBean.class, this, null);
	}

	public void onEventMainThread(final CorpDynamicsResponseBean result) {
		if (result != null && result.requestParams.contextClass == getClass()) {
			hideLoading();

			emptyView2.setVisibility(View.GONE);
			if (result.code == 0) {

				if (result.data != null) {
					CorpDynamicsResponseBean.CorpDynamics data = result.data;

					followCorpCount = data.followCorpCnt;
					if (data.list != null && data.list.size() > 0) {
						noData = false;
						if (requestBean.page == 1) {
							corpDynamics.clear();
						}
						corpDynamics.addAll(data.list);
						

						// 缓存第一页数据
						if (requestBean.page == 1) {
							cacheDynamics();
						}
						adapter.notifyDataSetChanged();
						footerView.setVisibility(View.VISIBLE);
						if (data.isLastPage != 0) {
							setFooterVisible(false);
						} else {
							setFooterVisible(true);
						}
						requestBean.page++;
					} else if (requestBean.page > 1) {
						setFooterVisible(false);
					} else {
						AppPrefs.getInstance(context).removeCorpDynamics();
						corpDynamics.clear();
						adapter.notifyDataSetChanged();

						noData = true;
						emptyView2.setVisibility(View.VISIBLE);
						emptyView2
								.setOnClickListener(new CompanyAttentionTabClickListener(
										this));
						if (followCorpCount == 0) {
							errorText.setText("关注喜欢公司，最新动态及时推送");
							errorImage.setBackgroundResource(R.drawable.img_gongsi);
						} else if (followCorpCount > 0) {
							errorText.setText("暂无新动态，赶紧关注更多公司吧");
							errorImage.setBackgroundResource(R.drawable.img_gongsi);
						}
						setFooterVisible(false);
					}
				}
			}
		}
	}

	private void setFooterVisible(boolean visible) {
		if (visible) {
			try{
			listView.removeFooterView(footerView);
			}catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			listView.addFooterView(footerView);
		}
		if (!visible)
			listView.removeFooterView(footerView);
	}

	@Override
	public void onEventMainThread(final HttpErrorEvent error) {
		if (error.requestParams.contextClass == getClass()) {
			switch (error.errorCode) {
			case 1:
				hideLoading();
				if (pullToRefreshList != null) {
					pullToRefreshList.a(true, a_2.SUCCESS);
				}
				progressBar.setVisibility(View.GONE);
				moreText.setVisibility(View.VISIBLE);
				break;
			case 2:

				// 1. 先看是否有缓存
				hasCachedCorps = loadCachedCorps();
				hasCachedDynamics = loadCachedDynamics();

				if (ApiConfig.URL_SUGGEST_CORPS.equals(error.requestParams.url)) {
					if (!hasCachedCorps) {
						corpsScrollView.setVisibility(View.INVISIBLE);
						emptyView.setVisibility(View.VISIBLE);
					}
					if(hasCachedDynamics){
						emptyView.setVisibility(View.GONE);
					}
				}

				hideLoading();
				if (pullToRefreshList != null) {
					pullToRefreshList.a(true, a_2.FAIL);
				}
				progressBar.setVisibility(View.GONE);
				moreText.setVisibility(View.VISIBLE);
				if (!hasCachedDynamics) {
					emptyView2.setVisibility(View.VISIBLE);
					errorText.setText("请求失败，点击重新加载");
					errorImage.setBackgroundResource(R.drawable.img_refresh);
					emptyView2
							.setOnClickListener(new CompanyReloadClickListener(
									this));
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 关注数变化时，重新加载公司动态和热招公司
	 * @param count  
	 */
	public void onEventMainThread(MeCountChangeEvent count){
		requestBean.page = 1;
		loadNewFeeds(requestBean);
		loadSuggestCorps();
	}
	
	public void onEventMainThread(RequestParamsHolder requestParams) {
		hasCachedCorps = loadCachedCorps();
		hasCachedDynamics = loadCachedDynamics();

		if (ApiConfig.URL_SUGGEST_CORPS.equals(requestParams.requestParams.url)) {
			if (!hasCachedCorps) {
				corpsScrollView.setVisibility(View.INVISIBLE);
				emptyView.setVisibility(View.VISIBLE);
			}
			if(hasCachedDynamics){
				emptyView.setVisibility(View.GONE);
			}
		}
		hideLoading();
		if (pullToRefreshList != null) {
			pullToRefreshList.a(true, a_2.FAIL);
		}
		progressBar.setVisibility(View.GONE);
		moreText.setVisibility(View.VISIBLE);
		if (!hasCachedDynamics) {
			emptyView2.setVisibility(View.VISIBLE);
			errorText.setText("请求失败，点击重新加载");
			errorImage.setBackgroundResource(R.drawable.img_refresh);
			emptyView2.setOnClickListener(new CompanyReloadSecondClickListener(
					this));
		}

	}

	public boolean loadCachedDynamics() {
		if (!corpDynamics.isEmpty()) {
			return true;
		}
		ArrayList<CorpDynamicListResponseBean> cached = AppPrefs.getInstance(context).getCorpDynamics();
		if (cached != null && cached.size() > 0) {
			corpDynamics.clear();
			corpDynamics.addAll(cached);
			adapter.notifyDataSetChanged();
			footerView.setVisibility(View.VISIBLE);
			if (corpDynamics.size() < PAGE_SIZE) {
				setFooterVisible(false);
			} else {
				setFooterVisible(true);
			}
			requestBean.page = 2;
			return true;
		}
		return false;
	}

	public boolean loadCachedCorps() {
		List<SuggestCorpsResponseBean.CorpCardInfo> cachedCorps = AppPrefs.getInstance(context).getSuggestCorps();
		if (cachedCorps != null && cachedCorps.size() > 0) {
			showCorpCards(cachedCorps);
			return true;
		}
		return false;
	}

	public void cacheDynamics() {
		AppPrefs.getInstance(context).saveCorpDynamics(corpDynamics);
		hasCachedDynamics = true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {

		ActivityStack.getInstance().removeFragmentName(this);
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	public void onEventMainThread(GetUnreadSlideCountEvent event) {
		if (getActivity() != null
				&& getActivity() instanceof NewCytavoOfficialMainActivity) {
			NewCytavoOfficialMainActivity activity = (NewCytavoOfficialMainActivity) getActivity();
			followCorpCount = activity.getFollowCorpCount();

		}
		if (noData) {
			//没有数据
			emptyView2.setVisibility(View.VISIBLE);
			emptyView2.setOnClickListener(new CompanyAttentionClickListener(this));
			
			if (followCorpCount == 0) {
				errorText.setText("关注喜欢公司，最新动态及时推送");
				errorImage.setBackgroundResource(R.drawable.img_gongsi);
			} else if (followCorpCount > 0) {
				errorText.setText("暂无新动态，赶紧关注更多公司吧");
				errorImage.setBackgroundResource(R.drawable.img_gongsi);
			}
		}
	}

}
