/*
 * Exposes a CoordinatorLayout root through the ViewBinding contract. getRoot returns the rootView
 * field, and the class has no factory methods or child view fields.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the credit card snackbar layout.
 */
public final class ViewCreditCardSnackbarBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
