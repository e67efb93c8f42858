/*
 * Implements ViewBinding through a single getRoot that returns the private ConstraintLayout field
 * rootView.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewLoadingCircleBinding implements ViewBinding {
  // Never assigned, so getRoot() returns null.
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
