/*
 * Holds a name/value string pair read from one SOAP object. fromSoapObject reads "name" directly
 * and reads the value under a property name that decryptString builds from constants combined with
 * the results of Android platform calls. Both reads go through
 * CyvarenWebServiceConnectorService.getSoapProperty with null as the last argument. The accessors
 * update two static counters that all instances share.
 */
package com.cyvaren.kmc.klo.logistics.webservice;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import com.cyvaren.kmc.klo.logistics.service.CyvarenWebServiceConnectorService;

import crypto.DecodeState3;

import org.ksoap2.repackaged.serialization.SoapObject;

public class WscScanSetting  {

	public String getName() {
		opCounterA = (opCounterB + 3) % 128;
		String rv = name;
		opCounterA = (opCounterB + 43) % 128;
		return rv;
	}

	public void setName(String value) {
		opCounterA = (opCounterB + 27) % 128;
		this.name = value;
		if ((opCounterB + 27) % 2 == 0) {
			throw new ArithmeticException("/ by zero");
		}
		opCounterB = (opCounterA + 65) % 128;
	}
	private String name;

	public String getValue() {
		opCounterA = (opCounterB + 53) % 128;
		String rv = value;
		if ((opCounterB + 53) % 2 == 0) {
			throw new NullPointerException();
		}
		opCounterA = (opCounterB + 19) % 128;
		return rv;
	}

	public void setValue(String value) {
		opCounterB = (opCounterA + 15) % 128;
		this.value = value;
		if ((opCounterA + 15) % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
	}
	private String value;

	public static WscScanSetting fromSoapObject(SoapObject soapObject) {
		WscScanSetting rv = new WscScanSetting ();

		String name = CyvarenWebServiceConnectorService.getSoapProperty(soapObject,
			"name",null);

		// Each key adds a constant to the result of a platform call, and decryptString depends on
		// their exact values, so changing either part changes the property name that is looked up.
		short shortKey = (short) (Color.rgb(0, 0, 0) + 16777268);
		int intKey = ImageFormat.getBitsPerPixel(0) - 90;
		int charKey = 113231448 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		int byteKey = -1401911422 - (ViewConfiguration.getWindowTouchSlop() >> 8);
		// Only the sign of this timeout matters: the final key is 40 minus -1, 0 or 1.
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		String value = CyvarenWebServiceConnectorService.getSoapProperty(soapObject,
			decryptString(shortKey, intKey, charKey, byteKey,
				(byte) (40 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern(), null);

		rv.setName(name);
		rv.setValue(value);
		opCounterB = (opCounterA + 43) % 128;
		return rv;
	}

	/**
	 * Used only when byteTable is null; no code here assigns it.
	 */
	private static short[] shortTable;

	/**
	 * Read backwards from the start index; each entry is added to shortKey, XORed with the key,
	 * and added to the previous output char.
	 */
	private static byte[] byteTable = { -85, -93, -6, -8, -104 };

	private static int indexBase = 1401911422;

	private static int indexAdjust = 90;

	private static int charOffset = -113231330;

	// Decodes an obfuscated string as a running sum of XOR-masked table entries.
	private static String decryptString(short shortKey, int intKey, int charKey, int byteKey,
		byte finalKey) {

		// The lock is needed because the loop's index, key and chars live in static fields of
		// DecodeState3 that all callers share.
		synchronized (DecodeState3.lock) {
			StringBuilder sb = new StringBuilder();
			// count is the output length. When intKey + indexAdjust is -1, the length is read from
			// the table at indexBase + byteKey instead, and i = 1 moves the start index by one.
			int count = intKey + indexAdjust;
			int i = count ==  -1 ? 1 : 0;
			if (i != 0) {
				if (byteTable != null) {
					count = (byte) (byteTable[indexBase + byteKey] + indexAdjust);
				} else {
					count = (short) (shortTable[indexBase + byteKey] + indexAdjust);
				}
			}
			// A count of zero or less returns an empty string.
			if (count > 0) {
				DecodeState3.index = ((byteKey + count) - 2) + indexBase + i;
				DecodeState3.key = finalKey;
				// The first char comes from charKey + charOffset rather than the table, so the
				// table supplies count - 1 chars; a count of 3 reads two entries.
				DecodeState3.current = (char) (charKey + charOffset);
				sb.append(DecodeState3.current);
				DecodeState3.previous = DecodeState3.current;
				DecodeState3.counter = 1;
				while (DecodeState3.counter < count) {
					if (byteTable != null) {
						// The index goes down after each read, and the char cast wraps the sum at
						// 16 bits.
						DecodeState3.current = (char) (DecodeState3.previous + (((byte) (byteTable[DecodeState3.index--] + shortKey)) ^ DecodeState3.key));
					} else {
						DecodeState3.current = (char) (DecodeState3.previous + (((short) (shortTable[DecodeState3.index--] + shortKey)) ^ DecodeState3.key));
					}
					sb.append(DecodeState3.current);
					DecodeState3.previous = DecodeState3.current;
					DecodeState3.counter++;
				}
			}
			return sb.toString();
		}
	}

	// Counters driving the obfuscated control flow.
	private static int opCounterA = 1;

	/**
	 * Static and shared by all instances, with updates made outside any lock.
	 */
	private static int opCounterB = 0;
}
