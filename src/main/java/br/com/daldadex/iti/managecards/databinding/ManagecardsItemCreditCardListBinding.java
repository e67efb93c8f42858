/*
 * Exposes a CardView as the root of a view binding through getRoot; the class holds no child
 * views.
 */
package br.com.daldadex.iti.managecards.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ManagecardsItemCreditCardListBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
