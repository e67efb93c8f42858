/*
 * Turns a string into its SHA-1 digest as uppercase hex: sha1 hashes the string's bytes, and
 * toHexString converts each digest byte via toHex, which splits it into nibbles that toHexChar
 * maps to digits.
 */
package com.cyvaren.kmc.klo.logistics.service;

import com.cyvaren.mobile.sdk._internal.Log2;

import java.security.MessageDigest;

/**
 * Service for generating a SHA-1 string.
 */
public class CryptoService {
	private static final String logTag = CryptoService.class.getSimpleName();

	public CryptoService() {
	}
	
	public static String toHexString(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		
		for (int i = 0; i < bytes.length; i++) {
			sb.append(toHex(bytes[i]).toUpperCase());
		}

		return sb.toString();
	}
	
	/**
	 * Byte 0xAB gives nibbles 10 and 11, so "ab"; the 0x0F mask strips the sign bits added when a
	 * negative byte is promoted to int.
	 */
	public static String toHex(byte b) { 
		return new StringBuffer().append(toHexChar((b >>> 4) & 0x0F)).append(toHexChar(b & 0x0F)).toString();
	}
	
	public static String sha1(String message) {
		String mdString;

		try {
			MessageDigest md = java.security.MessageDigest.getInstance("SHA-1");
			md.update(message.getBytes());
			byte[] binaryHash = md.digest();
			mdString = CryptoService.toHexString(binaryHash);
		}
		catch (Exception e) {
			// Any failure, including a null message, is logged and yields null.
			Log2.error(logTag, "Error creating sha hash", e);
			mdString = null;
		}

		return mdString;
	}
	
    public static char toHexChar(int i) { 
    	char retVal;
    	
    	if((0 <= i) && (i <= 9)){
    		retVal = (char)('0' + i);
    	} else{
    		retVal = (char)('a' + (i-10));
    	}

    	return retVal;
    }
}
