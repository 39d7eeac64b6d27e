/*
 * Makes the fragment show its choice dialog each time it is run.
 */
package com.cytavo.official.fragments;

class RetryCardRunnable implements Runnable {

  final ChancePositionFragment fragment;

  RetryCardRunnable(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.showChoiceDialog();
  }
}
