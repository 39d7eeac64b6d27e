/*
 * Single-method contract for receiving one JSON message string, with no result returned to the
 * sender.
 */
package com.cytavo.official.ui;

public interface AndroidMethodInvoker {
    void runAndroidMethod(String jsonMessage);
}
