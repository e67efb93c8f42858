/*
 * Exposes typed references to eight views of the view_card_finish_stimulus layout under its
 * ConstraintLayout root. inflate turns the layout into views, optionally adds the root to a
 * parent, and returns bind's result. bind walks the eight ids in a fixed order and builds the
 * binding only if every lookup succeeds. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.IdsUserAvatar;

public final class ViewCardFinishStimulusBinding implements ViewBinding {
  /**
   * The object given to bind, typed as ConstraintLayout after the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under R.id.cardBaseFinishStimulus must be an IdsCardBase or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final IdsCardBase cardBaseFinishStimulus;

  @NonNull
  public final IdsDivider divider;

  @NonNull
  public final LottieAnimationView profileAnimationStimulusFinish;

  @NonNull
  public final AppCompatImageView profilePhotoLevelStimulusFinish;

  @NonNull
  public final IdsUserAvatar profilePhotoUserStimulusFinish;

  @NonNull
  public final IdsText txtTitleCardStimulus;

  @NonNull
  public final IdsText txtTitleLevel;

  @NonNull
  public final IdsText txtTitleShare;

  private ViewCardFinishStimulusBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsCardBase cardBaseFinishStimulus, @NonNull IdsDivider divider,
      @NonNull LottieAnimationView profileAnimationStimulusFinish,
      @NonNull AppCompatImageView profilePhotoLevelStimulusFinish,
      @NonNull IdsUserAvatar profilePhotoUserStimulusFinish,
      @NonNull IdsText txtTitleCardStimulus, @NonNull IdsText txtTitleLevel,
      @NonNull IdsText txtTitleShare) {
    this.rootView = rootView;
    this.cardBaseFinishStimulus = cardBaseFinishStimulus;
    this.divider = divider;
    this.profileAnimationStimulusFinish = profileAnimationStimulusFinish;
    this.profilePhotoLevelStimulusFinish = profilePhotoLevelStimulusFinish;
    this.profilePhotoUserStimulusFinish = profilePhotoUserStimulusFinish;
    this.txtTitleCardStimulus = txtTitleCardStimulus;
    this.txtTitleLevel = txtTitleLevel;
    this.txtTitleShare = txtTitleShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardFinishStimulusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardFinishStimulusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. When attachToParent is true,
    // the root is added with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_card_finish_stimulus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardFinishStimulusBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every findViewById, so the labelled break carries the id of the
    // failing lookup out of the block. For example, if only divider is missing,
    // cardBaseFinishStimulus was found, id equals R.id.divider, and the six later views are not
    // searched.
    missingId: {
      id = R.id.cardBaseFinishStimulus;
      IdsCardBase cardBaseFinishStimulus = (IdsCardBase) rootView.findViewById(id);
      if (cardBaseFinishStimulus == null) {
        break missingId;
      }

      id = R.id.divider;
      IdsDivider divider = (IdsDivider) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.profileAnimationStimulusFinish;
      LottieAnimationView profileAnimationStimulusFinish =
          (LottieAnimationView) rootView.findViewById(id);
      if (profileAnimationStimulusFinish == null) {
        break missingId;
      }

      id = R.id.profilePhotoLevelStimulusFinish;
      AppCompatImageView profilePhotoLevelStimulusFinish =
          (AppCompatImageView) rootView.findViewById(id);
      if (profilePhotoLevelStimulusFinish == null) {
        break missingId;
      }

      id = R.id.profilePhotoUserStimulusFinish;
      IdsUserAvatar profilePhotoUserStimulusFinish = (IdsUserAvatar) rootView.findViewById(id);
      if (profilePhotoUserStimulusFinish == null) {
        break missingId;
      }

      id = R.id.txtTitleCardStimulus;
      IdsText txtTitleCardStimulus = (IdsText) rootView.findViewById(id);
      if (txtTitleCardStimulus == null) {
        break missingId;
      }

      id = R.id.txtTitleLevel;
      IdsText txtTitleLevel = (IdsText) rootView.findViewById(id);
      if (txtTitleLevel == null) {
        break missingId;
      }

      id = R.id.txtTitleShare;
      IdsText txtTitleShare = (IdsText) rootView.findViewById(id);
      if (txtTitleShare == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. Argument order follows the private
      // constructor's parameters.
      return new ViewCardFinishStimulusBinding((ConstraintLayout) rootView, cardBaseFinishStimulus,
          divider, profileAnimationStimulusFinish, profilePhotoLevelStimulusFinish,
          profilePhotoUserStimulusFinish, txtTitleCardStimulus, txtTitleLevel, txtTitleShare);
    }
    // The local String shares the label's name, which Java allows because labels live in a
    // separate namespace. getResourceName turns the int id into a readable package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
