package com.cytavo.official.ui;

/**
 * All-positions list with its filters (area 16). Only its start so far: the near-job list opens
 * it when nothing is near.
 */
public class PositionfilterUI extends BaseActivity {
}
