/*
 * Binds a banner's icon, title, description and image, but the layout is inflated straight into a
 * caller-supplied parent, so the parent itself serves as the binding's root. inflate requires a
 * non-null parent, inflates and attaches the layout into it, then runs bind on the parent. bind
 * finds the four children anywhere below that view and builds the binding, or throws a
 * NullPointerException naming the first missing ID.
 */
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

public final class ItiMigrationBannerLayoutBinding implements ViewBinding {
  /**
   * Held as a plain View because bind accepts any root type and applies no cast.
   */
  @NonNull
  private final View rootView;

  // View binding fields

  @NonNull
  public final IdsText description;

  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final IdsText title;

  private ItiMigrationBannerLayoutBinding(@NonNull View rootView,
      @NonNull IdsText description,
      @NonNull IdsIcon icon,
      @NonNull AppCompatImageView imageView,
      @NonNull IdsText title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null, so the children end
    // up inside parent and are bound from there.
    inflater.inflate(R.layout.iti_migration_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ItiMigrationBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iti_migration_banner_description;
      IdsText description = (IdsText) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_icon;
      IdsIcon icon = (IdsIcon) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_imageView;
      AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_title;
      IdsText title = (IdsText) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItiMigrationBannerLayoutBinding(rootView, description,
          icon, imageView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
