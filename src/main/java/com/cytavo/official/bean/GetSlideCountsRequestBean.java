/*
 * Request that carries one private String field, types, through a getter and setter, added to
 * CommonParams.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class GetSlideCountsRequestBean extends CommonParams {

    private String types;

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTypes() {
        return types;
    }
}
