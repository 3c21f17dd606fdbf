/*
 * Callback with no arguments that reports only whether an operation succeeded or failed.
 */
package com.fw.tzthree.core;

public interface CallbackListener {
    void onSuccess();

    void onFailure();
}
