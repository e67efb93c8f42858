/*
 * Represents a string key/value pair that ksoap2 serialization reads and writes through indexed
 * property methods, with index 0 as the key and index 1 as the value. getPropertyInfo sets the
 * property's name and type, then takes its value from getProperty. The name for index 1 is built
 * at run time by decryptString from a static char table, under a lock held by DecodeState. Every
 * accessor also updates two static counters that all instances share.
 */
package com.cyvaren.kmc.klo.logistics.webservice;

import android.view.View;

import java.util.Hashtable;

import crypto.DecodeState;

import org.ksoap2.repackaged.serialization.PropertyInfo;

public class WscKeyValuePair extends CyvarenWebServiceObjectBase {

	public interface FIELD_INDEXES {

	}

	public String getKey() {
		opCounterA = (opCounterB + 121) % 128;
		String rv = key;
		if ((opCounterB + 121) % 2 == 0) {
			throw new NullPointerException();
		}
		opCounterA = (opCounterB + 59) % 128;
		if ((opCounterB + 59) % 2 == 0) {
			throw new NullPointerException();
		}
		return rv;
	}

	public void setKey(String value) {
		opCounterB = (opCounterA + 37) % 128;
		key = value;
		opCounterA = (opCounterB + 113) % 128;
	}
	/**
	 * Sent as property 0 under the name "key"; when setProperty gets a null value it stores ""
	 * here instead.
	 */
	private String key;

	public String getValue() {
		opCounterA = (opCounterB + 113) % 128;
		if ((opCounterB + 113) % 2 == 0) {
			throw new NullPointerException();
		}
		String rv = value;
		opCounterB = (opCounterA + 29) % 128;
		return rv;
	}

	public void setValue(String value) {
		opCounterA = (opCounterB + 47) % 128;
		this.value = value;
		if ((opCounterB + 47) % 2 == 0) {
			throw new ArithmeticException("/ by zero");
		}
		opCounterA = (opCounterB + 97) % 128;
		if ((opCounterB + 97) % 2 == 0) {
			throw new NullPointerException();
		}
	}
	/**
	 * Sent as property 1; setProperty turns a null into "" here as well.
	 */
	private String value;

	@Override
	public Object getProperty(int index) {

		opCounterA = (opCounterB + 13) % 128;
		if ((opCounterB + 13) % 2 == 0) {
			throw new NullPointerException();
		}
		// Only indices 0 and 1 map to fields; any other index, negative ones included, returns
		// null.
		if (index == 0) {
			return getKey();
		}

		if (index != 1) {
			return null;
		}

		Object rv = getValue();
		opCounterB = (opCounterA + 115) % 128;
		if ((opCounterA + 115) % 2 != 0) {
			throw new NullPointerException();
		}
		return rv;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable nsTable, PropertyInfo info) {
		// Name and type are set only for indices 0 and 1. For any other index, info keeps its
		// earlier name and type and is passed the null that getProperty returns.
		if (index == 0) {
			info.name = "key";
			info.type = PropertyInfo.STRING_CLASS;
			opCounterA = (opCounterB + 9) % 128;
		} else if (index == 1) {
			info.name = decryptString(new byte[] { -123, -124, -125, -126, -127 }, View.combineMeasuredStates(0, 0) + 127, null, null).intern();
			info.type = PropertyInfo.STRING_CLASS;
			opCounterA = (opCounterB + 79) % 128;
		}

		info.setValue(getProperty(index));
	}

	@Override
	public void setProperty(int index, Object value) {
		String setting;
		opCounterA = (opCounterB + 79) % 128;
		if ((opCounterB + 79) % 2 == 0) {
			throw new NullPointerException();
		}
		// A null value is stored as "", and any other object is stored through toString, so an
		// Integer 5 is stored as "5".
		if (value != null) {
			setting = value.toString();
		} else {
			setting = "";
		}

		// Index 0 sets the key; an index other than 0 or 1 changes no field.
		if (index != 0) {
			opCounterB = (opCounterA + 61) % 128;
			if ((opCounterA + 61) % 2 == 0 && index == 1) {
				setValue(setting);
			}
		}
		else {
			setKey(setting);
		}
	}

	@Override
	public int getPropertyCount() {
		// The count is fixed at two, matching the indices 0 and 1 that the other property methods
		// handle.
		opCounterA = (opCounterB + 95) % 128;
		opCounterA = (opCounterB + 53) % 128;
		return 2;
	}

	/**
	 * decryptString looks up each output char in this table and subtracts decryptKey from the
	 * entry.
	 */
	private static char[] decryptTable = { '\u00e3', '\u00ce', '\u00d9', '\u00e2', '\u00d2' };

	private static int decryptKey = 109;

	/**
	 * Both flags start true and no code here changes them, so decryptString takes the byte-array
	 * path.
	 */
	private static boolean bytePathEnabled = true;

	private static boolean charPathEnabled = true;

	// Decodes an obfuscated string by reading the table backwards through the given indices.
	private static String decryptString(byte[] byteKey, int intKey, char[] charKey, int[] intArrayKey) {
		// The loop's length and index live in static fields of DecodeState, so the lock keeps
		// concurrent calls from overwriting each other's position.
		synchronized (DecodeState.lock) {
			if (bytePathEnabled) {
				DecodeState.length = byteKey.length;
				char[] cArr = new char[DecodeState.length];
				DecodeState.index = 0;
				while (DecodeState.index < DecodeState.length) {
					// The key array is read from its last element to its first, so output char i
					// comes from byteKey[length-1-i]. Each key element plus intKey must fall
					// within the table's five slots, or an ArrayIndexOutOfBoundsException is
					// thrown.
					cArr[DecodeState.index] = (char) (decryptTable[byteKey[(DecodeState.length - 1) - DecodeState.index] + intKey] - decryptKey);
					DecodeState.index++;
				}
				return new String(cArr);
			} else if (charPathEnabled) {
				DecodeState.length = charKey.length;
				char[] cArr2 = new char[DecodeState.length];
				DecodeState.index = 0;
				while (DecodeState.index < DecodeState.length) {
					// The char-array and int-array paths subtract intKey from the key element,
					// where the byte path adds it.
					cArr2[DecodeState.index] = (char) (decryptTable[charKey[(DecodeState.length - 1) - DecodeState.index] - intKey] - decryptKey);
					DecodeState.index++;
				}
				return new String(cArr2);
			} else {
				DecodeState.length = intArrayKey.length;
				char[] cArr3 = new char[DecodeState.length];
				DecodeState.index = 0;
				while (DecodeState.index < DecodeState.length) {
					cArr3[DecodeState.index] = (char) (decryptTable[intArrayKey[(DecodeState.length - 1) - DecodeState.index] - intKey] - decryptKey);
					DecodeState.index++;
				}
				return new String(cArr3);
			}
		}
	}

	// Counters driving the obfuscated control flow.
	private static int opCounterA = 1;

	/**
	 * Both counters are static, so all instances and threads share them, and they are updated
	 * without synchronization.
	 */
	private static int opCounterB = 0;
}
