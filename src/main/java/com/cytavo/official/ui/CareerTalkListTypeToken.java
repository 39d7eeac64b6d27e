/*
 * Gson type token for ArrayList<CareerTalkResponseBean>, so career-talk JSON can be parsed as a
 * typed list.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.CareerTalkResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CareerTalkListTypeToken extends TypeToken<ArrayList<CareerTalkResponseBean>> {
    private final CareerTalkFilterUI ui;

    CareerTalkListTypeToken(CareerTalkFilterUI ui) {
        this.ui = ui;
    }
}
