/*
 * Keeps a LinearLayoutCompat root from AndroidX AppCompat and returns it from getRoot without
 * casting.
 */
package br.com.daldadex.iti.financiallife.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class FlComponentMessageErrorPfm00005ViewBinding implements ViewBinding {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
