package com.cytavo.official.ui;

/**
 * The advanced filter of the near-job list. Only its start so far: the list opens it with
 * whichActivity, the current filter (get_select_key, an LbsPersonConnectBean) and from_key.
 */
public class PositionMostSearch extends BaseActivity {
}
