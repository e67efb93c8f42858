/*
 * Holds the root of the mission card item layout, a LinearLayoutCompat with no child lookups.
 * Binding therefore comes down to a null check and a cast. inflate builds the tree, optionally
 * adds it to parent, then calls bind.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.daldadex.iti.cards.gamification.R;

public final class ItemMissionCardViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  private ItemMissionCardViewholderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionCardViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mission_card_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionCardViewholderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before it can reach the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is another type. container and
    // rootView end up as the same object.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    return new ItemMissionCardViewholderBinding((LinearLayoutCompat) rootView, container);
  }
}
