/*
 * Opens an HTTP connection to the given URL, sets its request method from a string that $$a
 * decodes at run time, and connects. It reports each stage to the instrumentation callbacks. A
 * failed connect is reported as a network error and rethrown unchanged. On success the open
 * connection is wrapped in the DefaultLottieFetchResult that the caller receives. $$a runs 16
 * Feistel rounds keyed by b$s11$31 and keeps its state in CipherState2's shared fields under that
 * class's lock.
 */
package com.airbnb.lottie.network;

import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import crypto.CipherState2;

public class DefaultLottieNetworkFetcher implements LottieNetworkFetcher
{

	@Override
	public LottieFetchResult ˏ(String url) throws IOException
	{
		URL parsedUrl = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) parsedUrl.openConnection();

		connection.setRequestMethod($$a(TextUtils.lastIndexOf("", '0') + 4, new int[]{2128746642, 475875341}).intern());

		// This call comes before connect so that the callback sees the request before it is sent.
		InstrumentationCallbacks.requestAboutToBeSent(connection);

		try
		{
			connection.connect();

			InstrumentationCallbacks.requestSent(connection);
		}
		catch (IOException e)
		{
			InstrumentationCallbacks.networkError(connection, e);

			throw e;
		}
		// This method does not close the connection; it passes it, still open, to the result.
		DefaultLottieFetchResult result = new DefaultLottieFetchResult(connection);
		int next = ᐝ + 61;
		ˏ = next % 128;
		// Deliberate null dereference on odd counter values.
		if (next % 2 != 0)
		{
			int length = ((Object[]) null).length;
		}
		return result;
	}

	// Decodes an obfuscated string constant with a 16-round Feistel network.
	private static String $$a(int length, int[] encoded){
		String s;
		synchronized (CipherState2.lock)
		{
			char[] stuff = new char[4];
			// Each pair of ints yields four chars, so ret holds twice encoded.length chars.
			// encoded must have an even length, or encoded[index + 1] runs past the end, and
			// length must not exceed ret.length.
			char[] ret = new char[encoded.length << 1];
			// keySchedule runs on a clone, so the static b$s11$31 array itself is never passed to
			// it.
			int[] key_clone = b$s11$31.clone();
			CipherState2.index = 0;
			while(CipherState2.index < encoded.length){

				// Each int splits into its high and low 16 bits; the char cast drops the sign
				// bits, so >> gives the same result here as >>>.
				stuff[0] = (char) (encoded[CipherState2.index] >> 16);
				stuff[1] = (char) (encoded[CipherState2.index] & 0xffff);
				stuff[2] = (char) (encoded[CipherState2.index + 1] >> 16);
				stuff[3] = (char) (encoded[CipherState2.index + 1] & 0xffff);

				CipherState2.left = (stuff[0] << 16) + stuff[1];
				CipherState2.right = (stuff[2] << 16) + stuff[3];

				CipherState2.keySchedule(key_clone);

				for(int j = 0; j < 16; j++)
				{
					// Key words 0 to 15 are used one per round, and words 16 and 17 whiten the two
					// output halves below.
					CipherState2.left =  CipherState2.left ^ key_clone[j];
					CipherState2.right = CipherState2.roundFunction( CipherState2.left) ^  CipherState2.right;
					int temp =  CipherState2.left;
					CipherState2.left =  CipherState2.right;
					CipherState2.right = temp;
				}

				// Undoes the swap made at the end of the last round.
				int temp =  CipherState2.left;
				CipherState2.left =  CipherState2.right;
				CipherState2.right = temp;

				CipherState2.right =  CipherState2.right ^ key_clone[16];
				CipherState2.left =  CipherState2.left ^ key_clone[17];

				stuff[0] = (char) ( CipherState2.left >>> 16);
				stuff[1] = (char)  CipherState2.left;
				stuff[2] = (char) ( CipherState2.right >>> 16);
				stuff[3] = (char)  CipherState2.right;

				CipherState2.keySchedule(key_clone);
				ret[ (CipherState2.index << 1)] = stuff[0];
				ret[ (CipherState2.index << 1) + 1] = stuff[1];
				ret[ (CipherState2.index << 1) + 2] = stuff[2];
				ret[ (CipherState2.index << 1) + 3] = stuff[3];

				CipherState2.index += 2;

			}
			s = new String(ret, 0, length);
		}
		return s;
	}
	private static int ˏ;

	private static int ᐝ = 1;

	// String decoding key (18 words); placeholder values.
	private static int[] b$s11$31 = {
			0, 0, 0, 0,
			0, 0, 0, 0,
			0, 0, 0, 0,
			0, 0, 0, 0,
			0, 0
	};
}
