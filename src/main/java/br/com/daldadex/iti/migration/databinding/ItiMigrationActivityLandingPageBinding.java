/*
 * Gives typed access to the landing-page layout: a ConstraintLayout root with a video frame, a
 * close button, a nested loading section and a recycler list. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only if all four exist. Otherwise it throws a NullPointerException naming the
 * first missing ID.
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

import com.daldadex.ids.components.IdsButton;

public final class ItiMigrationActivityLandingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout itiMigrationActivityLandingPageFrameLayoutVideo;

  @NonNull
  public final IdsButton itiMigrationActivityLandingPageIdsButtonClose;

  /**
   * Nested binding built from the loading view, so that section's own children are reached through
   * this object rather than by a separate lookup.
   */
  @NonNull
  public final ItiMigrationLandingPageLoadingBinding itiMigrationActivityLandingPageLoading;

  @NonNull
  public final RecyclerView recyclerView;

  private ItiMigrationActivityLandingPageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout itiMigrationActivityLandingPageFrameLayoutVideo, @NonNull IdsButton itiMigrationActivityLandingPageIdsButtonClose,
      @NonNull ItiMigrationLandingPageLoadingBinding itiMigrationActivityLandingPageLoading,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.itiMigrationActivityLandingPageFrameLayoutVideo = itiMigrationActivityLandingPageFrameLayoutVideo;
    this.itiMigrationActivityLandingPageIdsButtonClose = itiMigrationActivityLandingPageIdsButtonClose;
    this.itiMigrationActivityLandingPageLoading = itiMigrationActivityLandingPageLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Convenience overload: inflates with no parent, so the root gets no parent-derived layout
   * params and stays detached.
   */
  @NonNull
  public static ItiMigrationActivityLandingPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItiMigrationActivityLandingPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. Attaching is then done by hand below, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.iti_migration_activity_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationActivityLandingPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // throw below reports exactly the first missing view. For example, a missing close button
    // leaves id at the close-button ID.
    missingId: {
      id = R.id.iti_migration_activity_landing_page_frameLayout_video;
      FrameLayout itiMigrationActivityLandingPageFrameLayoutVideo = (FrameLayout) rootView.findViewById(id);
      if (itiMigrationActivityLandingPageFrameLayoutVideo == null) {
        break missingId;
      }

      id = R.id.iti_migration_activity_landing_page_idsButton_close;
      IdsButton itiMigrationActivityLandingPageIdsButtonClose = (IdsButton) rootView.findViewById(id);
      if (itiMigrationActivityLandingPageIdsButtonClose == null) {
        break missingId;
      }

      id = R.id.iti_migration_activity_landing_page_loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ItiMigrationLandingPageLoadingBinding itiMigrationActivityLandingPageLoading = ItiMigrationLandingPageLoadingBinding.bind(loading);

      id = R.id.iti_migration_activity_landing_page_recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItiMigrationActivityLandingPageBinding((ConstraintLayout) rootView,
          itiMigrationActivityLandingPageFrameLayoutVideo, itiMigrationActivityLandingPageIdsButtonClose, itiMigrationActivityLandingPageLoading, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
