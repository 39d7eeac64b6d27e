/*
 * Acts on a tap in a child row's swipe menu after hiding the tips view. Index 0 opens
 * SubscribeConditionActivity in modify mode with the row's FilterInfoBean, for a result under
 * request code 100. Index 1 asks for confirmation through showDeleteDialog, except when the filter
 * id is 999.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.bean.SubscribeGroupBean;
import com.cytavo.official.widget.pullableview.PullableExpandableListView;
import com.cytavo.official.widget.swipemenu.SwipeMenu;

/**
 * 子项左滑菜单选择。
 */
class ItemMenuSelectListener implements PullableExpandableListView.OnItemLongClickListener {
    private final SubscribedChancesActivity activity;

    ItemMenuSelectListener(SubscribedChancesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int groupIndex, int childIndex, SwipeMenu menu, int index) {

        activity.tipsView.setVisibility(View.INVISIBLE);

        switch (index) {
        case 0:// 修改

            // 获取条件模型， 显示订阅界面
            FilterInfoBean bean = activity.groupList.get(groupIndex).listData.get(childIndex).messageIndexBean
                    .getFilterInfo();
            Intent intent = new Intent(activity.context,
                    SubscribeConditionActivity.class);

            intent.putExtra("modify_flag", true);
            // The changeSwitchCondition flag is passed on only when this activity was itself
            // started with it; SubscribeConditionHandler reads it to choose where to go after a
            // save.
            if (activity.getIntent().getBooleanExtra("changeSwitchCondition", false)) {
                intent.putExtra("changeSwitchCondition", true);
            }
            intent.putExtra("modify_info", bean);
            ((Activity) activity.context).startActivityForResult(intent,
                    100);

            break;
        case 1:// 删除
            int filterId = activity.groupList.get(groupIndex).listData.get(childIndex).messageIndexBean
                    .getFilterInfo().getFilterId();
            if (filterId == 999) {

                // For filter id 999 the method returns true at once, so no delete dialog appears.
                return true;
            }

            // 弹出删除确认
            activity.showDeleteDialog(groupIndex, childIndex, filterId);

            break;
        default:
            break;
        }

        return false;
    }
}
