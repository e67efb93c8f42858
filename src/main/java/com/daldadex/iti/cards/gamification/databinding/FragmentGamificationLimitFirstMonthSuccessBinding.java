/*
 * Wraps an inflated layout with a ConstraintLayout root holding a main button, a Lottie animation
 * view and a navigation header. bind finds the three children by id in that order and returns them
 * with the root in one binding. If it cannot find one, it throws a NullPointerException naming the
 * first missing id.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.gamification.R;

public final class FragmentGamificationLimitFirstMonthSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id button. findViewById returns the first match in the root's tree, so each
   * id should occur once under this root.
   */
  @NonNull
  public final IdsMainButton button;

  @NonNull
  public final LottieAnimationView firstMonthAnimation;

  @NonNull
  public final IdsNavigationHeader header;

  private FragmentGamificationLimitFirstMonthSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton button, @NonNull LottieAnimationView firstMonthAnimation,
      @NonNull IdsNavigationHeader header) {
    this.rootView = rootView;
    this.button = button;
    this.firstMonthAnimation = firstMonthAnimation;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationLimitFirstMonthSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    missingId: {
      id = R.id.button;
      IdsMainButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.first_month_animation;
      LottieAnimationView firstMonthAnimation = rootView.findViewById(id);
      if (firstMonthAnimation == null) {
        break missingId;
      }

      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      return new FragmentGamificationLimitFirstMonthSuccessBinding((ConstraintLayout) rootView,
          button, firstMonthAnimation, header);
    }
    // Example: with first_month_animation missing, button has already been found, header is never
    // searched, and id names first_month_animation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
