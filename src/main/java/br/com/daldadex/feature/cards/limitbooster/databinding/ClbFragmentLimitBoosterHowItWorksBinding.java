/*
 * Binds the how-it-works layout of the limit booster: a CoordinatorLayout root with a navigation
 * header and a RecyclerView. inflate builds the layout and passes it to bind, which checks both
 * required ids and throws on the first one absent, so every instance returned has all three views.
 */
package br.com.daldadex.feature.cards.limitbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.feature.cards.limitbooster.R;

import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ClbFragmentLimitBoosterHowItWorksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, published under a public name because otherwise getRoot is the only
   * way to reach it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final RecyclerView recyclerView;

  private ClbFragmentLimitBoosterHowItWorksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull IdsNavigationHeader navigationHeader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.navigationHeader = navigationHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClbFragmentLimitBoosterHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clb_fragment_limit_booster_how_it_works, parent, false);
    // The view is inflated with attach set to false and added by hand, so parent must not be null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClbFragmentLimitBoosterHowItWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.limitBoosterHowItWorksNavigationHeader;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.limitBoosterHowItWorksRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as coordinatorLayout; the cast comes after both lookups, so a root
      // of the wrong class throws ClassCastException only once both children are found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new ClbFragmentLimitBoosterHowItWorksBinding((CoordinatorLayout) rootView,
          coordinatorLayout, navigationHeader, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
