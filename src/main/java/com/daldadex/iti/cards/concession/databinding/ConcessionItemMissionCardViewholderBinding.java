/*
 * Wraps a layout whose root LinearLayoutCompat is itself the card, so no child lookup happens.
 * inflate creates the layout and attaches it to parent only when attachToParent is true. bind
 * checks the root for null and exposes it twice.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.daldadex.iti.cards.concession.R;

public final class ConcessionItemMissionCardViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, not a child view.
   */
  @NonNull
  public final LinearLayoutCompat card;

  private ConcessionItemMissionCardViewholderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcessionItemMissionCardViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.concession_item_mission_card_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcessionItemMissionCardViewholderBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no ID lookup here that would otherwise reject a missing
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
    LinearLayoutCompat card = (LinearLayoutCompat) rootView;

    return new ConcessionItemMissionCardViewholderBinding((LinearLayoutCompat) rootView, card);
  }
}
