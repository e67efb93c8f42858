/*
 * Binds a bullet-text row whose root is a ConstraintLayout, holding its circle icon and its
 * message text. inflate creates the row from its layout resource, adds it to a parent if asked,
 * then hands the root to bind. bind checks both children by id and throws, naming the first absent
 * one.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ItemTextsInformationBulletTextIdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsIcon iconCircle;

  @NonNull
  public final IdsText text;

  private ItemTextsInformationBulletTextIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsIcon iconCircle, @NonNull IdsText text) {
    this.rootView = rootView;
    this.iconCircle = iconCircle;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  @NonNull
  public ConstraintLayout getLayout() {
    return rootView;
  }

  @NonNull
  public static ItemTextsInformationBulletTextIdsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; the addView call below does the attaching.
    View root = inflater.inflate(R.layout.item_texts_information_bullet_text_ids, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextsInformationBulletTextIdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconCircle;
      IdsIcon iconCircle = rootView.findViewById(id);
      if (iconCircle == null) {
        break missingId;
      }

      // The text field is filled from the tvTextInformationBulletMessage id, so the field name and
      // the id differ.
      id = R.id.tvTextInformationBulletMessage;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemTextsInformationBulletTextIdsBinding((ConstraintLayout) rootView, iconCircle,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
