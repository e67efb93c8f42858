/*
 * Formats a MessageDigest result as text and reads the subject name from stored certificate bytes.
 * The format pattern and certificate type come from decodeChars, which rebuilds each string from a
 * start char plus keyed deltas under a shared lock. The constructor fixes digestHex, and
 * setCertBytes must run before getSubjectName. The flowState and flowTrace updates only move
 * counters within 0 to 127 and never change a returned value.
 */
package app.text;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Represents a Signature Digest
 */
@SuppressWarnings("WeakerAccess")
public final class SignatureDigest
{
    /**
     * Formatted signature digest
     */
    String digestHex;

    /**
     * Non-null and never reassigned, so decodeChars always takes its byte-key branches and never
     * reads shortKeys.
     */
    private static byte[] byteKeys = {};
    /**
     * Certificate byte data, parsed by {@link SignatureDigest#getSubjectName()}.
     */
    private byte[] certBytes;

    private static short[] shortKeys;
    /**
     * Added to zeroCount in decodeChars to get the string length; the constructor's zeroCount of
     * -2 gives 7 - 2 = 5.
     */
    private static int lengthOffset = 7;
    // Counters that drive the opaque branch predicates
    private static int flowTrace;
    private static int flowState = 1;
    /**
     * Added to keySelect to form a key index; the constructor's keySelect cancels it to 0, and
     * getSubjectName's gives 4.
     */
    private static int indexOffset = -1565991799;
    /**
     * Added to charCount to give the first char of each decoded string.
     */
    private static int charOffset = -1935876023;

    public SignatureDigest(MessageDigest md)
    {
        // BigInteger with signum 1 reads the digest bytes as non-negative, so a high leading bit
        // gives no minus sign; digest() also resets md.
        this.digestHex = String.format(decodeChars(1935876060,
                (byte) 0, 1565991799, -2, (short) -50).intern(), new BigInteger(1, md.digest()));
    }

    /**
     * Must run before getSubjectName, which parses these bytes.
     */
    public final void setCertBytes(byte[] certBytes)
    {
        flowState = (flowTrace + 111) % 128;
        this.certBytes = certBytes;
        flowTrace = (flowState + 93) % 128;
    }

    public final String getDigestHex()
    {
        int state = flowState;
        flowTrace = (state + 25) % 128;
        String str = this.digestHex;
        flowTrace = (state + 93) % 128;
        return str;
    }

    public final String getSubjectName() {
        // A null certBytes throws NullPointerException here, because ByteArrayInputStream reads
        // the array's length.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(this.certBytes);
        String subjectName = "";
        try {
            Certificate cert = CertificateFactory.getInstance(
                    decodeChars(1935876111, (byte) 0, 1565991803, -3, (short) -6)
                            .intern()
            ).generateCertificate(inputStream);
            // A certificate that is not X509 throws ClassCastException, which is not caught.
            subjectName = ((X509Certificate) cert).getSubjectX500Principal().getName();
        } catch (CertificateException ignored) {
            // Bytes that fail to parse give the empty string instead of an exception.
            return subjectName;
        }
        flowTrace = (flowState + 15) % 128;
        return subjectName;
    }
    private static String decodeChars(int charCount, byte chan,
                                      int keySelect, int zeroCount, short bitMask) {
        String result;
        // The cursor, index and char fields are shared statics, so concurrent decodes without this
        // lock would corrupt each other.
        synchronized (DecodeState.lock) {
            StringBuilder stringBuilder = new StringBuilder();

            int base = lengthOffset;
            int length = zeroCount + base;
            // A length of -1 means the real length is read from the key table
            int fromTable = length == -1 ? 1 : 0;
            if (fromTable != 0) {
                if (byteKeys != null) {
                    length = (byte) (byteKeys[indexOffset + keySelect] + base);
                } else {
                    length = (short) (shortKeys[indexOffset + keySelect] + base);
                }
            }

            // A zero or negative length returns an empty string.
            if (length > 0) {
                // Keys are read backwards from the end of this string's range
                DecodeState.cursor = keySelect + length - 2 + indexOffset + fromTable;
                // Only the remaining length - 1 chars consume keys, taken from keySelect +
                // indexOffset + fromTable upward, so a table length entry is skipped.
                DecodeState.currentChar = (char) (charCount + charOffset);
                stringBuilder.append(DecodeState.currentChar);

                DecodeState.previousChar = DecodeState.currentChar;

                DecodeState.index = 1;
                while (DecodeState.index < length) {
                    // Each char is the previous one plus a keyed delta
                    if (byteKeys != null) {
                        byte key = byteKeys[DecodeState.cursor--];
                        // Key plus bitMask is narrowed to a byte before the XOR with chan, and the
                        // char cast wraps the sum modulo 65536.
                        DecodeState.currentChar =
                                (char) (DecodeState.previousChar + ((byte) (key + bitMask) ^ chan));
                    } else {
                        short key = shortKeys[DecodeState.cursor--];
                        DecodeState.currentChar =
                                (char) (DecodeState.previousChar + ((short) (key + bitMask) ^ chan));
                    }
                    stringBuilder.append(DecodeState.currentChar);
                    DecodeState.previousChar = DecodeState.currentChar;
                    DecodeState.index++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }
}
