/*
 * Parses a response laid out as one leading byte, a length field, then a body. The constructor
 * skips the first byte, decodes the length field through the ApduCodec it gets from the Dagger
 * component, copies every byte after that field into data, and then calls the subclass parse().
 * Subclasses read further values through readBytes. Every read moves the shared position cursor
 * forward, so reads must follow the byte order of the structure.
 */
package com.cyvaren.mobile.sdk.bac;

import android.util.Pair;

import com.cyvaren.kmc.kut.utilities.AppContextProvider;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.nfc.ApduCodec;
import com.cyvaren.mobile.sdk.nfc.ResponseParser;

import java.util.Arrays;

public abstract class BufferReader implements ResponseParser {

    private byte[] buffer;
    /**
     * Index of the next unread byte in buffer; readLength, readValue and readBytes each start here
     * and move it past what they consume.
     */
    private int position;
    protected ApduCodec decoder;
    private int flags;
    public byte[] data = new byte[0];

    public BufferReader(byte[] buffer, int flags) {
        this.flags = flags;
        this.buffer = buffer;

        // The codec comes from the app-wide component through the application context, so
        // AppContextProvider must already hold a context when any parser is built.
        decoder = Injector.getComponent(AppContextProvider.getContext()).getApduCodec();
        position = 1;
        // The decoded length is discarded; this call only moves position past the length field.
        readValue();
        // data runs from the end of the length field to the end of buffer, whatever length was
        // decoded.
        data = Arrays.copyOfRange(this.buffer, position, this.buffer.length);
        // parse() runs inside this constructor, so a subclass's field initializers and constructor
        // body have not run yet when it executes.
        parse();
    }

    /**
     * If the low nibble of the current byte is 0xF, two bytes are read as an unsigned short and
     * position moves by 2; otherwise the single byte gives 0 to 255, so 0x20 yields 32.
     */
    protected int readLength() {
        int length;
        if ((buffer[position] & 0xF) == 0xF) {
            length = decoder.readUnsignedShort(Arrays.copyOfRange(buffer, position, position + 2));
            position += 2;
        }
        else {
            length = buffer[position] & 0xff;
            position += 1;
        }
        return length;
    }

    protected int readValue() {
        // At most four bytes are handed to the decoder, cut off at the end of the buffer; at
        // position 10 of a 12-byte buffer only bytes 10 and 11 are passed.
        int to = position + 4 >= buffer.length ? buffer.length : position + 4;
        // first is the decoded length and second is the number of bytes the length field itself
        // used.
        Pair<Integer, Integer> result = decoder.decodeLength(Arrays.copyOfRange(buffer, position, to));

        int length = result.first;
        int bytesPosition = result.second;

        position += bytesPosition;

        return length;
    }

    protected byte[] readBytes() {

        int length = readValue();

        // For a 20-byte buffer at position 15 with a decoded length of 6, only 5 bytes remain, so
        // this throws instead of copying past the end.
        if (length < 0 || position > buffer.length || length > buffer.length - position) {
            throw new KmcRuntimeException(
                    ErrorInfo.KMC_NFC_EXCEPTION,
                    new Exception("Invalid data length: " + length + " at position: " + position)
            );
        }

        byte[] dataAP = Arrays.copyOfRange(buffer, position, position + length);

        position += length;

        return dataAP;
    }

    @Override public abstract void parse();

}
