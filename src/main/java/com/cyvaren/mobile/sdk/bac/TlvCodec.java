package com.cyvaren.mobile.sdk.bac;

import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import javax.inject.Inject;

import crypto.DecodeState6;

import org.apache.codec.repackaged.binary.Hex;
import org.apache.commons.lang3.ArrayUtils;

import com.cyvaren.mobile.sdk.nfc.ApduCodec;

public class TlvCodec implements ApduCodec{

    // Counters stepped on every call; stateHigh always stays even and stateLow odd
    private static int stateLow = 1, stateHigh = 0;
    private static char[] alphabet = {'\u35ab'};
    private static char alphabetSize = '\u0001';

    @Inject
    public TlvCodec() {
    }

    @Override
    public byte[] encodeLength(byte[] incomingData) {
        byte[] res = null;
        byte[] leading;

        int state = stateHigh + 123;
        stateLow = state % 128;

        boolean longForm = state % 2 != 0 ? incomingData.length > 127 : incomingData.length > 26;

        if (longForm) {
            // NFC specs: Length is marked with added 0x81 when it is > 0x7F and <= 0xFF
            if (incomingData.length >= 127) {
                state = stateLow + 71;
                stateHigh = state % 128;
                if (state % 2 != 0 ? incomingData.length <= 11601 : incomingData.length <= 0xff) {
                    res = ArrayUtils.addAll(new byte[]{(byte) 0x81}, (byte) incomingData.length);
                    return res;
                }
            }
            // NFC specs: Length is marked with added 0x82 when it is >= 256 (0x0100) and <= 65535 (0xFFFF)
            if (incomingData.length >= 256) {
                state = stateLow + 31;
                stateHigh = state % 128;
                if (state % 2 != 0) {
                    int length = incomingData.length;
                    int nullLength = ((Object[]) null).length;
                    if (length <= 0xffff) {
                        res = ArrayUtils.addAll(new byte[]{(byte) 0x82}, ArrayUtils.addAll(new byte[]{(byte) (incomingData.length >> 8)}, (byte) incomingData.length));
                        return res;
                    }
                } else if (incomingData.length <= 0xffff) {
                    res = ArrayUtils.addAll(new byte[]{(byte) 0x82}, ArrayUtils.addAll(new byte[]{(byte) (incomingData.length >> 8)}, (byte) incomingData.length));
                    return res;
                }
            }
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("The value is too big, must be <= FFFF"));
        }

