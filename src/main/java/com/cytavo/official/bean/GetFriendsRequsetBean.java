/*
 * Declares no fields, so the request carries only what CommonParams holds.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class GetFriendsRequsetBean extends CommonParams {
}
