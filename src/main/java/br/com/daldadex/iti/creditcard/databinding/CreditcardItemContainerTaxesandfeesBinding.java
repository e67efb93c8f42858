/*
 * Binds the creditcard_item_container_taxesandfees layout, a ConstraintLayout holding a divider
 * and two text views, to typed fields. Only the three-argument inflate is offered, so callers
 * always supply the parent and the attach choice. bind looks up divider, fee_label and fee_value
 * in that order and throws, naming the first one missing.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

public final class CreditcardItemContainerTaxesandfeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, copied from it in the constructor rather than found by id, so it can
   * never fail a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as a plain View, so bind accepts any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView feeLabelText;

  @NonNull
  public final TextView feeValueText;

  private CreditcardItemContainerTaxesandfeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView feeLabelText, @NonNull TextView feeValueText) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.divider = divider;
    this.feeLabelText = feeLabelText;
    this.feeValueText = feeValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditcardItemContainerTaxesandfeesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it; the attach happens below only if it was requested.
    View root = inflater.inflate(R.layout.creditcard_item_container_taxesandfees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditcardItemContainerTaxesandfeesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fee_label;
      TextView feeLabelText = rootView.findViewById(id);
      if (feeLabelText == null) {
        break missingId;
      }

      id = R.id.fee_value;
      TextView feeValueText = rootView.findViewById(id);
      if (feeValueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the type getRoot returns and rootLayout
      // holds.
      return new CreditcardItemContainerTaxesandfeesBinding((ConstraintLayout) rootView, divider,
          feeLabelText, feeValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
