/*
 * Binds the activity_payment_taxesandfees layout to typed fields: a header, a scroll view, a fee
 * list, a title, and the included shimmering placeholder, which has its own binding. inflate
 * inflates without attaching, adds the view to the parent only on request, and passes the root to
 * bind. bind resolves five IDs in order and returns the binding once all are present. Otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityPaymentTaxesandfeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsNavigationHeader headerPaymentTaxesAndFees;

  @NonNull
  public final NestedScrollView nvPaymentTaxesAndFees;

  @NonNull
  public final RecyclerView rvFeesList;

  /**
   * A binding for the included shimmering layout, built from its included root, so its inner views
   * are reached through it.
   */
  @NonNull
  public final ActivityPaymentTaxesandfeesShimmeringBinding smPaymentTaxesFees;

  @NonNull
  public final IdsText tvPaymentTitleTaxesAndFees;

  private ActivityPaymentTaxesandfeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsNavigationHeader headerPaymentTaxesAndFees,
      @NonNull NestedScrollView nvPaymentTaxesAndFees, @NonNull RecyclerView rvFeesList,
      @NonNull ActivityPaymentTaxesandfeesShimmeringBinding smPaymentTaxesFees,
      @NonNull IdsText tvPaymentTitleTaxesAndFees) {
    this.rootView = rootView;
    this.headerPaymentTaxesAndFees = headerPaymentTaxesAndFees;
    this.nvPaymentTaxesAndFees = nvPaymentTaxesAndFees;
    this.rvFeesList = rvFeesList;
    this.smPaymentTaxesFees = smPaymentTaxesFees;
    this.tvPaymentTitleTaxesAndFees = tvPaymentTitleTaxesAndFees;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentTaxesandfeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentTaxesandfeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_payment_taxesandfees, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentTaxesandfeesBinding bind(@NonNull View rootView) {
    int id;
    // The return inside this labeled block runs only when all five lookups pass; any break goes to
    // the throw.
    missingId: {
      id = R.id.headerPaymentTaxesAndFees;
      IdsNavigationHeader headerPaymentTaxesAndFees = rootView.findViewById(id);
      if (headerPaymentTaxesAndFees == null) {
        break missingId;
      }

      id = R.id.nvPaymentTaxesAndFees;
      NestedScrollView nvPaymentTaxesAndFees = rootView.findViewById(id);
      if (nvPaymentTaxesAndFees == null) {
        break missingId;
      }

      id = R.id.rvFeesList;
      RecyclerView rvFeesList = rootView.findViewById(id);
      if (rvFeesList == null) {
        break missingId;
      }

      id = R.id.smPaymentTaxesFees;
      View smPaymentTaxesFees = rootView.findViewById(id);
      if (smPaymentTaxesFees == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside the shimmering layout before the title
      // lookup runs.
      ActivityPaymentTaxesandfeesShimmeringBinding binding_smPaymentTaxesFees = ActivityPaymentTaxesandfeesShimmeringBinding.bind(smPaymentTaxesFees);

      id = R.id.tvPaymentTitleTaxesAndFees;
      IdsText tvPaymentTitleTaxesAndFees = rootView.findViewById(id);
      if (tvPaymentTitleTaxesAndFees == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPaymentTaxesandfeesBinding((ConstraintLayout) rootView,
          headerPaymentTaxesAndFees, nvPaymentTaxesAndFees, rvFeesList, binding_smPaymentTaxesFees,
          tvPaymentTitleTaxesAndFees);
    }
    // Example: a missing rvFeesList breaks with id set to R.id.rvFeesList, giving the prefix
    // followed by a name ending in id/rvFeesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
