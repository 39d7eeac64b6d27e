/*
 * Response bean whose payload is a deserialized list of T.
 */
package com.cytavo.official.http;

import java.util.ArrayList;

public class NewResponseListBean<T> extends BaseResponseBean {
    public ArrayList<T> responseList;
}
