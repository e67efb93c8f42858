/*
 * Binds the small icon-and-title banner card. inflate creates the view tree from its layout and
 * forwards the root to bind. bind finds both children by ID and casts the root to CardView only
 * after both lookups succeed.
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

/**
 * Holds the icon and itiMigrationItemBannerIconDescriptionSmallIdsTitle of the small banner card. Both must exist in the layout.
 */
public final class ItiMigrationItemBannerIconDescriptionSmallBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final IdsText itiMigrationItemBannerIconDescriptionSmallIdsTitle;

  private ItiMigrationItemBannerIconDescriptionSmallBinding(@NonNull CardView rootView,
      @NonNull IdsIcon icon, @NonNull IdsText itiMigrationItemBannerIconDescriptionSmallIdsTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.itiMigrationItemBannerIconDescriptionSmallIdsTitle = itiMigrationItemBannerIconDescriptionSmallIdsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationItemBannerIconDescriptionSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params. The
    // addView call below attaches it only when asked, so a true flag with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.iti_migration_item_banner_icon_description_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemBannerIconDescriptionSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon first, then itiMigrationItemBannerIconDescriptionSmallIdsTitle. A missing view leaves the block with id still set to
    // that view's ID.
    missingId: {
      id = R.id.iti_migration_item_banner_icon_description_small_idsIcon;
      IdsIcon icon = (IdsIcon) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_banner_icon_description_small_idsTitle;
      IdsText itiMigrationItemBannerIconDescriptionSmallIdsTitle = (IdsText) rootView.findViewById(id);
      if (itiMigrationItemBannerIconDescriptionSmallIdsTitle == null) {
        break missingId;
      }

      // The CardView cast happens last, so a wrong root type shows up as ClassCastException only
      // when both children exist.
      return new ItiMigrationItemBannerIconDescriptionSmallBinding((CardView) rootView, icon,
          itiMigrationItemBannerIconDescriptionSmallIdsTitle);
    }
    // This line is reached only through a break. getResourceName turns the stored ID into its
    // resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
