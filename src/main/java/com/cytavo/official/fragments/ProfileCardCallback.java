/*
 * Loads the profile card for MeFragment. A successful response replaces fragment.cachedCardInfo,
 * is saved to DataCacheManager when non-null, and is drawn with updateProfileCard. onFinish shows
 * the network error when no card data is held.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.GetMeHeadResponseBean;
import com.cytavo.official.bean.ProfileCardInfo;
import com.cytavo.official.cache.DataCacheManager;
import com.cytavo.official.http.ResponseHandler;

class ProfileCardCallback extends ResponseHandler<GetMeHeadResponseBean> {
    final MeFragment fragment;

    ProfileCardCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Shows the error only while cachedCardInfo is null, so a card from an earlier load
        // suppresses it.
        if (fragment.cachedCardInfo == null)
            fragment.showNetworkError();
    }

    @Override
    public void onSuccess(GetMeHeadResponseBean getmeheadresponsebean) {
        fragment.cachedCardInfo = getmeheadresponsebean.getData();
        if (fragment.cachedCardInfo != null) {
            DataCacheManager.getInstance(fragment.context).saveOrUpdate(
                    ProfileCardInfo.class, fragment.cachedCardInfo);
        }
        fragment.updateProfileCard(fragment.cachedCardInfo);
    }
}
