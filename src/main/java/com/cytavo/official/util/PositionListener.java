/*
 * Callback interface for swipe position changes, with a separate reset notification.
 */
package com.cytavo.official.util;

/**
 * 用于滑动，位置变化回调的接口
 * 
 */
public interface PositionListener {
    /** * 左右滑动结束时候触发 获取停留时候的position和positionOffset */
    public void onPositionChanged(int position, int positionOffset);

    public void onReset();
}
