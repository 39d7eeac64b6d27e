/*
 * Response carrying two public DiscoverInfo lists, headDiscover and fixDiscover, each null unless
 * filled in.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

public class DiscoverInfoResponseBean extends BaseResponseBean {

    public List<DiscoverInfo> headDiscover;
    public List<DiscoverInfo> fixDiscover;
}
