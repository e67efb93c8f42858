package br.com.daldadex.iti.migration.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only a root NestedScrollView. No child views are bound here.
 */
public final class ItiMigrationIncludeSuccessMultiaccountOnDemandBinding implements ViewBinding {
  private NestedScrollView rootView;

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
