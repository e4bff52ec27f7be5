// A stand-in for the aggregator host's payment order; the host fills the fields, the channel reads them.
package com.gartavia.utils;

public class JuHePayInfo {
    public String productName;
    /** 金额（元） */
    public String productPrice;
    public String juHeOrderId;

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getJuHeOrderId() {
        return juHeOrderId;
    }
}
