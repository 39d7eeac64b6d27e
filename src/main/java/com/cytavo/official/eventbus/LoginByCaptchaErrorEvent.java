package com.cytavo.official.eventbus;

/**
 * Posted when signing in with a captcha failed.
 */
public class LoginByCaptchaErrorEvent {
}
