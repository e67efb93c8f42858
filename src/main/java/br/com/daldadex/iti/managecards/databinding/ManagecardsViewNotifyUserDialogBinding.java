/*
 * Exposes a FrameLayout root through the ViewBinding interface, with getRoot delegating to
 * getLayout, which returns the rootView field as is.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ManagecardsViewNotifyUserDialogBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public View getRoot() {
    return getLayout();
  }

  public FrameLayout getLayout() {
    return rootView;
  }
}
