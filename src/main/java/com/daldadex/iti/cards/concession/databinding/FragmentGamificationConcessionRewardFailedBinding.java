/*
 * Binds the views of a reward-failed screen rooted in a CoordinatorLayout: bind looks up the
 * nested loading layout, an end button, a header and a title in that order, wrapping the loading
 * view in FragmentGamificationConcessionShimmerBinding. The first lookup that returns null stops
 * the sequence and raises an exception with the missing view's resource name; otherwise the
 * private constructor stores all four with the root.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.concession.R;

public final class FragmentGamificationConcessionRewardFailedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final FragmentGamificationConcessionShimmerBinding loadingShimmer;

  @NonNull
  public final IdsMainButton endButton;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsText title;

  private FragmentGamificationConcessionRewardFailedBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull FragmentGamificationConcessionShimmerBinding loadingShimmer,
      @NonNull IdsMainButton endButton, @NonNull IdsNavigationHeader header,
      @NonNull IdsText title) {
    this.rootLayout = rootLayout;
    this.loadingShimmer = loadingShimmer;
    this.endButton = endButton;
    this.header = header;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentGamificationConcessionRewardFailedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the code after the labeled block can report the one that
    // failed.
    int id;
    missingId: {
      id = R.id.ConcessionGamificationLoading;
      View loadingShimmer = rootView.findViewById(id);
      if (loadingShimmer == null) {
        break missingId;
      }
      // Shimmer children are validated here too; a gap in the loading layout throws from the
      // nested bind before the end button is searched.
      FragmentGamificationConcessionShimmerBinding binding_loadingShimmer = FragmentGamificationConcessionShimmerBinding.bind(loadingShimmer);

      id = R.id.endButton;
      IdsMainButton endButton = rootView.findViewById(id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.gamificationConcessionRewardFailedHeader;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.gamificationConcessionRewardFailedTitle;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentGamificationConcessionRewardFailedBinding((CoordinatorLayout) rootView,
          binding_loadingShimmer, endButton, header, title);
    }
    // Reached only by a break, when id still holds the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
