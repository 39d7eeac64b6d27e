/*
 * Holds one compile-time debug switch, fixed to true.
 */
package com.cytavo.lbs;

public final class DebugConfig {

    public static final boolean DEBUG = true;

}
