/*
 * Holds a CardView root and exposes it via getRoot, narrowing the return type from View.
 */
package br.com.daldadex.iti.financiallife.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FlComponentCardEditAccountBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
