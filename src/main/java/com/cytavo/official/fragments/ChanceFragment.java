package com.cytavo.official.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.adapters.HomePagerAdapter;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.util.AppPreferences;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位fragment
 */
public class ChanceFragment extends NewBaseFragment{

    public static final String TAB_TAG_POSITION="position";

    public static final String TAB_TAG_XIAOZHAO="xiaozhao";

    public static final String TAB_TAG_COMPANY="company";

    /**
     * 搜索按钮
     */
    ImageView searchButton;
    /**
     * 各标签的viewpager
     */
    ViewPager viewPager;
    /**
     * 标签view
     */
    TabHost tabHost;
    /**
     * fragment集合
     */
    List<Fragment> fragments;
    /**
     * tab的view
     */
    View tabContent;
    public static String currentTag;
    List<String> tabTags = new ArrayList<String>();
    /**
     * 未读消息数
     */
    TextView unreadCountText;
    ImageView tabIcon;
    FrameLayout menuLayout;
    private AppPreferences messageHelper;
    int tabMode;
    boolean needRefresh = false;

    private BroadcastReceiver unreadReceiver = new ChanceSlideReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.layout_chance);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        registerUnreadReceiver();

        initViews();
        initListeners();
        updateUnreadCount();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        messageHelper = AppPreferences.getInstance(context);
        searchButton = (ImageView) findViewById(R.id.searchBt);
        unreadCountText = (TextView) findViewById(R.id.tvCount);
        searchButton.setVisibility(View.VISIBLE);
        menuLayout = (FrameLayout) findViewById(R.id.flMenu);
        menuLayout.setVisibility(View.VISIBLE);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabHost = (TabHost) findViewById(R.id.th);
        tabContent = findViewById(R.id.th_content);
        setupTabs();
    }

    /**
     * 初始化 职位  公司 tab标签
     */
    private void setupTabs() {
        tabHost.setup();
        tabMode = UserTypeManager.getInstance().getUserType();
        if (tabMode == 0) {
            setupAllTabs();
        } else {
            setupPositionCompanyTabs();
        }
        Bundle args = getArguments();
        if (args != null) {
            int index = args.getInt("mSecondIndex");
            if (index == 1) {
                tabHost.setCurrentTabByTag(TAB_TAG_COMPANY);
                int companyIndex = tabTags.indexOf(TAB_TAG_COMPANY);
                if (companyIndex != -1 && companyIndex < fragments.size()) {
                    viewPager.setCurrentItem(companyIndex, true);
                }
            } else if (index == 2) {
                tabHost.setCurrentTabByTag(TAB_TAG_POSITION);
                int companyIndex = tabTags.indexOf(TAB_TAG_POSITION);
                if (companyIndex != -1 && companyIndex < fragments.size()) {
                    viewPager.setCurrentItem(companyIndex, true);
                }
            }
            args.remove("mSecondIndex");
        }
    }

    /**
     * 初始化所有Tab
     */
    private void setupAllTabs() {
        tabHost.setCurrentTab(0);
        tabHost.clearAllTabs();
        if (tabHost.getTabContentView().getChildCount() == 0) {
            tabHost.getTabContentView().addView(tabContent);
        }
        if (fragments != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (Fragment f : fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        }
        fragments = new ArrayList<Fragment>();
        tabTags.clear();
        tabTags.add(TAB_TAG_XIAOZHAO);
        tabTags.add(TAB_TAG_POSITION);
        tabTags.add(TAB_TAG_COMPANY);
        tabHost.addTab(tabHost.newTabSpec(TAB_TAG_XIAOZHAO)
                .setIndicator(createTabIndicator("校招"))
                .setContent(R.id.th_content));
        tabHost.addTab(tabHost.newTabSpec(TAB_TAG_POSITION)
                .setIndicator(createTabIndicator("职位"))
                .setContent(R.id.th_content));
        tabHost.addTab(tabHost.newTabSpec(TAB_TAG_COMPANY)
                .setIndicator(createTabIndicator("公司"))
                .setContent(R.id.th_content));

        fragments.add(new ChanceXiaozhaoFragment());
        fragments.add(new ChancePositionFragment());
        fragments.add(new ChanceCompanyFragment());

        tabHost.setCurrentTab(0);
        selectTab(tabHost.getCurrentTabTag());

        HomePagerAdapter adapter = new HomePagerAdapter(
                getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 新建 职位 公司tab外部容器
     */
    private void setupPositionCompanyTabs() {
        tabHost.setCurrentTab(0);
        tabHost.clearAllTabs();
        if (tabHost.getTabContentView().getChildCount() == 0) {
            tabHost.getTabContentView().addView(tabContent);
        }
        if (fragments != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (Fragment f : fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        }
        fragments = new ArrayList<Fragment>();

        tabTags.clear();
        tabTags.add(TAB_TAG_POSITION);
        tabTags.add(TAB_TAG_COMPANY);
        tabHost.addTab(tabHost.newTabSpec(TAB_TAG_POSITION)
                        .setIndicator(createTabIndicator("职位"))
                        .setContent(R.id.th_content)
        );
        tabHost.addTab(tabHost.newTabSpec(TAB_TAG_COMPANY)
                        .setIndicator(createTabIndicator("公司"))
                        .setContent(R.id.th_content)
        );
        fragments.add(new ChancePositionFragment());
        fragments.add(new ChanceCompanyFragment());

        tabHost.setCurrentTab(0);
        selectTab(tabHost.getCurrentTabTag());

        HomePagerAdapter adapter = new HomePagerAdapter(
                getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 创建Tab指示器
     *
     * @param title
     * @return
     */
    @SuppressLint("InflateParams")
    private View createTabIndicator(String title) {
        View indicatorView = LayoutInflater.from(context).inflate(R.layout.indicator_title_tab, null);
        TextView tvType = (TextView) indicatorView.findViewById(R.id.tvType);
        tvType.setText(title);
        return indicatorView;
    }

    private void initListeners() {
        tabHost.setOnTabChangedListener(new ChanceTabChangeListener(this));
        searchButton.setOnClickListener(new ChanceSearchClickListener(this));
        menuLayout.setOnClickListener(new ChanceMainClickListener(this));
    }
    
    /**
     * 清除页面注册
     */
    public static void clearTabRegistrations() {
        // 清除TabHost中各Tab的注册
        ActivityStack.getInstance().removePageName(ChancePositionFragment.class.getSimpleName());
        ActivityStack.getInstance().removePageName(ChanceCompanyFragment.class.getSimpleName());
        ActivityStack.getInstance().removePageName(ChanceXiaozhaoFragment.class.getSimpleName());
    }
    
    public static void reselectCurrentTab() {
        selectTab(currentTag);
    }
    
    /**
     * 选择标签
     * @param tag
     */
    private static void selectTab(String tag) {
        currentTag = tag; 
        if (TAB_TAG_POSITION.equals(tag)) {

            clearTabRegistrations();
            ActivityStack.getInstance().addPageName(
                    ChancePositionFragment.class.getSimpleName());
        } else if (TAB_TAG_COMPANY.equals(tag)) {
            clearTabRegistrations();
            ActivityStack.getInstance().addPageName(
                    ChanceCompanyFragment.class.getSimpleName());
        } else if (TAB_TAG_XIAOZHAO.equals(tag)) {
            clearTabRegistrations();
            ActivityStack.getInstance().addPageName(
                    ChanceXiaozhaoFragment.class.getSimpleName());
        }
    }
    
    /**
     * 获取当前tab的索引
     * @return
     */
    public int getTabIndex() {
        if (TAB_TAG_POSITION.equals(tabHost.getCurrentTabTag())) {
            return 1;
        } else if (TAB_TAG_XIAOZHAO.equals(tabHost.getCurrentTabTag())) {
            return 2;
        } else if (TAB_TAG_COMPANY.equals(tabHost.getCurrentTabTag())) {
            return 3;
        }
        return 0;
    }
    
    /**
     * 更新未读消息数（提示）
     */
    final void updateUnreadCount() {
        if (getActivity() != null && getActivity() instanceof NewCytavoOfficialMainActivity) {
            NewCytavoOfficialMainActivity activity = (NewCytavoOfficialMainActivity) getActivity();
            int unreadCount = activity.getUnreadCount();

            if (unreadCount >= 99) {
                unreadCountText.setText("99");
                unreadCountText.setVisibility(View.VISIBLE);
            } else if (unreadCount > 0) {
                unreadCountText.setText(unreadCount + "");
                unreadCountText.setVisibility(View.VISIBLE);
            } else {
                unreadCountText.setVisibility(View.INVISIBLE);
            }
        } 
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            tabHost.setCurrentTab(0);
            tabHost.clearAllTabs();
            if (tabHost.getTabContentView().getChildCount() == 0) {
                tabHost.getTabContentView().addView(tabContent);
            }
            setupTabs();
            needRefresh = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeFragmentName(this);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterUnreadReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && TAB_TAG_POSITION.equals(tabHost.getCurrentTabTag())) {
            int index = tabTags.indexOf(TAB_TAG_POSITION);
            if (fragments != null && fragments.size() > index && index > -1) {
                ChancePositionFragment fragment = (ChancePositionFragment) fragments
                        .get(index);
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        
    }

    public void scrollCurrentTabToTop() {
        tabHost.post(new ChancePositionTabRunnable(this));

    }
    
    public void refreshCurrentTab() {
        tabHost.post(new ChanceCompanyTabRunnable(this));
    }
    
    public View getMenuLayout() {
        return menuLayout;
    }
    
    public void registerUnreadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("get_unread_slide_count");
        getActivity().registerReceiver(unreadReceiver, filter);
    }
    
    public void unregisterUnreadReceiver() {
        getActivity().unregisterReceiver(unreadReceiver);
    }
}
