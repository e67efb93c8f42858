/*
 * Hashes a string with MessageDigest and returns the digest as hex, or returns null after logging
 * through SDKLog when the algorithm or charset lookup fails. The algorithm and charset names are
 * built at run time by decode. decode holds CharCipher.lock because it drives the shared static
 * index and position fields of CharCipher. Each call to checksum or convertToHex advances the
 * static counters flowState and flowCounter, whose parity then selects branches.
 */
package br.com.daldadex.sdk.android.core.endpoint.cache;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import br.com.daldadex.sdk.android.core.SDKLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cipher.CharCipher;

public class CacheUtils
{
	private static long cipherKey = 800220765464922016L;
	// Control-flow counters; their parity decides the branches below
	private static int flowState;
	private static int flowCounter = 1;
	
	private CacheUtils ()
	{
	}

	/**
	 * Emits two characters per byte, high nibble first; the inner loop runs twice and swaps in the
	 * low nibble after the first append.
	 */
	private static String convertToHex ( byte[] data )
	{
		StringBuilder buf = new StringBuilder();

		for (byte b : data)
		{
			int h = (b >>> 4) & 0x0F;
			int i = 0;

			while (true)
			{
				if (h >= 0)
				{
					int step = flowCounter + 51;
					flowState = step % 128;

					boolean isDigit = ( step % 2 != 0 ) ? h <= 74 : h <= 9;
					// A digit nibble such as 3 becomes 3 + 48, the char code of '3'.
					if (isDigit)
						h += 48;
					else
					{
						// Nibbles 10 to 15 map to letters: 10 becomes 10 - 10 + 97, the char code
						// of 'a'.
						h -= 10;
						h += 97;
					}
				}
				else
				{
					h -= 10;
					h += 97;
				}

				buf.append ((char) h);
				h = b & 0x0F;

				if (i >= 1)
					break;

				i++;
			}

			int next = flowState + 13;
			flowCounter = next % 128;
		}

		String hex = buf.toString();
		int check = flowCounter + 107;
		flowState = check % 128;

		if ( check % 2 == 0 )
			return hex;

		// Integrity trap: throws a NullPointerException when the counters were tampered with
		int trap = ((Object[]) null).length;
		return hex;
	}

	public static String checksum( String data )
	{
		int step = flowState + 81;
		flowCounter = step % 128;
		String hex;

		try
		{
			MessageDigest md = MessageDigest.getInstance( decode( ExpandableListView.getPackedPositionGroup( 0L ), new char[]{} ).intern() );
			md.update( data.getBytes( decode( TextUtils.getOffsetAfter( "", 0 ), new char[]{} ).intern() ), 0, data.length() );
			hex = convertToHex( md.digest() );
		}
		catch ( NoSuchAlgorithmException nsae )
		{
			SDKLog.e( new CacheUtils(), nsae, decode( TextUtils.indexOf( "", "" ), new char[]{} ).intern() );
			return null;
		}
		catch ( UnsupportedEncodingException usee )
		{
			SDKLog.e( new CacheUtils(), usee, decode( View.combineMeasuredStates( 0, 0 ), new char[]{} ).intern() );
			return null;
		}

		int check = flowCounter + 93;
		flowState = check % 128;

		if ( check % 2 != 0 )
		{
			// Integrity trap: throws a NullPointerException when the counters were tampered with
			((CacheUtils) null).baseHashCode();
		}
		return hex;
	}

	/**
	 * Expands the encoded chars with cipherKey and seed, then XORs each char from index 4 on with
	 * one of the first four chars and with position times cipherKey; those first four chars are
	 * left out of the result.
	 */
	private static String decode( int seed, char[] encoded )
	{
		String result;
		synchronized ( CharCipher.lock )
		{
			char[] chars = CharCipher.expand( cipherKey, encoded, seed );
			CharCipher.index = 4;
			while ( CharCipher.index < chars.length )
			{
				CharCipher.position = CharCipher.index - 4;
				chars[CharCipher.index] = (char) (int) ( chars[CharCipher.index] ^ chars[CharCipher.index % 4] ^ CharCipher.position * cipherKey );
				CharCipher.index++;
			}
			result = new String( chars, 4, chars.length - 4 );
		}
		return result;
	}

	private int baseHashCode()
	{
		return super.hashCode();
	}

}
