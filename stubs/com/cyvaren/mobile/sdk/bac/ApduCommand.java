/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.bac;

public class ApduCommand {
    private final byte byteValue;
    private final byte byteValue2;
    private final byte byteValue3;
    private final byte byteValue4;
    private final byte cmdDataLength;
    private final byte[] cmdData;
    private final byte byteValue5;
    private final boolean trueValue;
    public ApduCommand(byte byteValue, byte byteValue2, byte byteValue3, byte byteValue4, byte cmdDataLength, byte[] cmdData, byte byteValue5, boolean trueValue) {
        this.byteValue = byteValue;
        this.byteValue2 = byteValue2;
        this.byteValue3 = byteValue3;
        this.byteValue4 = byteValue4;
        this.cmdDataLength = cmdDataLength;
        this.cmdData = cmdData;
        this.byteValue5 = byteValue5;
        this.trueValue = trueValue;
    }
    private final Object nullValue;
    private final byte le;
    private final boolean secured;
    public ApduCommand(byte byteValue, byte byteValue2, byte byteValue3, byte byteValue4, byte byteValue5, Object nullValue, byte le, boolean secured) {
        this.byteValue = byteValue;
        this.byteValue2 = byteValue2;
        this.byteValue3 = byteValue3;
        this.byteValue4 = byteValue4;
        this.byteValue5 = byteValue5;
        this.nullValue = nullValue;
        this.le = le;
        this.secured = secured;
    }
    public int toBytes() {
        // FIXME body
        return 0;
    }
}
