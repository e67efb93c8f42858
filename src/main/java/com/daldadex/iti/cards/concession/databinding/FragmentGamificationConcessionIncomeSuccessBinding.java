/*
 * Binds the income success screen's layout to a main button, a subtitle text, a navigation header
 * and an animated icon, with a ConstraintLayout root. bind is the only factory. It looks up the
 * four IDs in order and returns a filled instance or throws, naming the first missing one.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.concession.R;

public final class FragmentGamificationConcessionIncomeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMainButton button;

  @NonNull
  public final IdsText contentSubtitle;

  @NonNull
  public final IdsNavigationHeader header;

  /**
   * Typed as LottieAnimationView, so the view found under R.id.icon in this layout must be that
   * class. A different class fails with ClassCastException at the lookup, not with the missing-ID
   * error.
   */
  @NonNull
  public final LottieAnimationView icon;

  private FragmentGamificationConcessionIncomeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton button, @NonNull IdsText contentSubtitle,
      @NonNull IdsNavigationHeader header, @NonNull LottieAnimationView icon) {
    this.rootView = rootView;
    this.button = button;
    this.contentSubtitle = contentSubtitle;
    this.header = header;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationConcessionIncomeSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.button;
      IdsMainButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_subtitle;
      IdsText contentSubtitle = rootView.findViewById(id);
      if (contentSubtitle == null) {
        break missingId;
      }

      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      LottieAnimationView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new FragmentGamificationConcessionIncomeSuccessBinding((ConstraintLayout) rootView,
          button, contentSubtitle, header, icon);
    }
    // For example, if button exists but content_subtitle does not, the break leaves id set to
    // R.id.content_subtitle and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
