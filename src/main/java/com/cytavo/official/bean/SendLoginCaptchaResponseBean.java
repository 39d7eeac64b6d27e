package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 发送登录验证码接口返回json解析类
 * 
 */
public class SendLoginCaptchaResponseBean extends BaseResponseBean {

    /**
     * 是否是邮箱登录(0:不是1:是)
     */
    public int isEmail;

}
