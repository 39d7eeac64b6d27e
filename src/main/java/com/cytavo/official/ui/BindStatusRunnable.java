/*
 * Acts on a bind-check response: if the check succeeded and the account is not yet bound, it
 * starts binding with the credentials from the shared account info. If the account is already
 * bound, it shows a tip that names the account's platform.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.CheckBindResponseBean;

/***
 * 根据绑定检查结果进行绑定或提示该第三方账号已绑定
 */
class BindStatusRunnable implements Runnable {
  final AccountBindCallback presenter;
  final CheckBindResponseBean bindResponse;

  BindStatusRunnable(AccountBindCallback presenter, CheckBindResponseBean bindResponse) {
    this.presenter = presenter;
    this.bindResponse = bindResponse;
  }

  @Override public void run() {
    // A non-zero code or missing data ends the run with no action at all.
    if (bindResponse.getCode() == 0 && bindResponse.data != null) {
      if (bindResponse.data.status == 0) {
        // status==0说明没有绑定,可以进行绑定操作
        presenter.accountManageUI.bindAccount(presenter.accountManageUI.accountInfo.getTokenId(),
            presenter.accountManageUI.accountInfo.getToken(),
            presenter.accountManageUI.accountInfo.getType(),
            presenter.accountManageUI.accountInfo.getUnionId(),
            presenter.accountManageUI.accountInfo.getRefreshToken());
      } else if (bindResponse.data.status == 1) {
        // status==1说明已经绑定,显示提示信息
        if (presenter.accountManageUI.accountInfo.getType() == 0) {
          // Types 0 to 3 each map to one platform name; any other type shows no tip.
          presenter.accountManageUI.showAccountBoundTip("新浪微博");
        } else if (presenter.accountManageUI.accountInfo.getType() == 1) {
          presenter.accountManageUI.showAccountBoundTip("人人帐号");
        } else if (presenter.accountManageUI.accountInfo.getType() == 2) {
          presenter.accountManageUI.showAccountBoundTip("QQ号");
        } else if (presenter.accountManageUI.accountInfo.getType() == 3) {
          presenter.accountManageUI.showAccountBoundTip("微信号");
        }
      }
    }
  }
}
