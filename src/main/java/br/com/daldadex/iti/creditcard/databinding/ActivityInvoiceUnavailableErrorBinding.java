/*
 * Wraps the views of the invoice-unavailable error layout so callers reach its confirm button,
 * navigation header and two texts as typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and hand its root to bind. bind resolves each required child by id
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 * The constructor is private, so instances come only from these static factories and hold nothing
 * but view references.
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

import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityInvoiceUnavailableErrorBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so binding a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMainButton btnConfirmInvoiceUnavailableError;

  /**
   * Looked up under the id headerInvoiceUnavailableError rather than an id named after this field.
   */
  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsText textBodyInvoiceUnavailableError;

  @NonNull
  public final IdsText titleInvoiceUnavailableError;

  private ActivityInvoiceUnavailableErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton btnConfirmInvoiceUnavailableError,
      @NonNull IdsNavigationHeader header,
      @NonNull IdsText textBodyInvoiceUnavailableError,
      @NonNull IdsText titleInvoiceUnavailableError) {
    this.rootView = rootView;
    this.btnConfirmInvoiceUnavailableError = btnConfirmInvoiceUnavailableError;
    this.header = header;
    this.textBodyInvoiceUnavailableError = textBodyInvoiceUnavailableError;
    this.titleInvoiceUnavailableError = titleInvoiceUnavailableError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceUnavailableErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, and parent only supplies layout parameters. When
   * attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityInvoiceUnavailableErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_unavailable_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceUnavailableErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out of this block to the error path, so only the earliest
    // missing id in this order is reported. For example, if both the header and the title are
    // absent, the message names headerInvoiceUnavailableError.
    missingId: {
      id = R.id.btnConfirmInvoiceUnavailableError;
      IdsMainButton btnConfirmInvoiceUnavailableError = rootView.findViewById(id);
      if (btnConfirmInvoiceUnavailableError == null) {
        break missingId;
      }

      id = R.id.headerInvoiceUnavailableError;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.textBodyInvoiceUnavailableError;
      IdsText textBodyInvoiceUnavailableError = rootView.findViewById(id);
      if (textBodyInvoiceUnavailableError == null) {
        break missingId;
      }

      id = R.id.titleInvoiceUnavailableError;
      IdsText titleInvoiceUnavailableError = rootView.findViewById(id);
      if (titleInvoiceUnavailableError == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ActivityInvoiceUnavailableErrorBinding((ConstraintLayout) rootView,
          btnConfirmInvoiceUnavailableError, header,
          textBodyInvoiceUnavailableError, titleInvoiceUnavailableError);
    }
    // The id still holds the value of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
