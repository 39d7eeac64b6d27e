package com.cytavo.official.http;

import com.cytavo.official.CytavoApp;

/**
 * Values are copied from the CytavoApp statics when the object is built. A later token or identity
 * change needs a new instance.
 */
public class CommonParams {
    public String _appId;
    public String _deviceNumber;
    public int _identity;
    public String _market;
    public String _password;
    public String _t;
    public String _v;

    public CommonParams() {
        this._appId = "android";
        this._password = "android";
        // _deviceNumber is taken from CytavoApp.carrierName.
        this._deviceNumber = CytavoApp.carrierName;
        this._t = CytavoApp.token;
        this._v = CytavoApp.appVersionName;
        this._identity = CytavoApp.identity;
        this._market = CytavoApp.appChannel;
    }
}
