/*
 * Request with no fields of its own; it sends only what CommonParams carries.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class AdvantageFriendsListBean extends CommonParams {
}
