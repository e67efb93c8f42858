/*
 * Binds the pix_hub_item_pix_news layout: a ConstraintLayout holding a message container, a
 * LottieAnimationView and a PixHubTextViewHTML. Only the three-argument inflate is offered, so
 * callers always state the parent and attachment explicitly. It passes the root to bind, which
 * finds the three children or throws naming the first one missing.
 */
package br.com.daldadex.iti.pixhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pixhub.R;
import br.com.daldadex.iti.pixhub.presentation.customviews.PixHubTextViewHTML;

import com.airbnb.lottie.LottieAnimationView;

public final class PixHubItemPixNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final LottieAnimationView lottieImage;

  @NonNull
  public final PixHubTextViewHTML tvMessageCard;

  private PixHubItemPixNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMessage, @NonNull LottieAnimationView lottieImage,
      @NonNull PixHubTextViewHTML tvMessageCard) {
    this.rootView = rootView;
    this.layoutMessage = layoutMessage;
    this.lottieImage = lottieImage;
    this.tvMessageCard = tvMessageCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixHubItemPixNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params; attaching is left to addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pix_hub_item_pix_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixHubItemPixNewsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if layout_message and lottieImage are found but tvMessage is not, id stays
    // R.id.tvMessage and the exception names it.
    missingId: {
      id = R.id.layout_message;
      ConstraintLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.lottieImage;
      LottieAnimationView lottieImage = rootView.findViewById(id);
      if (lottieImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      // The field tvMessageCard is filled from R.id.tvMessage, so the id in the layout, not the
      // field name, must match this line.
      PixHubTextViewHTML tvMessageCard = rootView.findViewById(id);
      if (tvMessageCard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, failing with ClassCastException for any other root
      // type.
      return new PixHubItemPixNewsBinding((ConstraintLayout) rootView, layoutMessage, lottieImage,
          tvMessageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
