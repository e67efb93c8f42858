/*
 * Binds a banner card whose IdsCardBase root holds an icon, a title text, a description text and
 * an image. There is only the three-argument inflate, so callers always pass a parent (possibly
 * null) and an attach flag. It inflates, optionally attaches, then calls bind. bind resolves the
 * four children in the order icon, description, title, image, and throws a NullPointerException
 * naming the first absent ID.
 */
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

public final class ItiMigrationBannerActionWhiteBinding implements ViewBinding {
  /**
   * The root card is kept private and is exposed as a View through getRoot and with its concrete
   * type through getRootCard.
   */
  @NonNull
  private final IdsCardBase rootCard;

  @NonNull
  public final IdsIcon itiMigrationBannerActionWhiteIdsIcon;

  @NonNull
  public final IdsText itiMigrationBannerActionWhiteIdsTextDescription;

  @NonNull
  public final IdsText itiMigrationBannerActionWhiteIdsTextTitle;

  @NonNull
  public final AppCompatImageView imageView;

  private ItiMigrationBannerActionWhiteBinding(@NonNull IdsCardBase rootCard,
      @NonNull IdsIcon itiMigrationBannerActionWhiteIdsIcon,
      @NonNull IdsText itiMigrationBannerActionWhiteIdsTextDescription,
      @NonNull IdsText itiMigrationBannerActionWhiteIdsTextTitle,
      @NonNull AppCompatImageView imageView) {
    this.rootCard = rootCard;
    this.itiMigrationBannerActionWhiteIdsIcon = itiMigrationBannerActionWhiteIdsIcon;
    this.itiMigrationBannerActionWhiteIdsTextDescription = itiMigrationBannerActionWhiteIdsTextDescription;
    this.itiMigrationBannerActionWhiteIdsTextTitle = itiMigrationBannerActionWhiteIdsTextTitle;
    this.imageView = imageView;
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

  @NonNull
  public static ItiMigrationBannerActionWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach flag is never passed to the inflater: root only supplies layout params here.
    // Attachment happens through addView, which needs a non-null root when attachToRoot is true.
    View view = inflater.inflate(R.layout.iti_migration_banner_action_white, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItiMigrationBannerActionWhiteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after the block can report whichever view was
    // missing. For example, with the title absent, icon and description are found first and the
    // message names the title ID.
    missingId: {
      id = R.id.iti_migration_banner_action_white_idsIcon;
      IdsIcon itiMigrationBannerActionWhiteIdsIcon = (IdsIcon) rootView.findViewById(id);
      if (itiMigrationBannerActionWhiteIdsIcon == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_action_white_idsText_description;
      IdsText itiMigrationBannerActionWhiteIdsTextDescription = (IdsText) rootView.findViewById(id);
      if (itiMigrationBannerActionWhiteIdsTextDescription == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_action_white_idsText_title;
      IdsText itiMigrationBannerActionWhiteIdsTextTitle = (IdsText) rootView.findViewById(id);
      if (itiMigrationBannerActionWhiteIdsTextTitle == null) {
        break missingId;
      }

      id = R.id.iti_migration_banner_action_white_imageView;
      AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // rootView must be an IdsCardBase, or this cast throws a ClassCastException.
      return new ItiMigrationBannerActionWhiteBinding((IdsCardBase) rootView,
          itiMigrationBannerActionWhiteIdsIcon,
          itiMigrationBannerActionWhiteIdsTextDescription,
          itiMigrationBannerActionWhiteIdsTextTitle,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
