/*
 * Binds the views of the biometry fragment layout to typed final fields, so callers reach each
 * child without looking it up again. Both inflate overloads end in bind, and bind can also be
 * called on a root that is already inflated. bind looks up the required children by id in a fixed
 * order and stops at the first one that is absent. It then throws a NullPointerException whose
 * message is the decode result followed by that id's resource name. decode holds the DecodeState
 * lock and uses that class's static index and length as its loop counters.
 */
package br.com.daldadex.sdk.auth_bio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;
import br.com.daldadex.sdk.auth_bio.ui.widgets.TextViewIcon;

import com.daldadex.ids.components.IdsText;

import decoding.DecodeState;

public final class BiometryFragmentBinding implements ViewBinding {
  /**
   * decode checks this first: while it is true, the byte array is read and the char and int
   * arguments are ignored.
   */
  private static boolean useByteSource = true;

  /**
   * decode indexes this table with each source element, shifted by the offset, and subtracts
   * charShift from the entry it finds.
   */
  private static char[] charTable = {};

  /**
   * Subtracted from every table entry to give each output character.
   */
  private static int charShift = 18;

  /**
   * Consulted only when useByteSource is false: it selects the char array, and otherwise the int
   * array is read.
   */
  private static boolean useCharSource = true;

  /**
   * getRoot returns this field, and bind casts the incoming root to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewIcon btnVoice;

  @NonNull
  public final Guideline guidelineViewRight;

  @NonNull
  public final FrameLayout livenessComponentImp;

  @NonNull
  public final IdsText placeholderCapture;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextSwitcher textFeedback;

  @NonNull
  public final IdsText textFeedbackMsg1;

  @NonNull
  public final IdsText textFeedbackMsg2;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the fields is
   * null.
   */
  private BiometryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewIcon btnVoice,
      @NonNull Guideline guidelineViewRight, @NonNull FrameLayout livenessComponentImp,
      @NonNull IdsText placeholderCapture, @NonNull ProgressBar progressHorizontal,
      @NonNull LinearLayout progressLayout, @NonNull TextSwitcher textFeedback,
      @NonNull IdsText textFeedbackMsg1, @NonNull IdsText textFeedbackMsg2) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.guidelineViewRight = guidelineViewRight;
    this.livenessComponentImp = livenessComponentImp;
    this.placeholderCapture = placeholderCapture;
    this.progressHorizontal = progressHorizontal;
    this.progressLayout = progressLayout;
    this.textFeedback = textFeedback;
    this.textFeedbackMsg1 = textFeedbackMsg1;
    this.textFeedbackMsg2 = textFeedbackMsg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the inflated root itself
    // rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.biometry_fragment, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometryFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_voice;
      TextViewIcon btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.guideline_view_right;
      Guideline guidelineViewRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineViewRight == null) {
        break missingId;
      }

      id = R.id.liveness_component_imp;
      FrameLayout livenessComponentImp = ViewBindings.findChildViewById(rootView, id);
      if (livenessComponentImp == null) {
        break missingId;
      }

      id = R.id.placeholder_capture;
      IdsText placeholderCapture = ViewBindings.findChildViewById(rootView, id);
      if (placeholderCapture == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      TextSwitcher textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.text_feedback_msg1;
      IdsText textFeedbackMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackMsg1 == null) {
        break missingId;
      }

      id = R.id.text_feedback_msg2;
      IdsText textFeedbackMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackMsg2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new BiometryFragmentBinding((ConstraintLayout) rootView, btnVoice, guidelineViewRight,
          livenessComponentImp, placeholderCapture, progressHorizontal, progressLayout,
          textFeedback, textFeedbackMsg1, textFeedbackMsg2);
    }
    // The resource name has the form package:id/entry, for example ending in id/btn_voice when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // combineMeasuredStates(0, 0) ORs two zeros, so the offset passed is 127. The char and int
    // arguments are null, which works only while decode takes the byte path.
    throw new NullPointerException(decode(new byte[]{}, 127 - View.combineMeasuredStates(0, 0),
        null, null).intern().concat(missingId));
  }

  // Decodes an encoded string by reading the source backwards through the character table.
  private static String decode(byte[] bytes, int offset, char[] chars, int[] ints) {
    String s;
    // The counters in DecodeState are shared statics, so the lock stops concurrent callers from
    // overwriting each other's index and length.
    synchronized (DecodeState.lock) {
      char[] table = charTable;
      int shift = charShift;
      if (useByteSource) {
        // The output has the same length as the input and is filled from the input's last element
        // backwards. For a three-element input, out[0] comes from element 2 and out[2] from
        // element 0.
        char[] out = new char[DecodeState.length = bytes.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          // Bytes are signed, so the offset is added before indexing; any index outside the table
          // throws ArrayIndexOutOfBoundsException.
          out[DecodeState.index] =
              (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift);
          DecodeState.index++;
        }
        return new String(out);
      }
      if (useCharSource) {
        char[] out = new char[DecodeState.length = chars.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          out[DecodeState.index] =
              (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
          DecodeState.index++;
        }
        return new String(out);
      }
      // Reached only when both flags are false; the int elements also have the offset subtracted.
      char[] out = new char[DecodeState.length = ints.length];
      DecodeState.index = 0;
      while (DecodeState.index < DecodeState.length) {
        out[DecodeState.index] =
            (char) (table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
        DecodeState.index++;
      }
      s = new String(out);
    }
    return s;
  }
}
