/*
 * Implements ViewBinding with a ScrollView root; getRoot returns the private rootView field as
 * stored, with no lookups.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MultipleActivityAddrNotDeiverableBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
