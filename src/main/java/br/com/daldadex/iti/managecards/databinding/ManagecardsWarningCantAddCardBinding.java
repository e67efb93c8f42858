/*
 * Exposes a CardView root through the ViewBinding interface, with getRoot widening the result of
 * getLayout to View.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ManagecardsWarningCantAddCardBinding implements ViewBinding {

  private CardView rootView;

  @Override
  public View getRoot() {
    return getLayout();
  }

  public CardView getLayout() {
    return rootView;
  }
}
