/*
 * Implements ViewBinding with only a root field; getRoot returns rootView as stored and binds no
 * children.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItiMigrationIdsPaginationDotsLayoutBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
