/*
 * Turns the activity_update_income layout into a typed holder of its views. inflate builds the
 * view tree from the layout resource, adds it to a parent only when asked, and passes the root to
 * bind. bind looks up twelve child views by id in a fixed order and, once every lookup returns a
 * view, calls the private constructor, whose public final fields give callers direct typed access.
 * A null lookup ends bind with a NullPointerException naming the first missing id, and the root
 * itself is cast to ConstraintLayout.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsLoadingShimmer;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/**
 * Instances come only from bind, so the non-null promise on each field below holds from
 * construction on.
 */
public final class ActivityUpdateIncomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers get the
   * concrete root class without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout fixedButton;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * The two shimmers have their own ids and fields, so each one can be reached independently of
   * the other.
   */
  @NonNull
  public final IdsLoadingShimmer updateIncomeFirstShimmer;

  /**
   * Space views draw nothing yet are still required: a layout without this spacer makes bind throw
   * like any other missing view.
   */
  @NonNull
  public final Space updateIncomeFormTail;

  @NonNull
  public final IdsText updateIncomeIncomeHelperText;

  @NonNull
  public final IdsText updateIncomeLimitHelperText;

  @NonNull
  public final IdsInputCurrency updateIncomeMonthlyIncomeDesiredCreditLimit;

  @NonNull
  public final IdsInputCurrency updateIncomeMonthlyIncomeInput;

  @NonNull
  public final IdsNavigationHeader updateIncomeNavigationHeader;

  @NonNull
  public final LinearLayout updateIncomeScrollRoot;

  @NonNull
  public final IdsLoadingShimmer updateIncomeSecondShimmer;

  @NonNull
  public final Space updateIncomeSpacingAboveIncome;

  private ActivityUpdateIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout fixedButton, @NonNull NestedScrollView scroll,
      @NonNull IdsLoadingShimmer updateIncomeFirstShimmer, @NonNull Space updateIncomeFormTail,
      @NonNull IdsText updateIncomeIncomeHelperText, @NonNull IdsText updateIncomeLimitHelperText,
      @NonNull IdsInputCurrency updateIncomeMonthlyIncomeDesiredCreditLimit,
      @NonNull IdsInputCurrency updateIncomeMonthlyIncomeInput,
      @NonNull IdsNavigationHeader updateIncomeNavigationHeader,
      @NonNull LinearLayout updateIncomeScrollRoot,
      @NonNull IdsLoadingShimmer updateIncomeSecondShimmer,
      @NonNull Space updateIncomeSpacingAboveIncome) {
    // The fields hold the same view objects that sit in the tree, not copies, so changes made
    // through them appear on screen.
    this.rootView = rootView;
    this.fixedButton = fixedButton;
    this.scroll = scroll;
    this.updateIncomeFirstShimmer = updateIncomeFirstShimmer;
    this.updateIncomeFormTail = updateIncomeFormTail;
    this.updateIncomeIncomeHelperText = updateIncomeIncomeHelperText;
    this.updateIncomeLimitHelperText = updateIncomeLimitHelperText;
    this.updateIncomeMonthlyIncomeDesiredCreditLimit = updateIncomeMonthlyIncomeDesiredCreditLimit;
    this.updateIncomeMonthlyIncomeInput = updateIncomeMonthlyIncomeInput;
    this.updateIncomeNavigationHeader = updateIncomeNavigationHeader;
    this.updateIncomeScrollRoot = updateIncomeScrollRoot;
    this.updateIncomeSecondShimmer = updateIncomeSecondShimmer;
    this.updateIncomeSpacingAboveIncome = updateIncomeSpacingAboveIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received; after the one-argument inflate it has no parent, so
    // the caller must attach it, for example with setContentView.
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @return The new ActivityUpdateIncomeBinding instance.
   */
  @NonNull
  public static ActivityUpdateIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no LayoutParams from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout to have access to all the bindings on it.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param parent Per {@link LayoutInflater#inflate(int, ViewGroup, boolean)}, an optional view to
   *               be the parent of the generated hierarchy (if {@code attachToParent} is true),
   *               or else simply an object that provides a set of LayoutParams values for root of
   *               the returned hierarchy (if {@code attachToParent} is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   *                       {@code parent} must not be {@code null} if this is true.
   * @return The new ActivityUpdateIncomeBinding instance.
   */
  @NonNull
  public static ActivityUpdateIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because with true LayoutInflater would return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_update_income, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation; parent must be non-null on this path or addView fails
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its tree holds every id below and its
   * root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityUpdateIncomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id set to the lookup that failed and skips the return, landing on the
    // throw after the block.
    missingId: {
      id = R.id.fixed_button;
      IdsFixedButtonLayout fixedButton = rootView.findViewById(id);
      if (fixedButton == null) {
        break missingId;
      }

      // Lookups run in this alphabetical field order, so with several views missing only the first
      // is reported: if both scroll and update_income_form_tail are absent, the message names
      // scroll.
      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.update_income_first_shimmer;
      IdsLoadingShimmer updateIncomeFirstShimmer = rootView.findViewById(id);
      if (updateIncomeFirstShimmer == null) {
        break missingId;
      }

      id = R.id.update_income_form_tail;
      Space updateIncomeFormTail = rootView.findViewById(id);
      if (updateIncomeFormTail == null) {
        break missingId;
      }

      id = R.id.update_income_income_helper_text;
      IdsText updateIncomeIncomeHelperText = rootView.findViewById(id);
      if (updateIncomeIncomeHelperText == null) {
        break missingId;
      }

      id = R.id.update_income_limit_helper_text;
      IdsText updateIncomeLimitHelperText = rootView.findViewById(id);
      if (updateIncomeLimitHelperText == null) {
        break missingId;
      }

      id = R.id.update_income_monthly_income_desired_credit_limit;
      // findViewById infers its type from the variable, so a view with this id but another class
      // raises ClassCastException here rather than reaching the null check.
      IdsInputCurrency updateIncomeMonthlyIncomeDesiredCreditLimit = rootView.findViewById(id);
      if (updateIncomeMonthlyIncomeDesiredCreditLimit == null) {
        break missingId;
      }

      id = R.id.update_income_monthly_income_input;
      IdsInputCurrency updateIncomeMonthlyIncomeInput = rootView.findViewById(id);
      if (updateIncomeMonthlyIncomeInput == null) {
        break missingId;
      }

      id = R.id.update_income_navigation_header;
      IdsNavigationHeader updateIncomeNavigationHeader = rootView.findViewById(id);
      if (updateIncomeNavigationHeader == null) {
        break missingId;
      }

      id = R.id.update_income_scroll_root;
      LinearLayout updateIncomeScrollRoot = rootView.findViewById(id);
      if (updateIncomeScrollRoot == null) {
        break missingId;
      }

      id = R.id.update_income_second_shimmer;
      IdsLoadingShimmer updateIncomeSecondShimmer = rootView.findViewById(id);
      if (updateIncomeSecondShimmer == null) {
        break missingId;
      }

      id = R.id.update_income_spacing_above_income;
      Space updateIncomeSpacingAboveIncome = rootView.findViewById(id);
      if (updateIncomeSpacingAboveIncome == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeed; the cast fails with ClassCastException if
      // the root is some other view type.
      return new ActivityUpdateIncomeBinding((ConstraintLayout) rootView, fixedButton, scroll,
          updateIncomeFirstShimmer, updateIncomeFormTail, updateIncomeIncomeHelperText,
          updateIncomeLimitHelperText, updateIncomeMonthlyIncomeDesiredCreditLimit,
          updateIncomeMonthlyIncomeInput, updateIncomeNavigationHeader, updateIncomeScrollRoot,
          updateIncomeSecondShimmer, updateIncomeSpacingAboveIncome);
    }
    // getResourceName gives the package:type/entry form, for instance one ending in id/scroll, so
    // the message points at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
