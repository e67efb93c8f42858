/*
 * Binds the mission modal layout to thirteen typed fields covering a tag, icons, several texts, a
 * progress bar, a divider and two inner layout groups. inflate creates the layout from
 * R.layout.fragment_gamification_concession_modal and passes its root to bind, which resolves
 * every ID in a fixed order. An instance exists only after all thirteen lookups succeed; otherwise
 * bind throws a NullPointerException naming the first absent ID.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.ids_progress_bar.IdsProgressBar;
import com.daldadex.iti.cards.concession.R;

public final class FragmentGamificationConcessionModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The IDs filled_tag and viewGroup also appear in other layouts of this module. Lookups here are
   * scoped to this modal's root, so they resolve only to this layout's views.
   */
  @NonNull
  public final IdsInformativeTag filledTag;

  @NonNull
  public final AppCompatImageView gamificationIconModal;

  @NonNull
  public final IdsText gamificationMissionDateYielding;

  @NonNull
  public final IdsText gamificationMissionFullValue;

  @NonNull
  public final IdsIcon gamificationMissionIconYielding;

  @NonNull
  public final IdsProgressBar gamificationMissionProgress;

  @NonNull
  public final IdsText gamificationMissionTimeYielding;

  @NonNull
  public final IdsText gamificationMissionValue;

  @NonNull
  public final IdsText missionDate;

  @NonNull
  public final IdsDivider missionDivider;

  @NonNull
  public final IdsText missionTip;

  @NonNull
  public final ConstraintLayout viewGroup;

  @NonNull
  public final ConstraintLayout viewGroupYielding;

  /**
   * Assigns the thirteen resolved views in parameter order. The argument list in bind must match
   * this order exactly, because several parameters share the IdsText and ConstraintLayout types
   * and a swap would still compile.
   */
  private FragmentGamificationConcessionModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsInformativeTag filledTag, @NonNull AppCompatImageView gamificationIconModal,
      @NonNull IdsText gamificationMissionDateYielding,
      @NonNull IdsText gamificationMissionFullValue,
      @NonNull IdsIcon gamificationMissionIconYielding,
      @NonNull IdsProgressBar gamificationMissionProgress,
      @NonNull IdsText gamificationMissionTimeYielding, @NonNull IdsText gamificationMissionValue,
      @NonNull IdsText missionDate, @NonNull IdsDivider missionDivider,
      @NonNull IdsText missionTip, @NonNull ConstraintLayout viewGroup,
      @NonNull ConstraintLayout viewGroupYielding) {
    this.rootView = rootView;
    this.filledTag = filledTag;
    this.gamificationIconModal = gamificationIconModal;
    this.gamificationMissionDateYielding = gamificationMissionDateYielding;
    this.gamificationMissionFullValue = gamificationMissionFullValue;
    this.gamificationMissionIconYielding = gamificationMissionIconYielding;
    this.gamificationMissionProgress = gamificationMissionProgress;
    this.gamificationMissionTimeYielding = gamificationMissionTimeYielding;
    this.gamificationMissionValue = gamificationMissionValue;
    this.missionDate = missionDate;
    this.missionDivider = missionDivider;
    this.missionTip = missionTip;
    this.viewGroup = viewGroup;
    this.viewGroupYielding = viewGroupYielding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent only shapes the layout params and the caller attaches the root later.
   */
  @NonNull
  public static FragmentGamificationConcessionModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gamification_concession_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationConcessionModalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run from filled_tag to viewGroupYielding, so when several views are missing only the
    // earliest one in this sequence is reported. For instance, if mission_tip and viewGroup are
    // both absent, the message names mission_tip.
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

      id = R.id.gamification_mission_date_yielding;
      IdsText gamificationMissionDateYielding = rootView.findViewById(id);
      if (gamificationMissionDateYielding == null) {
        break missingId;
      }

      id = R.id.gamification_mission_full_value;
      IdsText gamificationMissionFullValue = rootView.findViewById(id);
      if (gamificationMissionFullValue == null) {
        break missingId;
      }

      id = R.id.gamification_mission_icon_yielding;
      IdsIcon gamificationMissionIconYielding = rootView.findViewById(id);
      if (gamificationMissionIconYielding == null) {
        break missingId;
      }

      id = R.id.gamification_mission_progress;
      IdsProgressBar gamificationMissionProgress = rootView.findViewById(id);
      if (gamificationMissionProgress == null) {
        break missingId;
      }

      id = R.id.gamification_mission_time_yielding;
      IdsText gamificationMissionTimeYielding = rootView.findViewById(id);
      if (gamificationMissionTimeYielding == null) {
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

      id = R.id.viewGroupYielding;
      ConstraintLayout viewGroupYielding = rootView.findViewById(id);
      if (viewGroupYielding == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a wrong root type
      // shows up as ClassCastException rather than as a missing-ID message.
      return new FragmentGamificationConcessionModalBinding((ConstraintLayout) rootView, filledTag,
          gamificationIconModal, gamificationMissionDateYielding, gamificationMissionFullValue,
          gamificationMissionIconYielding, gamificationMissionProgress,
          gamificationMissionTimeYielding, gamificationMissionValue, missionDate, missionDivider,
          missionTip, viewGroup, viewGroupYielding);
    }
    // getResourceName maps the stored id to its full resource name. An id unknown to the root's
    // Resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
