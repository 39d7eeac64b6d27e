package com.cytavo.official.ui;

/**
 * Managing the bound phone, email and third-party accounts. Only its start so far: settings
 * opens it.
 */
public class AccountManageUI extends BaseActivity {
}
