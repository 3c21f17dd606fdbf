/*
 * A single step that acts on a value of type T through process.
 */
package com.fw.tzthree.ad.strategy;

public interface Processor<T> {

    void process(T t);
}
