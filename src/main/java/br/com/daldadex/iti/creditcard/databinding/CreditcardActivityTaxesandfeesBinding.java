/*
 * Binds the creditcard_activity_taxesandfees layout, whose root is a NestedScrollView, to five
 * typed fields. inflate builds the tree without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind fetches button_close, icon, rv_fees, shimmer and title
 * in that order and throws on the first one it cannot find, so a returned binding has every field
 * set.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;
import br.com.daldadex.iti.creditcard.common.ui.custom.CreditCardButtonIcon;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class CreditcardActivityTaxesandfeesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as CreditCardButtonIcon from this module's common UI package and filled from the
   * button_close id.
   */
  @NonNull
  public final CreditCardButtonIcon closeButton;

  @NonNull
  public final ImageView icon;

  /**
   * Filled from the rv_fees id; bind only finds this view and gives it no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView feesRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView title;

  private CreditcardActivityTaxesandfeesBinding(@NonNull NestedScrollView rootView,
      @NonNull CreditCardButtonIcon closeButton, @NonNull ImageView icon,
      @NonNull RecyclerView feesRecycler, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.icon = icon;
    this.feesRecycler = feesRecycler;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditcardActivityTaxesandfeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditcardActivityTaxesandfeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // that bind needs; any attach happens through addView afterwards.
    View root = inflater.inflate(R.layout.creditcard_activity_taxesandfees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditcardActivityTaxesandfeesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_close;
      CreditCardButtonIcon closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rv_fees;
      RecyclerView feesRecycler = rootView.findViewById(id);
      if (feesRecycler == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException after the lookups succeed.
      return new CreditcardActivityTaxesandfeesBinding((NestedScrollView) rootView, closeButton,
          icon, feesRecycler, shimmerLayout, title);
    }
    // id still holds the last lookup tried, so if only rv_fees were absent, the message would name
    // rv_fees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
