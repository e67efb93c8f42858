/*
 * Returns a LinearLayout root from getRoot, overriding ViewBinding's single method with that
 * concrete type.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FlComponentMarkerTitleBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
