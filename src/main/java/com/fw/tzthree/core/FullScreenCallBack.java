/*
 * Subtype of CallbackListener with no added methods, used as the stored callback for full-screen
 * loads.
 */
package com.fw.tzthree.core;

public interface FullScreenCallBack extends CallbackListener{
}
