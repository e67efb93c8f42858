/*
 * Binds the info item layout, a LinearLayoutCompat with an icon and two texts for title and
 * description, to typed final fields. inflate builds the layout and passes the root to bind. bind
 * looks up the icon, then the description, then the title, and builds the binding only if all
 * three exist; otherwise it throws naming the first missing id.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ItiMigrationInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IdsIcon itiMigrationInfoItemIdsIcon;

  @NonNull
  public final IdsText itiMigrationInfoItemIdsTextDescription;

  @NonNull
  public final IdsText itiMigrationInfoItemIdsTextTitle;

  private ItiMigrationInfoItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IdsIcon itiMigrationInfoItemIdsIcon,
      @NonNull IdsText itiMigrationInfoItemIdsTextDescription,
      @NonNull IdsText itiMigrationInfoItemIdsTextTitle) {
    this.rootView = rootView;
    this.itiMigrationInfoItemIdsIcon = itiMigrationInfoItemIdsIcon;
    this.itiMigrationInfoItemIdsTextDescription = itiMigrationInfoItemIdsTextDescription;
    this.itiMigrationInfoItemIdsTextTitle = itiMigrationInfoItemIdsTextTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item itself as the returned view for bind, while parent, if
    // given, supplies its layout params.
    View root = inflater.inflate(R.layout.iti_migration_info_item_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationInfoItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so it names the missing one when the block is left early.
    int id;
    missingId: {
      id = R.id.iti_migration_info_item_idsIcon;
      IdsIcon itiMigrationInfoItemIdsIcon = rootView.findViewById(id);
      if (itiMigrationInfoItemIdsIcon == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_item_idsText_description;
      IdsText itiMigrationInfoItemIdsTextDescription = rootView.findViewById(id);
      if (itiMigrationInfoItemIdsTextDescription == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_item_idsText_title;
      IdsText itiMigrationInfoItemIdsTextTitle = rootView.findViewById(id);
      if (itiMigrationInfoItemIdsTextTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type fails here with ClassCastException
      // after the three lookups succeed.
      return new ItiMigrationInfoItemLayoutBinding((LinearLayoutCompat) rootView,
          itiMigrationInfoItemIdsIcon, itiMigrationInfoItemIdsTextDescription,
          itiMigrationInfoItemIdsTextTitle);
    }
    // Example: with the description absent, the icon check passes, id is
    // R.id.iti_migration_info_item_idsText_description, and the title is never looked up before
    // the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
