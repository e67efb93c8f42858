/*
 * Binds the activity_invoice_overdue_waning layout and hands out its pay button, navigation
 * header, body image, body text and title as fields. inflate creates the tree from
 * R.layout.activity_invoice_overdue_waning and passes the root to bind. bind looks up all five
 * views by ID and either builds the binding or throws, naming the first missing ID. No listeners
 * or text are set here.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/**
 * The class name keeps the spelling Waning to match the layout file, while the view IDs inside use
 * OverdueWarning, so search for both spellings when renaming.
 */
public final class ActivityInvoiceOverdueWaningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.btnPayInvoiceOverdueWarning; bind checks it first, so its absence is
   * reported ahead of any other.
   */
  @NonNull
  public final IdsMainButton payButton;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final ImageView bodyImage;

  @NonNull
  public final IdsText bodyText;

  @NonNull
  public final IdsText titleText;

  private ActivityInvoiceOverdueWaningBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton payButton, @NonNull IdsNavigationHeader navigationHeader,
      @NonNull ImageView bodyImage, @NonNull IdsText bodyText, @NonNull IdsText titleText) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.navigationHeader = navigationHeader;
    this.bodyImage = bodyImage;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceOverdueWaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws from parent.addView; with false, the caller
   * adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ActivityInvoiceOverdueWaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_overdue_waning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every ID carries the InvoiceOverdueWarning suffix, which the fields drop; for example,
   * titleText is R.id.titleInvoiceOverdueWarning. rootView must be a ConstraintLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ActivityInvoiceOverdueWaningBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnPayInvoiceOverdueWarning;
      IdsMainButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.headerInvoiceOverdueWarning;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.imgBodyInvoiceOverdueWarning;
      ImageView bodyImage = rootView.findViewById(id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.id.textBodyInvoiceOverdueWarning;
      IdsText bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.titleInvoiceOverdueWarning;
      IdsText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityInvoiceOverdueWaningBinding((ConstraintLayout) rootView, payButton,
          navigationHeader, bodyImage, bodyText, titleText);
    }
    // The message gets the resource name rather than the raw integer, so a missing title reads as
    // :id/titleInvoiceOverdueWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
