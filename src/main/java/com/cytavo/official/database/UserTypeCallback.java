/*
 * Handles the reply to UserTypeManager.requestUserType: a non-null UserTypeResponseBean is handed
 * to applyUserTypeResponse, which saves its values to AppPrefs; a null reply is ignored.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.UserTypeResponseBean;
import com.cytavo.official.http.ResponseHandler;

class UserTypeCallback extends ResponseHandler<UserTypeResponseBean> {
	final UserTypeManager userTypeManager;
	
	UserTypeCallback(UserTypeManager userTypeManager) {
		this.userTypeManager = userTypeManager;
	}

	@Override
	public void onSuccess(UserTypeResponseBean response) {
		if (response != null) {
			userTypeManager.applyUserTypeResponse(response);
		}
	}
}
