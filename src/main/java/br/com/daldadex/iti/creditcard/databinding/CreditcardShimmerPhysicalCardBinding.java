/*
 * Holds a ConstraintLayout root field and returns it from getRoot, the one method the ViewBinding
 * interface requires.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CreditcardShimmerPhysicalCardBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
