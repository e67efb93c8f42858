/*
 * Binds the scheduled dialog layout to typed references for cancel and continue buttons, two
 * guidelines, a close icon, subtitle and title text, and the root itself. inflate builds
 * R.layout.view_payment_barcode_scheduled_dialog detached, optionally adds it to the parent by
 * hand, then calls bind. bind checks the children in declaration order and throws a
 * NullPointerException naming the first missing ID. It looks up the same guideline and close-icon
 * IDs as the out-of-date dialog binding.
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

public final class ViewPaymentBarcodeScheduledDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button cancelButton;

  public final Button continueButton;

  /**
   * Same object as rootView; assigned by casting the root in bind rather than by lookup.
   */
  public final ConstraintLayout layoutScheduledDialog;

  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  public final ButtonIcon closeIcon;

  public final TextView tvScheduledSubtitle;

  public final TextView title;

  private ViewPaymentBarcodeScheduledDialogBinding(ConstraintLayout rootView,
      Button cancelButton, Button continueButton,
      ConstraintLayout layoutScheduledDialog, Guideline leftGuideline,
      Guideline rightGuideline, ButtonIcon closeIcon,
      TextView tvScheduledSubtitle, TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.layoutScheduledDialog = layoutScheduledDialog;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.closeIcon = closeIcon;
    this.tvScheduledSubtitle = tvScheduledSubtitle;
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
   * parent must be non-null whenever attachToParent is true, since addView is then called on it.
   */
  public static ViewPaymentBarcodeScheduledDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root, which bind
    // expects, while still using parent for layout parameters.
    View root = inflater.inflate(R.layout.view_payment_barcode_scheduled_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPaymentBarcodeScheduledDialogBinding bind(View rootView) {
    // id holds the first required child that could not be found
    int id;
    missingId: {
      Button cancelButton = rootView.findViewById(R.id.btnCancelScheduledDialog);
      if (cancelButton == null) {
        id = R.id.btnCancelScheduledDialog;
        break missingId;
      }

      Button continueButton = rootView.findViewById(R.id.btnContinueScheduledDialog);
      if (continueButton == null) {
        id = R.id.btnContinueScheduledDialog;
        break missingId;
      }

      // Cast only after both buttons are found, so a root of another class fails with
      // ClassCastException at this step, before the guidelines are checked.
      ConstraintLayout layoutScheduledDialog = (ConstraintLayout) rootView;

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

      TextView tvScheduledSubtitle = rootView.findViewById(R.id.tvScheduledSubtitle);
      if (tvScheduledSubtitle == null) {
        id = R.id.tvScheduledSubtitle;
        break missingId;
      }

      // title maps to R.id.tvScheduledTitle, and the two buttons map to
      // R.id.btnCancelScheduledDialog and R.id.btnContinueScheduledDialog.
      TextView title = rootView.findViewById(R.id.tvScheduledTitle);
      if (title == null) {
        id = R.id.tvScheduledTitle;
        break missingId;
      }

      // rootView and layoutScheduledDialog receive the same reference.
      return new ViewPaymentBarcodeScheduledDialogBinding((ConstraintLayout) rootView,
          cancelButton, continueButton, layoutScheduledDialog,
          leftGuideline, rightGuideline, closeIcon, tvScheduledSubtitle, title);
    }
    // Reached only by a break; getResourceName renders the stored int as its full resource name,
    // ending for example in id/tvScheduledTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
