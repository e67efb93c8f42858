/*
 * Binds the contract conditions layout, whose root is a ConstraintLayout, to a navigation header,
 * a WebView and a nested binding for an included shimmer layout. inflate builds the tree and
 * delegates to bind. bind looks up the three children in order, wrapping the shimmer root in its
 * own binding, and throws naming the first absent id.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityContractConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsNavigationHeader headerConditions;

  /**
   * A nested binding rather than a View; the views inside the included shimmer layout are reached
   * through it, and its root is the view found under id shimmerConditions.
   */
  @NonNull
  public final CreditcardShimmerContractConditionsBinding shimmerConditions;

  /**
   * The WebView is the last child checked, so bind looks it up only after the shimmer binding has
   * been built.
   */
  @NonNull
  public final WebView wvConditions;

  private ActivityContractConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsNavigationHeader headerConditions,
      @NonNull CreditcardShimmerContractConditionsBinding shimmerConditions,
      @NonNull WebView wvConditions) {
    this.rootView = rootView;
    this.headerConditions = headerConditions;
    this.shimmerConditions = shimmerConditions;
    this.wvConditions = wvConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractConditionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerConditions;
      IdsNavigationHeader headerConditions = rootView.findViewById(id);
      if (headerConditions == null) {
        break missingId;
      }

      id = R.id.shimmerConditions;
      // Looked up as a plain View so that the included layout's root can be any type; only its
      // absence is checked here.
      View shimmerConditions = rootView.findViewById(id);
      if (shimmerConditions == null) {
        break missingId;
      }
      // The nested bind runs before wvConditions is looked up, so any failure it raises surfaces
      // ahead of a missing WebView.
      CreditcardShimmerContractConditionsBinding binding_shimmerConditions = CreditcardShimmerContractConditionsBinding.bind(shimmerConditions);

      id = R.id.wvConditions;
      WebView wvConditions = rootView.findViewById(id);
      if (wvConditions == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups and the nested bind succeed.
      return new ActivityContractConditionsBinding((ConstraintLayout) rootView, headerConditions,
          binding_shimmerConditions, wvConditions);
    }
    // Reached only through a break, so id is always the first of the three ids that was not found;
    // views missing inside the shimmer layout are not reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
