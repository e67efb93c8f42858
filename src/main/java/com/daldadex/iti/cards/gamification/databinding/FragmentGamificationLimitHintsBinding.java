/*
 * Holds typed references to the views of a hints screen rooted in a ConstraintLayout: three
 * images, a nested scroll view, a navigation header and a fixed button layout. The static bind
 * method looks each one up by resource ID under the given root, in field order. Only when all six
 * are found does it pass them, with the root, to the private constructor. Otherwise it throws an
 * exception naming the first ID that was not found.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.gamification.R;

public final class FragmentGamificationLimitHintsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hintsCardImage;

  @NonNull
  public final NestedScrollView hintsContentScrollView;

  @NonNull
  public final IdsNavigationHeader hintsHeader;

  @NonNull
  public final AppCompatImageView hintsInvoiceImage;

  @NonNull
  public final AppCompatImageView hintsOpenfinanceImage;

  @NonNull
  public final IdsFixedButtonLayout hintsPrimaryButton;

  /**
   * Only stores the references, so each one comes from bind after its null check.
   */
  private FragmentGamificationLimitHintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hintsCardImage, @NonNull NestedScrollView hintsContentScrollView,
      @NonNull IdsNavigationHeader hintsHeader, @NonNull AppCompatImageView hintsInvoiceImage,
      @NonNull AppCompatImageView hintsOpenfinanceImage,
      @NonNull IdsFixedButtonLayout hintsPrimaryButton) {
    this.rootView = rootView;
    this.hintsCardImage = hintsCardImage;
    this.hintsContentScrollView = hintsContentScrollView;
    this.hintsHeader = hintsHeader;
    this.hintsInvoiceImage = hintsInvoiceImage;
    this.hintsOpenfinanceImage = hintsOpenfinanceImage;
    this.hintsPrimaryButton = hintsPrimaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationLimitHintsBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the error path after the labelled block can report it.
    int id;
    missingId: {
      id = R.id.hints_card_image;
      AppCompatImageView hintsCardImage = rootView.findViewById(id);
      if (hintsCardImage == null) {
        break missingId;
      }

      id = R.id.hints_content_scroll_view;
      NestedScrollView hintsContentScrollView = rootView.findViewById(id);
      if (hintsContentScrollView == null) {
        break missingId;
      }

      id = R.id.hints_header;
      IdsNavigationHeader hintsHeader = rootView.findViewById(id);
      if (hintsHeader == null) {
        break missingId;
      }

      id = R.id.hints_invoice_image;
      AppCompatImageView hintsInvoiceImage = rootView.findViewById(id);
      if (hintsInvoiceImage == null) {
        break missingId;
      }

      id = R.id.hints_openfinance_image;
      AppCompatImageView hintsOpenfinanceImage = rootView.findViewById(id);
      if (hintsOpenfinanceImage == null) {
        break missingId;
      }

      // Last required lookup; any earlier null has already left the block through break missingId.
      id = R.id.hints_primary_button;
      IdsFixedButtonLayout hintsPrimaryButton = rootView.findViewById(id);
      if (hintsPrimaryButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even when every child was found.
      return new FragmentGamificationLimitHintsBinding((ConstraintLayout) rootView, hintsCardImage,
          hintsContentScrollView, hintsHeader, hintsInvoiceImage, hintsOpenfinanceImage,
          hintsPrimaryButton);
    }
    // Builds the message from the resource name of the failed ID. For example, a layout without
    // hints_header reports that name and never runs the three lookups after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
