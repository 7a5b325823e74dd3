/*
 * Receives a reply's code, msg and info strings on the main thread; failures never reach it.
 */
package com.garredex.phonelive.http;

public interface HttpCallback {

    void onSuccess(int code, String msg, String[] info);
}
