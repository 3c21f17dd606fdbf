/*
 * Contract for a single no-argument action run when an event fires.
 */
package com.fw.tzthree.core;

public interface ActionCallback {
    void perform();
}
