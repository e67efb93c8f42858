/*
 * Binds the fragment_gamification_information layout, whose CoordinatorLayout root contains a
 * navigation header, a NestedScrollView, three RecyclerView lists and three IdsText titles.
 * inflate creates the tree from the layout and delegates to bind. bind casts the root, finds every
 * child by id and returns a binding holding all of them, so the code using it can fill the lists
 * and titles without its own lookups. If any id is absent, bind throws, and no partial binding is
 * returned.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.gamification.R;

public final class FragmentGamificationInformationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up. bind assigns the cast root here, so container is identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final IdsNavigationHeader gamificationInformationHeader;

  /**
   * The three RecyclerView fields are distinct views with distinct ids. Each is checked separately
   * in bind, and none may be missing.
   */
  @NonNull
  public final RecyclerView gamificationInformationRecycler;

  @NonNull
  public final RecyclerView gamificationInformationRecyclerMissionRules;

  @NonNull
  public final RecyclerView gamificationInformationRecyclerStatusMission;

  @NonNull
  public final NestedScrollView gamificationNestedScrollView;

  @NonNull
  public final IdsText generalRulesTitle;

  @NonNull
  public final IdsText missionRulesTitle;

  @NonNull
  public final IdsText statusMissionRules;

  private FragmentGamificationInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container,
      @NonNull IdsNavigationHeader gamificationInformationHeader,
      @NonNull RecyclerView gamificationInformationRecycler,
      @NonNull RecyclerView gamificationInformationRecyclerMissionRules,
      @NonNull RecyclerView gamificationInformationRecyclerStatusMission,
      @NonNull NestedScrollView gamificationNestedScrollView, @NonNull IdsText generalRulesTitle,
      @NonNull IdsText missionRulesTitle, @NonNull IdsText statusMissionRules) {
    this.rootView = rootView;
    this.container = container;
    this.gamificationInformationHeader = gamificationInformationHeader;
    this.gamificationInformationRecycler = gamificationInformationRecycler;
    this.gamificationInformationRecyclerMissionRules =
        gamificationInformationRecyclerMissionRules;
    this.gamificationInformationRecyclerStatusMission =
        gamificationInformationRecyclerStatusMission;
    this.gamificationNestedScrollView = gamificationNestedScrollView;
    this.generalRulesTitle = generalRulesTitle;
    this.missionRulesTitle = missionRulesTitle;
    this.statusMissionRules = statusMissionRules;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here. Pass attachToParent false when parent is null,
   * because addView is called on parent otherwise.
   */
  @NonNull
  public static FragmentGamificationInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself, which bind casts to
    // CoordinatorLayout. Had it attached, it would return parent instead and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.fragment_gamification_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationInformationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a CoordinatorLayout fails with
      // ClassCastException before any child is searched.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.gamification_information_header;
      IdsNavigationHeader gamificationInformationHeader = rootView.findViewById(id);
      if (gamificationInformationHeader == null) {
        break missingId;
      }

      id = R.id.gamification_information_recycler;
      RecyclerView gamificationInformationRecycler = rootView.findViewById(id);
      if (gamificationInformationRecycler == null) {
        break missingId;
      }

      id = R.id.gamification_information_recycler_mission_rules;
      RecyclerView gamificationInformationRecyclerMissionRules = rootView.findViewById(id);
      if (gamificationInformationRecyclerMissionRules == null) {
        break missingId;
      }

      id = R.id.gamification_information_recycler_status_mission;
      RecyclerView gamificationInformationRecyclerStatusMission = rootView.findViewById(id);
      if (gamificationInformationRecyclerStatusMission == null) {
        break missingId;
      }

      // The same id name appears in FragmentGamificationLimitBinding. findViewById searches only
      // under this root, so each binding finds the view in its own layout.
      id = R.id.gamificationNestedScrollView;
      NestedScrollView gamificationNestedScrollView = rootView.findViewById(id);
      if (gamificationNestedScrollView == null) {
        break missingId;
      }

      id = R.id.general_rules_title;
      IdsText generalRulesTitle = rootView.findViewById(id);
      if (generalRulesTitle == null) {
        break missingId;
      }

      id = R.id.mission_rules_title;
      IdsText missionRulesTitle = rootView.findViewById(id);
      if (missionRulesTitle == null) {
        break missingId;
      }

      id = R.id.status_mission_rules;
      IdsText statusMissionRules = rootView.findViewById(id);
      if (statusMissionRules == null) {
        break missingId;
      }

      // Argument order must match the constructor. The three RecyclerViews and the three IdsText
      // titles each share a type, so a swap would compile yet bind the wrong views.
      return new FragmentGamificationInformationBinding((CoordinatorLayout) rootView, container,
          gamificationInformationHeader, gamificationInformationRecycler,
          gamificationInformationRecyclerMissionRules,
          gamificationInformationRecyclerStatusMission, gamificationNestedScrollView,
          generalRulesTitle, missionRulesTitle, statusMissionRules);
    }
    // id is the last one assigned. For example, it is R.id.status_mission_rules if only that text
    // is missing, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
