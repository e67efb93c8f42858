/*
 * Holds typed references to the views of a mission entry under a ConstraintLayout root: a tag, an
 * icon, value texts, a progress bar, a date, a divider, a tip and an inner ConstraintLayout.
 * Callers either use inflate, which inflates the mission layout and then calls bind, or call bind
 * directly on a view they already have. bind looks up nine children by resource ID and throws,
 * naming the first one not found, before any binding is built.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.ids_progress_bar.IdsProgressBar;
import com.daldadex.iti.cards.gamification.R;

public final class FragmentGamificationLimitMissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsInformativeTag filledTag;

  @NonNull
  public final AppCompatImageView gamificationIconModal;

  @NonNull
  public final IdsText gamificationMissionFullValue;

  @NonNull
  public final IdsProgressBar gamificationMissionProgress;

  @NonNull
  public final IdsText gamificationMissionValue;

  @NonNull
  public final IdsText missionDate;

  @NonNull
  public final IdsDivider missionDivider;

  @NonNull
  public final IdsText missionTip;

  /**
   * Looked up by the viewGroup ID rather than taken from the root, so it is a separate reference
   * from rootView unless the root itself carries that ID.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * Private, so every instance comes from bind with all nine children already checked for null.
   */
  private FragmentGamificationLimitMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsInformativeTag filledTag, @NonNull AppCompatImageView gamificationIconModal,
      @NonNull IdsText gamificationMissionFullValue,
      @NonNull IdsProgressBar gamificationMissionProgress,
      @NonNull IdsText gamificationMissionValue, @NonNull IdsText missionDate,
      @NonNull IdsDivider missionDivider, @NonNull IdsText missionTip,
      @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.filledTag = filledTag;
    this.gamificationIconModal = gamificationIconModal;
    this.gamificationMissionFullValue = gamificationMissionFullValue;
    this.gamificationMissionProgress = gamificationMissionProgress;
    this.gamificationMissionValue = gamificationMissionValue;
    this.missionDate = missionDate;
    this.missionDivider = missionDivider;
    this.missionTip = missionTip;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters. Either way,
   * bind receives the inflated layout root, never the parent.
   */
  @NonNull
  public static FragmentGamificationLimitMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gamification_limit_mission, parent, false);
    // Attaching is done here rather than by the inflater, which keeps the view passed to bind the
    // layout root. With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine children in field order. On success the binding keeps those references and
   * performs no more lookups.
   */
  @NonNull
  public static FragmentGamificationLimitMissionBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and lands on the exception code, with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.filled_tag;
      IdsInformativeTag filledTag = rootView.findViewById(id);
      if (filledTag == null) {
        break missingId;
      }

      id = R.id.gamification_icon_modal;
      AppCompatImageView gamificationIconModal = rootView.findViewById(id);
      if (gamificationIconModal == null) {
        break missingId;
      }

      id = R.id.gamification_mission_full_value;
      IdsText gamificationMissionFullValue = rootView.findViewById(id);
      if (gamificationMissionFullValue == null) {
        break missingId;
      }

      id = R.id.gamification_mission_progress;
      IdsProgressBar gamificationMissionProgress = rootView.findViewById(id);
      if (gamificationMissionProgress == null) {
        break missingId;
      }

      id = R.id.gamification_mission_value;
      IdsText gamificationMissionValue = rootView.findViewById(id);
      if (gamificationMissionValue == null) {
        break missingId;
      }

      id = R.id.mission_date;
      IdsText missionDate = rootView.findViewById(id);
      if (missionDate == null) {
        break missingId;
      }

      id = R.id.mission_divider;
      IdsDivider missionDivider = rootView.findViewById(id);
      if (missionDivider == null) {
        break missingId;
      }

      id = R.id.mission_tip;
      IdsText missionTip = rootView.findViewById(id);
      if (missionTip == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      ConstraintLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new FragmentGamificationLimitMissionBinding((ConstraintLayout) rootView, filledTag,
          gamificationIconModal, gamificationMissionFullValue, gamificationMissionProgress,
          gamificationMissionValue, missionDate, missionDivider, missionTip, viewGroup);
    }
    // For example, a view lacking mission_tip passes the first seven checks and reports
    // mission_tip's resource name; viewGroup is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
