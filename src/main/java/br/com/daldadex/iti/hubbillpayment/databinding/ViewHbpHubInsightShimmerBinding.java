/*
 * Binds the insight shimmer layout, a FrameLayout root that wraps one ShimmerFrameLayout. It is
 * either inflated on its own or bound from an include by FragmentHbpHubInsightBinding. Every
 * inflate ends in bind, which throws if the shimmer id is missing.
 */
package br.com.daldadex.iti.hubbillpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.hubbillpayment.R;
import android.widget.FrameLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of res/layout/view_hbp_hub_insight_shimmer.xml. */
public final class ViewHbpHubInsightShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout hbpHubInsightShimmer;

  private ViewHbpHubInsightShimmerBinding(@NonNull FrameLayout rootView, @NonNull ShimmerFrameLayout hbpHubInsightShimmer) {
    this.rootView = rootView;
    this.hbpHubInsightShimmer = hbpHubInsightShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHbpHubInsightShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHbpHubInsightShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only when attachToParent is true; a null
    // parent with true fails in addView.
    View root = inflater.inflate(R.layout.view_hbp_hub_insight_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHbpHubInsightShimmerBinding bind(@NonNull View rootView) {
    ShimmerFrameLayout hbpHubInsightShimmer = rootView.findViewById(R.id.hbp_hub_insight_shimmer);
    if (hbpHubInsightShimmer == null) {
      throw new NullPointerException("Missing required view with ID: hbp_hub_insight_shimmer");
    }
    // The cast requires the root to be a FrameLayout, including the include's root when the
    // fragment binding calls this.
    return new ViewHbpHubInsightShimmerBinding((FrameLayout) rootView, hbpHubInsightShimmer);
  }
}

