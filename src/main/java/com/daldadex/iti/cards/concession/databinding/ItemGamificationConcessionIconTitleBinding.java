/*
 * Binds a ConstraintLayout item with an IdsIcon and an IdsText title. inflate creates the item
 * from its layout, optionally attaches it to a parent, and delegates to bind, which looks up the
 * icon and then the title and throws with the resource name of the first one missing.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;
import com.daldadex.iti.cards.concession.R;

public final class ItemGamificationConcessionIconTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final IdsText title;

  private ItemGamificationConcessionIconTitleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IdsIcon icon, @NonNull IdsText title) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGamificationConcessionIconTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve layout params; the item is attached separately below so
    // that the returned binding wraps the item root, not the parent.
    View root = inflater.inflate(R.layout.item_gamification_concession_icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamificationConcessionIconTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so when both views are absent the exception names the icon's
      // id.
      id = R.id.gamification_item_information_icon;
      IdsIcon icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.gamification_item_information_title;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemGamificationConcessionIconTitleBinding((ConstraintLayout) rootView, icon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
