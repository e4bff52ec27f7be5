/*
 * Four screen edges, one enum constant each, with no data.
 */
package com.brarolin.sdk.utils;

/**
 * 悬浮球吸附的屏幕边
 */
public enum Edge {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
