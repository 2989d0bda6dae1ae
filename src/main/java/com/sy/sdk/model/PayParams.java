package com.sy.sdk.model;

/**
 * The order that the payment dialog is shown for.
 */
public class PayParams {

    private String productName;
    private float price;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
