package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

/**
 * Holds typed references to the white action banner. Its root is an IdsCardBase holding an icon,
 * two texts and an image.
 */
public final class ItiMigrationBannerActionWhiteBinding implements ViewBinding {
  @NonNull
  private final IdsCardBase rootCard;

  @NonNull
  public final IdsIcon iti_migration_banner_action_white_ids_icon_seta;

  @NonNull
  public final IdsText iti_migration_banner_action_white_ids_text_description;

  @NonNull
  public final IdsText iti_migration_banner_action_white_ids_text_title;

  @NonNull
  public final AppCompatImageView iti_migration_banner_action_white_image_view;

  private ItiMigrationBannerActionWhiteBinding(@NonNull IdsCardBase rootCard,
      @NonNull IdsIcon iti_migration_banner_action_white_ids_icon_seta,
      @NonNull IdsText iti_migration_banner_action_white_ids_text_description,
      @NonNull IdsText iti_migration_banner_action_white_ids_text_title,
      @NonNull AppCompatImageView iti_migration_banner_action_white_image_view) {
    this.rootCard = rootCard;
    this.iti_migration_banner_action_white_ids_icon_seta = iti_migration_banner_action_white_ids_icon_seta;
    this.iti_migration_banner_action_white_ids_text_description = iti_migration_banner_action_white_ids_text_description;
    this.iti_migration_banner_action_white_ids_text_title = iti_migration_banner_action_white_ids_text_title;
    this.iti_migration_banner_action_white_image_view = iti_migration_banner_action_white_image_view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootCard();
  }

  @NonNull
  public IdsCardBase getRootCard() {
    return rootCard;
  }

  /**
   * Only this three-argument form exists. Callers without a parent pass null and false.
   */
  @NonNull
  public static ItiMigrationBannerActionWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes false so that the inflated card, not root, is returned and bound. The root container
    // only supplies layout params.
    View view = inflater.inflate(R.layout.iti_migration_banner_action_white, root, false);
    // When attachToRoot is true, root must be non-null.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItiMigrationBannerActionWhiteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view. The exception therefore names the
    // first missing view in this check order.
    missingId: {
      id = R.id.iti_migration_banner_action_white_idsIcon;
      IdsIcon iti_migration_banner_action_white_ids_icon_seta = (IdsIcon) rootView.findViewById(id);
      if (iti_migration_banner_action_white_ids_icon_seta == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_action_white_idsText_description;
      IdsText iti_migration_banner_action_white_ids_text_description = (IdsText) rootView.findViewById(id);
      if (iti_migration_banner_action_white_ids_text_description == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_action_white_idsText_title;
      IdsText iti_migration_banner_action_white_ids_text_title = (IdsText) rootView.findViewById(id);
      if (iti_migration_banner_action_white_ids_text_title == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_action_white_imageView;
      AppCompatImageView iti_migration_banner_action_white_image_view = (AppCompatImageView) rootView.findViewById(id);
      if (iti_migration_banner_action_white_image_view == null) {
        break missingId;
      }

      // The root must be an IdsCardBase, or this cast throws ClassCastException.
      return new ItiMigrationBannerActionWhiteBinding((IdsCardBase) rootView,
          iti_migration_banner_action_white_ids_icon_seta,
          iti_migration_banner_action_white_ids_text_description,
          iti_migration_banner_action_white_ids_text_title,
          iti_migration_banner_action_white_image_view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
