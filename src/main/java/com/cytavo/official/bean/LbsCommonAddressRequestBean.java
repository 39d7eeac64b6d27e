/*
 * Request type with no fields of its own; it sends only what CommonParams holds.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class LbsCommonAddressRequestBean extends CommonParams {
}
