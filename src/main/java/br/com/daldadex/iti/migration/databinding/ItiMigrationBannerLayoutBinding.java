package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

import java.util.Objects;

/**
 * This binding has no root view of its own. The root is the parent that the layout was inflated
 * into.
 */
public final class ItiMigrationBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  // View binding fields

  @NonNull
  public final IdsText iti_migration_banner_layout_description;

  @NonNull
  public final IdsIcon iti_migration_banner_layout_icon;

  @NonNull
  public final AppCompatImageView iti_migration_banner_layout_image_view;

  @NonNull
  public final IdsText iti_migration_banner_layout_title;

  private ItiMigrationBannerLayoutBinding(@NonNull View rootView,
      @NonNull IdsText iti_migration_banner_layout_description,
      @NonNull IdsIcon iti_migration_banner_layout_icon,
      @NonNull AppCompatImageView iti_migration_banner_layout_image_view,
      @NonNull IdsText iti_migration_banner_layout_title) {
    this.rootView = rootView;
    this.iti_migration_banner_layout_description = iti_migration_banner_layout_description;
    this.iti_migration_banner_layout_icon = iti_migration_banner_layout_icon;
    this.iti_migration_banner_layout_image_view = iti_migration_banner_layout_image_view;
    this.iti_migration_banner_layout_title = iti_migration_banner_layout_title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout's views are added directly into it.
   */
  @NonNull
  public static ItiMigrationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent and returns parent. The banner views
    // become children of parent.
    inflater.inflate(R.layout.iti_migration_banner_layout, parent);
    // Binding parent makes it the root. Lookups search all of parent, so an earlier child with the
    // same ID would be returned instead.
    return bind(parent);
  }

  @NonNull
  public static ItiMigrationBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view. The exception names the first
    // missing view in this check order.
    missingId: {
      id = R.id.iti_migration_banner_description;
      IdsText iti_migration_banner_layout_description = (IdsText) rootView.findViewById(id);
      if (iti_migration_banner_layout_description == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_icon;
      IdsIcon iti_migration_banner_layout_icon = (IdsIcon) rootView.findViewById(id);
      if (iti_migration_banner_layout_icon == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_imageView;
      AppCompatImageView iti_migration_banner_layout_image_view = (AppCompatImageView) rootView.findViewById(id);
      if (iti_migration_banner_layout_image_view == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_title;
      IdsText iti_migration_banner_layout_title = (IdsText) rootView.findViewById(id);
      if (iti_migration_banner_layout_title == null) {
        break missingId;
      }

      // No cast is made here, so any view type can serve as the root.
      return new ItiMigrationBannerLayoutBinding(rootView, iti_migration_banner_layout_description,
          iti_migration_banner_layout_icon, iti_migration_banner_layout_image_view,
          iti_migration_banner_layout_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
