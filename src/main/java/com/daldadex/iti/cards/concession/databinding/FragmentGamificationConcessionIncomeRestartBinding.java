/*
 * Binds the income restart screen's layout, with a ConstraintLayout root, to four typed fields: a
 * subtitle text, a navigation header, an image icon and a fixed button layout. Only bind is
 * provided, so the caller supplies the root view. bind checks each ID in turn and throws, naming
 * the first one it cannot find.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.concession.R;

public final class FragmentGamificationConcessionIncomeRestartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText contentSubtitle;

  @NonNull
  public final IdsNavigationHeader header;

  /**
   * Shares the ID R.id.icon with the income success layout, where it is a LottieAnimationView. The
   * view found here must be an AppCompatImageView, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final IdsFixedButtonLayout idsFixedButtonLayout;

  private FragmentGamificationConcessionIncomeRestartBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText contentSubtitle, @NonNull IdsNavigationHeader header,
      @NonNull AppCompatImageView icon, @NonNull IdsFixedButtonLayout idsFixedButtonLayout) {
    this.rootView = rootView;
    this.contentSubtitle = contentSubtitle;
    this.header = header;
    this.icon = icon;
    this.idsFixedButtonLayout = idsFixedButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationConcessionIncomeRestartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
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
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.idsFixedButtonLayout;
      IdsFixedButtonLayout idsFixedButtonLayout = rootView.findViewById(id);
      if (idsFixedButtonLayout == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the root cast requires a ConstraintLayout.
      return new FragmentGamificationConcessionIncomeRestartBinding((ConstraintLayout) rootView,
          contentSubtitle, header, icon, idsFixedButtonLayout);
    }
    // For example, if content_subtitle and header exist but icon does not, id is left at R.id.icon
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
