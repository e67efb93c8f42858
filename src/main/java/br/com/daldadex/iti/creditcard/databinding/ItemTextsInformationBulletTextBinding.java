/*
 * Exposes a ConstraintLayout root via ViewBinding; getRoot forwards to getLayout, so both always
 * return the same stored field value.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTextsInformationBulletTextBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }
}
