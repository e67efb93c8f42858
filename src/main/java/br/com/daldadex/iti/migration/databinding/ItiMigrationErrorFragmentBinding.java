/*
 * Exposes the ScrollView held in its single field as the binding root through getRoot.
 */
package br.com.daldadex.iti.migration.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ItiMigrationErrorFragmentBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
