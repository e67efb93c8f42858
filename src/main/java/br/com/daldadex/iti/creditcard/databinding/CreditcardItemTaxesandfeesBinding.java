/*
 * Binds the creditcard_item_taxesandfees layout, a LinearLayout with a header text and a nested
 * RecyclerView, to typed fields. inflate always inflates detached, adds the root to parent if
 * asked, then calls bind. bind finds header_label and then taxes_recycler, and throws naming
 * whichever is missing first.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

public final class CreditcardItemTaxesandfeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView assigned in the constructor; no lookup backs it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView headerLabelText;

  /**
   * Filled from taxes_recycler, a list nested inside this layout; bind gives it no adapter.
   */
  @NonNull
  public final RecyclerView taxesRecycler;

  private CreditcardItemTaxesandfeesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerLabelText, @NonNull RecyclerView taxesRecycler) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.headerLabelText = headerLabelText;
    this.taxesRecycler = taxesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditcardItemTaxesandfeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creditcard_item_taxesandfees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditcardItemTaxesandfeesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_label;
      TextView headerLabelText = rootView.findViewById(id);
      if (headerLabelText == null) {
        break missingId;
      }

      id = R.id.taxes_recycler;
      RecyclerView taxesRecycler = rootView.findViewById(id);
      if (taxesRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type of the rootView field that getRoot returns.
      return new CreditcardItemTaxesandfeesBinding((LinearLayout) rootView, headerLabelText,
          taxesRecycler);
    }
    // Example: a layout without taxes_recycler passes the header_label step, then breaks with id
    // set to R.id.taxes_recycler, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
