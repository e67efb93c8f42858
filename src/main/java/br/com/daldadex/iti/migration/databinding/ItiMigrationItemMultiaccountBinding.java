/*
 * Maps a multi-account list item layout onto typed fields. Only the static bind method builds
 * instances: it looks up five required children under a ConstraintLayout root, stops at the first
 * one it cannot find, and otherwise passes all of them to the private constructor. As a result,
 * every public field is non-null once an object exists.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsIconButton;
import com.daldadex.ids.components.IdsText;

public final class ItiMigrationItemMultiaccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsDivider itiMigrationMultiaccountItemDivider;

  @NonNull
  public final IdsIconButton iconButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IdsText description;

  @NonNull
  public final IdsText title;

  private ItiMigrationItemMultiaccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsDivider itiMigrationMultiaccountItemDivider, @NonNull IdsIconButton iconButton,
      @NonNull LinearLayout contentLayout, @NonNull IdsText description,
      @NonNull IdsText title) {
    this.rootView = rootView;
    this.itiMigrationMultiaccountItemDivider = itiMigrationMultiaccountItemDivider;
    this.iconButton = iconButton;
    this.contentLayout = contentLayout;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationItemMultiaccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out to the shared error path below instead of repeating the throw;
    // only the success path returns from inside the block.
    missingId: {
      id = R.id.iti_migration_multiaccount_item_divider;
      IdsDivider itiMigrationMultiaccountItemDivider = rootView.findViewById(id);
      if (itiMigrationMultiaccountItemDivider == null) {
        break missingId;
      }

      id = R.id.iti_migration_multiaccount_item_icon_copy;
      IdsIconButton iconButton = rootView.findViewById(id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.iti_migration_multiaccount_item_ll;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iti_migration_multiaccount_item_text_description;
      IdsText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iti_migration_multiaccount_item_text_title;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new ItiMigrationItemMultiaccountBinding((ConstraintLayout) rootView, itiMigrationMultiaccountItemDivider,
          iconButton, contentLayout, description, title);
    }
    // For example, if the divider is found but the icon button is absent, id still holds the icon
    // copy id, and the message ends in that resource's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
