/*
 * Wraps a layout whose root is a LinearLayout; getRoot forwards to getRootLayout, so both return
 * the same rootLayout reference.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LoanOriginationWeWillNotifySoonViewBinding implements ViewBinding {
  private LinearLayout rootLayout;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }
}
