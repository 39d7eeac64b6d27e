/*
 * Handles swipe-menu taps on the schools list. For index 0, it records deleteType 1, the row's
 * project id as deleteId and the position on the activity, then shows a confirm dialog.
 * CollectSchoolDeleteConfirm reads those fields to call deleteCollect.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SchoolBean;
import com.cytavo.official.widget.CustomListDialog;
import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.pullableview.PullableListView;

class CollectSchoolSwipeListener implements PullableListView.OnItemMenuListener {
    final MyCollectActivity activity;

    CollectSchoolSwipeListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Menu indexes other than 0 do nothing.
        switch (index) {
            case 0:
                this.activity.deleteType = 1;
                if (this.activity.schoolList != null && this.activity.schoolList.size() > 0) {
                    // Concatenation turns the project id into text, so an id of 42 is stored as
                    // "42" in deleteId.
                    this.activity.deleteId = "" + this.activity.schoolList.get(position).getProjectId();
                    this.activity.selectedIndex = position;
                    CustomListDialog.Builder builder = new CustomListDialog.Builder(this.activity.context);
                    builder.setTitle(this.activity.context.getResources().getString(
                            R.string.suredelete));
                    // The dialog has one entry, so index 0 is the only choice that can reach
                    // deleteCollect.
                    builder.setItems(new String[]{"删除"}, new CollectSchoolDeleteConfirm(this));
                    builder.create().show();
                    break;
                }
                break;
        }
        return false;
    }
}
