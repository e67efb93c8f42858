/*
 * Binds a card-shaped banner with a CardView root containing a right-side icon, an informative
 * tag, title and description texts, and an image. inflate creates the layout against the given
 * parent without letting the inflater attach it, adds it manually if requested, and passes the new
 * view to bind. bind resolves five children by ID in a fixed order and builds the immutable
 * binding only when all exist. The first missing one aborts with a NullPointerException naming its
 * resource.
 */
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

public final class ItiMigrationBannerGrayLargeTagBinding implements ViewBinding {
  /**
   * The root is held as a CardView; getRoot returns it widened to View, while getRootCard keeps
   * the card type.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final IdsIcon itiMigrationBannerGrayLargeTagIdsIconRight;

  @NonNull
  public final IdsInformativeTag itiMigrationBannerGrayLargeTagIdsInfoTag;

  @NonNull
  public final IdsText itiMigrationBannerGrayLargeTagIdsTextDescription;

  @NonNull
  public final IdsText itiMigrationBannerGrayLargeTagIdsTextTitle;

  @NonNull
  public final AppCompatImageView itiMigrationBannerGrayLargeTagImageView;

  private ItiMigrationBannerGrayLargeTagBinding(@NonNull CardView rootCard,
      @NonNull IdsIcon itiMigrationBannerGrayLargeTagIdsIconRight,
      @NonNull IdsInformativeTag itiMigrationBannerGrayLargeTagIdsInfoTag,
      @NonNull IdsText itiMigrationBannerGrayLargeTagIdsTextDescription,
      @NonNull IdsText itiMigrationBannerGrayLargeTagIdsTextTitle,
      @NonNull AppCompatImageView itiMigrationBannerGrayLargeTagImageView) {
    this.rootCard = rootCard;
    this.itiMigrationBannerGrayLargeTagIdsIconRight = itiMigrationBannerGrayLargeTagIdsIconRight;
    this.itiMigrationBannerGrayLargeTagIdsInfoTag = itiMigrationBannerGrayLargeTagIdsInfoTag;
    this.itiMigrationBannerGrayLargeTagIdsTextDescription = itiMigrationBannerGrayLargeTagIdsTextDescription;
    this.itiMigrationBannerGrayLargeTagIdsTextTitle = itiMigrationBannerGrayLargeTagIdsTextTitle;
    this.itiMigrationBannerGrayLargeTagImageView = itiMigrationBannerGrayLargeTagImageView;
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

  @NonNull
  public static ItiMigrationBannerGrayLargeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with false lets the inflater size the view with root's layout params. The
    // explicit addView below is the only attachment, and it requires root to be non-null when
    // attachToRoot is true.
    View view = inflater.inflate(R.layout.iti_migration_banner_gray_large_tag, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItiMigrationBannerGrayLargeTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, tag, description, title, image. A break leaves id at the ID that returned
    // null, so if the tag is absent, the icon lookup has already succeeded and the exception names
    // the tag ID. findViewById searches every view nested under rootView, not only direct
    // children.
    missingId: {
      id = R.id.iti_migration_banner_gray_large_tag_idsIcon_right;
      IdsIcon itiMigrationBannerGrayLargeTagIdsIconRight = (IdsIcon) rootView.findViewById(id);
      if (itiMigrationBannerGrayLargeTagIdsIconRight == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_gray_large_tag_idsInfoTag;
      IdsInformativeTag itiMigrationBannerGrayLargeTagIdsInfoTag = (IdsInformativeTag) rootView.findViewById(id);
      if (itiMigrationBannerGrayLargeTagIdsInfoTag == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_gray_large_tag_idsText_description;
      IdsText itiMigrationBannerGrayLargeTagIdsTextDescription = (IdsText) rootView.findViewById(id);
      if (itiMigrationBannerGrayLargeTagIdsTextDescription == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_gray_large_tag_idsText_title;
      IdsText itiMigrationBannerGrayLargeTagIdsTextTitle = (IdsText) rootView.findViewById(id);
      if (itiMigrationBannerGrayLargeTagIdsTextTitle == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_gray_large_tag_imageView;
      AppCompatImageView itiMigrationBannerGrayLargeTagImageView = (AppCompatImageView) rootView.findViewById(id);
      if (itiMigrationBannerGrayLargeTagImageView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root type throws a
      // ClassCastException here.
      return new ItiMigrationBannerGrayLargeTagBinding((CardView) rootView,
          itiMigrationBannerGrayLargeTagIdsIconRight,
          itiMigrationBannerGrayLargeTagIdsInfoTag,
          itiMigrationBannerGrayLargeTagIdsTextDescription,
          itiMigrationBannerGrayLargeTagIdsTextTitle,
          itiMigrationBannerGrayLargeTagImageView);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
