/*
 * Binds the steps card layout under a CardView root. The caller can start from an existing view
 * with bind, or use inflate, which inflates the layout resource and then calls bind. bind checks
 * the children in a fixed order and throws on the first absent one, so a returned binding always
 * holds every view.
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
import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;

/**
 * Card item with icon, itiMigrationItemStepsIconDescriptionIdsTextTitle, description, informative tag and arrow. All five children are
 * required and non-null after bind.
 */
public final class ItiMigrationItemStepsIconDescriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IdsIcon itiMigrationItemStepsIconDescriptionIconArrow;

  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final IdsText description;

  @NonNull
  public final IdsText itiMigrationItemStepsIconDescriptionIdsTextTitle;

  @NonNull
  public final IdsInformativeTag tag;

  private ItiMigrationItemStepsIconDescriptionBinding(@NonNull CardView rootView,
      @NonNull IdsIcon itiMigrationItemStepsIconDescriptionIconArrow, @NonNull IdsIcon icon, @NonNull IdsText description,
      @NonNull IdsText itiMigrationItemStepsIconDescriptionIdsTextTitle, @NonNull IdsInformativeTag tag) {
    this.rootView = rootView;
    this.itiMigrationItemStepsIconDescriptionIconArrow = itiMigrationItemStepsIconDescriptionIconArrow;
    this.icon = icon;
    this.description = description;
    this.itiMigrationItemStepsIconDescriptionIdsTextTitle = itiMigrationItemStepsIconDescriptionIdsTextTitle;
    this.tag = tag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationItemStepsIconDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. The returned root is
    // then the inflated view itself rather than the parent, while a non-null parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.iti_migration_item_steps_icon_description, parent, false);
    // Attaching is done by hand here. A true flag therefore needs a non-null parent, since addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation makes a layout that lacks any required id fail at once, before
    // the caller can use a field.
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemStepsIconDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared throw below; id keeps the last id tried, which is the
    // first one missing.
    missingId: {
      id = R.id.iti_migration_item_steps_icon_description_icon_arrow;
      IdsIcon itiMigrationItemStepsIconDescriptionIconArrow = rootView.findViewById(id);
      if (itiMigrationItemStepsIconDescriptionIconArrow == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_steps_icon_description_idsIcon;
      IdsIcon icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_steps_icon_description_idsText_description;
      IdsText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_steps_icon_description_idsText_title;
      IdsText itiMigrationItemStepsIconDescriptionIdsTextTitle = rootView.findViewById(id);
      if (itiMigrationItemStepsIconDescriptionIdsTextTitle == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_steps_icon_description_tag;
      IdsInformativeTag tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // The CardView cast is reached only when all five lookups succeeded, so a root of another
      // type fails with ClassCastException instead of the missing-view message.
      return new ItiMigrationItemStepsIconDescriptionBinding((CardView) rootView, itiMigrationItemStepsIconDescriptionIconArrow, icon,
          description, itiMigrationItemStepsIconDescriptionIdsTextTitle, tag);
    }
    // For example, if the arrow and icon resolve but the description does not, id holds the
    // description id, and getResourceName turns it into the package:id/entry text that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
