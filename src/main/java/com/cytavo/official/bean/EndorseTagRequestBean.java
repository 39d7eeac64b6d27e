/*
 * Request with an owner id, a tag id and an int isCancel flag, added to CommonParams.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class EndorseTagRequestBean extends CommonParams {

    public int ownerId;
    public int tagId;
    public int isCancel;
}
