/*
 * Applies a given typeface to a text span, both when the text is measured and when it is drawn.
 * Bold or italic that the paint's current typeface has but the new one lacks is imitated on the
 * paint. The constructor rejects a null typeface, building the exception message at runtime with
 * decodeString. That method rebuilds characters from the static tables while holding a shared lock
 * on DecodeState3, whose static fields carry its working state.
 */
package br.com.daldadex.sdk.android.core.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import crypto.DecodeState3;

/**
 * Updates the TypeFace of the span for a given String
 */
public class TypefaceSpan extends MetricAffectingSpan {
  /**
   * An <code>Typeface</code> object which will be applied to the text.
   */
  private final Typeface typeface;

  /**
   * Creates a new Custom TypeFace Span.
   *
   * @param typeface
   *          the {@link Typeface} to use
   */
  public TypefaceSpan(final Typeface typeface) {
    if (typeface == null) {
      // The message text comes from decodeString; its arguments mix platform call results with
      // constants.
      throw new IllegalArgumentException(decodeString(
          (short) (android.os.Process.getThreadPriority(0) + 20 >> 6),
          ExpandableListView.getPackedPositionGroup(0L) - 1, -759342799 - Color.green(0),
          (ViewConfiguration.getJumpTapTimeout() >> 16) - 683761179,
          (byte) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
    }
    this.typeface = typeface;
  }


	/**
	 * Gets the typeface.
	 * 
	 * @return {@code Typeface} the type face.
	 */
  public Typeface getTypeface() {
	  return typeface;
  }  

  @Override
  public void updateDrawState(TextPaint tp) {
    // Drawing and measuring run the same apply step, so the measured width matches what is drawn.
    apply(tp);
  }

  @Override
  public void updateMeasureState(TextPaint tp) {
    apply(tp);
  }

  private void apply(final Paint paint) {
    final Typeface oldTypeface = paint.getTypeface();
    int oldStyle = (oldTypeface != null) ? oldTypeface.getStyle() : 0;
    // Keeps the style bits the old paint had that the new typeface lacks, e.g. old BOLD_ITALIC (3)
    // and a plain new typeface (0) give 3, so both fakes are switched on.
    int fakeStyle = oldStyle & ~this.typeface.getStyle();
    if ((fakeStyle & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((fakeStyle & Typeface.ITALIC) != 0) {
      // A negative horizontal skew slants the glyphs to imitate italic.
      paint.setTextSkewX(-0.25f);
    }
    paint.setTypeface(this.typeface);
  }

	private static short[] shortTable;
	private static byte[] byteTable = {16, 0, -9, 7, 78, -83, 10, 73, -69, 2, 2, -5, 1, -11, -9, 5};
	private final static int charBase = 759342915;
	private static int indexBase = 683761179;
	private static int indexOffset = 0;

	/**
	 * Decodes an obfuscated string.
	 * */
	private static String decodeString(short extraIncrement, int length,
				int charOffset, int index, byte key) {
		// The lock is needed because every decode step reads and writes static fields of
		// DecodeState3.
		synchronized (DecodeState3.lock) {
			StringBuilder tempHidden = new StringBuilder();
			int count = length + indexOffset;
			// A length of -1 means the length is stored in the table
			boolean lengthFromTable = count == -1;
			if (lengthFromTable) {
				if (byteTable != null) {
					count = (byte) (byteTable[indexBase + index] + indexOffset);
				} else {
					count = (short) (shortTable[indexBase + index] + indexOffset);
				}
			}
			// A count of zero or less skips decoding and returns an empty string.
			if (count > 0) {
				// Reading begins at the far end of the span and moves backward, since the index is
				// post-decremented on each character.
				DecodeState3.index = index + count - 2 + indexBase + (lengthFromTable ? 1 : 0);
				DecodeState3.key = key;
				DecodeState3.current = (char) (charOffset + charBase);
				tempHidden.append(DecodeState3.current);
				DecodeState3.previous = DecodeState3.current;
				for (DecodeState3.counter = 1; DecodeState3.counter < count; DecodeState3.counter++) {
					if (byteTable != null) {
						byte keySum = (byte) (byteTable[DecodeState3.index--] + extraIncrement);
						// Each character is the previous one plus the table entry, shifted by
						// extraIncrement and XORed with key.
						DecodeState3.current = (char) (DecodeState3.previous + (keySum ^ DecodeState3.key));
					} else {
						short keySum = (short) (shortTable[DecodeState3.index--] + extraIncrement);
						DecodeState3.current = (char) (DecodeState3.previous + (keySum ^ DecodeState3.key));
					}
					tempHidden.append(DecodeState3.current);
					DecodeState3.previous = DecodeState3.current;
				}
			}
			return tempHidden.toString();
		}
	}

}
