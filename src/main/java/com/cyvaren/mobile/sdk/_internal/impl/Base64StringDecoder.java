/*
 * Decodes base64 text to a string by trying each charset in a fixed list until one accepts the
 * bytes without malformed or unmappable input. The list holds UTF-8 first and a second charset
 * whose name decryptString produces at class load, using the key set by initKey. A separate check
 * reports whether a string is blank once its whitespace is removed.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import android.util.Base64;
import android.view.ViewConfiguration;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.IBase64StringDecoder;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

import javax.inject.Inject;

import crypto.StringDecryptor;

import org.apache.commons.lang3.StringUtils;

/**
 * Decoder from base64 to UTF-8 string.
 */
public class Base64StringDecoder implements IBase64StringDecoder {

    private static long stringKey;

    private static final Charset[] charsets;

    static {
        // Must run before the charsets line, because decryptString reads stringKey, which would
        // otherwise still be zero.
        initKey();
        charsets = new Charset[]{ Charset.forName("UTF-8"),
                Charset.forName(decryptString(1 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        new char[]{}).intern()) };
    }

    @Inject
    public Base64StringDecoder() {}

    @Override
    public String decodeBase64(String encodedData) {
        return decodeBytes(Base64.decode(encodedData, Base64.DEFAULT));
    }

    @Override
    public boolean isEmptyAfterTrim(String input) {

        // Matches the empty pattern only when nothing is left, so "" and " \t " give true while "
        // a " gives false.
        return StringUtils.deleteWhitespace(input).matches("");
    }

    private static String decodeBytes(byte[] bytes) {
        // The charset order decides the result: UTF-8 wins for any bytes valid in it, and the
        // second charset is tried only after UTF-8 reports an error.
        for (Charset charset : charsets) {
            //special charset decoder with parameters to not to let decode malformed or unmappable characters
            CharsetDecoder decoder = charset.newDecoder();
            decoder.onMalformedInput(CodingErrorAction.REPORT);
            decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
            try {
                return decoder.decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                //try another charset in in charsets array
            }
        }
        throw new KmcRuntimeException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION) ;
    }

    // Decrypts an obfuscated string constant
    private static String decryptString(int offset, char[] encrypted) {
        String result;
        // The lock guards StringDecryptor's shared static index and position fields, which this
        // loop uses as its counters.
        synchronized (StringDecryptor.lock) {
            char[] chars = StringDecryptor.decrypt(stringKey, encrypted, offset);
            StringDecryptor.index = 4;
            while (StringDecryptor.index < chars.length) {
                StringDecryptor.position = StringDecryptor.index - 4;
                chars[StringDecryptor.index] = (char) (int) (chars[StringDecryptor.index]
                        ^ chars[StringDecryptor.index % 4] ^ StringDecryptor.position * stringKey);
                StringDecryptor.index++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    static void initKey() {
        stringKey = 6773674734047497625L;
    }
}
