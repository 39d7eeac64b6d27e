/*
 * Lets a host learn when a fragment is attached and receive page events tagged with a source id.
 */
package com.cytavo.official.fragments;

import android.support.v4.app.Fragment;

public interface FragmentEventListener {

    void onFragmentAttached(Fragment fragment);

    void onPageEvent(int fromId, Object eventObject);

}
