package com.cytavo.official.ui;

/**
 * Company home page. For now only the screen that a card's company name opens
 * (CompanyClickListener2); its content comes with the company page work.
 */
public class CompanyIndexUI extends BaseActivity {
}
