/*
 * Exposes a LinearLayout root through ViewBinding; getRoot returns whatever getRootLayout reads
 * from the rootView field.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PixMyKeysBaseActionSheetContentBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }
}
