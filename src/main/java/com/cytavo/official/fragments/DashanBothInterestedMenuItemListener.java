/*
 * Routes swipe-menu clicks. Index 0 stores the row position in owner.selectedPosition and then
 * asks the fragment to show the removal confirmation for that row.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.widget.pullableview.PullableListView;
import com.cytavo.official.widget.swipemenu.SwipeMenu;

class DashanBothInterestedMenuItemListener implements PullableListView.OnItemMenuListener{
    final DashanBothInterestedListFragment owner;
    DashanBothInterestedMenuItemListener(DashanBothInterestedListFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                owner.selectedPosition = position;
                owner.showRemoveConfirm(owner.selectedPosition);
                break;
        }
        // False is returned for every index, including unhandled ones.
        return false;
    }
}