        leading = new byte[]{(byte) incomingData.length};
        state = stateHigh + 87;
        stateLow = state % 128;
        if (state % 2 == 0) {
            int quotient = 94 / 0;
            return leading;
        }
        return leading;
    }

    @Override
    public Pair<Integer, Integer> decodeLength(byte[] raw) {
        int state = stateHigh + 75;
        stateLow = state % 128;
        Integer size = 0;
        Integer bytes = 0;
        if (raw[0] <= 0x7f) {
            state = stateLow + 119;
            stateHigh = state % 128;
            // single length byte
            if (raw[0] >= 0x00) {
                size = new Integer(raw[0] & 0xff);
                bytes = 1;
                return new Pair<>(size, bytes);
            }
        }
        // 0x81: the length is in the next byte
        if (raw[0] == (byte) 0x81) {
            size = new Integer(raw[1] & 0xff);
            bytes = 2;
            return new Pair<>(size, bytes);
        }

        // 0x82: the length is in the next two bytes
        if (raw[0] == (byte) 0x82) {
            size = new Integer((raw[1] << 8 & 0xff00 | raw[2] & 0xff));
            bytes = 3;
            return new Pair<>(size, bytes);
        }
        return new Pair<>(size, bytes);
    }



    @Override
    public byte[] addOffset(byte[] data) {
        String input = Hex.encodeHexString(data, false);

        BigInteger dataWith0smart = new BigInteger(input, 0x10);
        BigInteger inputBig = dataWith0smart.add(new BigInteger(decodeString((byte) (74 - View.MeasureSpec.getMode(0)), new char[]{},
                KeyEvent.normalizeMetaState(0) + 1).intern()));
        inputBig.toString(0x10);

        byte[] seq = toFixedBytes(inputBig);
        int state = stateLow + 75;
        stateHigh = state % 128;
        if (state % 2 != 0) {
            int nullLength = ((Object[]) null).length;
            return seq;
        }
        return seq;
    }


    @Override
    public byte[] padIso9797(byte[] buf, int bufOffset, int bufLen, int blockSize) {
        int bs = blockSize / 8; // block size in bytes
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(buf, bufOffset, bufLen);
        // append 0x80, then zeros up to a whole block
        baos.write((byte) 0x80);

        while (baos.size() % bs != 0) {
            baos.write(0);
            stateLow = (stateHigh + 17) % 128;
        }
        byte[] result = baos.toByteArray();
        stateHigh = (stateLow + 73) % 128;
        return result;
    }

    @Override
    public byte[] unpadIso9797(byte[] data) {
        int padding;
        stateLow = (stateHigh + 67) % 128;
        // remove zeros from the end
        for (padding = data.length - 1; padding >= 0 && data[padding] == 0; padding--);

        // remove the 0x80 at the end
        if ((data[padding] & 0xff) != 0x80) {
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("Expected constant 0x80, found 0x"));
        }

        stateLow = (stateHigh + 31) % 128;
        byte[] result = new byte[padding];
        System.arraycopy(data, 0, result, 0, padding);
        return result;
    }


    @Override
    public int readUnsignedShort(byte[] array) {
        int result;
        stateLow = (stateHigh + 85) % 128;
        result = ((array[0] << 8) & 0xff00) | (array[1] & 0xff);
        stateLow = (stateHigh + 39) % 128;
        return result;
    }

    private byte[] toFixedBytes(BigInteger value) {
        /* bit length rounded up to a multiple of 8 */
        int nBytes = (value.bitLength() + 7) >> 3 << 3;
        byte[] valueBytes = value.toByteArray();
        if (value.bitLength() % 8 != 0) {
            int state = stateHigh + 71;
            stateLow = state % 128;
            if (state % 2 != 0) {
                if (value.bitLength() / 8 + 1 == nBytes / 8) {
                    return valueBytes;
                }
            } else if (value.bitLength() % 111 >>> 1 == nBytes << 7) {
                return valueBytes;
            }
        }

        int i = 0, len = valueBytes.length;

        if (value.bitLength() % 8 == 0) {
            int state = stateHigh + 23;
            stateLow = state % 128;
            if (state % 2 == 0) {
                len += 96;
            } else {
                len--;
            }
            i = 1;
        }

        byte[] ntime = new byte[nBytes / 8];
        System.arraycopy(valueBytes, i, ntime, ntime.length - len, len);
        return ntime;
    }


    private static String decodeString(byte decoder, char[] incoming, int lens) {
        String ex;

        // Synchronized because different threads might be trying to access the variables
        synchronized (DecodeState6.lock) {
            char[] table = alphabet;
            char size = alphabetSize;
            char[] out = new char[lens];
            int doc = 0;
            if (lens % 2 != 0) {
                doc = lens - 1;
                out[doc] = (char) (incoming[doc] - decoder);
            } else {
                doc = lens;
            }

            if (doc > 1) {
                for (DecodeState6.index = 0; DecodeState6.index < doc; DecodeState6.index = DecodeState6.index + 2) {
                    DecodeState6.charA = incoming[DecodeState6.index];
                    DecodeState6.charB = incoming[DecodeState6.index + 1];

                    if (DecodeState6.charA == DecodeState6.charB) {
                        out[DecodeState6.index] = (char) (DecodeState6.charA - decoder);
                        out[DecodeState6.index + 1] = (char) (DecodeState6.charB - decoder);
                    } else {
                        DecodeState6.rowA = DecodeState6.charA / size;
                        DecodeState6.colA = DecodeState6.charA % size;
                        DecodeState6.rowB = DecodeState6.charB / size;
                        DecodeState6.colB = DecodeState6.charB % size;

                        if (DecodeState6.colA == DecodeState6.colB) {
                            DecodeState6.rowA = (DecodeState6.rowA + size - 1) % size;
                            DecodeState6.rowB = (DecodeState6.rowB + size - 1) % size;
                            int first = DecodeState6.rowA * size + DecodeState6.colA;
                            int second = DecodeState6.rowB * size + DecodeState6.colB;
                            out[DecodeState6.index] = table[first];
                            out[DecodeState6.index + 1] = table[second];

                        } else if (DecodeState6.rowA == DecodeState6.rowB) {
                            DecodeState6.colA = (DecodeState6.colA + size - 1) % size;
                            DecodeState6.colB = (DecodeState6.colB + size - 1) % size;
                            int first = DecodeState6.rowA * size + DecodeState6.colA;
                            int second = DecodeState6.rowB * size + DecodeState6.colB;
                            out[DecodeState6.index] = table[first];
                            out[DecodeState6.index + 1] = table[second];

                        } else {
                            int first = DecodeState6.rowA * size + DecodeState6.colB;
                            int second = DecodeState6.rowB * size + DecodeState6.colA;
                            out[DecodeState6.index] = table[first];
                            out[DecodeState6.index + 1] = table[second];
                        }
                    }
                }
            }

            for (int i = 0; i < lens; i++) {
                char x = 0x359a;
                out[i] ^= x;
            }

            ex = new String(out);
        }

        return ex;
    }
}
