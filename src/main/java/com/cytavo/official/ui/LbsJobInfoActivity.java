package com.cytavo.official.ui;

/**
 * Detail of a job near me (area 06). Only its start so far: the near-job list opens it with the
 * job's jid and the list's tag filter and city.
 */
public class LbsJobInfoActivity extends BaseActivity {
}
