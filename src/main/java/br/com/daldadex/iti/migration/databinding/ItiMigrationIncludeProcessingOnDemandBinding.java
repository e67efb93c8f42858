/*
 * Binds the processing-on-demand include, a ConstraintLayout with a banner card, an icon, title
 * and description texts, a navigation header and an image, to typed fields. It has no inflate
 * method, so callers pass an already inflated root to bind. bind resolves six ids in a fixed order
 * and builds the binding only if each is found. The first absent id ends the search with a
 * NullPointerException naming it.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ItiMigrationIncludeProcessingOnDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Short field names do not match their ids: icon comes from the banner icon id, titleText from
   * the banner text id, and navHeader from the header id.
   */
  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final CardView itiMigrationBannerProcessingOnDemand;

  @NonNull
  public final IdsText titleText;

  @NonNull
  public final IdsText descriptionText;

  @NonNull
  public final IdsNavigationHeader navHeader;

  @NonNull
  public final AppCompatImageView image;

  private ItiMigrationIncludeProcessingOnDemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsIcon icon,
      @NonNull CardView itiMigrationBannerProcessingOnDemand,
      @NonNull IdsText titleText,
      @NonNull IdsText descriptionText,
      @NonNull IdsNavigationHeader navHeader,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.icon = icon;
    this.itiMigrationBannerProcessingOnDemand = itiMigrationBannerProcessingOnDemand;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.navHeader = navHeader;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationIncludeProcessingOnDemandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so it names the missing one when the block is left early.
    int id;
    // Ids are checked in the listed order, so if several are absent, only the first one, starting
    // from the banner icon, is reported.
    missingId: {
      id = R.id.iti_migration_banner_icon_processing_on_demand;
      IdsIcon icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_processing_on_demand;
      CardView itiMigrationBannerProcessingOnDemand = rootView.findViewById(id);
      if (itiMigrationBannerProcessingOnDemand == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_text_processing_on_demand;
      IdsText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iti_migration_description_processing_on_demand;
      IdsText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.iti_migration_header_processing_on_demand;
      IdsNavigationHeader navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }

      id = R.id.iti_migration_image_processing_on_demand;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast runs only after all six views are found, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view error.
      return new ItiMigrationIncludeProcessingOnDemandBinding((ConstraintLayout) rootView,
          icon, itiMigrationBannerProcessingOnDemand,
          titleText, descriptionText,
          navHeader, image);
    }
    // Example: with the image absent and the other five present, id still holds
    // R.id.iti_migration_image_processing_on_demand, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
