/*
 * Binds a view tree whose root is a FrameLayout, finding its image and Lottie animation children
 * by ID. This class only offers bind, so callers inflate the root themselves and pass it in. The
 * constructor is private, so bind is the only way to get an instance.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.multiplecard.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewImageGenericInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * This is the same object as rootLayout, because bind passes the root view for both.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView lottieView;

  private ViewImageGenericInformationBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull LottieAnimationView lottieView) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewImageGenericInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view NullPointerException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.dcm_iv_generic_info;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      return new ViewImageGenericInformationBinding((FrameLayout) rootView, frameLayout, imageView,
          lottieView);
    }
    // This is reached only after a break. id then holds dcm_iv_generic_info or lottie_view,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
