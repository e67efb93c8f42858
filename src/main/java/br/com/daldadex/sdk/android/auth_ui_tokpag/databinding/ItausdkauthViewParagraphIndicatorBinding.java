/*
 * Binds a layout whose root is the only view kept, so bind does no child lookups and only checks
 * that the root is non-null. Before that check bind derives five arguments from platform calls and
 * builds the requireNonNull message with decodeMessage, which starts from one computed char and
 * adds a masked table entry for each further char. Its working values live in static fields of
 * DecodeState3 and are used under that class's lock.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;

import java.util.Objects;

import o.DecodeState3;

/**
 * SDK view binding for the itausdkauth_view_paragraph_indicator.xml layout file.
 **/
public final class ItausdkauthViewParagraphIndicatorBinding implements ViewBinding {
  /**
   * Read only when byteTable is null; byteTable is set here, so the short paths are not taken.
   */
  private static short[] shortTable;
  private static int charBase = 593749074;
  private static byte[] byteTable = {18, -4, 19, -30, 5, 0, -3, 0};
  private static int tableOffset = -89745648;
  private static int valueOffset = 87;

 private final View rootView;

  private ItausdkauthViewParagraphIndicatorBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItausdkauthViewParagraphIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItausdkauthViewParagraphIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itausdkauth_view_paragraph_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItausdkauthViewParagraphIndicatorBinding bind(View rootView) {
    short keyShift = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
    // A packed position of 0 has group 0, so lengthSeed is -79 and decodeMessage's length is -79 +
    // 87 = 8, matching the eight byteTable entries.
    int lengthSeed = ExpandableListView.getPackedPositionGroup(0L) - 79;
    int firstChar = -593748961 - (byte) KeyEvent.getModifierMetaStateMask();
    // Color.blue(0) is 0, so tableIndex is 89745648; with tableOffset added the start position is
    // 89745648 + 8 - 2 - 89745648 = 6, and the seven chars after the first read byteTable[6] down
    // to byteTable[0].
    int tableIndex = 89745648 - Color.blue(0);
    // The mask is 1 minus the sign of the elapsed CPU time: 0 when it is positive, 1 when it is
    // zero.
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // The message is decoded on every call, since arguments are evaluated before requireNonNull
    // checks rootView.
    Objects.requireNonNull(rootView,
        decodeMessage(keyShift, lengthSeed, firstChar, tableIndex,
            (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern());
    return new ItausdkauthViewParagraphIndicatorBinding(rootView);
  }

  // Decodes an obfuscated message; each char is built from the previous one and a table entry
  private static String decodeMessage(short keyShift, int lengthSeed, int firstChar, int tableIndex, byte mask) {
    String message;
    synchronized (DecodeState3.lock) {
      StringBuilder builder = new StringBuilder();
      int length = lengthSeed + valueOffset;
      // A length of -1 means the real length is stored at the table start; the start position then
      // moves up one so the downward reads stop above that entry.
      boolean lengthFromTable = length == -1;
      if (lengthFromTable) {
        if (byteTable != null) {
          length = (byte) (byteTable[tableOffset + tableIndex] + valueOffset);
        } else {
          length = (short) (shortTable[tableOffset + tableIndex] + valueOffset);
        }
      }
      // A length of zero or less leaves the builder empty, so an empty string is returned.
      if (length > 0) {
        DecodeState3.position = tableIndex + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
        DecodeState3.mask = mask;
        DecodeState3.current = (char) (firstChar + charBase);
        builder.append(DecodeState3.current);
        DecodeState3.previous = DecodeState3.current;
        DecodeState3.count = 1;
        while (DecodeState3.count < length) {
          if (byteTable != null) {
            byte entry = byteTable[DecodeState3.position--];
            // Each char is the previous char plus the entry shifted by keyShift and XORed with
            // mask, so a change to one entry shifts every later char.
            DecodeState3.current = (char) (DecodeState3.previous + ((byte) (entry + keyShift) ^ DecodeState3.mask));
          } else {
            short entry = shortTable[DecodeState3.position--];
            DecodeState3.current = (char) (DecodeState3.previous + ((short) (entry + keyShift) ^ DecodeState3.mask));
          }
          builder.append(DecodeState3.current);
          DecodeState3.previous = DecodeState3.current;
          DecodeState3.count++;
        }
      }
      message = builder.toString();
    }
    return message;
  }
}
