/*
 * Holds typed references to six CustomEditText fields inside a LinearLayout root. inflate builds
 * the view tree from the layout resource and passes it to bind. bind looks the six fields up by id
 * in order and either constructs the binding or throws NullPointerException, naming the first
 * field it did not find. The local decodeString turns a char array into the error message prefix
 * with a 16-round routine over pairs of chars, keyed by key0 to key3. Every method also advances
 * the shared static counters flowSeed and flowCounter, whose parity picks the branch taken.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.CustomEditText;

import cipher.StringCipherState;

/**
 * View binding for the password edit text view layout.
 */
public final class ItausdkauthViewEditTextPasswordBinding implements ViewBinding {
  // Counters that drive the opaque branches below.
  private static int flowCounter = 0;
  /**
   * Every method reads and writes these counters. Each update adds a fixed step to one counter and
   * keeps the result modulo 128 in the other.
   */
  private static int flowSeed = 1;
  // Key parts used to decode obfuscated string literals.
  private static char key0 = '\ufe60';
  /**
   * key0 to key3 together form the key for decodeString. key2 and key3 feed the update of the
   * second char of each pair, and key0 and key1 feed the update of the first.
   */
  private static char key1 = '\u85e8';
  private static char key2 = '\u2991';
  private static char key3 = '\ufa9c';

  private final LinearLayout rootView;

  /**
   * bind fills editText through editText6 from the ids editText to editText6, in that order, and
   * each one is non-null once the binding exists.
   */
  public final CustomEditText editText;

  public final CustomEditText editText2;

  public final CustomEditText editText3;

  public final CustomEditText editText4;

  public final CustomEditText editText5;

  public final CustomEditText editText6;

  private ItausdkauthViewEditTextPasswordBinding(LinearLayout rootView,
      CustomEditText editText, CustomEditText editText2,
      CustomEditText editText3, CustomEditText editText4,
      CustomEditText editText5, CustomEditText editText6) {
    this.rootView = rootView;
    this.editText = editText;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
  }

  /**
   * With flowCounter at its initial 0, 0 + 51 is 51, which is odd, so the root from getRootView is
   * returned.
   */
  @Override
  public View getRoot() {
    int i = flowCounter + 51;
    flowSeed = i % 128;
    int i2 = i % 2;
    LinearLayout rootView = getRootView();
    if (!(i2 == 0)) {
      return rootView;
    }
    throw null;
  }

