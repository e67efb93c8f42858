/*
 * Binds the information screen's layout to a header, a recycler and a nested scroll view, and also
 * exposes the root as coordinatorLayout. bind resolves two IDs, casts the root and then resolves
 * the scroll view. It throws a NullPointerException naming the first missing ID.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.concession.R;

public final class FragmentGamificationConcessionInformationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView. It is filled from a cast of the root, not from an ID lookup, so it
   * can never cause a missing-ID error.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentGamificationConcessionInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IdsNavigationHeader header, @NonNull RecyclerView recycler,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.header = header;
    this.recycler = recycler;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationConcessionInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The layout IDs carry a gamification_concession_information_ prefix, while the fields use
      // the short names header and recycler.
      id = R.id.gamification_concession_information_header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.gamification_concession_information_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // This cast runs before the scroll view lookup, so a root that is not a CoordinatorLayout
      // fails with ClassCastException even when the scroll view is also absent.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.gamificationNestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new FragmentGamificationConcessionInformationBinding((CoordinatorLayout) rootView,
          header, recycler, coordinatorLayout, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
