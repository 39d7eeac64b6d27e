/*
 * Handles swipe-menu taps on the positions list. For the delete item (index 0), it records
 * deleteType 0, the id to delete and the row position on the activity, then shows a confirm
 * dialog. CollectPositionDeleteConfirm reads those shared fields later through this listener's
 * activity reference and calls deleteCollect.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.PostionListBean;
import com.cytavo.official.widget.CustomListDialog;
import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.pullableview.PullableListView;

class CollectPositionSwipeListener implements PullableListView.OnItemMenuListener {
    final MyCollectActivity activity;

    CollectPositionSwipeListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Menu indexes other than 0 do nothing.
        switch (index) {
            case 0:
                this.activity.deleteType = 0;
                // With a null or empty list, no dialog appears, but deleteType has already been
                // set to 0.
                if (this.activity.positionList != null && this.activity.positionList.size() > 0) {
                    // Job-type entries (1 and 10) are deleted by job id, others by intern id.
                    if (this.activity.positionList.get(position).getInfoType() == 1
                            || this.activity.positionList.get(position).getInfoType() == 10) {
                        this.activity.deleteId = this.activity.positionList.get(position).getJobId();
                    } else {
                        this.activity.deleteId = this.activity.positionList.get(position).getInternId();
                    }
                    this.activity.selectedIndex = position;
                    CustomListDialog.Builder builder = new CustomListDialog.Builder(this.activity.context);
                    builder.setTitle(this.activity.context.getResources().getString(
                            R.string.suredelete));
                    // The dialog has one entry, so index 0 is the only choice that can reach
                    // deleteCollect.
                    builder.setItems(new String[]{"删除"}, new CollectPositionDeleteConfirm(this));
                    builder.create().show();
                    break;
                }
                break;
        }
        return false;
    }
}