  public LinearLayout getRootView() {
    int i = flowCounter + 87;
    flowSeed = i % 128;
    LinearLayout linearLayout;
    if (!(i % 2 == 0)) {
      linearLayout = this.rootView;
    } else {
      linearLayout = this.rootView;
      ((ItausdkauthViewEditTextPasswordBinding) null).superHashCode();
    }
    return linearLayout;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the three-argument overload returns
   * from one of its no-attach paths.
   */
  public static ItausdkauthViewEditTextPasswordBinding inflate(
      LayoutInflater layoutInflater) {
    int i = flowCounter + 45;
    flowSeed = i % 128;
    int i2 = i % 2;
    ItausdkauthViewEditTextPasswordBinding inflate = inflate(layoutInflater, null, false);
    int i3 = flowCounter + 117;
    flowSeed = i3 % 128;
    if (!(i3 % 2 == 0)) {
      return inflate;
    }
    throw null;
  }

  /**
   * The parity of flowCounter + 57 decides which of the two inflate calls runs. When
   * attachToParent is false, either branch returns bind of the inflated view at once.
   */
  public static ItausdkauthViewEditTextPasswordBinding inflate(
      LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    View inflate;
    int i = flowCounter + 57;
    flowSeed = i % 128;
    if (!(i % 2 == 0)) {
      inflate = layoutInflater.inflate(R.layout.itausdkauth_view_edit_text_password, viewGroup, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    } else {
      inflate = layoutInflater.inflate(R.layout.itausdkauth_view_edit_text_password, viewGroup, true);
      if (!attachToParent) {
        return bind(inflate);
      }
    }
    // Reached only when attachToParent is true, so viewGroup must be non-null here or addView
    // throws.
    int i2 = flowSeed + 111;
    flowCounter = i2 % 128;
    if (i2 % 2 == 0) {
      viewGroup.addView(inflate);
    } else {
      viewGroup.addView(inflate);
      ((ItausdkauthViewEditTextPasswordBinding) null).superHashCode();
    }
    return bind(inflate);
  }

  /**
   * Checks the six fields in order from editText to editText6. It records each id in i2 before its
   * lookup, so the error path can name whichever one returned null. A null at any step breaks out
   * of the labelled block.
   */
  public static ItausdkauthViewEditTextPasswordBinding bind(View view) {
    int i2 = R.id.editText;
    CustomEditText customEditText6 = (CustomEditText) ViewBindings.findChildViewById(view, R.id.editText);
    missingView: {
      if (customEditText6 != null) {
        i2 = R.id.editText2;
        CustomEditText customEditText7 = (CustomEditText) ViewBindings.findChildViewById(view, R.id.editText2);
        if (customEditText7 != null) {
          int i3 = flowSeed + 33;
          flowCounter = i3 % 128;
          CustomEditText customEditText;
          if (i3 % 2 != 0) {
            i2 = R.id.editText3;
            customEditText = (CustomEditText) ViewBindings.findChildViewById(view, R.id.editText3);
            ((ItausdkauthViewEditTextPasswordBinding) null).superHashCode();
            if (customEditText == null) {
              break missingView;
            }
          } else {
            i2 = R.id.editText3;
            customEditText = (CustomEditText) ViewBindings.findChildViewById(view, R.id.editText3);
            if (customEditText == null) {
              break missingView;
            }
          }
          i2 = R.id.editText4;
          CustomEditText customEditText2 = (CustomEditText) ViewBindings.findChildViewById(view, R.id.editText4);
          if (customEditText2 != null) {
            int i5 = flowCounter + 55;
            flowSeed = i5 % 128;
            int i6 = i5 % 2;
            CustomEditText customEditText3;
            if (i6 != 0) {
              i2 = R.id.editText5;
              customEditText3 = (CustomEditText) ViewBindings.findChildViewById(view, R.id.editText5);
              if (customEditText3 == null) {
                break missingView;
              }
            } else {
              i2 = R.id.editText5;
              customEditText3 = (CustomEditText) ViewBindings.findChildViewById(view, R.id.editText5);
              ((ItausdkauthViewEditTextPasswordBinding) null).superHashCode();
              if (customEditText3 == null) {
                break missingView;
              }
            }
            int i7 = flowCounter + 87;
            flowSeed = i7 % 128;
            CustomEditText customEditText8;
            if (i7 % 2 == 0) {
              i2 = R.id.editText6;
              customEditText8 = (CustomEditText) ViewBindings.findChildViewById(view, R.id.editText6);
              int length = ((Object[]) null).length;
              if (customEditText8 == null) {
                break missingView;
              }
            } else {
              i2 = R.id.editText6;
              customEditText8 = (CustomEditText) ViewBindings.findChildViewById(view, R.id.editText6);
              if (customEditText8 == null) {
                break missingView;
              }
            }
            // The root view is cast to LinearLayout, so binding a view of another type throws
            // ClassCastException once all six lookups have succeeded.
            return new ItausdkauthViewEditTextPasswordBinding((LinearLayout) view, customEditText6,
                customEditText7, customEditText, customEditText2, customEditText3, customEditText8);
          }
        }
      }
    }
    // Joins the decoded message prefix with the resource name of the id in i2, which is the lookup
    // that returned null.
    String resourceName = view.getResources().getResourceName(i2);
    throw new NullPointerException(decodeString(31 - Color.blue(0),
        new char[]{}).intern().concat(resourceName));
  }

  // Decodes an obfuscated string literal of the given length, two chars per round.
  private static String decodeString(int i, char[] encoded) {
    String str;
    // StringCipherState.index is a static field that other code shares. The loop runs under its
    // lock so that the position belongs to one decode at a time.
    synchronized (StringCipherState.lock) {
      char[] decoded = new char[encoded.length];
      StringCipherState.index = 0;
      char[] block = new char[2];
      // Each pass reads encoded[index] and encoded[index + 1]. The encoded array length must
      // therefore be even, or the second read runs past the end.
      while (StringCipherState.index < encoded.length) {
        block[0] = encoded[StringCipherState.index];
        block[1] = encoded[StringCipherState.index + 1];
        // i2 starts at 58224 and drops by 40503 after each of the 16 rounds, giving 58224, then
        // 17721, then -22782. Only its low 16 bits matter, because the sum is cast to char.
        int i2 = 58224;
        for (int i3 = 0; i3 < 16; i3++) {
          // Each round updates the second char first, subtracting a mix of the first char shifted
          // left by 4 and right by 5 plus key2 and key3. It then updates the first char from the
          // new second char with key0 and key1. All arithmetic wraps at 16 bits through the char
          // casts.
          block[1] = (char) (block[1] - ((char) ((block[0] + i2) ^ ((((char) (block[0] << 4)) + key2) ^ (((char) (block[0] >>> 5)) + key3)))));
          block[0] = (char) (block[0] - ((char) ((block[1] + i2) ^ ((((char) (block[1] << 4)) + key0) ^ (((char) (block[1] >>> 5)) + key1)))));
          i2 -= 40503;
        }
        decoded[StringCipherState.index] = (char) block[0];
        decoded[StringCipherState.index + 1] = (char) block[1];
        StringCipherState.index += 2;
      }
      // Only the first i decoded chars are kept, so i must not exceed the encoded length. Any
      // chars beyond i from the last pair are dropped.
      str = new String(decoded, 0, i);
    }
    return str;
  }

  /**
   * Returns the identity hashCode inherited from Object.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
