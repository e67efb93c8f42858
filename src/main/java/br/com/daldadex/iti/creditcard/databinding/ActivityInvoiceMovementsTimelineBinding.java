/*
 * Binds the activity_invoice_movements_timeline layout. inflate builds the tree, and bind fetches
 * the header, the paged timeline and the shimmer layout by ID, throwing on the first one that is
 * absent. The resulting fields are fixed references, and this class does not toggle which view is
 * visible.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.pagedtimeline.ItiPagedTimeline;

public final class ActivityInvoiceMovementsTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItiHeaderView headerView;

  @NonNull
  public final ItiPagedTimeline pagedTimeline;

  /**
   * This class neither starts nor stops the shimmer animation on this layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ActivityInvoiceMovementsTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItiHeaderView headerView, @NonNull ItiPagedTimeline pagedTimeline,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.pagedTimeline = pagedTimeline;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceMovementsTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater itself never attaches the tree,
   * so root stays the layout root that is handed to bind.
   */
  @NonNull
  public static ActivityInvoiceMovementsTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_movements_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names differ from IDs: headerView comes from R.id.headerSimpleView, pagedTimeline from
   * R.id.ptlInvoiceMovementsTimeline and shimmerLayout from R.id.smInvoiceMovementsTimeline, so a
   * renamed layout ID must be edited here.
   */
  @NonNull
  public static ActivityInvoiceMovementsTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.headerSimpleView;
      ItiHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ptlInvoiceMovementsTimeline;
      ItiPagedTimeline pagedTimeline = rootView.findViewById(id);
      if (pagedTimeline == null) {
        break missingId;
      }

      id = R.id.smInvoiceMovementsTimeline;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ActivityInvoiceMovementsTimelineBinding((ConstraintLayout) rootView, headerView,
          pagedTimeline, shimmerLayout);
    }
    // If the layout lacked smInvoiceMovementsTimeline, the first two lookups would pass and the
    // message would end with :id/smInvoiceMovementsTimeline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
