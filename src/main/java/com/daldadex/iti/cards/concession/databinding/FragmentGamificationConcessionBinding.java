/*
 * Binds the main concession fragment layout, whose root is a CoordinatorLayout, to typed fields,
 * including a nested binding for its loading section. There is no inflate method, so callers must
 * already hold the root view and pass it to bind. bind resolves each view by ID in order and wraps
 * the loading section in its own binding. It then either returns a complete instance or throws,
 * naming the first ID it could not find.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.ids_progress_bar.IdsProgressBar;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.concession.R;

public final class FragmentGamificationConcessionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding object rather than a view, so the loading section's views are reached through
   * this field's own members.
   */
  @NonNull
  public final FragmentGamificationConcessionShimmerBinding concessionLoading;

  @NonNull
  public final IdsNavigationHeader gamificationConcessionHeader;

  @NonNull
  public final NestedScrollView gamificationNestedScrollView;

  @NonNull
  public final IdsText missionProgressDescription;

  @NonNull
  public final IdsText missionsProgressStatus;

  @NonNull
  public final IdsText objectiveLevel2;

  @NonNull
  public final IdsProgressBar progressMissionsConcession;

  @NonNull
  public final RecyclerView recyclerFooter;

  @NonNull
  public final RecyclerView recyclerMissions;

  @NonNull
  public final IdsText sectionText;

  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * Only bind calls this. The argument order must match the parameter list, since several
   * parameters share the IdsText and RecyclerView types and a swap would still compile.
   */
  private FragmentGamificationConcessionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentGamificationConcessionShimmerBinding concessionLoading,
      @NonNull IdsNavigationHeader gamificationConcessionHeader,
      @NonNull NestedScrollView gamificationNestedScrollView,
      @NonNull IdsText missionProgressDescription, @NonNull IdsText missionsProgressStatus,
      @NonNull IdsText objectiveLevel2,
      @NonNull IdsProgressBar progressMissionsConcession, @NonNull RecyclerView recyclerFooter,
      @NonNull RecyclerView recyclerMissions, @NonNull IdsText sectionText,
      @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.concessionLoading = concessionLoading;
    this.gamificationConcessionHeader = gamificationConcessionHeader;
    this.gamificationNestedScrollView = gamificationNestedScrollView;
    this.missionProgressDescription = missionProgressDescription;
    this.missionsProgressStatus = missionsProgressStatus;
    this.objectiveLevel2 = objectiveLevel2;
    this.progressMissionsConcession = progressMissionsConcession;
    this.recyclerFooter = recyclerFooter;
    this.recyclerMissions = recyclerMissions;
    this.sectionText = sectionText;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationConcessionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The loading section is looked up under the ID ConcessionGamificationLoading, which differs
      // from the field name concessionLoading.
      id = R.id.ConcessionGamificationLoading;
      View concessionLoading = rootView.findViewById(id);
      if (concessionLoading == null) {
        break missingId;
      }
      // The found view is bound by FragmentGamificationConcessionShimmerBinding.bind before any
      // later lookup runs. Anything that call throws propagates straight out of this method rather
      // than through the missing-ID message below.
      FragmentGamificationConcessionShimmerBinding concessionLoadingBinding = FragmentGamificationConcessionShimmerBinding.bind(concessionLoading);

      id = R.id.gamificationConcessionHeader;
      IdsNavigationHeader gamificationConcessionHeader = rootView.findViewById(id);
      if (gamificationConcessionHeader == null) {
        break missingId;
      }

      // The ID gamificationNestedScrollView also appears in the information layout. Each bind
      // searches only under its own rootView, so the two never resolve to each other's view.
      id = R.id.gamificationNestedScrollView;
      NestedScrollView gamificationNestedScrollView = rootView.findViewById(id);
      if (gamificationNestedScrollView == null) {
        break missingId;
      }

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

      id = R.id.objectiveLevel2;
      IdsText objectiveLevel2 = rootView.findViewById(id);
      if (objectiveLevel2 == null) {
        break missingId;
      }

      id = R.id.progressMissionsConcession;
      IdsProgressBar progressMissionsConcession = rootView.findViewById(id);
      if (progressMissionsConcession == null) {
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

      id = R.id.viewGroup;
      ConstraintLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every lookup has passed, so a root
      // of another type fails with ClassCastException rather than a missing-ID error.
      return new FragmentGamificationConcessionBinding((CoordinatorLayout) rootView,
          concessionLoadingBinding, gamificationConcessionHeader, gamificationNestedScrollView,
          missionProgressDescription, missionsProgressStatus, objectiveLevel2,
          progressMissionsConcession, recyclerFooter, recyclerMissions, sectionText, viewGroup);
    }
    // id still holds the ID from the step that broke out. For example, if recycler_missions is
    // absent while every view before it exists, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
