/*
 * Turns the close-door migration layout into typed references to its three child views: a fixed
 * button layout, a frame layout and a recycler view. `inflate` builds
 * `iti_migration_activity_close_door` and passes the root to `bind`. `bind` looks the views up in
 * that order, stops at the first missing ID, and throws a `NullPointerException` carrying the
 * resource's name. The root must be a `ConstraintLayout`, and instances come only from `bind`
 * through the private constructor.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;

public final class ItiMigrationActivityCloseDoorBinding implements ViewBinding {
  /**
   * Root returned by `getRoot`; set once from the view given to `bind`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout itiMigrationCloseDoorFixedButtonLayout;

  /**
   * Only `FrameLayout` is known here, so whatever it hosts is decided by the caller at runtime.
   */
  @NonNull
  public final FrameLayout itiMigrationCloseDoorFrameLayout;

  /**
   * The recycler view arrives without an adapter or layout manager; the caller must supply both
   * before it shows items.
   */
  @NonNull
  public final RecyclerView itiMigrationCloseDoorRecyclerView;

  private ItiMigrationActivityCloseDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout itiMigrationCloseDoorFixedButtonLayout,
      @NonNull FrameLayout itiMigrationCloseDoorFrameLayout,
      @NonNull RecyclerView itiMigrationCloseDoorRecyclerView) {
    this.rootView = rootView;
    this.itiMigrationCloseDoorFixedButtonLayout = itiMigrationCloseDoorFixedButtonLayout;
    this.itiMigrationCloseDoorFrameLayout = itiMigrationCloseDoorFrameLayout;
    this.itiMigrationCloseDoorRecyclerView = itiMigrationCloseDoorRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationActivityCloseDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attaching; the returned binding's root is free to be set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItiMigrationActivityCloseDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's own root reaches `bind`; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.iti_migration_activity_close_door, parent, false);
    if (attachToParent) {
      // Requires a non-null `parent` whenever `attachToParent` is true, or `addView` throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationActivityCloseDoorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // `id` is set before every lookup, so after a break it names the lookup that returned null.
    missingId: {
      id = R.id.iti_migration_close_door_fixedButtonLayout;
      IdsFixedButtonLayout itiMigrationCloseDoorFixedButtonLayout = rootView.findViewById(id);
      if (itiMigrationCloseDoorFixedButtonLayout == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_frameLayout;
      FrameLayout itiMigrationCloseDoorFrameLayout = rootView.findViewById(id);
      if (itiMigrationCloseDoorFrameLayout == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_recyclerView;
      RecyclerView itiMigrationCloseDoorRecyclerView = rootView.findViewById(id);
      if (itiMigrationCloseDoorRecyclerView == null) {
        break missingId;
      }

      // A root that is not a `ConstraintLayout` makes this cast throw a `ClassCastException`.
      return new ItiMigrationActivityCloseDoorBinding((ConstraintLayout) rootView,
          itiMigrationCloseDoorFixedButtonLayout, itiMigrationCloseDoorFrameLayout,
          itiMigrationCloseDoorRecyclerView);
    }
    // For example, a missing recycler view produces a message ending
    // `id/iti_migration_close_door_recyclerView`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
