/*
 * Opens the screen for a tapped subscription row, chosen from the row's FilterInfoBean. Filter id
 * 999 opens AttentionCorpActivity, filter types 0, 5 and 1 open ChanceSwitchConditionUI with a
 * built title, types 3 and 2 open DefineFeedByFilterIdUI, and other types open nothing. Any
 * exception is logged and swallowed, and the click always counts as handled.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.bean.SubscribeGroupBean;
import com.cytavo.official.log.CrashHandler;

/**
 * 点击子项打开对应的订阅界面。
 */
class SubscribedChildClickListener implements ExpandableListView.OnChildClickListener {
    private final SubscribedChancesActivity activity;

    SubscribedChildClickListener(SubscribedChancesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(final ExpandableListView parent, final View v, final int groupIndex,
            final int childIndex, long id) {

        try {
            int filterId = activity.groupList.get(groupIndex).listData.get(childIndex).messageIndexBean
                    .getFilterInfo().getFilterId();
            FilterInfoBean bean = activity.groupList.get(groupIndex).listData.get(childIndex).messageIndexBean
                    .getFilterInfo();
            // The 999 check comes before the type check, so such a row opens AttentionCorpActivity
            // whatever its filter type.
            if (filterId == 999) {
                Intent intent = new Intent(activity.context, AttentionCorpActivity.class);
                activity.context.startActivity(intent);
            } else {
                if (bean.getFilterType() == 0 || bean.getFilterType() == 5
                        || bean.getFilterType() == 1) {
                    Intent intent = new Intent(activity.context, ChanceSwitchConditionUI.class);

                    intent.putExtra("filterId", filterId);
                    // type stays empty only if no branch below matches, which cannot happen inside
                    // the outer check for 0, 5 or 1.
                    String type = "";
                    if (bean.getFilterType() == 0) {
                        type = "全职";
                    } else if (bean.getFilterType() == 5) {
                        type = "兼职";
                    }else if (bean.getFilterType() == 1) {
                        type = "实习";
                    }
                    // The title joins four parts with "+": type label, row content, row title and
                    // city name. For example, type 5 with content A, title B and city C gives
                    // 兼职+A+B+C.
                    String filterTitle = type + "+"
                            + activity.groupList.get(groupIndex).listData.get(childIndex).content + "+"
                            + activity.groupList.get(groupIndex).listData.get(childIndex).title + "+"
                            + activity.groupList.get(groupIndex).listData.get(childIndex).messageIndexBean
                                    .getFilterInfo().getCityName();
                    intent.putExtra("filterType", bean.getFilterType());
                    intent.putExtra("SUBSCRIBED_TITLE", filterTitle);
                    intent.putExtra("filterInfo", bean);
                    // SINGLE_TOP reuses ChanceSwitchConditionUI when it is already on top, instead
                    // of stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                } else if ( bean.getFilterType() ==3 || bean.getFilterType() == 2){
                    Intent intent = new Intent(activity.context, DefineFeedByFilterIdUI.class);
                    intent.putExtra("filterId", filterId);
                    intent.putExtra("filterType", bean.getFilterType());
                    intent.putExtra("filterInfo", bean);
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }

        return true;
    }
}
