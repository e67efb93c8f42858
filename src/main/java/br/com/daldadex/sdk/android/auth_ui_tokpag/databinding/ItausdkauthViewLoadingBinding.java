/*
 * Binds the loading layout, whose root LinearLayout is also exposed as container and holds one
 * ProgressBar found by id. inflate inflates without attaching, adds the view to the parent if
 * asked, and passes the root to bind. When the ProgressBar is not found, bind builds the exception
 * message with decodeMessage, which maps each input value through charTable in reverse order while
 * holding DecodeState.lock, since its counters are static fields of DecodeState.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;

import o.DecodeState;

/**
 * SDK view binding for the itausdkauth_view_loading.xml layout file.
 **/
public final class ItausdkauthViewLoadingBinding implements ViewBinding {
  /**
   * The two flags pick which input array decodeMessage reads; nothing in this class writes them,
   * so the byte path runs and the null char and int arguments from bind are never touched.
   */
  private static boolean useByteInput = true;
  private static char[] charTable = {'\u013a', '\u0156', '\u0160', '\u015b', '\u0154', '\u010d', '\u015f', '\u0152',
      '\u015e', '\u0162', '\u0151', '\u0163', '\u0164', '\u0161', '\u0155', '\u0136', '\u0131', '\u0127'};
  private static int charOffset = 237;
  private static boolean useCharInput = true;

 private final LinearLayout rootView;

  public final LinearLayout container;

  public final ProgressBar progressBar;

  private ItausdkauthViewLoadingBinding(LinearLayout rootView,
      LinearLayout container, ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItausdkauthViewLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItausdkauthViewLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itausdkauth_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItausdkauthViewLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself is the container; a root that is not a LinearLayout fails here with
      // ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItausdkauthViewLoadingBinding((LinearLayout) rootView, container, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Color.blue(0) is 0, so the shift is 127; the bytes span -127 to -110, which shifted become
    // indices 0 to 17, exactly the 18 entries of charTable.
    throw new NullPointerException(decodeMessage(new byte[]{-122, -110, -111, -112, -122, -113, -114, -126, -115, -122,
        -115, -120, -126, -116, -122, -117, -120, -121, -126, -118, -119, -120, -121, -122, -123, -124,
        -126, -125, -125, -126, -127}, Color.blue(0) + 127, null, null).intern().concat(missingId));
  }

  // Decodes an obfuscated message by looking up each index, read in reverse, in the char table
  private static String decodeMessage(byte[] bytes, int shift, char[] chars, int[] ints) {
    String message;
    synchronized (DecodeState.lock) {
      char[] table = charTable;
      int offset = charOffset;
      if (useByteInput) {
        char[] decoded = new char[DecodeState.length = bytes.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          // Output position i takes the input element at length - 1 - i, so the string comes out
          // in reverse input order, and each table char has charOffset subtracted.
          decoded[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + shift] - offset);
          DecodeState.index++;
        }
        // Returning inside the synchronized block still releases DecodeState.lock.
        return new String(decoded);
      }
      if (useCharInput) {
        char[] decoded = new char[DecodeState.length = chars.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          // The char and int paths subtract the shift instead of adding it, so their inputs must
          // already sit that far above the table's index range.
          decoded[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
          DecodeState.index++;
        }
        return new String(decoded);
      }
      char[] decoded = new char[DecodeState.length = ints.length];
      DecodeState.index = 0;
      while (DecodeState.index < DecodeState.length) {
        decoded[DecodeState.index] = (char) (table[ints[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
        DecodeState.index++;
      }
      message = new String(decoded);
    }
    return message;
  }
}
