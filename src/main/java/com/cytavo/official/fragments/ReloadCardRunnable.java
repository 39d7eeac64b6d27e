/*
 * Makes the fragment show its choice dialog each time it is run.
 */
package com.cytavo.official.fragments;

class ReloadCardRunnable implements Runnable {

  final ChancePositionFragment fragment;

  ReloadCardRunnable(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.showChoiceDialog();
  }

}
