/*
 * Stores one device identifier in private SharedPreferences and reads it back. To save, the id is
 * encrypted with Crypto using a fixed key and IV, hex-encoded, and hidden bit by bit in the low
 * bits of a larger buffer of random bytes, and the result is Base64-encoded. The preference key is
 * itself the hex ciphertext of a fixed value. Reading reverses these steps: Base64 decode, collect
 * low bits up to the closing marker, then hex decode and decrypt. The static initializer fills the
 * lookup tables before it derives the preference name, key and cipher strings, so
 * initDecryptTables must run first.
 */
package br.com.daldadex.security.did;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import br.com.daldadex.security.commons.Crypto;
import br.com.daldadex.security.commons.binary.ByteUtils;
import br.com.daldadex.security.commons.exception.BadCryptoDataException;

import java.io.ByteArrayOutputStream;
import java.util.Random;

import crypto.DecodeState;
import crypto.DecodeState3;

final class LegacyDID {

    /**
     * Returns null when nothing is stored under the encrypted key; otherwise the stored text goes
     * through revealAndDecrypt.
     */
    static String getDeviceId(Context ctx) {
        String encryptedDeviceId = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .getString(encrypt(keyValue), null);
        return encryptedDeviceId != null ? revealAndDecrypt(encryptedDeviceId) : null;
    }

    static String saveDeviceId(final Context ctx, final String deviceId) {
        final SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (deviceId != null) {
            // commit() writes synchronously, so the value is persisted before the id is returned
            // to the caller.
            prefs.edit().putString(encrypt(keyValue), encryptAndHide(deviceId)).commit();
        } else {
            // Per SharedPreferences.Editor, putting a null string is equivalent to removing the
            // entry.
            prefs.edit().putString(encrypt(keyValue), null).commit();
        }
        return deviceId;
    }

    /**
     * Hex output keeps the ciphertext as ASCII text, which decrypt turns back into bytes with
     * hexToBytes.
     */
    private static String encrypt(String value) {
        return ByteUtils.bytesToHex(Crypto.encrypt(ByteUtils.stringToBytes(value), ByteUtils.stringToBytes(cipherKey), ByteUtils.stringToBytes(iv)));
    }

    private static String encryptAndHide(String value) {
        int multiplierRange = Integer.parseInt(decryptShortString((short) 0, -9, -424189057, 109705415, (byte) 0).intern());
        int multiplierBase = Integer.parseInt(decryptShortString((short) 0, -9, -424189053, 109705416, (byte) 0).intern());
        final Random random = new Random(System.currentTimeMillis());
        byte[] cryptoBytes = ByteUtils.stringToBytes(encrypt(value));
        // The carrier is the hex length times a random multiplier in [base, base + range). For 32
        // hex chars, encode needs more than (32 + 2) * 8 = 272 bytes, so a multiplier of 9 (288
        // bytes) fits but 8 (256) throws.
        byte[] multipliedCryptoBytes = new byte[cryptoBytes.length * (random.nextInt(multiplierRange) + multiplierBase)];
        // The random fill leaves the upper seven bits of every byte as noise, along with every
        // byte in front of the hidden region.
        random.nextBytes(multipliedCryptoBytes);
        return ByteUtils.encodeBase64(encode(multipliedCryptoBytes, cryptoBytes, (byte) 0x0), Base64.DEFAULT);
    }

    /**
     * Hides the value, framed by the marker byte on both ends, in the lowest bit of the
     * carrier bytes, starting at the last byte and walking backwards.
     */
    private static byte[] encode(byte[] bytes, byte[] value, byte b) {
        // Each framed byte needs eight carrier bytes, and the check demands strictly more room
        // than that.
        if ((value.length + 2) * 8 >= bytes.length) {
            throw new BadCryptoDataException(decryptTableString(new byte[]{}, 127, null, null).intern() + ((value.length + 2) * 8) + decryptTableString(new byte[]{}, 127, null, null).intern());
        }
        int pB = bytes.length - 1;
        byte[] cleanValueB = new byte[value.length + 2];
        System.arraycopy(value, 0, cleanValueB, 1, value.length);
        cleanValueB[0] = b;
        cleanValueB[cleanValueB.length - 1] = b;
        byte[] sequence = new byte[bytes.length];
        // Works on a copy, so the caller's carrier array is left unchanged.
        System.arraycopy(bytes, 0, sequence, 0, sequence.length);
        for (byte cB : cleanValueB) {
            // Bits go in most significant first, each into the next byte toward the front. Marker
            // 0 then 0x41 leave low bits 0 in the last eight bytes, and 0,1,0,0,0,0,0,1 in the
            // eight before them, read backwards.
            for (int i = 7; i >= 0; i--, pB--) {
                int v = (cB >>> i) & 0x01;
                // 0xFE << 0 is 0xFE, so only bit 0 is replaced.
                sequence[pB] = (byte) ((sequence[pB] & (0xFE << 0)) | v);
            }
        }
        return sequence;
    }

    private static String decrypt(String value) {
        return ByteUtils.bytesToString(Crypto.decrypt(ByteUtils.hexToBytes(value), ByteUtils.stringToBytes(cipherKey), ByteUtils.stringToBytes(iv)));
    }

    private static String revealAndDecrypt(String value) {
        byte[] cB = ByteUtils.decodeBase64(ByteUtils.stringToBytes(value), Base64.DEFAULT);
        // The marker must match the 0x0 used by encryptAndHide.
        byte[] decodedB = decode(cB, (byte) 0x0);
        return decrypt(ByteUtils.bytesToString(decodedB));
    }

