/*
 * Wraps the inflated confirmation layout of the payment barcode screen, giving typed references to
 * its header, background view, pay button, two payment method views and two included sub-layouts.
 * Both inflate methods finish in bind, which checks the views in a fixed order: header,
 * background, button, the two method views, the card, then the warning. The first missing one ends
 * the lookup and is named in a NullPointerException. Only when every view is found does bind build
 * the binding, casting the root to ConstraintLayout.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.changepaymentmethodview.ChangePaymentMethodView;

import com.elrerix.headerview.ItiHeaderView;

public final class ActivityPaymentBarcodeConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItiHeaderView barcodePaymentMethodHeader;

  /**
   * Plain View, so the binding gives no narrower type for the background element.
   */
  @NonNull
  public final View bgBlue;

  @NonNull
  public final Button btnPay;

  /**
   * changePaymentMethod and pmSchedulePayment share the type ChangePaymentMethodView and differ
   * only by the id they are looked up with.
   */
  @NonNull
  public final ChangePaymentMethodView changePaymentMethod;

  @NonNull
  public final ChangePaymentMethodView pmSchedulePayment;

  /**
   * Binding of the included confirmation card, created by binding the view with id
   * R.id.viewConfirmationCard.
   */
  @NonNull
  public final ViewPaymentBarcodeConfirmationCardBinding viewConfirmationCard;

  /**
   * Binding of the included warning card, created from the view with id R.id.warningMessageView.
   */
  @NonNull
  public final ItemPaymentBarcodeWarningCardBinding warningMessageView;

  private ActivityPaymentBarcodeConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItiHeaderView barcodePaymentMethodHeader, @NonNull View bgBlue,
      @NonNull Button btnPay, @NonNull ChangePaymentMethodView changePaymentMethod,
      @NonNull ChangePaymentMethodView pmSchedulePayment,
      @NonNull ViewPaymentBarcodeConfirmationCardBinding viewConfirmationCard,
      @NonNull ItemPaymentBarcodeWarningCardBinding warningMessageView) {
    this.rootView = rootView;
    this.barcodePaymentMethodHeader = barcodePaymentMethodHeader;
    this.bgBlue = bgBlue;
    this.btnPay = btnPay;
    this.changePaymentMethod = changePaymentMethod;
    this.pmSchedulePayment = pmSchedulePayment;
    this.viewConfirmationCard = viewConfirmationCard;
    this.warningMessageView = warningMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBarcodeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBarcodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; it is added to parent
    // afterward only on request.
    View root = inflater.inflate(R.layout.activity_payment_barcode_confirmation, parent, false);
    // Adding the view requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBarcodeConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so id always holds the view being checked; if
      // both btnPay and warningMessageView are absent, the block stops at btnPay and the message
      // names btnPay.
      id = R.id.barcodePaymentMethodHeader;
      ItiHeaderView barcodePaymentMethodHeader = rootView.findViewById(id);
      if (barcodePaymentMethodHeader == null) {
        break missingId;
      }

      id = R.id.bgBlue;
      View bgBlue = rootView.findViewById(id);
      if (bgBlue == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.changePaymentMethod;
      ChangePaymentMethodView changePaymentMethod = rootView.findViewById(id);
      if (changePaymentMethod == null) {
        break missingId;
      }

      id = R.id.pmSchedulePayment;
      ChangePaymentMethodView pmSchedulePayment = rootView.findViewById(id);
      if (pmSchedulePayment == null) {
        break missingId;
      }

      id = R.id.viewConfirmationCard;
      View viewConfirmationCard = rootView.findViewById(id);
      if (viewConfirmationCard == null) {
        break missingId;
      }
      // The card's own binding is made only after its view is confirmed present, so it never
      // receives null.
      ViewPaymentBarcodeConfirmationCardBinding binding_viewConfirmationCard = ViewPaymentBarcodeConfirmationCardBinding.bind(viewConfirmationCard);

      id = R.id.warningMessageView;
      View warningMessageView = rootView.findViewById(id);
      if (warningMessageView == null) {
        break missingId;
      }
      // The warning view is checked last, so its absence is reported only when every earlier view
      // was found.
      ItemPaymentBarcodeWarningCardBinding binding_warningMessageView = ItemPaymentBarcodeWarningCardBinding.bind(warningMessageView);

      // The root is cast directly, so a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ActivityPaymentBarcodeConfirmationBinding((ConstraintLayout) rootView,
          barcodePaymentMethodHeader, bgBlue, btnPay, changePaymentMethod, pmSchedulePayment,
          binding_viewConfirmationCard, binding_warningMessageView);
    }
    // The id still holds the value of the failed lookup, and getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
