package com.cytavo.official.util;

import com.cytavo.official.bean.Degree;

/**
 * Told which degree was picked and its place in the list.
 */
public interface DegreeListener {

	void onDegreeSelected(Degree degree, int position);
}
