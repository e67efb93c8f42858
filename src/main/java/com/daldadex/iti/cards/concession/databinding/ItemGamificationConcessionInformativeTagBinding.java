/*
 * Binds a ConstraintLayout item holding an IdsText and an IdsInformativeTag; inflate creates and
 * optionally attaches the item, then bind looks up the text and the tag in order and throws with
 * the resource name of the first one missing.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;
import com.daldadex.iti.cards.concession.R;

public final class ItemGamificationConcessionInformativeTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IdsText text;

  @NonNull
  public final IdsInformativeTag tag;

  /**
   * Same object as rootLayout; bind casts the one root view for both.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemGamificationConcessionInformativeTagBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IdsText text, @NonNull IdsInformativeTag tag,
      @NonNull ConstraintLayout container) {
    this.rootLayout = rootLayout;
    this.text = text;
    this.tag = tag;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGamificationConcessionInformativeTagBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root; attachment, which requires
    // a non-null parent, happens in the next step.
    View root = inflater.inflate(R.layout.item_gamification_concession_informative_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamificationConcessionInformativeTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gamification_item_concession_tag_text;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.informative_tag_concession;
      IdsInformativeTag tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a missing child is reported by id before the
      // root's type is ever checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemGamificationConcessionInformativeTagBinding((ConstraintLayout) rootView, text,
          tag, container);
    }
    // Reached only through a break, with id set to the text or tag id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
