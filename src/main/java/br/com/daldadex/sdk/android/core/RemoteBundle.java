/*
 * Reads a JSON object kept in SecureStorage and returns its top-level entries as typed values.
 * Each getter calls loadData, which builds a new SecureStorage from the BackendClient context,
 * reads one string under a key computed by decryptString, and parses it with the shared Gson
 * instance. Nothing is cached, so every call sees the value stored at that moment. The nullable
 * getters return null when nothing is stored or the name is absent, and the overloads that take a
 * default return that default in those cases.
 */
package br.com.daldadex.sdk.android.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import br.com.daldadex.security.securestorage.SecureStorage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import crypto.StringDecryptor;

public class RemoteBundle {

	public static final String DATA_KEY = "br.com.daldadex.sdk.android.core.DATA_KEY";
	public static final String HASH_KEY = "br.com.daldadex.sdk.android.core.HASH_KEY";

	/**
	 * Used by decryptString both to derive the raw chars and to mask each char after the first
	 * four.
	 */
	private static long PROGRAMMED_SEED = -6457584789064156507L;

	private RemoteBundle(){}

	public static Set<String> keyset(){
		JsonObject data = loadData(); if(data != null){
			// Copies the top-level keys into a new mutable set sized to the entry count; with no
			// stored data the caller gets an immutable empty set instead.
			Set<String> keys = new HashSet<>(data.entrySet().size());
			for(Map.Entry<String, JsonElement> entry : data.entrySet()){
				keys.add(entry.getKey());
			}
			return keys;
		}else return Collections.emptySet();
	}

	public static <T> T[] getArray(String name, Class<T> clz){
		List<T> list = getList(name, clz);
		// Array.newInstance creates an array whose runtime component type is clz, so the cast to
		// T[] holds; a missing list gives a zero-length array rather than null.
		Object[] native_array = (Object[])Array.newInstance(clz, list != null ? list.size() : 0);
		if(!(list == null)){
			list.toArray(native_array);
		}
		return (T[]) native_array;
	}

	public static <T> List<T> getList(String name, Class<T> clz){
		JsonObject data = loadData(); if(data != null){
			JsonElement e = data.get(name); if(e == null) return null;
			// Gson throws IllegalStateException here if the stored element is not a JSON array.
			JsonArray array = e.getAsJsonArray();
			List<T> list = new ArrayList<>(array.size()); for(int i = 0; i < array.size(); i++){
				// Gson converts each element to clz, so an array of JSON objects becomes a list of
				// instances of that class.
				list.add(SDKUtils.GSON.fromJson(array.get(i), clz));
			}
			return Collections.<T>unmodifiableList(list);
		}else return null;
	}

	public static Boolean getBoolean(String name){
		JsonObject data = loadData();
		if(data == null || !data.has(name)) return null;
		return data.get(name).getAsBoolean();
	}

	public static boolean getBoolean(String name, boolean defaultValue){
		Boolean value = getBoolean(name); return (value == null) ? defaultValue : value;
	}

	public static Double getDouble(String name){
		JsonObject data = loadData();
		if(data == null || !data.has(name)) return null;
		return data.get(name).getAsDouble();
	}

	public static double getDouble(String name, double defaultValue){
		Double value = getDouble(name);
		return (value == null) ? defaultValue : value;
	}

	public static Integer getInt(String name){
		JsonObject data = loadData();
		if(data == null || !data.has(name)) return null;
		return data.get(name).getAsInt();
	}

	public static int getInt(String name, int defaultValue){
		Integer value = getInt(name);
		return (value == null) ? defaultValue : value;
	}

	public static String getString(String name){
		JsonObject data = loadData();
		if(data == null) return null;
		// getAsString also returns the text of a numeric primitive, so a stored 5 yields "5".
		return data.has(name) ? data.get(name).getAsString() : null;
	}

	public static String getString(String name, String defaultValue){
		String value = getString(name);
		return (value != null) ? value : defaultValue;
	}

	private static JsonObject loadData(){
		SharedPreferences preferences = new SecureStorage(BackendClient.getContext());
		// The lookup key is computed again on every call and interned, so equal keys share one
		// String instance.
		String dataStr = preferences.getString(decryptString(TextUtils.indexOf("", "", 0, 0) + 1,
				new char[]{}).intern(), null);
		if(dataStr != null){
			return SDKUtils.GSON.fromJson(dataStr, JsonObject.class);
		}else return null;
	}

	// Decodes an obfuscated string: the first 4 chars act as key for the remaining ones
	private static String decryptString(final int index, final char[] key){
		// The loop counter and offset are static fields of StringDecryptor, so the lock stops
		// concurrent calls from overwriting each other's values.
		synchronized(StringDecryptor.lock){
			char[] chars = StringDecryptor.deriveChars(PROGRAMMED_SEED, key, index);
			for(StringDecryptor.index = 4; StringDecryptor.index < chars.length; StringDecryptor.index++){
				StringDecryptor.offset = StringDecryptor.index - 4;
				// The compound XOR narrows the long to char, so only the low 16 bits of the seed
				// times the offset take effect; at offset 0 only the key char is applied.
				chars[StringDecryptor.index] ^= chars[StringDecryptor.index % 4] ^ (PROGRAMMED_SEED * StringDecryptor.offset);
			}
			// Leaves out the four leading key chars.
			return new String(chars, 4, chars.length - 4);
		}
	}

}
