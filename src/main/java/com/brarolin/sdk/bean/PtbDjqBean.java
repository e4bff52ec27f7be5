/*
 * Holds two strings, ptb and djq, each read through a getter.
 */
package com.brarolin.sdk.bean;

public class PtbDjqBean {
    private String ptb;
    private String djq;

    public String getPtb() {
        return ptb;
    }

    public String getDjq() {
        return djq;
    }
}
