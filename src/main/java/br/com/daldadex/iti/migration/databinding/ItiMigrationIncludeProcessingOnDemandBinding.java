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

/**
 * Has no inflate method, so it can only be built by passing an already inflated view to bind.
 * Every field is null-checked there first.
 */
public final class ItiMigrationIncludeProcessingOnDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsIcon itiMigrationBannerIconProcessingOnDemand;

  @NonNull
  public final CardView itiMigrationBannerProcessingOnDemand;

  @NonNull
  public final IdsText itiMigrationBannerTextProcessingOnDemand;

  @NonNull
  public final IdsText itiMigrationDescriptionProcessingOnDemand;

  @NonNull
  public final IdsNavigationHeader itiMigrationHeaderProcessingOnDemand;

  @NonNull
  public final AppCompatImageView itiMigrationImageProcessingOnDemand;

  private ItiMigrationIncludeProcessingOnDemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsIcon itiMigrationBannerIconProcessingOnDemand,
      @NonNull CardView itiMigrationBannerProcessingOnDemand,
      @NonNull IdsText itiMigrationBannerTextProcessingOnDemand,
      @NonNull IdsText itiMigrationDescriptionProcessingOnDemand,
      @NonNull IdsNavigationHeader itiMigrationHeaderProcessingOnDemand,
      @NonNull AppCompatImageView itiMigrationImageProcessingOnDemand) {
    this.rootView = rootView;
    this.itiMigrationBannerIconProcessingOnDemand = itiMigrationBannerIconProcessingOnDemand;
    this.itiMigrationBannerProcessingOnDemand = itiMigrationBannerProcessingOnDemand;
    this.itiMigrationBannerTextProcessingOnDemand = itiMigrationBannerTextProcessingOnDemand;
    this.itiMigrationDescriptionProcessingOnDemand = itiMigrationDescriptionProcessingOnDemand;
    this.itiMigrationHeaderProcessingOnDemand = itiMigrationHeaderProcessingOnDemand;
    this.itiMigrationImageProcessingOnDemand = itiMigrationImageProcessingOnDemand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and all its descendants. Ids must be unique within that
   * subtree, or the first match found is the one used. The root must be a ConstraintLayout, or the
   * final cast throws.
   */
  @NonNull
  public static ItiMigrationIncludeProcessingOnDemandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so it names the missing one when the block is left early.
    int id;
    missingId: {
      id = R.id.iti_migration_banner_icon_processing_on_demand;
      IdsIcon itiMigrationBannerIconProcessingOnDemand = rootView.findViewById(id);
      if (itiMigrationBannerIconProcessingOnDemand == null) {
        break missingId;
      }

      // The card, its icon and its text are each looked up from the root, not from the card. So
      // bind succeeds even if the icon and text are not inside the card.
      id = R.id.iti_migration_banner_processing_on_demand;
      CardView itiMigrationBannerProcessingOnDemand = rootView.findViewById(id);
      if (itiMigrationBannerProcessingOnDemand == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_text_processing_on_demand;
      IdsText itiMigrationBannerTextProcessingOnDemand = rootView.findViewById(id);
      if (itiMigrationBannerTextProcessingOnDemand == null) {
        break missingId;
      }

      id = R.id.iti_migration_description_processing_on_demand;
      IdsText itiMigrationDescriptionProcessingOnDemand = rootView.findViewById(id);
      if (itiMigrationDescriptionProcessingOnDemand == null) {
        break missingId;
      }

      // A view of the wrong type under one of these ids fails the generic findViewById cast with a
      // ClassCastException, not the missing-view error.
      id = R.id.iti_migration_header_processing_on_demand;
      IdsNavigationHeader itiMigrationHeaderProcessingOnDemand = rootView.findViewById(id);
      if (itiMigrationHeaderProcessingOnDemand == null) {
        break missingId;
      }

      id = R.id.iti_migration_image_processing_on_demand;
      AppCompatImageView itiMigrationImageProcessingOnDemand = rootView.findViewById(id);
      if (itiMigrationImageProcessingOnDemand == null) {
        break missingId;
      }

      return new ItiMigrationIncludeProcessingOnDemandBinding((ConstraintLayout) rootView,
          itiMigrationBannerIconProcessingOnDemand, itiMigrationBannerProcessingOnDemand,
          itiMigrationBannerTextProcessingOnDemand, itiMigrationDescriptionProcessingOnDemand,
          itiMigrationHeaderProcessingOnDemand, itiMigrationImageProcessingOnDemand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
