/*
 * Exposes a ConstraintLayout root through the ViewBinding contract. getRoot returns the rootView
 * field, and the class defines no factory methods or child fields.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewShimmerAnalysisCreditBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
