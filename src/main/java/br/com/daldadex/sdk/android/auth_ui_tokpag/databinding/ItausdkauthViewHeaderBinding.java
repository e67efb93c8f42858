/*
 * Binds the header layout's views into public final fields so callers reach them without their own
 * lookups. Both inflate overloads inflate the layout, add it to the given parent if asked, and
 * hand the root to bind, which looks up each child by id and stops at the first one absent. On
 * that failure bind builds a NullPointerException message by passing an int array to decodeMessage
 * and appending the missing view's resource name. decodeMessage runs sixteen rounds per pair of
 * ints over a private copy of cipherKeys, holding CipherState2.lock because its working values
 * live in that class's static fields.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.ButtonIcon;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.TypefacedTextView;

import o.CipherState2;

/**
 * SDK view binding for the itausdkauth_view_header.xml layout file.
 **/
public final class ItausdkauthViewHeaderBinding implements ViewBinding {
  /**
   * Eighteen keys: entries 0 to 15 feed the sixteen rounds and entries 16 and 17 are XORed into
   * the halves after them; decodeMessage works on a clone, so whatever reverseKeys does never
   * alters this array.
   */
  private static int[] cipherKeys = {80015452, -119217078, 2124856509, 1882401881, -1292184106, 1040063735, -439381117,
      1329630963, 1404179605, -154286911, -1554083978, 1486138933, 166548233, -310462347, -1165422950, 1291490375,
      -1536275723, -861685075};

 private final ConstraintLayout rootView;

  public final ButtonIcon btnHeaderBack;

  public final ButtonIcon btnHeaderClose;

  public final ConstraintLayout container;

  public final Guideline guidelineViewLeft;

  public final Guideline guidelineViewRight;

  public final TypefacedTextView tvHeaderTitle;

  private ItausdkauthViewHeaderBinding(ConstraintLayout rootView, ButtonIcon btnHeaderBack, ButtonIcon btnHeaderClose, ConstraintLayout container, Guideline guidelineViewLeft, Guideline guidelineViewRight, TypefacedTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnHeaderBack = btnHeaderBack;
    this.btnHeaderClose = btnHeaderClose;
    this.container = container;
    this.guidelineViewLeft = guidelineViewLeft;
    this.guidelineViewRight = guidelineViewRight;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItausdkauthViewHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItausdkauthViewHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than the parent; it is then added by hand when attachToParent is true, which needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.itausdkauth_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItausdkauthViewHeaderBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource that
    // was not found, so the exception after the block can name that view.
    missingId: {
      id = R.id.btnHeaderBack;
      ButtonIcon btnHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderBack == null) {
        break missingId;
      }

      id = R.id.btnHeaderClose;
      ButtonIcon btnHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderClose == null) {
        break missingId;
      }

      // The root itself doubles as the container field; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline_view_left;
      Guideline guidelineViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineViewLeft == null) {
        break missingId;
      }

      id = R.id.guideline_view_right;
      Guideline guidelineViewRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineViewRight == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TypefacedTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new ItausdkauthViewHeaderBinding((ConstraintLayout) rootView, btnHeaderBack,
          btnHeaderClose, container, guidelineViewLeft, guidelineViewRight, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The length kept is the thread id shifted right by 22 plus 31; for any id below 4194304 the
    // shift yields 0, so 31 of the 32 decoded chars are used.
    throw new NullPointerException(decodeMessage((android.os.Process.myTid() >> 22) + 31,
        new int[]{1382104970, 1085574676, 629887345, 2111555087, -1235502967, 1713362474, 1638109245,
        -531655779, 1259143405, -332457494, -1623444658, 1019768367, 1460843734, 1572617385, 829270806,
        -2063622454}).intern().concat(missingId));
  }

  // Decodes an obfuscated message, two chars per int, block by block
  private static String decodeMessage(int length, int[] data) {
    String message;
    synchronized (CipherState2.lock) {
      char[] block = new char[4];
      // Each int yields two chars, so 16 ints give a 32-char buffer; data.length must be even
      // because every pass reads two ints.
      char[] output = new char[data.length << 1];
      int[] keys = cipherKeys.clone();
      CipherState2.index = 0;
      while (CipherState2.index < data.length) {
        block[0] = (char) (data[CipherState2.index] >> 16);
        block[1] = (char) data[CipherState2.index];
        block[2] = (char) (data[CipherState2.index + 1] >> 16);
        block[3] = (char) data[CipherState2.index + 1];
        // Rejoins the high and low 16-bit halves, giving back each original int as the left and
        // right halves of the block.
        CipherState2.left = (block[0] << 16) + block[1];
        CipherState2.right = (block[2] << 16) + block[3];
        CipherState2.reverseKeys(keys);
        for (int round = 0; round < 16; round++) {
          // Each round XORs the left half with its round key, passes it through roundFunction,
          // XORs that result into the right half and then swaps the halves.
          CipherState2.right = CipherState2.roundFunction(CipherState2.left ^= keys[round]) ^ CipherState2.right;
          int swap = CipherState2.left;
          CipherState2.left = CipherState2.right;
          CipherState2.right = swap;
        }
        // Undoes the last round's swap, then the old left half XORed with keys[16] becomes right
        // and the old right half XORed with keys[17] becomes left.
        int swap = CipherState2.left;
        CipherState2.left = CipherState2.right;
        CipherState2.right = swap;
        CipherState2.right = swap ^ keys[16];
        CipherState2.left ^= keys[17];
        block[0] = (char) (CipherState2.left >>> 16);
        block[1] = (char) CipherState2.left;
        block[2] = (char) (CipherState2.right >>> 16);
        block[3] = (char) CipherState2.right;
        CipherState2.reverseKeys(keys);
        // index advances by two ints per block, so doubling it gives the char position where the
        // block's four chars go.
        output[CipherState2.index << 1] = block[0];
        output[(CipherState2.index << 1) + 1] = block[1];
        output[(CipherState2.index << 1) + 2] = block[2];
        output[(CipherState2.index << 1) + 3] = block[3];
        CipherState2.index += 2;
      }
      message = new String(output, 0, length);
    }
    return message;
  }
}
