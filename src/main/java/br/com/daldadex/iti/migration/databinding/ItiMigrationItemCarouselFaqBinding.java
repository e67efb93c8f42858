/*
 * Binds an FAQ carousel card holding a title and a description. inflate builds the layout and
 * delegates to bind. bind looks up the description before the title and casts the root to CardView
 * once both exist.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsText;

public final class ItiMigrationItemCarouselFaqBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IdsText description;

  @NonNull
  public final IdsText title;

  private ItiMigrationItemCarouselFaqBinding(@NonNull CardView rootView,
      @NonNull IdsText description, @NonNull IdsText title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationItemCarouselFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView below attaches only for a true
    // flag, which needs a non-null parent.
    View root = inflater.inflate(R.layout.iti_migration_item_carousel_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemCarouselFaqBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the message names the description ID. That lookup runs first and
    // breaks out before the title is tried.
    missingId: {
      id = R.id.iti_migration_item_carousel_faq_idsText_description;
      IdsText description = (IdsText) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_carousel_faq_idsText_title;
      IdsText title = (IdsText) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItiMigrationItemCarouselFaqBinding((CardView) rootView, description, title);
    }
    // getResourceName resolves the stored int ID to the resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
