/*
 * Subtype of CallbackListener with no added methods, used as the banner load callback.
 */
package com.fw.tzthree.core;

public interface FwBannerListener extends CallbackListener {
}
