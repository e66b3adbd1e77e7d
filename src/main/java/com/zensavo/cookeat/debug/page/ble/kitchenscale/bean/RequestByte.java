/*
 * Holds a fixed display name and integer code, exposed through getters only; toString returns just
 * the name, so the name is what appears wherever the object is rendered as text.
 */
package com.zensavo.cookeat.debug.page.ble.kitchenscale.bean;

public class RequestByte {
    private String byteName;
    private int byteCode;

    public RequestByte(String byteName, int byteCode) {
        this.byteName = byteName;
        this.byteCode = byteCode;
    }

    public int getByteCode() {
        return byteCode;
    }

    public String getByteName() {
        return byteName;
    }

    @Override
    public String toString() {
        return byteName;
    }
}
