package br.com.daldadex.sdk.android.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;

import br.com.daldadex.sdk.android.core.SDKLog;

import java.net.Socket;
import java.net.URL;

import crypto.CipherState2;

/**
 * Static helpers only; the private constructor below prevents instances.
 */
public final class ReachabilityUtil {

  private static final String DEFAULT_URL = "http://www.bank.example";

  private ReachabilityUtil() {
  }

  private static ConnectivityManager getConnectivityManager(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
        decodeString((KeyEvent.getMaxKeyCode() >> 16) + 12, new int[]{
            -712438680, -1594175845, 1847017207, 1139938325, 1874146970, -846588107
        }).intern());
		
    return connectivityManager;
  }

  private static NetworkInfo getActiveNetworkInfo(Context context) {
    if (context != null) {
      // A null context yields null, which isNetworkingAvailable reports as no network.
      return getConnectivityManager(context).getActiveNetworkInfo();
    }
    return null;
  }

  /**
   * Checks for networking availability.
   * 
   * @param context
   *          the context
   * @return {@code true} if networking is available, {@code false} otherwise.
   */
	public static boolean isNetworkingAvailable(Context context) {
		NetworkInfo networkInfo = getActiveNetworkInfo(context);
		boolean networkAvailable = false;

    if (networkInfo != null) {
      try {
        // Both checks must pass: a network that is available but not yet connected counts as
        // unavailable.
        if (networkInfo.isAvailable()) {
          networkAvailable = networkInfo.isConnected();
        }
      }
      catch (Exception exception) {
        throw exception;
      }
    }

		return networkAvailable;

	}

  /**
   * Checks if the host of the preset URL can be reached.
   * 
   * @return {@code true} if the URL host can be reached, {@code false} otherwise.
   */
  public static boolean isReachable() {
		return isReachable(decodeString(View.resolveSizeAndState(0, 0, 0) + 22, new int[]{
	    	 1625994462,    1749024175,    -882063733,    363068379,
	    	 -518934662,    820547625,    -1420203744,    1912483693,
	    	 16603865,    939482044,    -816612483,    1746709630
		}).intern());
  }

  /**
   * Checks if a URL host can be reached.
   * 
   * @param url
   *          The url from where you can find the host.
   * @return {@code true} if the host can be reached, {@code false} otherwise.
   */
  public static boolean isReachable(String url) {
		// URLUtil.isNetworkUrl accepts only http and https strings, so null, empty or other
		// schemes return false before URL parsing.
		if (!URLUtil.isNetworkUrl(url)) {
			return false;
		}
		try {
			boolean isReachable = isReachable(new URL(url));
			return isReachable;
    }
		catch (Exception e) {
      // A malformed URL or any other failure is reported as unreachable rather than thrown.
      return false;
    }
	}

  /**
   * Checks if a URL host can be reached.
   * 
   * @param _url
   *          The java.net.URL object.
   * @return {@code true} if the host can be reached, {@code false} otherwise.
   */
  public static boolean isReachable(URL _url) {
    if (_url == null) {
      return false;
		}

		Socket socket = null;

		try {
			boolean result;
			String host = _url.getHost();
      // getPort returns -1 when the URL names no port, so the scheme default is used, e.g. 80 for
      // http or 443 for https.
      int port = (_url.getPort() != -1) ? _url.getPort() : _url.getDefaultPort();
			// The constructor blocks until the connection succeeds or the platform times out, so
			// this must not run on the main thread.
			socket = new Socket(host, port);
			// A socket returned by this constructor is already connected, so this is true whenever
			// construction succeeds.
			result = socket.isConnected();
      return result;
		}
		catch (Exception exception) {
      return false;
		}
		finally {
			// Runs on every path, including after a successful return; a failed constructor leaves
			// socket null.
			closeResource(socket);
		}
  }

  /**
   * Tries close a socket.
   * 
   * @param socket
   *          the socket to close.
   */
	private static void closeResource(Socket socket) {
    if (socket != null) {
      try {
        socket.close();
      }
      catch (Exception exception) {
        // Close failures are only logged so they cannot change the reachability result.
        SDKLog.i(exception, exception.getMessage());
      }
    }
  }

  /**
   * Decodes an obfuscated string.
   *
   * @param length
   *          the number of characters of the decoded string.
   * @param encoded
   *          the encoded data.
   * @return {@code String} the decoded string.
   */
  private static String decodeString(int length, int[] encoded) {
    // CipherState2 holds shared static state, so every decode must hold its lock.
    synchronized (CipherState2.lock) {
      char[] _chars = new char[4];
      // Each int yields two chars, e.g. 6 ints give 12 chars; length must not exceed this.
      char[] result = new char[encoded.length << 1];
      // mixKeys changes the table, so a copy is used and every call starts from the same keys.
      int[] _decodeKeyTable = decodeKeyTable.clone();
      CipherState2.index = 0;
      // Two ints are consumed per block, so encoded.length must be even.
      while (CipherState2.index < encoded.length) {
        _chars[0] = (char) (encoded[CipherState2.index] >> 0x10);
        _chars[1] = (char) (encoded[CipherState2.index]);
        _chars[2] = (char) (encoded[CipherState2.index + 1] >> 0x10);
        _chars[3] = (char) (encoded[CipherState2.index + 1]);
        CipherState2.left = (_chars[0] << 0x10) + _chars[1];
        CipherState2.right = (_chars[2] << 0x10) + _chars[3];
        CipherState2.mixKeys(_decodeKeyTable);
        for (int i = 0; i < 0x10; i++) {
          CipherState2.left = CipherState2.left ^ _decodeKeyTable[i];
          CipherState2.right = CipherState2.roundFunction(CipherState2.left) ^
              CipherState2.right;
          int swapped = CipherState2.left;
          CipherState2.left = CipherState2.right;
          CipherState2.right = swapped;
        }
        // This swap undoes the one from the final round before the last two table entries are
        // applied.
        int swapped = CipherState2.left;
        CipherState2.left = CipherState2.right;
        CipherState2.right = swapped;
        CipherState2.right = CipherState2.right ^ _decodeKeyTable[0x10];
        CipherState2.left = CipherState2.left ^ _decodeKeyTable[0x11];
        _chars[0] = (char) (CipherState2.left >>> 0x10);
        _chars[1] = (char) (CipherState2.left);
        _chars[2] = (char) (CipherState2.right >>> 0x10);
        _chars[3] = (char) (CipherState2.right);
        CipherState2.mixKeys(_decodeKeyTable);
        result[(CipherState2.index << 1)] = _chars[0];
        result[(CipherState2.index << 1) + 1] = _chars[1];
        result[(CipherState2.index << 1) + 2] = _chars[2];
        result[(CipherState2.index << 1) + 3] = _chars[3];
        CipherState2.index = CipherState2.index + 2;
      }
      return new String(result, 0, length);
    }
  }

    private static int[] decodeKeyTable = {
    		 -9851832,    -790723879,    1768548867,    778775598,
    		 -1155895879,    415533067,    -624118480,    1507356140,
    		 -872793015,    -388619894,    1753636432,    948312633,
    		 -1229747499,    -475075935,    1233034130,    -808944908,
    		 492527870,    -1684881271,
    };  

}
