/*
 * Implements ViewBinding with only a nullable RelativeLayout field, and getRoot returns whatever
 * that field holds, possibly null.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PixMyKeysItemSelectDdiBinding implements ViewBinding {
  @Nullable
  private RelativeLayout rootView;

  @Override
  @Nullable
  public RelativeLayout getRoot() {
    return rootView;
  }
}
