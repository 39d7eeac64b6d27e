package com.cytavo.official.eventbus;

/**
 * The privacy settings were visited: the me tab hides its "new" tip.
 */
public class HidePrivacySettingHintEvent {
}