    /**
     * Reads bytes back from the lowest bits, starting at the last byte. The first byte read
     * is the marker; reading stops at the next byte equal to it.
     */
    private static byte[] decode(byte[] bytes, byte div) {
        int c = bytes.length - 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
        byte marker = 0;
        boolean flag = false;
        int count = 0;
        while (!flag) {
            byte currentByte = 0;
            // Rebuilds each byte most significant bit first, mirroring the order used by encode.
            for (int i = 0; i < 8; i++, c--) {
                try {
                    currentByte = (byte) ((currentByte << 1) | (bytes[c] & 0x01));
                } catch (Exception e) {
                    Log.e(decryptShortString((short) 0, -9, -424189041, 109705392, (byte) 0).intern(),
                            decryptShortString((short) 0, -9, -424189041, 109705394, (byte) 0).intern(), e);
                }
            }
            // The first byte read becomes the marker whatever its value.
            if (count == 0) {
                marker = currentByte;
            } else if (currentByte != marker) {
                out.write(currentByte);
            } else {
                // The closing marker stops the loop and is not written to the output.
                flag = true;
            }
            count++;
        }
        return out.toByteArray();
    }

    static {
        // The tables must be set before the string derivations below read them.
        initDecryptTables();
        prefName = decryptTableString(new byte[]{}, 127, null, null).intern();
        keyValue = decryptShortString((short) 0, -9, -424189061, 109705375, (byte) 0).intern();
        cipherKey = decryptShortString((short) 0, -9, -424189019, 109705376, (byte) 0).intern();
        iv = decryptTableString(new byte[]{}, 127, null, null).intern();
    }

	private static String prefName;
	private static String keyValue;
	private static char[] cC;
	private static int mm;
	private static String iv;
	private static int indexBase;
	private static String cipherKey;
	private static boolean useCharTable;
	private static int lengthBias;
	private static int charBase;
	private static boolean useEmptyTable;
	private static byte[] bkT;
	private static short[] skT;

	/**
	 * Builds a string whose first char is derived from anInt; each following char adds the
	 * table entry (shifted by delta and xored with b) to the previous one.
	 */
    private static String decryptShortString(short delta, int o, int anInt, int c, byte b) {
		// The loop state lives in shared DecodeState3 fields, so this lock stops concurrent
		// callers from overwriting each other's state.
		synchronized (DecodeState3.lock) {
			StringBuilder s = new StringBuilder();
			// With lengthBias 8 and o of -9, cpos is -1, so the length is read from the table at
			// indexBase + c instead.
			int cpos = o + lengthBias;
			boolean neg = cpos == -1;
			if (neg) {
				if (bkT != null) {
					int i = indexBase + c;
					cpos = (byte) (bkT[i] + lengthBias);
				} else {
					short t = skT[indexBase + c];
					cpos = (short) (t + lengthBias);
				}
			}
			// A length of zero or less yields an empty string.
			if (cpos > 0) {
				DecodeState3.position = c + cpos - 2 + indexBase + (neg ? 1 : 0);
				DecodeState3.key = b;
				DecodeState3.current = (char) (anInt + charBase);
				s.append(DecodeState3.current);
				DecodeState3.previous = DecodeState3.current;
				DecodeState3.count = 1;
				while (DecodeState3.count < cpos) {
					if (bkT != null) {
						int i = DecodeState3.position--;
						byte n = (byte) (bkT[i] + delta);
						DecodeState3.current = (char) (DecodeState3.previous + (n ^ DecodeState3.key));
					} else {
						int i = DecodeState3.position--;
						short n = (short) (skT[i] + delta);
						DecodeState3.current = (char) (DecodeState3.previous + (n ^ DecodeState3.key));
					}
					s.append(DecodeState3.current);
					DecodeState3.previous = DecodeState3.current;
					DecodeState3.count++;
				}
			}
			return s.toString();
		}
	}

	/**
	 * Builds a string by looking up the given indices, in reverse order, in the char table.
	 */
    private static String decryptTableString(byte[] b, int i, char[] cc, int[] ii) {
		// The index and length live in shared DecodeState fields, so they are guarded by its lock.
		synchronized (DecodeState.lock) {
			char[] a;
			// Only one index array is read, chosen by the flags in order. With useEmptyTable set,
			// b is used and cc and ii are ignored.
			if (useEmptyTable) {
				char[] c = cC;
				a = new char[DecodeState.length = b.length];
				for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
					// Each char is the table entry at index plus i, minus mm. An empty b gives an
					// empty string.
					a[DecodeState.index] = (char) (c[b[DecodeState.length - 1 - DecodeState.index] + i] - mm);
				}
				return new String(a);
			} else if (useCharTable) {
				char[] c = cC;
				a = new char[DecodeState.length = cc.length];
				for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
					a[DecodeState.index] = (char) (c[cc[DecodeState.length - 1 - DecodeState.index] - i] - mm);
				}
				return new String(a);
			} else {
				char[] c = cC;
				a = new char[DecodeState.length = ii.length];
				for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
					a[DecodeState.index] = (char) (c[ii[DecodeState.length - 1 - DecodeState.index] - i] - mm);
				}
				return new String(a);
			}
		}
    }

    /**
     * Sets the tables and offsets read by both string methods.
     */
    static void initDecryptTables() {
		useEmptyTable = true;
		cC = new char[] {};
		mm = 256;
		useCharTable = true;
		charBase = 424189110;
		bkT = new byte[] {};
		indexBase = -109705375;
		lengthBias = 8;
	}

}
