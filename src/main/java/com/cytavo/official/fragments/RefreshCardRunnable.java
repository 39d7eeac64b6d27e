/*
 * Makes the fragment show its choice dialog each time it is run.
 */
package com.cytavo.official.fragments;

class RefreshCardRunnable implements Runnable {

  final ChancePositionFragment fragment;

  RefreshCardRunnable(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.showChoiceDialog();
  }
}
