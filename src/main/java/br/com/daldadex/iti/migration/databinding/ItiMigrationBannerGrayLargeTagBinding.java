package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;

/**
 * Holds typed references to the gray large-tag banner. Its root is a CardView holding an icon, an
 * informative tag, two texts and an image.
 */
public final class ItiMigrationBannerGrayLargeTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final IdsIcon iti_migration_banner_gray_large_tag_ids_icon_right;

  @NonNull
  public final IdsInformativeTag iti_migration_banner_gray_large_tag_ids_info_tag;

  @NonNull
  public final IdsText iti_migration_banner_gray_large_tag_ids_text_description;

  @NonNull
  public final IdsText iti_migration_banner_gray_large_tag_ids_text_title;

  @NonNull
  public final AppCompatImageView iti_migration_banner_gray_large_tag_image_view;

  private ItiMigrationBannerGrayLargeTagBinding(@NonNull CardView rootCard,
      @NonNull IdsIcon iti_migration_banner_gray_large_tag_ids_icon_right,
      @NonNull IdsInformativeTag iti_migration_banner_gray_large_tag_ids_info_tag,
      @NonNull IdsText iti_migration_banner_gray_large_tag_ids_text_description,
      @NonNull IdsText iti_migration_banner_gray_large_tag_ids_text_title,
      @NonNull AppCompatImageView iti_migration_banner_gray_large_tag_image_view) {
    this.rootCard = rootCard;
    this.iti_migration_banner_gray_large_tag_ids_icon_right = iti_migration_banner_gray_large_tag_ids_icon_right;
    this.iti_migration_banner_gray_large_tag_ids_info_tag = iti_migration_banner_gray_large_tag_ids_info_tag;
    this.iti_migration_banner_gray_large_tag_ids_text_description = iti_migration_banner_gray_large_tag_ids_text_description;
    this.iti_migration_banner_gray_large_tag_ids_text_title = iti_migration_banner_gray_large_tag_ids_text_title;
    this.iti_migration_banner_gray_large_tag_image_view = iti_migration_banner_gray_large_tag_image_view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootCard();
  }

  @NonNull
  public CardView getRootCard() {
    return rootCard;
  }

  /**
   * Only this three-argument form exists. Pass null and false to get a detached card.
   */
  @NonNull
  public static ItiMigrationBannerGrayLargeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes false so that the new card, not root, is returned and bound. The root container still
    // supplies layout params.
    View view = inflater.inflate(R.layout.iti_migration_banner_gray_large_tag, root, false);
    // When attachToRoot is true, root must be non-null.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItiMigrationBannerGrayLargeTagBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding that view's ID. The exception names the first
    // missing view in this order: icon, tag, description, title, image.
    missingId: {
      id = R.id.iti_migration_banner_gray_large_tag_idsIcon_right;
      IdsIcon iti_migration_banner_gray_large_tag_ids_icon_right = (IdsIcon) rootView.findViewById(id);
      if (iti_migration_banner_gray_large_tag_ids_icon_right == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_gray_large_tag_idsInfoTag;
      IdsInformativeTag iti_migration_banner_gray_large_tag_ids_info_tag = (IdsInformativeTag) rootView.findViewById(id);
      if (iti_migration_banner_gray_large_tag_ids_info_tag == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_gray_large_tag_idsText_description;
      IdsText iti_migration_banner_gray_large_tag_ids_text_description = (IdsText) rootView.findViewById(id);
      if (iti_migration_banner_gray_large_tag_ids_text_description == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_gray_large_tag_idsText_title;
      IdsText iti_migration_banner_gray_large_tag_ids_text_title = (IdsText) rootView.findViewById(id);
      if (iti_migration_banner_gray_large_tag_ids_text_title == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_gray_large_tag_imageView;
      AppCompatImageView iti_migration_banner_gray_large_tag_image_view = (AppCompatImageView) rootView.findViewById(id);
      if (iti_migration_banner_gray_large_tag_image_view == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItiMigrationBannerGrayLargeTagBinding((CardView) rootView,
          iti_migration_banner_gray_large_tag_ids_icon_right,
          iti_migration_banner_gray_large_tag_ids_info_tag,
          iti_migration_banner_gray_large_tag_ids_text_description,
          iti_migration_banner_gray_large_tag_ids_text_title,
          iti_migration_banner_gray_large_tag_image_view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
