/*
 * Callback interface whose single method takes no arguments and returns nothing.
 */
package com.cytavo.official.util;

/**
 * 不带返回值的回调接口
 * 
 */
public interface ActionCallback {
    public void onAction();
}
