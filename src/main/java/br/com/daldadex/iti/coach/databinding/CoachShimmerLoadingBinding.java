/*
 * Binds the shimmer loading layout, whose root is itself the shimmer view, so the binding holds
 * only that root. Both inflate overloads lead into bind, which is also what a parent binding calls
 * on an included copy of this layout.
 */
package br.com.daldadex.iti.coach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.coach.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of res/layout/coach_shimmer_loading.xml. */
public final class CoachShimmerLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private CoachShimmerLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned root is the layout's
    // own view rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.coach_shimmer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachShimmerLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CoachShimmerLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
