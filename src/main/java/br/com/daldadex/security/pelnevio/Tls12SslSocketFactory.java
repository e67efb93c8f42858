/*
 * Wraps the platform default SSLSocketFactory: the constructor captures the default factory, the
 * two cipher-suite queries pass through to it, and each createSocket overload asks it for a socket
 * and then calls setEnabledProtocols with a one-element array. That protocol string comes from
 * decryptString, which runs a 16-round Feistel cipher over a fixed int array under roundKeys,
 * followed by decodeString, which offsets, rotates and may reverse the characters. Four static
 * counters, mostly advanced modulo 128, are updated by the overrides and their parity picks which
 * branch runs. The counters are shared by all instances and are updated without locking.
 */
package br.com.daldadex.security.pelnevio;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import crypto.CipherState2;

import pelnevio.CharDecodeState;

/**
 * SSLSocketFactory wrapper that delegates to the default factory and limits
 * every socket it creates to a single decoded protocol.
 */
public class Tls12SslSocketFactory extends SSLSocketFactory {

	/**
	 * Branch counters: most updates add a constant to one counter, reduce the sum modulo 128, and
	 * use the sum's parity to choose a path.
	 */
	private static int lastIndex;
	/**
	 * Not used as an XOR: decodeString subtracts it from every character after adding opSeed.
	 */
	private static int xorKey = 60;
	private static int nextIndex;
	private static int prevIndex = 1;
	private static int slotIndex = 1;
	/**
	 * Eighteen words: sixteen round subkeys followed by two final whitening words at indices 16
	 * and 17. decryptString clones the array, so whatever expandKey does to the key leaves these
	 * values intact.
	 */
	private static int[] roundKeys = { 349912229, -2106394100, 910768875,
			-783625872, -1995083516, 726328852, -344777860, 1109670145,
			-2095810493, 1894001864, 1512559379, 1315414772, -1839654733,
			904396836, 1595681782, 970828044, 323907638, -848803261 };
	private final String protocolName;
	private SSLSocketFactory delegateFactory;

	public Tls12SslSocketFactory() {
		float maxVolume = AudioTrack.getMaxVolume();
		// The sign of maxVolume picks the length. A positive value gives 8 - 1 = 7, so seven of
		// the eight decrypted characters are kept, and decodeString reads exactly len = 7 of them.
		protocolName = decodeString(132,
				decryptString(8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
						new int[] { -1137196163, 749201650, -1167092327, -1938685318 }).intern(),
				4, false, 7).intern();
		// Captured once; each override forwards its work to this factory.
		delegateFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
	}

	@Override public String[] getDefaultCipherSuites() {
		// prevIndex starts at 1, so the first call gives step 120 and lastIndex 120. Then next is
		// 239, so prevIndex becomes 111 and the odd sum selects the return at the end. nextIndex
		// becomes 62 and slotIndex becomes 31; the delegate's array is returned unchanged.
		int step = prevIndex + 119;
		lastIndex = step % 128;
		nextIndex = (slotIndex + 61) % 128;
		String[] defaultCipherSuites = delegateFactory.getDefaultCipherSuites();
		slotIndex = (nextIndex + 97) % 128;
		int next = lastIndex + 119;
		prevIndex = next % 128;
		if ((next % 2 == 0 ? 88 : 91) != 91) {
			int length = ((Object[]) null).length;
			return defaultCipherSuites;
		}
		return defaultCipherSuites;
	}

	@Override public String[] getSupportedCipherSuites() {
		// With slotIndex still at its initial 1, step is 36, which is even, so first is 6 and
		// second is 46. The suite list then comes straight from the delegate.
		int step = slotIndex + 35;
		nextIndex = step % 128;
		int first = step % 2 != 0 ? 0 : 6;
		int second;
		if (first != 0) {
			second = 46;
		} else {
			int next = prevIndex + 19;
			lastIndex = next % 128;
			second = (next % 2 != 0 ? 87 : 45) != 45 ? 85 : 9;
		}
		String[] supportedCipherSuites;
		if (second != 46) {
			int next = lastIndex + 27;
			prevIndex = next % 128;
			supportedCipherSuites = delegateFactory.getSupportedCipherSuites();
			int quotient = 11 / 0;
		} else {
			supportedCipherSuites = delegateFactory.getSupportedCipherSuites();
		}
		return supportedCipherSuites;
	}

