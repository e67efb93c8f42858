/*
 * Implements ViewBinding by returning the root layout stored in its only field.
 */
package br.com.daldadex.iti.migration.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItiMigrationModalViewBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
