/*
 * Binds the stimulus_finish_activity layout: a Lottie animation view and a finish template under a
 * ConstraintLayout root. The one-argument inflate forwards to the three-argument form with no
 * parent. That form inflates the layout, optionally attaches it, and passes the root to bind. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.IdsFinishTemplate;

public final class StimulusFinishActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationStimulus;

  @NonNull
  public final IdsFinishTemplate finishTemplate;

  private StimulusFinishActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationStimulus, @NonNull IdsFinishTemplate finishTemplate) {
    this.rootView = rootView;
    this.animationStimulus = animationStimulus;
    this.finishTemplate = finishTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StimulusFinishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params. Because attachToParent is false,
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StimulusFinishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stimulus_finish_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StimulusFinishActivityBinding bind(@NonNull View rootView) {
    int id;
    // If animationStimulus is absent, the break leaves id at R.id.animationStimulus and
    // finishTemplate is never searched for.
    missingId: {
      id = R.id.animationStimulus;
      LottieAnimationView animationStimulus = (LottieAnimationView) rootView.findViewById(id);
      if (animationStimulus == null) {
        break missingId;
      }

      id = R.id.finishTemplate;
      IdsFinishTemplate finishTemplate = (IdsFinishTemplate) rootView.findViewById(id);
      if (finishTemplate == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new StimulusFinishActivityBinding((ConstraintLayout) rootView, animationStimulus,
          finishTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
