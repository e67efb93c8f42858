/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.bac;

import java.util.List;

public class ApduResponse {
    private List<byte[]> data;
    public List<byte[]> getData() {
        return data;
    }
    private int bytes;
    public int getBytes() {
        return bytes;
    }
    private Object sw1;
    public Object getSw1() {  // FIXME return type Object/*?*/
        return sw1;
    }
    private Object sw2;
    public Object getSw2() {  // FIXME return type Object/*?*/
        return sw2;
    }
    private final byte[] dataInByte;
    public ApduResponse(byte[] dataInByte) {
        this.dataInByte = dataInByte;
    }
}
