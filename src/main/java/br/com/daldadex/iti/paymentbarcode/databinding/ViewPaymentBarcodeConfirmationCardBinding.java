/*
 * Wraps an already-inflated confirmation card view and holds direct references to its 21 required
 * descendant views, so callers can update the card without repeated lookups. bind is the only way
 * to build an instance. It casts the root to ConstraintLayout, resolves each child by resource ID
 * in a fixed order, and passes them all to the private constructor. If a lookup returns null, bind
 * stops at that first gap and throws a NullPointerException naming the missing ID, so a built
 * instance never holds a null child. getRoot and getRootLayout both return the root passed to
 * bind.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;

public final class ViewPaymentBarcodeConfirmationCardBinding implements ViewBinding {
  /**
   * Same object as confirmationCardLayout, because bind passes the cast root in both constructor
   * slots.
   */
  private final ConstraintLayout rootView;

  /**
   * Public handle on the root itself, not a child: bind fills it with the cast argument instead of
   * a findViewById lookup, so it is never searched for and can never be reported missing.
   */
  public final ConstraintLayout confirmationCardLayout;

  public final ConstraintLayout clCardTax;

  public final ConstraintLayout clPaymentMethod;

  public final CardView cvPaymentMethod;

  public final Guideline guidelineTicketViewLeft;

  public final Guideline guidelineTicketViewRight;

  public final LinearLayout llAditionalFee;

  /**
   * Looked up as R.id.llDestinationName; the field name does not match the ID, so search the
   * layout by the ID when changing it.
   */
  public final LinearLayout destinationNameLayout;

  public final LinearLayout llPaymentTotal;

  public final LinearLayout llTotalValue;

  /**
   * Bound to R.id.tvAdditionalFee, while additionalFeeValue is bound to R.id.tvAdditionalFeeValue.
   */
  public final TextView additionalFeeLabel;

  public final TextView additionalFeeValue;

  public final TextView tvDestinationLabel;

  public final TextView destinationName;

  public final TextView paymentTotalValue;

  public final TextView paymentTotalValueLabel;

  /**
   * Bound to R.id.tvReceiptIdentification, not to an ID named after the field.
   */
  public final TextView barcodeName;

  /**
   * Bound to R.id.tvTotalValue, while tvTotalValueLabel keeps its matching ID; not to be confused
   * with paymentTotalValue, which is R.id.tvPaymentTotalValue.
   */
  public final TextView amountWithFeeValue;

  public final TextView tvTotalValueLabel;

  public final View view;

  public final View viewDivider1;

  public final View viewDivider2;

  /**
   * Private so that every instance comes from bind, which checks each child argument for null
   * first; the arguments are stored as given.
   */
  private ViewPaymentBarcodeConfirmationCardBinding(ConstraintLayout rootView,
      ConstraintLayout confirmationCardLayout, ConstraintLayout clCardTax,
      ConstraintLayout clPaymentMethod, CardView cvPaymentMethod,
      Guideline guidelineTicketViewLeft, Guideline guidelineTicketViewRight,
      LinearLayout llAditionalFee, LinearLayout destinationNameLayout, LinearLayout llPaymentTotal,
      LinearLayout llTotalValue, TextView additionalFeeLabel, TextView additionalFeeValue,
      TextView tvDestinationLabel, TextView destinationName, TextView paymentTotalValue,
      TextView paymentTotalValueLabel, TextView barcodeName,
      TextView amountWithFeeValue, TextView tvTotalValueLabel, View view,
      View viewDivider1, View viewDivider2) {
    this.rootView = rootView;
    this.confirmationCardLayout = confirmationCardLayout;
    this.clCardTax = clCardTax;
    this.clPaymentMethod = clPaymentMethod;
    this.cvPaymentMethod = cvPaymentMethod;
    this.guidelineTicketViewLeft = guidelineTicketViewLeft;
    this.guidelineTicketViewRight = guidelineTicketViewRight;
    this.llAditionalFee = llAditionalFee;
    this.destinationNameLayout = destinationNameLayout;
    this.llPaymentTotal = llPaymentTotal;
    this.llTotalValue = llTotalValue;
    this.additionalFeeLabel = additionalFeeLabel;
    this.additionalFeeValue = additionalFeeValue;
    this.tvDestinationLabel = tvDestinationLabel;
    this.destinationName = destinationName;
    this.paymentTotalValue = paymentTotalValue;
    this.paymentTotalValueLabel = paymentTotalValueLabel;
    this.barcodeName = barcodeName;
    this.amountWithFeeValue = amountWithFeeValue;
    this.tvTotalValueLabel = tvTotalValueLabel;
    this.view = view;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  public View getRoot() {
    // Returns the same ConstraintLayout as getRootLayout, widened to View to meet the ViewBinding
    // interface.
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * rootView must be the card's own root because it is cast directly, and findViewById searches
   * that view and its descendants. Each generic result is cast to the field's declared type, so an
   * ID that sits on a view of another class throws ClassCastException rather than the missing-view
   * error.
   */
  public static ViewPaymentBarcodeConfirmationCardBinding bind(View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child exists.
    ConstraintLayout confirmationCardLayout = (ConstraintLayout) rootView;
    // id holds the first required child that could not be found
    int id;
    // Each failed check stores its ID and breaks out of this block, so the code after the block
    // runs only on a failure. Reaching the return means all 21 lookups succeeded. For example, if
    // clCardTax is present but clPaymentMethod is absent, id becomes R.id.clPaymentMethod and no
    // later views are searched.
    missingId: {
      ConstraintLayout clCardTax = rootView.findViewById(R.id.clCardTax);
      if (clCardTax == null) {
        id = R.id.clCardTax;
        break missingId;
      }

      ConstraintLayout clPaymentMethod = rootView.findViewById(R.id.clPaymentMethod);
      if (clPaymentMethod == null) {
        id = R.id.clPaymentMethod;
        break missingId;
      }

      CardView cvPaymentMethod = rootView.findViewById(R.id.cvPaymentMethod);
      if (cvPaymentMethod == null) {
        id = R.id.cvPaymentMethod;
        break missingId;
      }

      Guideline guidelineTicketViewLeft = rootView.findViewById(R.id.guidelineTicketViewLeft);
      if (guidelineTicketViewLeft == null) {
        id = R.id.guidelineTicketViewLeft;
        break missingId;
      }

      Guideline guidelineTicketViewRight = rootView.findViewById(R.id.guidelineTicketViewRight);
      if (guidelineTicketViewRight == null) {
        id = R.id.guidelineTicketViewRight;
        break missingId;
      }

      LinearLayout llAditionalFee = rootView.findViewById(R.id.llAditionalFee);
      if (llAditionalFee == null) {
        id = R.id.llAditionalFee;
        break missingId;
      }

      LinearLayout destinationNameLayout = rootView.findViewById(R.id.llDestinationName);
      if (destinationNameLayout == null) {
        id = R.id.llDestinationName;
        break missingId;
      }

      LinearLayout llPaymentTotal = rootView.findViewById(R.id.llPaymentTotal);
      if (llPaymentTotal == null) {
        id = R.id.llPaymentTotal;
        break missingId;
      }

      LinearLayout llTotalValue = rootView.findViewById(R.id.llTotalValue);
      if (llTotalValue == null) {
        id = R.id.llTotalValue;
        break missingId;
      }

      TextView additionalFeeLabel = rootView.findViewById(R.id.tvAdditionalFee);
      if (additionalFeeLabel == null) {
        id = R.id.tvAdditionalFee;
        break missingId;
      }

      TextView additionalFeeValue = rootView.findViewById(R.id.tvAdditionalFeeValue);
      if (additionalFeeValue == null) {
        id = R.id.tvAdditionalFeeValue;
        break missingId;
      }

      TextView tvDestinationLabel = rootView.findViewById(R.id.tvDestinationLabel);
      if (tvDestinationLabel == null) {
        id = R.id.tvDestinationLabel;
        break missingId;
      }

      TextView destinationName = rootView.findViewById(R.id.tvDestinationName);
      if (destinationName == null) {
        id = R.id.tvDestinationName;
        break missingId;
      }

      TextView paymentTotalValue = rootView.findViewById(R.id.tvPaymentTotalValue);
      if (paymentTotalValue == null) {
        id = R.id.tvPaymentTotalValue;
        break missingId;
      }

      TextView paymentTotalValueLabel = rootView.findViewById(R.id.tvPaymentTotalValueLabel);
      if (paymentTotalValueLabel == null) {
        id = R.id.tvPaymentTotalValueLabel;
        break missingId;
      }

      TextView barcodeName = rootView.findViewById(R.id.tvReceiptIdentification);
      if (barcodeName == null) {
        id = R.id.tvReceiptIdentification;
        break missingId;
      }

      TextView amountWithFeeValue = rootView.findViewById(R.id.tvTotalValue);
      if (amountWithFeeValue == null) {
        id = R.id.tvTotalValue;
        break missingId;
      }

      TextView tvTotalValueLabel = rootView.findViewById(R.id.tvTotalValueLabel);
      if (tvTotalValueLabel == null) {
        id = R.id.tvTotalValueLabel;
        break missingId;
      }

      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      View viewDivider1 = rootView.findViewById(R.id.viewDivider1);
      if (viewDivider1 == null) {
        id = R.id.viewDivider1;
        break missingId;
      }

      View viewDivider2 = rootView.findViewById(R.id.viewDivider2);
      if (viewDivider2 == null) {
        id = R.id.viewDivider2;
        break missingId;
      }

      // confirmationCardLayout is passed twice: once as the private root and once as the public
      // field of the same name.
      return new ViewPaymentBarcodeConfirmationCardBinding(confirmationCardLayout,
          confirmationCardLayout, clCardTax, clPaymentMethod, cvPaymentMethod,
          guidelineTicketViewLeft, guidelineTicketViewRight, llAditionalFee, destinationNameLayout,
          llPaymentTotal, llTotalValue, additionalFeeLabel, additionalFeeValue, tvDestinationLabel,
          destinationName, paymentTotalValue, paymentTotalValueLabel,
          barcodeName, amountWithFeeValue, tvTotalValueLabel, view, viewDivider1,
          viewDivider2);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message names the
    // view, for example ending in id/clPaymentMethod; this call throws Resources.NotFoundException
    // if the ID is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id has always been set before this read, which Java's
    // definite-assignment rule also relies on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
