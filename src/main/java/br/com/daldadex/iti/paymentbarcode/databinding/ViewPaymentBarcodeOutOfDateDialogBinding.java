/*
 * Binds the out-of-date dialog layout to typed references for its two buttons, two guidelines,
 * close icon and two text views. inflate creates R.layout.view_payment_barcode_out_of_date_dialog,
 * optionally adds it to a parent, and hands the result to bind. bind can also be called alone on a
 * view inflated elsewhere. It checks the seven children in a fixed order and throws a
 * NullPointerException naming the first missing ID, so a built instance has no null fields.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon;

public final class ViewPaymentBarcodeOutOfDateDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button button;

  public final Button backButton;

  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  public final ButtonIcon closeIcon;

  public final TextView tvDialogOutOfDateSubtitle;

  public final TextView title;

  private ViewPaymentBarcodeOutOfDateDialogBinding(ConstraintLayout rootView,
      Button button, Button backButton, Guideline leftGuideline,
      Guideline rightGuideline, ButtonIcon closeIcon,
      TextView tvDialogOutOfDateSubtitle, TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.backButton = backButton;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.closeIcon = closeIcon;
    this.tvDialogOutOfDateSubtitle = tvDialogOutOfDateSubtitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static ViewPaymentBarcodeOutOfDateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which bind needs. Passing parent still lets the inflater build layout parameters from it,
    // and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_payment_barcode_out_of_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPaymentBarcodeOutOfDateDialogBinding bind(View rootView) {
    // id holds the first required child that could not be found
    int id;
    missingId: {
      // The field names differ from the IDs here: button is R.id.btnOutOfDateDialog, title is
      // R.id.tvDialogOutOfDateTitle and closeIcon is R.id.icCloseDialog.
      Button button = rootView.findViewById(R.id.btnOutOfDateDialog);
      if (button == null) {
        id = R.id.btnOutOfDateDialog;
        break missingId;
      }

      Button backButton = rootView.findViewById(R.id.btnOutOfDateDialogBack);
      if (backButton == null) {
        id = R.id.btnOutOfDateDialogBack;
        break missingId;
      }

      Guideline leftGuideline = rootView.findViewById(R.id.guidelineBottomSheetLeft);
      if (leftGuideline == null) {
        id = R.id.guidelineBottomSheetLeft;
        break missingId;
      }

      Guideline rightGuideline = rootView.findViewById(R.id.guidelineBottomSheetRight);
      if (rightGuideline == null) {
        id = R.id.guidelineBottomSheetRight;
        break missingId;
      }

      ButtonIcon closeIcon = rootView.findViewById(R.id.icCloseDialog);
      if (closeIcon == null) {
        id = R.id.icCloseDialog;
        break missingId;
      }

      TextView tvDialogOutOfDateSubtitle = rootView.findViewById(R.id.tvDialogOutOfDateSubtitle);
      if (tvDialogOutOfDateSubtitle == null) {
        id = R.id.tvDialogOutOfDateSubtitle;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.tvDialogOutOfDateTitle);
      if (title == null) {
        id = R.id.tvDialogOutOfDateTitle;
        break missingId;
      }

      // The root is cast only after all seven children are found, so a missing child is reported
      // before a root of the wrong class fails with ClassCastException.
      return new ViewPaymentBarcodeOutOfDateDialogBinding((ConstraintLayout) rootView, button,
          backButton, leftGuideline, rightGuideline, closeIcon, tvDialogOutOfDateSubtitle,
          title);
    }
    // Reached only through a break; the message ends with the missing entry, for example
    // id/icCloseDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
