/*
 * Handles the reply to a message index request. It parses the list, keeps only entries whose
 * filter type is 0, 1 or 5, and stores them in the app-wide messageIndexes, or stores null when
 * the reply has no entries. The refresh flag fixed at construction decides whether loading is
 * ended. Every path (success, an exception, a plain response, no network or an error) calls
 * finishLoading when refresh is true.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;

class FilteredMessageCallback extends MessageDispatcher {

  final ChancePositionFragment fragment;
  final boolean refresh;

  FilteredMessageCallback(ChancePositionFragment fragment, boolean refresh) {
    this.fragment = fragment;
    this.refresh = refresh;
  }

  @Override
  public void onSuccess(String json) {
    try {
      ArrayList<MessageIndexBean> filteredList = JsonUtil
        .parseMessageIndexList(json);
      // A null or empty parse result stores null. A list whose entries all fail the filter stores
      // an empty list instead.
      if (filteredList != null && filteredList.size() > 0) {
        ArrayList<MessageIndexBean> indexes = new ArrayList<MessageIndexBean>();
        // 只保留过滤类型为 0、1、5 的消息
        for (MessageIndexBean messageIndexBean : filteredList) {
          if (messageIndexBean.getFilterInfo().getFilterType() == 0
            || messageIndexBean.getFilterInfo().getFilterType() == 1
            || messageIndexBean.getFilterInfo().getFilterType() == 5
            ) {
            indexes.add(messageIndexBean);
          }
        }
        // The previous list is replaced whole, not merged.
        CytavoApp.getInstance().messageIndexes = indexes;
      } else {
        CytavoApp.getInstance().messageIndexes = null;
      }
      if (refresh) {
        fragment.finishLoading();
      }

    } catch (Exception e) {
      // Any exception thrown while parsing or filtering is saved to the crash log, and loading is
      // still ended when refreshing.
      CrashHandler.saveCrashLog(e);
      e.printStackTrace();
      if (refresh) {
        fragment.finishLoading();
      }
    }

  }

  @Override
  public void onResponse(String json) {
    if (refresh) {
      fragment.finishLoading();
    }
  }

  @Override
  public void onNoNetwork() {
    if (refresh) {
      fragment.finishLoading();
    }
  }

  @Override
  public void onError(RequestException e) {
    if (refresh) {
      fragment.finishLoading();
    }

  }

}
