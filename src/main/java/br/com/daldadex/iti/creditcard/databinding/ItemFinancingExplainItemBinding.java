/*
 * Presents a LinearLayout root through the ViewBinding interface, with getRoot delegating to the
 * typed getLayout accessor.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFinancingExplainItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public View getRoot() {
    return getLayout();
  }

  public LinearLayout getLayout() {
    return rootView;
  }
}