	@Override
	public Socket createSocket(Socket s, String host, int port,
	                           boolean autoClose) throws IOException {
		// The parity of nextIndex + 73 picks the path: an odd sum keeps branch 33, which layers a
		// socket over s and enables the protocol string built with the arguments 132, 4, false, 7.
		int step = nextIndex + 73;
		slotIndex = step % 128;
		int branch;
		if ((step % 2 == 0 ? 0 : 1) != 0) {
			branch = 33;
		} else {
			int next = lastIndex + 63;
			prevIndex = next % 128;
			branch = 82;
		}
		SSLSocket ss;
		if (branch != 82) {
			int next = lastIndex + 27;
			prevIndex = next % 128;
			ss = (SSLSocket) delegateFactory.createSocket(s, host, port,
					autoClose);
			// resolveSize(0, 0) returns the size 0 when the spec mode is unspecified, so the
			// length argument is 7.
			ss.setEnabledProtocols(new String[] { decodeString(132,
					decryptString(View.resolveSize(0, 0) + 7,
							new int[] { -1137196163, 749201650, -1167092327, -1938685318 }).intern(),
					4, false, 7).intern() });
		} else {
			ss = (SSLSocket) delegateFactory.createSocket(s, host, port,
					autoClose);
			String[] protocols = new String[0];
			protocols[0] = decodeString(20238,
					decryptString(7 - KeyEvent.normalizeMetaState(0),
							new int[] { -1137196163, 749201650, -1167092327, -1938685318 }).intern(),
					2, false, 111).intern();
			ss.setEnabledProtocols(protocols);
		}
		// Only advances slotIndex, and sometimes prevIndex, for later calls; the socket configured
		// above is what gets returned.
		int tail = nextIndex + 103;
		slotIndex = tail % 128;
		int flag;
		if ((tail % 2 == 0 ? 73 : 22) == 73) {
			int next = lastIndex + 89;
			prevIndex = next % 128;
			if (next % 2 != 0) {
				flag = 1;
			} else {
				flag = 0;
			}
		} else {
			flag = 0;
		}
		if ((flag != 0 ? 23 : 80) != 80) {
			int quotient = 1 / 0;
			return ss;
		}
		return ss;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		slotIndex = (nextIndex + 15) % 128;
		SSLSocket ss = (SSLSocket) delegateFactory.createSocket(host, port);
		// TextUtils.indexOf finds no '0' in an empty string and returns -1, so the length is 6 -
		// (-1) = 7. That gives the same seven characters as the other overloads.
		ss.setEnabledProtocols(new String[] { decodeString(132,
				decryptString(6 - TextUtils.indexOf("", '0'),
						new int[] { -1137196163, 749201650, -1167092327, -1938685318 }).intern(),
				4, false, 7).intern() });
		// The remaining steps move the counters for later calls; ss keeps the protocols set above.
		int step = slotIndex + 71;
		nextIndex = step % 128;
		if (((step % 2 != 0 ? 39 : 91) != 39 ? 0 : 1) != 0) {
			((Tls12SslSocketFactory) null).superHashCode();
			int next = lastIndex + 9;
			prevIndex = next % 128;
			if (next % 2 == 0) {
				((Tls12SslSocketFactory) null).superHashCode();
				return ss;
			}
			return ss;
		}
		int next = prevIndex + 85;
		lastIndex = next % 128;
		if ((next % 2 != 0 ? 81 : 17) != 81) {
			return ss;
		}
		((Tls12SslSocketFactory) null).superHashCode();
		return ss;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost,
	                           int localPort) throws IOException {
		// The labelled block sets branch to 0 on an early break, or to 1 when control falls
		// through after updating lastIndex.
		int step = lastIndex + 13;
		prevIndex = step % 128;
		int branch;
		decide: {
			if ((step % 2 == 0 ? 67 : 50) != 67) {
				int next = slotIndex + 13;
				nextIndex = next % 128;
				if ((next % 2 != 0 ? 1 : 0) != 0) {
					branch = 0;
					break decide;
				}
			} else {
				// This path multiplies and reduces modulo 16006 instead of 128, so nextIndex can
				// leave the 0–127 range. For example, slotIndex 127 gives 4826.
				int next = slotIndex * 38;
				nextIndex = next % 16006;
				if ((next % 4 != 0 ? 46 : 32) != 32) {
					branch = 0;
					break decide;
				}
			}
			int next = prevIndex + 93;
			lastIndex = next % 128;
			branch = 1;
		}
		SSLSocket ss;
		if (branch != 0) {
			int next = prevIndex + 117;
			lastIndex = next % 128;
			ss = (SSLSocket) delegateFactory.createSocket(host, port,
					localHost, localPort);
			// makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the length argument is 7.
			ss.setEnabledProtocols(new String[] { decodeString(132,
					decryptString(View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
							new int[] { -1137196163, 749201650, -1167092327, -1938685318 }).intern(),
					4, false, 7).intern() });
		} else {
			ss = (SSLSocket) delegateFactory.createSocket(host, port,
					localHost, localPort);
			String[] protocols = new String[1];
			protocols[1] = decodeString(21827,
					decryptString(7 - (android.os.Process.myPid() >> 22),
							new int[] { -1137196163, 749201650, -1167092327, -1938685318 }).intern(),
					4, true, 34).intern();
			ss.setEnabledProtocols(protocols);
		}
		return ss;
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		int step = prevIndex + 35;
		lastIndex = step % 128;
		int next = nextIndex + 23;
		slotIndex = next % 128;
		int parity = next % 2;
		int zero = 0;
		int branch;
		// An odd next keeps branch 3, which leads to the path at the else of the next test.
		if ((parity == 0 ? 0 : 1) != 0) {
			branch = 3;
		} else {
			int inner = prevIndex + 71;
			lastIndex = inner % 128;
			branch = (inner % 2 != 0 ? 29 : 37) != 29 ? 70 : 40;
		}
		SSLSocket ss;
		if ((branch != 3 ? 57 : 10) != 10) {
			int inner = lastIndex + 55;
			prevIndex = inner % 128;
			ss = (SSLSocket) delegateFactory.createSocket(host, port);
			String[] protocols = new String[0];
			protocols[0] = decodeString(27112,
					decryptString(7 - (ViewConfiguration.getWindowTouchSlop() >> 8),
							new int[] { -1137196163, 749201650, -1167092327, -1938685318 }).intern(),
					3, false, 22).intern();
			ss.setEnabledProtocols(protocols);
		} else {
			ss = (SSLSocket) delegateFactory.createSocket(host, port);
			ss.setEnabledProtocols(new String[] { decodeString(132,
					decryptString(7 - TextUtils.indexOf("", "", 0, 0),
							new int[] { -1137196163, 749201650, -1167092327, -1938685318 }).intern(),
					4, false, 7).intern() });
		}
		// Counter bookkeeping only; the zero local makes an odd tail select flag 7.
		int tail = nextIndex + 41;
		slotIndex = tail % 128;
		int flag;
		if ((tail % 2 == 0 ? 1 : zero) != 1) {
			flag = 7;
		} else {
			int inner = lastIndex + 107;
			prevIndex = inner % 128;
			flag = inner % 2 == 0 ? 43 : 44;
		}
		if (flag != 7) {
			((Tls12SslSocketFactory) null).superHashCode();
			return ss;
		}
		return ss;
	}

