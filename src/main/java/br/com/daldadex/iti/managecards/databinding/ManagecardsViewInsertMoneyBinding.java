/*
 * Exposes a ConstraintLayout root through the ViewBinding interface, with getRoot delegating to
 * getLayout, which returns the rootView field as is.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ManagecardsViewInsertMoneyBinding implements ViewBinding {

  private ConstraintLayout rootView;

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }
}
