/*
 * Holder of two public strings, both null until assigned.
 */
package com.cytavo.official.util;

/**
 * 字符串数组封装类，用于返回超过一个字符串的数组
 * 
 */
public class StringPair {
    public String   first;
    public String   second;
}