	@Override
	public Socket createSocket(InetAddress address, int port,
	                           InetAddress localAddress, int localPort) throws IOException {
		int step = prevIndex + 77;
		lastIndex = step % 128;
		int branch;
		if (step % 2 != 0) {
			int next = nextIndex + 72;
			// Java masks an int shift distance to five bits, so 23148 & 31 = 12 and this is next
			// >> 12. That is 0 for any next from 0 to 4095.
			slotIndex = next >> 23148;
			if (next + 2 == 0) {
				branch = 0;
			} else {
				branch = 1;
			}
		} else {
			int next = nextIndex + 119;
			slotIndex = next % 128;
			if ((next % 2 == 0 ? 41 : 48) == 41) {
				branch = 0;
			} else {
				branch = 1;
			}
		}
		SSLSocket ss;
		// branch 1 enables the protocol string built with the shared arguments 132, 4, false, 7.
		if ((branch != 0 ? 46 : 85) != 85) {
			int next = lastIndex + 11;
			prevIndex = next % 128;
			ss = (SSLSocket) delegateFactory.createSocket(address, port,
					localAddress, localPort);
			ss.setEnabledProtocols(new String[] { decodeString(132,
					decryptString(7 - (android.os.Process.myTid() >> 22),
							new int[] { -1137196163, 749201650, -1167092327, -1938685318 }).intern(),
					4, false, 7).intern() });
		} else {
			ss = (SSLSocket) delegateFactory.createSocket(address, port,
					localAddress, localPort);
			String[] protocols = new String[1];
			protocols[1] = decodeString(28775,
					decryptString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7,
							new int[] { -1137196163, 749201650, -1167092327, -1938685318 }).intern(),
					4, false, 39).intern();
			ss.setEnabledProtocols(protocols);
		}
		return ss;
	}

	/**
	 * Offsets each character, then optionally rotates and reverses the result.
	 */
	private static String decodeString(int opSeed, String data, int shift,
	                                   boolean reverse, int len) {
		// With opSeed 132 and xorKey 60, each character rises by 132 - 60 = 72; for example, code
		// 10 becomes 82. data must hold at least len characters.
		char[] dataChars = data != null ? data.toCharArray() : (char[]) null;
		// The loop counter and current character live in CharDecodeState's static fields, so
		// callers lock the shared instance to keep from overwriting each other's counter.
		synchronized (CharDecodeState.INSTANCE) {
			char[] chars = new char[len];
			CharDecodeState.opCounter = 0;
			while (CharDecodeState.opCounter < len) {
				CharDecodeState.analytics = dataChars[CharDecodeState.opCounter];
				// The char cast wraps the sum modulo 65536.
				chars[CharDecodeState.opCounter] = (char) (CharDecodeState.analytics + opSeed);
				chars[CharDecodeState.opCounter] -= xorKey;
				CharDecodeState.opCounter++;
			}
			// Rotates left by shift. With len 7 and shift 4, chars[0..3] move to positions 3..6
			// and chars[4..6] move to 0..2. shift must not exceed len.
			if (shift > 0) {
				CharDecodeState.creatorStateB = shift;
				char[] buffer = new char[len];
				System.arraycopy(chars, 0, buffer, 0, len);
				System.arraycopy(buffer, 0, chars, len
						- CharDecodeState.creatorStateB,
						CharDecodeState.creatorStateB);
				System.arraycopy(buffer,
						CharDecodeState.creatorStateB, chars, 0,
						len - CharDecodeState.creatorStateB);
			}
			if (reverse) {
				char[] revChars = new char[len];
				CharDecodeState.opCounter = 0;
				while (CharDecodeState.opCounter < len) {
					revChars[CharDecodeState.opCounter] = chars[len
							- CharDecodeState.opCounter - 1];
					CharDecodeState.opCounter++;
				}
				chars = revChars;
			}
			return new String(chars);
		}
	}

	/**
	 * Decrypts pairs of packed ints with a 16-round Feistel cipher keyed by
	 * roundKeys and returns the first characters of the result.
	 */
	private static String decryptString(int shift, int[] values) {
		synchronized (CipherState2.lock) {
			char[] block = new char[4];
			// Each int yields two chars, so four values give eight characters. shift is the count
			// of leading characters returned and must lie between 0 and twice values.length.
			char[] result = new char[values.length << 1];
			int[] key = (int[]) roundKeys.clone();
			CipherState2.index = 0;
			// Values are consumed in pairs as the two 32-bit halves of one block, so values.length
			// must be even.
			while (CipherState2.index < values.length) {
				block[0] = (char) (values[CipherState2.index] >> 16);
				block[1] = (char) values[CipherState2.index];
				block[2] = (char) (values[CipherState2.index + 1] >> 16);
				block[3] = (char) values[CipherState2.index + 1];
				// Splitting into 16-bit chars and recombining gives back each original int bit for
				// bit.
				CipherState2.left = (block[0] << 16) + block[1];
				CipherState2.right = (block[2] << 16) + block[3];
				CipherState2.expandKey(key);
				for (int round = 0; round < 16; round++) {
					// Each round XORs the round subkey into left, passes it through roundFunction,
					// mixes the output into right, then swaps the halves.
					CipherState2.right = CipherState2.roundFunction(CipherState2.left ^= key[round]) ^ CipherState2.right;
					int temp = CipherState2.left;
					CipherState2.left = CipherState2.right;
					CipherState2.right = temp;
				}
				// Undoes the last round's swap, then XORs key[16] into right and key[17] into
				// left.
				int temp = CipherState2.left;
				CipherState2.left = CipherState2.right;
				CipherState2.right = temp;
				CipherState2.right = temp ^ key[16];
				CipherState2.left ^= key[17];
				// The unsigned shift keeps the sign bit from spreading into the high char.
				block[0] = (char) (CipherState2.left >>> 16);
				block[1] = (char) CipherState2.left;
				block[2] = (char) (CipherState2.right >>> 16);
				block[3] = (char) CipherState2.right;
				CipherState2.expandKey(key);
				// Block i writes result positions 2i to 2i+3; for example, index 2 fills positions
				// 4 to 7.
				result[CipherState2.index << 1] = block[0];
				result[(CipherState2.index << 1) + 1] = block[1];
				result[(CipherState2.index << 1) + 2] = block[2];
				result[(CipherState2.index << 1) + 3] = block[3];
				CipherState2.index += 2;
			}
			return new String(result, 0, shift);
		}
	}

	/**
	 * Returns the hashCode that the class inherits, called on this instance.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
