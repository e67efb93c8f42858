/*
 * Implements ViewBinding by returning its FrameLayout field as the root view, with getRootLayout
 * giving the typed reference.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItiMigrationAlertLayoutBinding implements ViewBinding {
  private FrameLayout rootLayout;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootLayout;
  }
}
