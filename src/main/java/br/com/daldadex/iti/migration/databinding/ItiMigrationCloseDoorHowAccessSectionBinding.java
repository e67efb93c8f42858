/*
 * Binds a how-to-access section layout, made of a title, an image and a steps list, to typed
 * fields. inflate builds the layout and delegates to bind. bind finds each child by id in order
 * and throws with the resource name of the first one missing.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsText;

/**
 * Only bind can create an instance, and only after every child lookup has succeeded.
 */
public final class ItiMigrationCloseDoorHowAccessSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView stepsRecyclerView;

  @NonNull
  public final IdsText titleTextView;

  private ItiMigrationCloseDoorHowAccessSectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView stepsRecyclerView,
      @NonNull IdsText titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.stepsRecyclerView = stepsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same inflate contract as the other bindings: inflate detached, add to the parent only when
   * asked, then bind.
   */
  @NonNull
  public static ItiMigrationCloseDoorHowAccessSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iti_migration_close_door_how_access_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationCloseDoorHowAccessSectionBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout lacking the steps recycler view passes the title and image checks,
    // breaks with id set to the steps id, and the exception reports that name.
    missingId: {
      id = R.id.iti_migration_close_door_how_access_section_idsText_title;
      IdsText titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_how_access_section_imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_how_access_section_recyclerView_steps;
      RecyclerView stepsRecyclerView = rootView.findViewById(id);
      if (stepsRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or the cast throws.
      return new ItiMigrationCloseDoorHowAccessSectionBinding((LinearLayoutCompat) rootView,
          imageView, stepsRecyclerView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that does not hold every view this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
