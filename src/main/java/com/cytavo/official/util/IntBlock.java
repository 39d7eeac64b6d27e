/*
 * Holder of five public ints for returning several integers at once; fields not set stay 0.
 */
package com.cytavo.official.util;

/**
 * 整型数组封装类，用于返回超过一个整数的数组
 * 
 */
public class IntBlock {
    public int      first;
    public int      second;
    public int      third;
    public int      fourth;
    public int      fifth;
}
