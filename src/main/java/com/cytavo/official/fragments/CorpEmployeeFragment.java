/*
 * Shows a company's current and former employees plus three analysis sections (position, degree,
 * previous company) loaded from one network request. loadData shows the loading indicator and
 * posts a request carrying the corp id taken from the host CompanyIndexUI. Replies arrive through
 * EventBus: a CorpEmployeeResponseBean is stored in the response field and rendered, and a
 * RequestParamsHolder for the same class and URL ends the refresh and loading state. onResume
 * rebuilds the analysis rows from the stored response, and the fragment is registered with
 * EventBus in onCreate and unregistered in onDestroy.
 */
package com.cytavo.official.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CorpAnalysis;
import com.cytavo.official.bean.CorpEmployeeBean;
import com.cytavo.official.bean.CorpEmployeeRequestBean;
import com.cytavo.official.bean.CorpEmployeeResponseBean;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.CompanyIndexUI;
import com.cytavo.official.widget.LabelsMultiView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CorpEmployeeFragment extends ScrollViewFragment {

    /**
     * Divisor and threshold for formatCount: counts at or above this are shown in units of ten
     * thousand.
     */
    private static final int    TEN_THOUSAND      = 10000;
    private static final int    ONE               = 1;

    /**
     * Section selectors passed to showAnalysis, hideAnalysis and addAnalysisItem to choose the
     * container, layout and progress drawable.
     */
    private static final int    TYPE_POSITION     = 0;
    private static final int    TYPE_DEGREE       = 1;
    private static final int    TYPE_PREV_CORP    = 2;

    private LinearLayout        curEmployeeLayout;
    private LinearLayout        exEmployeeLayout;
    private LinearLayout        analysisLayout;
    private LinearLayout        positionLayout;
    private LinearLayout        degreeLayout;
    private LinearLayout        prevCorpLayout;
    private LinearLayout        positionContainer;
    private LinearLayout        degreeContainer;
    private LinearLayout        prevCorpContainer;

    private LabelsMultiView     curLabels;
    private LabelsMultiView     exLabels;

    /**
     * Last matching response, kept so onResume can redraw the analysis rows; null until the first
     * reply arrives.
     */
    CorpEmployeeResponseBean response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_corp_employee);
        // Registration must come before loadData can post a request, or the reply event would not
        // reach this fragment's onEventMainThread methods.
        EventBus.getDefault().register(this);
        initViews();
        bindListeners();
    }

    private void initViews() {
        pullToRefreshScrollView = (PullToRefreshScrollView) findView(R.id.corp_pull_scrollview);
        // The inner ScrollView is stored in the inherited scrollView field.
        scrollView = pullToRefreshScrollView.getRefreshableView();
        curEmployeeLayout = (LinearLayout) findView(R.id.corp_cur_employee_layout);
        exEmployeeLayout = (LinearLayout) findView(R.id.corp_ex_employee_layout);
        analysisLayout = (LinearLayout) findView(R.id.corp_employee_analysis_layout);
        positionLayout = (LinearLayout) findView(R.id.corp_employee_analysis_position_layout);
        degreeLayout = (LinearLayout) findView(R.id.corp_employee_analysis_degree_layout);
        prevCorpLayout = (LinearLayout) findView(R.id.corp_employee_analysis_prev_layout);
        positionContainer = (LinearLayout) findView(R.id.corp_employee_analysis_position);
        degreeContainer = (LinearLayout) findView(R.id.corp_employee_analysis_degree);
        prevCorpContainer = (LinearLayout) findView(R.id.corp_employee_analysis_prev);
        curLabels = (LabelsMultiView) findView(R.id.corp_cur_labels);
        exLabels = (LabelsMultiView) findView(R.id.corp_ex_labels);
    }

    private void bindListeners() {
        pullToRefreshScrollView.setOnRefreshListener(new CorpEmployeeRefreshListener(this));
        curLabels.setOnClickListener(new CurEmployeeClickListener(this));
        exLabels.setOnClickListener(new PreEmployeeClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is drawn here before the first response arrives.
        if (response != null) {
            if ((response.positionAnalysis != null && !response.positionAnalysis.isEmpty())
                    || (response.degreeAnalysis != null && !response.degreeAnalysis.isEmpty())
                    || (response.prevCorpAnalysis != null && !response.prevCorpAnalysis.isEmpty())) {
                // The containers are cleared first because addAnalysisItem only appends; without
                // this every resume would duplicate each row.
                positionContainer.removeAllViews();
                degreeContainer.removeAllViews();
                prevCorpContainer.removeAllViews();
                analysisLayout.setVisibility(View.VISIBLE);
                showAnalysis(response.positionAnalysis, TYPE_POSITION);
                showAnalysis(response.degreeAnalysis, TYPE_DEGREE);
                showAnalysis(response.prevCorpAnalysis, TYPE_PREV_CORP);
            }
        }
    }

    @Override
    protected void loadData() {
        // The indicator is hidden by the RequestParamsHolder handler, not by the response handler.
        showLoading();
        requestEmployees();
    }

    final void requestEmployees() {
        CorpEmployeeRequestBean bean = new CorpEmployeeRequestBean();
        // Relies on the host activity being a CompanyIndexUI; the reply is delivered later as an
        // EventBus event, not as a return value.
        bean.corpId = getHostActivity(CompanyIndexUI.class).getCorpId();
        httpClient.postRequest(ApiConfig.employeeListUrl, bean, CorpEmployeeResponseBean.class, this, null);
    }

    public void onEventMainThread(CorpEmployeeResponseBean response) {
        // EventBus delivers every CorpEmployeeResponseBean to all registered subscribers, so the
        // reply is accepted only when its request came from this class and went to the employee
        // list URL.
        if (response != null && response.requestParams.contextClass == getClass()
                && response.requestParams.url.equals(ApiConfig.employeeListUrl)) {
            this.response = response;
            // Cleared on every accepted reply, including an empty one, so stale rows from an
            // earlier load never stay in the containers.
            positionContainer.removeAllViews();
            degreeContainer.removeAllViews();
            prevCorpContainer.removeAllViews();
            // The no-data view is used only when all five parts are missing or empty; any single
            // non-empty list shows the data layout.
            if (isResponseEmpty(response)) {
                findView(R.id.no_data_layout).setVisibility(View.VISIBLE);
                findView(R.id.corp_data_layout).setVisibility(View.GONE);
            } else {
                findView(R.id.no_data_layout).setVisibility(View.GONE);
                findView(R.id.corp_data_layout).setVisibility(View.VISIBLE);
                showCurEmployees(response.curEmployee);
                showExEmployees(response.exEmployee);
                // The whole analysis block is hidden when none of the three lists has entries;
                // otherwise showAnalysis hides each empty section on its own.
                if ((response.positionAnalysis != null && !response.positionAnalysis.isEmpty())
                        || (response.degreeAnalysis != null && !response.degreeAnalysis.isEmpty())
                        || (response.prevCorpAnalysis != null && !response.prevCorpAnalysis
                                .isEmpty())) {
                    analysisLayout.setVisibility(View.VISIBLE);
                    showAnalysis(response.positionAnalysis, TYPE_POSITION);
                    showAnalysis(response.degreeAnalysis, TYPE_DEGREE);
                    showAnalysis(response.prevCorpAnalysis, TYPE_PREV_CORP);
                } else {
                    analysisLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A part counts as empty when it is null, when its list is null, or when its list has no
     * entries; all five parts must be empty to return true.
     */
    private boolean isResponseEmpty(CorpEmployeeResponseBean response) {
        return (response.curEmployee == null
                || response.curEmployee.employeeList == null || response.curEmployee.employeeList
                .isEmpty())
                && (response.exEmployee == null
                        || response.exEmployee.employeeList == null || response.exEmployee.employeeList
                        .isEmpty())
                && (response.positionAnalysis == null || response.positionAnalysis.isEmpty())
                && (response.degreeAnalysis == null || response.degreeAnalysis.isEmpty())
                && (response.prevCorpAnalysis == null || response.prevCorpAnalysis.isEmpty());
    }

    // Request for this fragment finished: stop the pull-to-refresh and the loading indicator.
    public void onEventMainThread(RequestParamsHolder holder) {
        // Uses the same class-and-URL check as the response handler, so other fragments' requests
        // do not stop this one's refresh.
        if (holder.requestParams.contextClass == getClass()
                && holder.requestParams.url.equals(ApiConfig.employeeListUrl)) {
            // Null-checked because this event may arrive for a load that was not started by a
            // pull-to-refresh.
            if (pullToRefreshScrollView != null) {
                pullToRefreshScrollView.onRefreshComplete();
            }
            hideLoading();
        }
    }

    /**
     * The section is hidden when the bean, its list, or the list contents are missing; otherwise
     * the labels view receives the list.
     */
    private void showCurEmployees(CorpEmployeeBean bean) {
        if (bean == null || bean.employeeList == null || bean.employeeList.isEmpty()) {
            curEmployeeLayout.setVisibility(View.GONE);
        } else {
            curEmployeeLayout.setVisibility(View.VISIBLE);
            curLabels.setEmployees(bean.employeeList);
        }
    }

    private void showExEmployees(CorpEmployeeBean bean) {
        if (bean == null || bean.employeeList == null || bean.employeeList.isEmpty()) {
            exEmployeeLayout.setVisibility(View.GONE);
        } else {
            exEmployeeLayout.setVisibility(View.VISIBLE);
            exLabels.setEmployees(bean.employeeList);
        }
    }

    /**
     * An empty or null list hides that section; otherwise each entry appends one row, and
     * addAnalysisItem makes the section visible.
     */
    private void showAnalysis(ArrayList<CorpAnalysis> list, int type) {
        if (list == null || list.isEmpty()) {
            hideAnalysis(type);
        } else {
            for (CorpAnalysis corpAnalysis : list) {
                addAnalysisItem(corpAnalysis, type);
            }
        }
    }

    /**
     * Unknown type values are ignored.
     */
    private void hideAnalysis(int type) {
        switch (type) {
            case TYPE_POSITION:
                positionLayout.setVisibility(View.GONE);
                break;
            case TYPE_DEGREE:
                degreeLayout.setVisibility(View.GONE);
                break;
            case TYPE_PREV_CORP:
                prevCorpLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Each row is inflated from a shared layout, and the section type decides its drawable, its
     * right-hand text and its container.
     */
    @SuppressWarnings("deprecation")
    private void addAnalysisItem(CorpAnalysis corpAnalysis, int type) {
        // Inflated with a null parent, so the row takes default layout params when added to the
        // container.
        View item = LayoutInflater.from(context).inflate(
                R.layout.layout_corp_employee_progress_item, null);
        TextView title = (TextView) item.findViewById(R.id.progress_name);
        TextView percentage = (TextView) item.findViewById(R.id.progress_percent);
        ProgressBar progressBar = (ProgressBar) item.findViewById(R.id.progressbar);
        title.setText(corpAnalysis.description);
        // percent is treated as a fraction and truncated: 0.375 becomes 37.5 and then 37.
        int progress = (int) (corpAnalysis.percent * 100.0);
        // The progress value is also stored as a string tag on the bar.
        progressBar.setTag(progress + "");
        switch (type) {
            case TYPE_POSITION:
                positionLayout.setVisibility(View.VISIBLE);
                progressBar.setProgressDrawable(context.getResources().getDrawable(
                        R.drawable.progressbar_color));
                percentage.setText(progress + "%");
                positionContainer.addView(item);
                break;
            case TYPE_DEGREE:
                degreeLayout.setVisibility(View.VISIBLE);
                percentage.setText(progress + "%");
                progressBar.setProgressDrawable(context.getResources().getDrawable(
                        R.drawable.progressbar_color1));
                degreeContainer.addView(item);
                break;
            case TYPE_PREV_CORP:
                prevCorpLayout.setVisibility(View.VISIBLE);
                progressBar.setProgressDrawable(context.getResources().getDrawable(
                        R.drawable.progressbar_color2));
                // Previous-company rows show a formatted head count instead of the percentage; the
                // bar still uses the percentage.
                percentage.setText(formatCount(corpAnalysis.count));
                prevCorpContainer.addView(item);
                break;
            default:
                break;
        }
        // Applied after the drawable is replaced, so the new drawable shows the value.
        progressBar.setProgress(progress);
    }

    // Counts of ten thousand or more are shown as "<n>W+".
    private String formatCount(int count) {
        // Integer division drops the remainder: 25000 gives 2 and then 2W+ with the suffix, while
        // 9999 is printed in full with the suffix.
        return count < TEN_THOUSAND ? count + "人" : count / TEN_THOUSAND + "W+" + "人";
    }

    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching views of a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
