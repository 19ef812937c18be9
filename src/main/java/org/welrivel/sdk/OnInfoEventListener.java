package org.welrivel.sdk;

/**
 * The SIP SDK's listener for SIP INFO messages, with only the member that this code implements.
 * The SDK's stack calls it.
 */
public interface OnInfoEventListener {
    void onReceivedSipInfoMsg(String message);
}
