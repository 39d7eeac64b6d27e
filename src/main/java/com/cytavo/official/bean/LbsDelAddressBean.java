/*
 * Response type with no fields beyond BaseResponseBean.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class LbsDelAddressBean extends BaseResponseBean {

}
