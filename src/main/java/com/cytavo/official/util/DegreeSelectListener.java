/*
 * Callback that receives a chosen Degree together with an int update flag.
 */
package com.cytavo.official.util;

import com.cytavo.official.bean.Degree;

public interface DegreeSelectListener {
    void onDegreeSelected(Degree degree, int updateFlag);
}
