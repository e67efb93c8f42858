/*
 * Binds a ConstraintLayout item holding one IdsText: inflate creates it from its layout and may
 * attach it to a parent, and bind finds the text or throws with its resource name.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsText;
import com.daldadex.iti.cards.concession.R;

public final class ItemGamificationConcessionInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IdsText text;

  private ItemGamificationConcessionInformationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IdsText text) {
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With attachToParent true the parent must not be null, since the item is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static ItemGamificationConcessionInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gamification_concession_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamificationConcessionInformationBinding bind(@NonNull View rootView) {
    // With a single lookup, id always equals the text's id when the code after the block runs.
    int id;
    missingId: {
      id = R.id.gamification_item_information_text;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException for any other root
      // type, after the text lookup has succeeded.
      return new ItemGamificationConcessionInformationBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
