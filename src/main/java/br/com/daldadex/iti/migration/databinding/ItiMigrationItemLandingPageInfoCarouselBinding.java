/*
 * Binds a landing page carousel card. inflate builds the layout and passes the root to bind. bind
 * finds two texts, an image and an informative tag by ID; once all four exist, it casts the root
 * to CardView and builds the holder. The fields are final references into the inflated tree, and
 * the binding holds no other state. A view missing from the layout becomes a NullPointerException
 * naming its resource, never a binding with null fields.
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

import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;

/**
 * Holds a landing page carousel card: its image, itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle, informative itiMigrationItemLandingPageInfoCarouselTag and itiMigrationItemLandingPageInfoCarouselIdsTextTitle.
 */
public final class ItiMigrationItemLandingPageInfoCarouselBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same view that bind received.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final IdsText itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle;

  /**
   * This field is typed IdsInformativeTag. The layout must use that class or a subclass under the
   * tag ID, or bind throws ClassCastException.
   */
  @NonNull
  public final IdsInformativeTag itiMigrationItemLandingPageInfoCarouselTag;

  @NonNull
  public final IdsText itiMigrationItemLandingPageInfoCarouselIdsTextTitle;

  private ItiMigrationItemLandingPageInfoCarouselBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView image, @NonNull IdsText itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle,
      @NonNull IdsInformativeTag itiMigrationItemLandingPageInfoCarouselTag, @NonNull IdsText itiMigrationItemLandingPageInfoCarouselIdsTextTitle) {
    this.rootView = rootView;
    this.image = image;
    this.itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle = itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle;
    this.itiMigrationItemLandingPageInfoCarouselTag = itiMigrationItemLandingPageInfoCarouselTag;
    this.itiMigrationItemLandingPageInfoCarouselIdsTextTitle = itiMigrationItemLandingPageInfoCarouselIdsTextTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationItemLandingPageInfoCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params. attachToParent
    // true then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.iti_migration_item_landing_page_info_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemLandingPageInfoCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle, itiMigrationItemLandingPageInfoCarouselIdsTextTitle, image, then itiMigrationItemLandingPageInfoCarouselTag, which differs from the constructor order. This
    // lookup order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.iti_migration_item_landing_page_info_carousel_idsText_subTitle;
      IdsText itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle = (IdsText) rootView.findViewById(id);
      if (itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_landing_page_info_carousel_idsText_Title;
      IdsText itiMigrationItemLandingPageInfoCarouselIdsTextTitle = (IdsText) rootView.findViewById(id);
      if (itiMigrationItemLandingPageInfoCarouselIdsTextTitle == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_landing_page_info_carousel_imageView;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_landing_page_info_carousel_tag;
      IdsInformativeTag itiMigrationItemLandingPageInfoCarouselTag = (IdsInformativeTag) rootView.findViewById(id);
      if (itiMigrationItemLandingPageInfoCarouselTag == null) {
        break missingId;
      }

      // The constructor takes image, subtitle, tag and title, in that order, so the arguments here
      // are reordered from the lookup order. Swapping the two IdsText arguments would still
      // compile and would exchange subtitle and title.
      return new ItiMigrationItemLandingPageInfoCarouselBinding((CardView) rootView, image, itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle,
          itiMigrationItemLandingPageInfoCarouselTag, itiMigrationItemLandingPageInfoCarouselIdsTextTitle);
    }
    // For example, if the subtitle and title exist but the image does not, id holds the image
    // view's ID and the tag lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
