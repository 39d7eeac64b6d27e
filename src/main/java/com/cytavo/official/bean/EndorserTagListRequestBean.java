/*
 * Paged request for one owner's tag: owner id, tag id, page size and page number.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class EndorserTagListRequestBean extends CommonParams {

    public int ownerId;
    public int tagId;
    public int pageSize;
    public int page;
}
