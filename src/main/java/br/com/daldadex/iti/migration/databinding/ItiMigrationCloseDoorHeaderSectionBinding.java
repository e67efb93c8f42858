/*
 * Binds a header-section layout's title, subtitle, Lottie animation view and recycler view to
 * typed fields. inflate creates the layout and calls bind, which checks each required view in turn
 * and throws naming the first one that is absent.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.IdsText;

/**
 * Constructed only by bind, so the root and the four child fields are never null on an instance.
 */
public final class ItiMigrationCloseDoorHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView imgView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IdsText subtitleText;

  @NonNull
  public final IdsText titleText;

  private ItiMigrationCloseDoorHeaderSectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView imgView, @NonNull RecyclerView recyclerView,
      @NonNull IdsText subtitleText, @NonNull IdsText titleText) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the parent only shapes the layout params, then adds the root by
   * hand when attachToParent is true.
   */
  @NonNull
  public static ItiMigrationCloseDoorHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iti_migration_close_door_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationCloseDoorHeaderSectionBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup so the error path after the block reports the missing
    // view.
    int id;
    missingId: {
      // Lookups run subtitle, title, image, recycler, which differs from the constructor's
      // argument order; a missing subtitle is reported before any other absent view.
      id = R.id.iti_migration_close_door_header_section_idsText_subTitle;
      IdsText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_header_section_idsText_title;
      IdsText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_header_section_imgView;
      LottieAnimationView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_header_section_recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new ItiMigrationCloseDoorHeaderSectionBinding((LinearLayoutCompat) rootView, imgView,
          recyclerView, subtitleText, titleText);
    }
    // Only reached by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
