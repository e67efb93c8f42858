/*
 * Keeps only the LinearLayout root of a view binding, handed out by getRoot for the ViewBinding
 * interface; no child views are held.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class OpfpStatusTrackerContainerBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
