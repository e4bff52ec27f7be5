/*
 * One-method callback: onClick, with no arguments and no result.
 */
package com.brarolin.sdk.utils.floatview;

public interface SmallFloatListener {

    void onClick();

}
