/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.bac;

import java.io.ByteArrayOutputStream;

/** An ISO/IEC 7816-4 command: CLA INS P1 P2, then Lc and the data when there is data, then Le. */
public class ApduCommand {
    private final byte cla;
    private final byte ins;
    private final byte p1;
    private final byte p2;
    private final byte lc;
    private final byte[] data;
    private final byte le;
    private final boolean secured;

    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte lc, byte[] data, byte le, boolean secured) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.lc = lc;
        this.data = data;
        this.le = le;
        this.secured = secured;
    }

    /** Whether the command goes through secure messaging. */
    public boolean isSecured() {
        return secured;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cla);
        out.write(ins);
        out.write(p1);
        out.write(p2);
        if (data != null && data.length > 0) {
            out.write(lc);
            out.write(data, 0, data.length);
        }
        out.write(le);
        return out.toByteArray();
    }
}
