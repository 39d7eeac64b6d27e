/*
 * Result callback for removing one member from DashanInterestedInMeListFragment. It keeps both the
 * row position and the item object, which RemoveMemberResultRunnable uses for a size check and for
 * the removal. Every outcome is posted to the activity's UI thread.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.InterestedMembersResponseBean;
import com.cytavo.official.bean.RemoveMemberResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class RemoveMemberRequestCallback implements ResultCallback{
    final DashanInterestedInMeListFragment owner;
    final int position;
    /**
     * Removal goes by this object rather than by position.
     */
    final InterestedMembersResponseBean.InterestMember.InterestMemberItem item;
    RemoveMemberRequestCallback(DashanInterestedInMeListFragment _owner, 
                                int _position,
                                InterestedMembersResponseBean.InterestMember
                                .InterestMemberItem _item) 
    {
        this.owner = _owner;
        this.position=_position;
        this.item=_item;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String str) {
        // Parsing happens before the UI-thread hop. If the fragment has lost its activity, the
        // parsed result is discarded.
        final RemoveMemberResponseBean bean= JsonUtil.parseRemoveMemberResponse(str);
        if(owner.getActivity()!=null){
            owner.getActivity().runOnUiThread(new RemoveMemberResultRunnable(this,bean));
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNoNetwork() {
        if(owner.getActivity()!=null){
            owner.getActivity().runOnUiThread(new RemoveMemberNetworkErrorRunnable(this));
        }
    }

    @Override
    public void onError(RequestException e) {
        // Request errors are reported the same way as missing network.
        onNoNetwork();
    }
}
