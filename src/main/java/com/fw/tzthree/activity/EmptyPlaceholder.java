/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fw.tzthree.activity;

class EmptyPlaceholder {
}
