/*
 * Binds the opfp_cash_in_confirmation_loading layout. inflate builds the view tree and passes its
 * root to bind, which looks up the single IdsLoading child and wraps both in a binding, or throws
 * if that child is absent.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.openfinancepayment.R;

import com.daldadex.ids.components.IdsLoading;

public final class OpfpCashInConfirmationLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IdsLoading loading;

  private OpfpCashInConfirmationLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull IdsLoading loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpfpCashInConfirmationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.opfp_cash_in_confirmation_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpfpCashInConfirmationLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named loading but is found under ids_loading_screen. If the lookup fails,
      // this id is what the error message reports.
      id = R.id.ids_loading_screen;
      IdsLoading loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      return new OpfpCashInConfirmationLoadingBinding((FrameLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
