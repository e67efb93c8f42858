/*
 * Wraps an inflated view tree with a CoordinatorLayout root that holds a header, a scroll view, a
 * progress bar and texts, a tab group, two RecyclerViews, a trophy block and a nested loading
 * layout. bind is the sole entry point. It finds fifteen children by id in a fixed order, and for
 * the loading layout it wraps the found view in its own FragmentGamificationShimmerBinding before
 * going on. The result keeps every reference final, so the caller reads views straight from the
 * fields. A missing child ends binding with a NullPointerException naming that child's id.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsTabGroup;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.ids_progress_bar.IdsProgressBar;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.gamification.R;

public final class FragmentGamificationLimitBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IdsNavigationHeader gamificationLimitHeader;

  @NonNull
  public final NestedScrollView gamificationNestedScrollView;

  /**
   * A nested binding, not a View. Its root is the view found under R.id.limitGamificationLoading,
   * and its own children come from FragmentGamificationShimmerBinding.bind.
   */
  @NonNull
  public final FragmentGamificationShimmerBinding limitGamificationLoading;

  @NonNull
  public final IdsText missionProgressDescription;

  @NonNull
  public final IdsText missionsProgressStatus;

  @NonNull
  public final IdsProgressBar progressMissions;

  @NonNull
  public final RecyclerView recyclerFooter;

  @NonNull
  public final RecyclerView recyclerMissions;

  @NonNull
  public final IdsText sectionText;

  @NonNull
  public final IdsTabGroup tabMounths;

  @NonNull
  public final IdsIcon trophyIcon;

  @NonNull
  public final ConstraintLayout trophyLayout;

  @NonNull
  public final IdsText trophySubtextMission;

  @NonNull
  public final IdsText trophyTextMission;

  /**
   * A ConstraintLayout child found by the id viewGroup. It is not the root, which here is a
   * CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  private FragmentGamificationLimitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IdsNavigationHeader gamificationLimitHeader,
      @NonNull NestedScrollView gamificationNestedScrollView,
      @NonNull FragmentGamificationShimmerBinding limitGamificationLoading,
      @NonNull IdsText missionProgressDescription, @NonNull IdsText missionsProgressStatus,
      @NonNull IdsProgressBar progressMissions, @NonNull RecyclerView recyclerFooter,
      @NonNull RecyclerView recyclerMissions, @NonNull IdsText sectionText,
      @NonNull IdsTabGroup tabMounths, @NonNull IdsIcon trophyIcon,
      @NonNull ConstraintLayout trophyLayout, @NonNull IdsText trophySubtextMission,
      @NonNull IdsText trophyTextMission, @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.gamificationLimitHeader = gamificationLimitHeader;
    this.gamificationNestedScrollView = gamificationNestedScrollView;
    this.limitGamificationLoading = limitGamificationLoading;
    this.missionProgressDescription = missionProgressDescription;
    this.missionsProgressStatus = missionsProgressStatus;
    this.progressMissions = progressMissions;
    this.recyclerFooter = recyclerFooter;
    this.recyclerMissions = recyclerMissions;
    this.sectionText = sectionText;
    this.tabMounths = tabMounths;
    this.trophyIcon = trophyIcon;
    this.trophyLayout = trophyLayout;
    this.trophySubtextMission = trophySubtextMission;
    this.trophyTextMission = trophyTextMission;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Takes no LayoutInflater: the caller inflates the layout and passes its root. That root must be
   * a CoordinatorLayout for the cast at construction to succeed.
   */
  @NonNull
  public static FragmentGamificationLimitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    // The root is cast only when the binding is built, after all fifteen lookups. A wrong root
    // type therefore shows up as ClassCastException only when every child was found.
    missingId: {
      id = R.id.gamificationLimitHeader;
      IdsNavigationHeader gamificationLimitHeader = rootView.findViewById(id);
      if (gamificationLimitHeader == null) {
        break missingId;
      }

      id = R.id.gamificationNestedScrollView;
      NestedScrollView gamificationNestedScrollView = rootView.findViewById(id);
      if (gamificationNestedScrollView == null) {
        break missingId;
      }

      id = R.id.limitGamificationLoading;
      // Typed as View because only the nested binding needs the concrete type. The null check
      // still runs before bind is called on it.
      View limitGamificationLoading = rootView.findViewById(id);
      if (limitGamificationLoading == null) {
        break missingId;
      }
      // Anything this nested bind throws leaves the method at once, outside the missingId block,
      // so the message built below is not used for those failures.
      FragmentGamificationShimmerBinding binding_limitGamificationLoading = FragmentGamificationShimmerBinding.bind(limitGamificationLoading);

      id = R.id.missionProgressDescription;
      IdsText missionProgressDescription = rootView.findViewById(id);
      if (missionProgressDescription == null) {
        break missingId;
      }

      id = R.id.missionsProgressStatus;
      IdsText missionsProgressStatus = rootView.findViewById(id);
      if (missionsProgressStatus == null) {
        break missingId;
      }

      id = R.id.progressMissions;
      IdsProgressBar progressMissions = rootView.findViewById(id);
      if (progressMissions == null) {
        break missingId;
      }

      id = R.id.recycler_footer;
      RecyclerView recyclerFooter = rootView.findViewById(id);
      if (recyclerFooter == null) {
        break missingId;
      }

      id = R.id.recycler_missions;
      RecyclerView recyclerMissions = rootView.findViewById(id);
      if (recyclerMissions == null) {
        break missingId;
      }

      id = R.id.section_text;
      IdsText sectionText = rootView.findViewById(id);
      if (sectionText == null) {
        break missingId;
      }

      id = R.id.tab_mounths;
      IdsTabGroup tabMounths = rootView.findViewById(id);
      if (tabMounths == null) {
        break missingId;
      }

      id = R.id.trophy_icon;
      IdsIcon trophyIcon = rootView.findViewById(id);
      if (trophyIcon == null) {
        break missingId;
      }

      id = R.id.trophy_layout;
      ConstraintLayout trophyLayout = rootView.findViewById(id);
      if (trophyLayout == null) {
        break missingId;
      }

      id = R.id.trophy_subtext_mission;
      IdsText trophySubtextMission = rootView.findViewById(id);
      if (trophySubtextMission == null) {
        break missingId;
      }

      id = R.id.trophy_text_mission;
      IdsText trophyTextMission = rootView.findViewById(id);
      if (trophyTextMission == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      ConstraintLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several share type IdsText,
      // RecyclerView or ConstraintLayout, so a swap would compile yet bind the wrong views.
      return new FragmentGamificationLimitBinding((CoordinatorLayout) rootView,
          gamificationLimitHeader, gamificationNestedScrollView, binding_limitGamificationLoading,
          missionProgressDescription, missionsProgressStatus, progressMissions, recyclerFooter,
          recyclerMissions, sectionText, tabMounths, trophyIcon, trophyLayout, trophySubtextMission,
          trophyTextMission, viewGroup);
    }
    // Example: if trophy_icon is missing, id holds R.id.trophy_icon, the four views after it are
    // never searched, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
