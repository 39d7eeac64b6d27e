/*
 * Declares no members of its own, so it carries only what BaseResponseBean defines.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class SendHttpErrorResponseBean extends BaseResponseBean {
}
