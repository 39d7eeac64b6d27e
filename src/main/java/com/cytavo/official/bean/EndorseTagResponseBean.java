/*
 * Adds no fields, so its content is exactly what BaseResponseBean declares.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class EndorseTagResponseBean extends BaseResponseBean {
}
