package com.fw.tzthree.activity;

/**
 * 空类
 */
class EmptyHolder {
}
