package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * Reply to removing a member from a meet-people list; code 0 is success.
 */
public class RemoveMemberResponseBean extends BaseResponseBean {
}
