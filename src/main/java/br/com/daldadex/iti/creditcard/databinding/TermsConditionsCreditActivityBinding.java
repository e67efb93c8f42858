/*
 * Binds terms_conditions_credit_activity, whose root is a NestedScrollView, so getRoot and the
 * cast in bind use that type. Its fields cover a fixed button layout, a navigation header, a
 * subtitle, and a loading ConstraintLayout with its IdsLoading animation. inflate creates the tree
 * and delegates to bind. bind checks five ids in order and throws on the first missing one;
 * otherwise it builds the binding.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsLoading;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class TermsConditionsCreditActivityBinding
    implements ViewBinding {
  /**
   * Typed as NestedScrollView; bind throws ClassCastException if given any other kind of root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IdsFixedButtonLayout fixedButton;

  /**
   * layoutLoading and loadingAnimation are separate lookups on the same root, so bind succeeds
   * whether or not one is nested inside the other.
   */
  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final IdsLoading loadingAnimation;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final IdsText txtSubTitle;

  private TermsConditionsCreditActivityBinding(@NonNull final NestedScrollView rootView,
      @NonNull final IdsFixedButtonLayout fixedButton,
      @NonNull final ConstraintLayout layoutLoading,
      @NonNull final IdsLoading loadingAnimation, @NonNull final IdsNavigationHeader navigationHeader,
      @NonNull final IdsText txtSubTitle) {
    this.rootView = rootView;
    this.fixedButton = fixedButton;
    this.layoutLoading = layoutLoading;
    this.loadingAnimation = loadingAnimation;
    this.navigationHeader = navigationHeader;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionsCreditActivityBinding inflate(@NonNull final LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it afterwards so that bind gets the NestedScrollView
   * rather than the parent. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static TermsConditionsCreditActivityBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.terms_conditions_credit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionsCreditActivityBinding bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.fixedButton;
      final IdsFixedButtonLayout fixedButton = rootView.findViewById(id);
      if (fixedButton == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      final ConstraintLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      final IdsLoading loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.navigationHeader;
      final IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      final IdsText txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new TermsConditionsCreditActivityBinding((NestedScrollView) rootView, fixedButton,
          layoutLoading, loadingAnimation, navigationHeader, txtSubTitle);
    }
    // id is the one whose lookup broke the block; its resource name completes the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
