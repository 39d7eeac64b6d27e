package com.cytavo.lbs;

public final class PushConfig {

    public final static class PushPermissions {

        /**
         * Ends in this app's package name, com.cytavo.lbs, so it must follow any change of that
         * name.
         */
        public final static String getuiPermission = "getui.permission.GetuiService.com.cytavo.lbs";
    }
}
