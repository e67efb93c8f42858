/*
 * Exposes only the LinearLayout root of a view binding, returned by getRoot as ViewBinding
 * requires; no child views are held.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class OpfpFeatureActivityFakeHomeBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
