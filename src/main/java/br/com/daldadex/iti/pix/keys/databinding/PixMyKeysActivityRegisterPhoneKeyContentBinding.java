/*
 * Gives typed access to a ConstraintLayout containing a spinner, an error text, two guidelines and
 * a phone input field. The class has no inflate method, so it only wraps a view tree that was
 * created elsewhere and passed in. bind looks up each child by id, in field order, and throws a
 * NullPointerException naming the first missing one.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;
import br.com.daldadex.iti.pix.keys.customviews.ItiSpinnerIdl;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.inputTextField.IdsInputTextField;

public final class PixMyKeysActivityRegisterPhoneKeyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id ddi_input_text_field, typed as ItiSpinnerIdl. phoneField comes from
   * phone_input_text_field.
   */
  @NonNull
  public final ItiSpinnerIdl ddiSpinner;

  /**
   * Bound from id errorText, typed as IdsText rather than a plain TextView.
   */
  @NonNull
  public final IdsText errorText;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IdsInputTextField phoneField;

  private PixMyKeysActivityRegisterPhoneKeyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItiSpinnerIdl ddiSpinner, @NonNull IdsText errorText,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull IdsInputTextField phoneField) {
    this.rootView = rootView;
    this.ddiSpinner = ddiSpinner;
    this.errorText = errorText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.phoneField = phoneField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysActivityRegisterPhoneKeyContentBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id set for the error message.
    int id;
    missingId: {
      // findViewById matches the root and its descendants. If ddi_input_text_field is absent, the
      // block is left at once and the message names that id, even when later ids are missing too.
      id = R.id.ddi_input_text_field;
      ItiSpinnerIdl ddiSpinner = rootView.findViewById(id);
      if (ddiSpinner == null) {
        break missingId;
      }

      id = R.id.errorText;
      IdsText errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.phone_input_text_field;
      IdsInputTextField phoneField = rootView.findViewById(id);
      if (phoneField == null) {
        break missingId;
      }

      // All five children exist at this point. The root must itself be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new PixMyKeysActivityRegisterPhoneKeyContentBinding((ConstraintLayout) rootView,
          ddiSpinner, errorText, guidelineEnd, guidelineStart, phoneField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
