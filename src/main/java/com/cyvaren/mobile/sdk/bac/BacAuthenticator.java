/*
 * Runs Basic Access Control against an NFC document chip. It hashes the document number, birth
 * date and expiry date, each with its check digit, into a seed and derives the access encryption
 * and MAC keys from it. It then answers the chip's challenge with an encrypted and MACed MUTUAL
 * AUTHENTICATE command, checks the MAC on the reply and derives the session keys and send sequence
 * counter from it. setTagParameters must be called before doAuthentication, and each
 * doAuthentication call overwrites the shared key and random fields.
 */
package com.cyvaren.mobile.sdk.bac;

import com.cyvaren.kmc.ken.engines.data.NFCTagParameters;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.codec.repackaged.binary.Hex;
import org.apache.commons.lang3.ArrayUtils;

import com.cyvaren.mobile.sdk._internal.Log2;
import com.cyvaren.mobile.sdk._internal.dagger.Injectable;
import com.cyvaren.mobile.sdk.nfc.Authenticator;
import com.cyvaren.mobile.sdk.nfc.CardCommands;
import com.cyvaren.mobile.sdk.nfc.CipherProvider;

@Injectable
public class BacAuthenticator implements Authenticator {
	private static final String TAG = "";

	@Inject
	CardCommands nfcChannel;
	@Inject
	CipherProvider cipherProvider;

	/**
	 * Appended to a seed when the encryption key is derived; computeKey also compares its counter
	 * argument against this array to decide whether to return a 24-byte key.
	 */
	private byte[] counterEnc = { 0, 0, 0, 1 };
	private byte[] counterMac = {};
	private byte[] kenc = null;
	private byte[] kmac = null;
	/**
	 * Holds 16 fresh random bytes per run; they form the last block of the command plaintext and
	 * are XORed with the card's 16-byte reply block to seed the session keys.
	 */
	private byte[] rndIfd = null;
	// RND.ICC obtained from receiving from card
	private byte[] rndIcc = null;
	/**
	 * Holds 8 fresh random bytes per run; they form the first plaintext block, and their last 4
	 * bytes become the second half of the send sequence counter.
	 */
	private byte[] kifd = null;
	private NFCTagParameters tagParameters;

	@Inject
	public BacAuthenticator() {
	}

