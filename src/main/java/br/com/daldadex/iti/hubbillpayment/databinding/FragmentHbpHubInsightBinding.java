/*
 * Binds the bill-payment hub's insight fragment layout. Inflate builds the tree, and bind resolves
 * the shimmer include, the insight container, the insight card, a text, the menu grid and the
 * retry view. The shimmer is an included layout, so it gets its own
 * ViewHbpHubInsightShimmerBinding, bound from the include's root. Every inflate path ends in bind,
 * and bind throws on the first id it cannot find.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daldadex.ids.components.IdsHubInsight;
import com.daldadex.ids.components.IdsHubRetry;
import com.daldadex.ids.components.menuGrid.IdsMenuGridLayout;

/** View binding of res/layout/fragment_hbp_hub_insight.xml. */
public final class FragmentHbpHubInsightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding, not a view; reach the shimmer itself through
   * hbpInsightShimmer.hbpHubInsightShimmer.
   */
  @NonNull
  public final ViewHbpHubInsightShimmerBinding hbpInsightShimmer;

  @NonNull
  public final ConstraintLayout hbpClHubInsight;

  @NonNull
  public final IdsHubInsight hbpInsight;

  @NonNull
  public final TextView hbpText;

  @NonNull
  public final IdsMenuGridLayout hbpMgHubMenuGrid;

  @NonNull
  public final IdsHubRetry hbpHrInsightRetry;

  private FragmentHbpHubInsightBinding(@NonNull FrameLayout rootView, @NonNull ViewHbpHubInsightShimmerBinding hbpInsightShimmer, @NonNull ConstraintLayout hbpClHubInsight, @NonNull IdsHubInsight hbpInsight, @NonNull TextView hbpText, @NonNull IdsMenuGridLayout hbpMgHubMenuGrid, @NonNull IdsHubRetry hbpHrInsightRetry) {
    this.rootView = rootView;
    this.hbpInsightShimmer = hbpInsightShimmer;
    this.hbpClHubInsight = hbpClHubInsight;
    this.hbpInsight = hbpInsight;
    this.hbpText = hbpText;
    this.hbpMgHubMenuGrid = hbpMgHubMenuGrid;
    this.hbpHrInsightRetry = hbpHrInsightRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHbpHubInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHbpHubInsightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hbp_hub_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHbpHubInsightBinding bind(@NonNull View rootView) {
    // The include's root is looked up by the include's id and handed to the nested bind, which
    // throws in turn if hbp_hub_insight_shimmer is missing inside it.
    View hbpInsightShimmerRoot = rootView.findViewById(R.id.hbp_insight_shimmer);
    if (hbpInsightShimmerRoot == null) {
      throw new NullPointerException("Missing required view with ID: hbp_insight_shimmer");
    }
    ViewHbpHubInsightShimmerBinding hbpInsightShimmer = ViewHbpHubInsightShimmerBinding.bind(hbpInsightShimmerRoot);
    // The remaining lookups run in constructor order, so when several ids are missing, the message
    // names the earliest.
    ConstraintLayout hbpClHubInsight = rootView.findViewById(R.id.hbp_cl_hub_insight);
    if (hbpClHubInsight == null) {
      throw new NullPointerException("Missing required view with ID: hbp_cl_hub_insight");
    }
    IdsHubInsight hbpInsight = rootView.findViewById(R.id.hbp_insight);
    if (hbpInsight == null) {
      throw new NullPointerException("Missing required view with ID: hbp_insight");
    }
    TextView hbpText = rootView.findViewById(R.id.hbp_text);
    if (hbpText == null) {
      throw new NullPointerException("Missing required view with ID: hbp_text");
    }
    IdsMenuGridLayout hbpMgHubMenuGrid = rootView.findViewById(R.id.hbp_mg_hub_menu_grid);
    if (hbpMgHubMenuGrid == null) {
      throw new NullPointerException("Missing required view with ID: hbp_mg_hub_menu_grid");
    }
    IdsHubRetry hbpHrInsightRetry = rootView.findViewById(R.id.hbp_hr_insight_retry);
    if (hbpHrInsightRetry == null) {
      throw new NullPointerException("Missing required view with ID: hbp_hr_insight_retry");
    }
    // The cast requires the layout's root to be a FrameLayout; otherwise it throws
    // ClassCastException.
    return new FragmentHbpHubInsightBinding((FrameLayout) rootView, hbpInsightShimmer, hbpClHubInsight, hbpInsight, hbpText, hbpMgHubMenuGrid, hbpHrInsightRetry);
  }
}

