package com.cytavo.official.cache;

import com.cytavo.official.bean.WorkAndEdu;

/**
 * Told when an experience row asks to be deleted.
 */
public interface DeleteListener2 {
	void onDelete(WorkAndEdu item, int position, int type);
}