	@Override
	public List<byte[]> doAuthentication() {
		// The order matters: the access keys must exist before the command data is built, and the
		// challenge is stored in rndIcc before the reply is processed because the counter is built
		// from it.
		try {
			deriveAccessKeys(tagParameters);
			byte[] challengeData = nfcChannel.getChallenge().getData();
			byte[] mutualAuthCmdData = buildMutualAuthData(challengeData);
			ApduResponse apduResponse = buildMutualAuthCommand(mutualAuthCmdData);
			// The list holds the session encryption key, the session MAC key and the send sequence
			// counter, in that order.
			return verifyAndDecrypt(apduResponse.getData());
		} catch (KmcRuntimeException ex) {
			// A KmcRuntimeException from below is wrapped again with only its cause in the text;
			// any other exception, such as the failure from tag parameters that were never set, is
			// wrapped with its message.
			throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("Authentication Exception: " + ex.getCause()));
		} catch (Exception ex) {
			throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("Authentication Exception: " + ex.getMessage()));
		}
	}

	@Override
	public void setTagParameters(NFCTagParameters params) {
		tagParameters = params;
	}

	/*
	 * Decrypt and verify received data and compare received RND.IFD with
	 * generated RND.IFD
	 */
	private List<byte[]> verifyAndDecrypt(byte[] data) {
		Log2.info("Decrypt and verify received data and compare received RND.IFD with generated RND.IFD");
		// The reply must hold at least 32 bytes. The first 32 are ciphertext and all bytes after
		// them are the card's MAC, which must equal a MAC recomputed with kmac over those 32
		// bytes. A shorter reply makes the second copyOfRange throw.
		byte[] macOk = cipherProvider.computeMac(kmac, Arrays.copyOfRange(data, 0, 32), true);
		byte[] macRx = Arrays.copyOfRange(data, 32, data.length);
		if (!Arrays.equals(macOk, macRx)) {
			throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("BACException: The MAC value is not correct"));
		}
		byte[] responseEncrypted = Arrays.copyOfRange(data, 0, 32);

		byte[] decryptKXY = cipherProvider.decryptDesede(kenc, responseEncrypted, cipherProvider.zeroIv());
		// Bytes 16 to 31 of the decrypted reply are the card's 16-byte contribution, the same
		// length as rndIfd, which it is XORed with.
		byte[] rndIFDResponse = Arrays.copyOfRange(decryptKXY, 16, 32);
		byte[] kseed = cipherProvider.xorBytes(rndIfd, rndIFDResponse);
		Log2.info("Calculate XOR of Kifd and Kicc");
		// derive session keys
		byte[] ksEnc = computeKey(kseed, counterEnc);
		byte[] ksMac = computeKey(kseed, counterMac);
		Log2.info("Calculate Session Keys (KSenc and KSmac)");
		// Example: if rndIcc ends in A1 A2 A3 A4 and kifd ends in B1 B2 B3 B4, the counter is A1
		// A2 A3 A4 B1 B2 B3 B4.
		byte[] sendSequenceCounter = combineHalves(rndIcc, kifd);
		Log2.info("Calculate Send Sequence Counter");
		Log2.debug("" + Hex.encodeHexString(sendSequenceCounter));
		return Arrays.asList(ksEnc, ksMac, sendSequenceCounter);
	}

	private byte[] combineHalves(byte[] half1, byte[] half2) {
		/* Check if correct parameters passed */
		if (half1 == null || half1.length != 8 || half2 == null || half2.length != 8) {
			throw new IllegalStateException("Wrong length input");
		}

		byte[] output = new byte[8];

		System.arraycopy(half1, 4, output, 0, 4);
		System.arraycopy(half2, 4, output, 4, 4);

		return output;
	}

	/* Send MUTUAL AUTHENTICATE command to NFC tag */
	private ApduResponse buildMutualAuthCommand(byte[] cmdData) {
		// The cast keeps only the low 8 bits of the data length, which is sent as the single Lc
		// byte.
		byte cmdDataLength = (byte) cmdData.length;
		// Uses class 0x00 and instruction 0x82, the ISO 7816 authenticate instruction, with P1 and
		// P2 set to zero.
		ApduCommand mutualAuthCommand = new ApduCommand((byte) 0x00, (byte) 0x82, (byte) 0x00, (byte) 0x00, cmdDataLength, cmdData, (byte) 40, true);

		return nfcChannel.transmit(mutualAuthCommand, "Mutual Authentication");
	}

	private byte[] buildMutualAuthData(byte[] challenge) {
		// The challenge is kept in a field because verifyAndDecrypt later builds the send sequence
		// counter from it.
		rndIcc = challenge;
		Log2.debug(TAG, "Request an 8 byte random number from the MRTD's chip");
		Log2.debug("" + Hex.encodeHexString(rndIcc));

		// Generate an 8 byte random and a 16 byte random
		Log2.info("Generate an 8 byte random and a 16 byte random");
		// Fresh random values are drawn on every authentication, so a repeated call never reuses
		// the previous ones.
		kifd = randomBytes(8);
		rndIfd = randomBytes(16);
		Log2.debug("" + Hex.encodeHexString(kifd));

		// Construct command data for MUTUAL AUTHENTICATE
		byte[] s = ArrayUtils.addAll(ArrayUtils.addAll(kifd, rndIcc), rndIfd);
		Log2.debug(TAG, "Concatenate RND.IFD, RND.ICC and Kifd");

		// c. Encrypt S with DES3 key agreed as part of BAC: Kenc
		byte[] eifd = cipherProvider.encryptDesede(kenc, s, cipherProvider.zeroIv());
		Log2.info("Encrypt S with DES3 key: Kenc");
		Log2.debug("" + Hex.encodeHexString(eifd));

		// d. Compute MAC over eifd with DES3 key agreed as part of BAC: Kmac
		byte[] mifd = cipherProvider.computeMac(kmac, eifd, true);
		Log2.info("Compute MAC over eifd with DES3 key: Kmac");
		Log2.debug("Mifd: " + Hex.encodeHexString(mifd));

		// e. Construct command data for MUTUAL AUTHENTICATE
		byte[] cmdData = ArrayUtils.addAll(eifd, mifd);
		Log2.info("Construct command data for MUTUAL AUTHENTICATE");
		Log2.debug("cmd_data: " + Hex.encodeHexString(cmdData));

		return cmdData;
	}

	private byte[] randomBytes(int len) {
		SecureRandom sr = new SecureRandom();
		byte[] rnd_bytes = new byte[len];
		sr.nextBytes(rnd_bytes);
		return rnd_bytes;
	}

	private void deriveAccessKeys(NFCTagParameters params) {
		// tagParameters is first read here, so a null value fails at this point.
		byte[] mrzInformation = computeKseed(params.getDocumentNumber(), params.getDateOfBirth(), params.getDateOfExpiry());
		byte[] kseed = mrzInformation;
		List<byte[]> keys = deriveKeys(kseed);
		Log2.debug(TAG, "Calculate the Basic Acces Keys Kenc and Kmac");
		this.kenc = keys.get(0);
		this.kmac = keys.get(1);

	}

	private List<byte[]> deriveKeys(byte[] mrzInformation) {
		byte[] encrKey, macKey;
		Log2.debug(TAG, "Compute Encryption key (c: " + Hex.encodeHexString(counterEnc) + ")");
		encrKey = computeKey(mrzInformation, counterEnc);
		Log2.debug(TAG, "Compute MAC key (c: " + Hex.encodeHexString(counterMac) + ")");
		macKey = computeKey(mrzInformation, counterMac);
		return Arrays.asList(encrKey, macKey);
	}

	private byte[] computeKey(byte[] seed, byte[] c) {
		byte[] hash = sha1(ArrayUtils.addAll(seed, c));

		// Counters are compared by content. Example: when the 16 hashed bytes are K1 K2, the
		// result is K1 K2 K1, a 24-byte key. Parity is set before the copy, so the appended K1 has
		// correct parity too. Every other counter gets just the 16 bytes.
		if (Arrays.equals(counterEnc, c)) {
			byte[] key = adjustParity(Arrays.copyOfRange(hash, 0, 16));
			return ArrayUtils.addAll(key, Arrays.copyOfRange(key, 0, 8));
		}
		return adjustParity(Arrays.copyOfRange(hash, 0, 16));
	}

	/*
	 * Compute MRZ Information Kseed := SHA-1(MRZ Information)[0:16]
	 */
	private byte[] computeKseed(String docNumber, String dateOfBirth, String dateOfExpiry) {
		StringBuilder sb = new StringBuilder();
		sb.append(docNumber);
		sb.append(checkDigit(docNumber));
		sb.append(dateOfBirth);
		sb.append(checkDigit(dateOfBirth));
		sb.append(dateOfExpiry);
		sb.append(checkDigit(dateOfExpiry));
		Log2.debug(TAG, "Calculate the SHA-1 hash of MRZ Information");
		// getBytes uses the platform's default charset; for the digits, letters and '<' of these
		// fields, any ASCII-compatible charset gives the same bytes.
		byte[] hash_mrz_information = sha1(sb.toString().getBytes());
		Log2.debug(TAG, "Take the most significant 16 bytes to form the Kseed");
		return Arrays.copyOfRange(hash_mrz_information, 0, 16);
	}

	/**
	 * This method adjusts the parity bytes for a Triple DES key
	 * <p/>
	 * 
	 * @param key
	 *            The key which parity bits should be adjusted.
	 * 
	 * @return byte[] The key with the parity bits set correctly.
	 */
	public byte[] adjustParity(byte[] key) {
		// Changes the given array in place and returns that same array.
		for (int i = 0; i < key.length; i++) {
			byte b = key[i];

			// The low bit of p1 is the XOR of bits 1 to 7 of b; the sign extension of >> only
			// touches higher bits, which the mask on the next line drops.
			byte p1 = (byte) (b >> 1 ^ b >> 2 ^ b >> 3 ^ b >> 4 ^ b >> 5 ^ b >> 6 ^ b >> 7);

			// Bit 0 is set so the byte has an odd number of one bits. For example, 0x00 becomes
			// 0x01, 0x03 becomes 0x02 and 0x02 stays 0x02.
			key[i] = (byte) ((p1 ^ 1) & 0x1 | b & 0xFE);
		}

		return key;
	}

	// calculate the check digit for the MRTD
	private String checkDigit(String text) {

		char[] chars = text.toCharArray();
		// Weights 7, 3, 1 repeat by position. '<' counts 0, a digit counts its value, and a letter
		// counts A=10 to Z=35; any other character goes through the letter branch unchecked.
		// Example: "AB1" gives 10*7 + 11*3 + 1*1 = 104, so the digit is 4.
		int[] weight = { 7, 3, 1 };
		int sum = 0;

		for (int i = 0; i < chars.length; i++) {
			int y = 0;
			int ch = chars[i];

			if (ch == '<') {
				y = 0;
			} else if (Character.isDigit((char) ch)) {
				y = ch - '0';
			} else // Letter
			{
				ch = Character.toLowerCase((char) ch);
				y = ch - 'a' + 10;
			}

			// Reducing mod 10 at each step gives the same final digit as reducing once at the end.
			sum = (sum + weight[i % 3] * y) % 10;
		}

		return Integer.toString(sum);
	}

	private byte[] sha1(byte[] bytes) {
		try {
			// Any failure here, such as SHA-1 being unavailable, is rethrown as a
			// KmcRuntimeException.
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			digest.update(bytes);
			return digest.digest();
		} catch (Exception e) {
			throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, e);
		}
	}

}
