package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Bound to one ChancePositionFragment. Received intents change nothing here.
 */
class ChancePositionReceiver extends BroadcastReceiver {

  final ChancePositionFragment fragment;

  ChancePositionReceiver(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
  }

}
