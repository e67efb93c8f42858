/*
 * Binds a card with a left icon, a right icon, a description and a title. inflate creates the
 * layout and passes the root to bind, which resolves the four views in a fixed order. The holder
 * is built only when each view is present. Any missing view ends the lookups at once and turns
 * into a NullPointerException naming that view's resource.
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

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ItiMigrationItemBannerIconDescriptionTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IdsIcon icon;

  /**
   * Resolved from the ID ending in _idsIcon_Right, which is a different view from the one behind
   * icon.
   */
  @NonNull
  public final IdsIcon rightIcon;

  @NonNull
  public final IdsText description;

  @NonNull
  public final IdsText title;

  private ItiMigrationItemBannerIconDescriptionTitleBinding(@NonNull CardView rootView,
      @NonNull IdsIcon icon, @NonNull IdsIcon rightIcon, @NonNull IdsText description,
      @NonNull IdsText title) {
    this.rootView = rootView;
    this.icon = icon;
    this.rightIcon = rightIcon;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationItemBannerIconDescriptionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the root only takes its layout params from parent. Adding it is
    // left to the check below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.iti_migration_item_banner_icon_description_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemBannerIconDescriptionTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that failed.
    // For example, if rightIcon is absent, description and title are never searched.
    missingId: {
      id = R.id.iti_migration_item_banner_icon_description_title_idsIcon;
      IdsIcon icon = (IdsIcon) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_banner_icon_description_title_idsIcon_Right;
      IdsIcon rightIcon = (IdsIcon) rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_banner_icon_description_title_idsText_description;
      IdsText description = (IdsText) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_banner_icon_description_title_idsText_title;
      IdsText title = (IdsText) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast comes after all four lookups, so a wrong root type is reported only when
      // every child exists.
      return new ItiMigrationItemBannerIconDescriptionTitleBinding((CardView) rootView, icon,
          rightIcon, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
