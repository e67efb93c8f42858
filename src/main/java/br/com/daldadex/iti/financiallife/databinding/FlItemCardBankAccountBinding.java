/*
 * Exposes a CardView as the ViewBinding root, so getRoot returns it already typed as CardView.
 */
package br.com.daldadex.iti.financiallife.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FlItemCardBankAccountBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
