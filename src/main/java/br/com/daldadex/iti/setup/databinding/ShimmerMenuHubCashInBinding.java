/*
 * Binds six IdsLoadingShimmer views found under a ConstraintLayout root: a header, three numbered
 * options, a subtitle and another text line. bind takes a root inflated elsewhere and checks the
 * six ids in the order header, op1, op2, op3, subtitle, other options. It throws with the resource
 * name of the first one absent, and casts the root to ConstraintLayout only after all are found.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsLoadingShimmer;

public final class ShimmerMenuHubCashInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsLoadingShimmer shimmerHeaderMenuCashIn;

  /**
   * shimmerOp1 to shimmerOp3 map to ids shimmer_op1_menu_cash_in through shimmer_op3_menu_cash_in
   * in that numbering.
   */
  @NonNull
  public final IdsLoadingShimmer shimmerOp1MenuCashIn;

  @NonNull
  public final IdsLoadingShimmer shimmerOp2MenuCashIn;

  @NonNull
  public final IdsLoadingShimmer shimmerOp3MenuCashIn;

  /**
   * Its id carries menu_hub_cash_in, unlike the other fields' menu_cash_in ids, so match it
   * exactly when editing the layout.
   */
  @NonNull
  public final IdsLoadingShimmer shimmerSubtitleMenuHubCashIn;

  @NonNull
  public final IdsLoadingShimmer shimmerTextOtherOptionsMenuCashIn;

  /**
   * Argument order mirrors the lookup order in bind; the six shimmer parameters share a type, so
   * reordering them compiles but misbinds.
   */
  private ShimmerMenuHubCashInBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsLoadingShimmer shimmerHeaderMenuCashIn,
      @NonNull IdsLoadingShimmer shimmerOp1MenuCashIn,
      @NonNull IdsLoadingShimmer shimmerOp2MenuCashIn,
      @NonNull IdsLoadingShimmer shimmerOp3MenuCashIn,
      @NonNull IdsLoadingShimmer shimmerSubtitleMenuHubCashIn,
      @NonNull IdsLoadingShimmer shimmerTextOtherOptionsMenuCashIn) {
    this.rootView = rootView;
    this.shimmerHeaderMenuCashIn = shimmerHeaderMenuCashIn;
    this.shimmerOp1MenuCashIn = shimmerOp1MenuCashIn;
    this.shimmerOp2MenuCashIn = shimmerOp2MenuCashIn;
    this.shimmerOp3MenuCashIn = shimmerOp3MenuCashIn;
    this.shimmerSubtitleMenuHubCashIn = shimmerSubtitleMenuHubCashIn;
    this.shimmerTextOtherOptionsMenuCashIn = shimmerTextOtherOptionsMenuCashIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMenuHubCashInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with shimmer_op2_menu_cash_in absent, header and op1 pass, the break leaves id at
    // op2, and the thrown message names it.
    missingId: {
      id = R.id.shimmer_header_menu_cash_in;
      IdsLoadingShimmer shimmerHeaderMenuCashIn = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderMenuCashIn == null) {
        break missingId;
      }

      id = R.id.shimmer_op1_menu_cash_in;
      IdsLoadingShimmer shimmerOp1MenuCashIn = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOp1MenuCashIn == null) {
        break missingId;
      }

      id = R.id.shimmer_op2_menu_cash_in;
      IdsLoadingShimmer shimmerOp2MenuCashIn = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOp2MenuCashIn == null) {
        break missingId;
      }

      id = R.id.shimmer_op3_menu_cash_in;
      IdsLoadingShimmer shimmerOp3MenuCashIn = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOp3MenuCashIn == null) {
        break missingId;
      }

      id = R.id.shimmer_subtitle_menu_hub_cash_in;
      IdsLoadingShimmer shimmerSubtitleMenuHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubtitleMenuHubCashIn == null) {
        break missingId;
      }

      id = R.id.shimmer_text_other_options_menu_cash_in;
      IdsLoadingShimmer shimmerTextOtherOptionsMenuCashIn = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTextOtherOptionsMenuCashIn == null) {
        break missingId;
      }

      // Casting here means a root of another type throws ClassCastException only after every
      // lookup has succeeded.
      return new ShimmerMenuHubCashInBinding((ConstraintLayout) rootView,
          shimmerHeaderMenuCashIn, shimmerOp1MenuCashIn, shimmerOp2MenuCashIn, shimmerOp3MenuCashIn,
          shimmerSubtitleMenuHubCashIn, shimmerTextOtherOptionsMenuCashIn);
    }
    // Reached only via a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
