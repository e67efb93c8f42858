/*
 * Implements ViewBinding over a ConstraintLayout field; getRoot returns it with that type, and no
 * children are bound.
 */
package br.com.daldadex.iti.migration.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItiMigrationIncludeCloseDorVideoSectionBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
