/*
 * Implements ViewBinding with a LinearLayoutCompat root; getRoot simply returns the private
 * rootView field as it is stored.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemAdvantageHeaderBinding implements ViewBinding {
  @NonNull
  private LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
