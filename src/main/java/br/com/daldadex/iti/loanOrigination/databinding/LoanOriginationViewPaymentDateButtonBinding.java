/*
 * Binds the payment-date button layout. inflate builds the view tree from its layout resource and
 * passes the result to bind. bind finds six required children by ID and hands them to the private
 * constructor, which stores them in final fields. Because bind casts the root to ConstraintLayout,
 * the layout's top view must be of that type. A caller can inflate a fresh tree or bind a tree it
 * already has; in both cases the fields are fixed once the object exists, and any missing child
 * stops construction with an exception.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.loanOrigination.R;

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsLoadingShimmer;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;

public final class LoanOriginationViewPaymentDateButtonBinding implements ViewBinding {
  /**
   * Top of the bound tree. getRoot returns it as a plain View and getRootLayout returns it as its
   * concrete type.
   */
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IdsMainButton continueButton;

  @NonNull
  public final ConstraintLayout paymentDateLayout;

  @NonNull
  public final IdsDivider divider;

  @NonNull
  public final IdsLoadingShimmer shimmerDate;

  @NonNull
  public final IdsText paymentDateText;

  @NonNull
  public final IdsText paymentDateTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private LoanOriginationViewPaymentDateButtonBinding(ConstraintLayout rootLayout,
      IdsMainButton continueButton, ConstraintLayout paymentDateLayout, IdsDivider divider,
      IdsLoadingShimmer shimmerDate, IdsText paymentDateText, IdsText paymentDateTitle) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.paymentDateLayout = paymentDateLayout;
    this.divider = divider;
    this.shimmerDate = shimmerDate;
    this.paymentDateText = paymentDateText;
    this.paymentDateTitle = paymentDateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LoanOriginationViewPaymentDateButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and leaves
    // attaching to the explicit addView below.
    View view = inflater.inflate(R.layout.loan_origination_view_payment_date_button, parent, false);
    // The view is added to parent before bind runs, so if a child is missing the exception is
    // thrown after the view is already attached.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LoanOriginationViewPaymentDateButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block, leaving id set to the ID that was not found. For
    // example, if shimmerDate is absent, id ends as R.id.shimmerDate, and the button, layout and
    // divider lookups have already succeeded.
    missingId: {
      id = R.id.btnContinue;
      IdsMainButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.clPaymentDate;
      ConstraintLayout paymentDateLayout = rootView.findViewById(id);
      if (paymentDateLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      IdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shimmerDate;
      IdsLoadingShimmer shimmerDate = rootView.findViewById(id);
      if (shimmerDate == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      IdsText paymentDateText = rootView.findViewById(id);
      if (paymentDateText == null) {
        break missingId;
      }

      id = R.id.txtTitlePaymentDate;
      IdsText paymentDateTitle = rootView.findViewById(id);
      if (paymentDateTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast means a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new LoanOriginationViewPaymentDateButtonBinding((ConstraintLayout) rootView,
          continueButton, paymentDateLayout, divider, shimmerDate, paymentDateText, paymentDateTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
