/*
 * Common server reply fields; the response listeners overwrite requestParams with the RequestInfo
 * of the request that produced the bean.
 */
package com.cytavo.official.http;

import com.cytavo.official.widget.adapter.model.ListItemBean;

public class BaseResponseBean extends ListItemBean {
    public int code;
    public String message;
    public String msg;
    public RequestInfo requestParams;
    public int status;
}
