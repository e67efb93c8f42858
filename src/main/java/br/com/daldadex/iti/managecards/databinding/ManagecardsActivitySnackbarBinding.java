/*
 * Exposes a ConstraintLayout root through the ViewBinding interface; getRoot delegates to
 * getRootLayout, which returns the rootView field.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ManagecardsActivitySnackbarBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
