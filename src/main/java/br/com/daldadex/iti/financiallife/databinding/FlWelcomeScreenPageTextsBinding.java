/*
 * Exposes a single LinearLayout as this view binding's root; getRoot delegates to getTextsLayout,
 * so both return the same instance.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FlWelcomeScreenPageTextsBinding implements ViewBinding {
  @NonNull
  private LinearLayout textsLayout;

  @Override
  @NonNull
  public View getRoot() {
    return getTextsLayout();
  }

  @NonNull()
  public LinearLayout getTextsLayout() {
    return textsLayout;
  }
}
