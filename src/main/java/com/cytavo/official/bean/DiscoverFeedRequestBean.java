/*
 * Paging request for the discover feed: page number and page size, added to CommonParams.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class DiscoverFeedRequestBean extends CommonParams {

    /** 每页显示的过机会数 */
    public int pageSize;
    /** 要获取的页 */
    public int page;
}
