/*
 * Binds the select-value layout to typed references for its continue button, navigation header and
 * currency input. inflate builds the hierarchy from the layout resource, optionally adds it to a
 * parent, then hands the root to bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The fields are final and
 * set once by the private constructor, so instances come only from bind.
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

import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class LoanOriginationSelectValueIdsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMainButton btnContinue;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final IdsInputCurrency valueInputCurrency;

  private LoanOriginationSelectValueIdsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton btnContinue, @NonNull IdsNavigationHeader navigationHeader,
      @NonNull IdsInputCurrency valueInputCurrency) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.navigationHeader = navigationHeader;
    this.valueInputCurrency = valueInputCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanOriginationSelectValueIdsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanOriginationSelectValueIdsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned root is the layout's own
    // root and not the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.loan_origination_select_value_ids_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanOriginationSelectValueIdsActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and the first null stops the search, so only one missing id is
      // reported even if several are absent.
      id = R.id.btnContinue;
      IdsMainButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.navigationHeader;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.valueInputCurrency;
      IdsInputCurrency valueInputCurrency = rootView.findViewById(id);
      if (valueInputCurrency == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LoanOriginationSelectValueIdsActivityBinding((ConstraintLayout) rootView,
          btnContinue, navigationHeader, valueInputCurrency);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
