/*
 * Binds the activity_invoice_unavailable_error_back layout: a fixed button layout, a navigation
 * header and three text views. inflate builds the tree from
 * R.layout.activity_invoice_unavailable_error_back, optionally adds it to a parent, and hands the
 * root to bind. bind resolves each view by ID in a fixed order and builds the binding only when
 * all five exist; otherwise it throws an exception naming the missing resource. The fields are
 * final and set once by the private constructor.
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

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityInvoiceUnavailableErrorBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.fixed_button, the only snake_case ID in this layout; the field name uses
   * camel case.
   */
  @NonNull
  public final IdsFixedButtonLayout fixedButton;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final IdsText textBodyInvoiceUnavailableError;

  @NonNull
  public final IdsText textSubBodyInvoiceUnavailableError;

  @NonNull
  public final IdsText titleInvoiceUnavailableError;

  /**
   * Three of the five parameters are IdsText, in the order body, sub-body, title. bind passes them
   * in that order, and a swap would compile but point the fields at the wrong texts.
   */
  private ActivityInvoiceUnavailableErrorBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout fixedButton, @NonNull IdsNavigationHeader navigationHeader,
      @NonNull IdsText textBodyInvoiceUnavailableError, @NonNull IdsText textSubBodyInvoiceUnavailableError, @NonNull IdsText titleInvoiceUnavailableError) {
    this.rootView = rootView;
    this.fixedButton = fixedButton;
    this.navigationHeader = navigationHeader;
    this.textBodyInvoiceUnavailableError = textBodyInvoiceUnavailableError;
    this.textSubBodyInvoiceUnavailableError = textSubBodyInvoiceUnavailableError;
    this.titleInvoiceUnavailableError = titleInvoiceUnavailableError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceUnavailableErrorBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root whose layout params are not
    // built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceUnavailableErrorBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets attachToRoot false even when attachToParent is true, so it returns the
    // layout root rather than parent and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_invoice_unavailable_error_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The text view fields keep their full IDs as names, unlike fixedButton and navigationHeader,
   * which come from fixed_button and headerInvoiceUnavailableError.
   */
  @NonNull
  public static ActivityInvoiceUnavailableErrorBackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.fixed_button;
      IdsFixedButtonLayout fixedButton = rootView.findViewById(id);
      if (fixedButton == null) {
        break missingId;
      }

      id = R.id.headerInvoiceUnavailableError;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.textBodyInvoiceUnavailableError;
      IdsText textBodyInvoiceUnavailableError = rootView.findViewById(id);
      if (textBodyInvoiceUnavailableError == null) {
        break missingId;
      }

      id = R.id.textSubBodyInvoiceUnavailableError;
      IdsText textSubBodyInvoiceUnavailableError = rootView.findViewById(id);
      if (textSubBodyInvoiceUnavailableError == null) {
        break missingId;
      }

      id = R.id.titleInvoiceUnavailableError;
      IdsText titleInvoiceUnavailableError = rootView.findViewById(id);
      if (titleInvoiceUnavailableError == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityInvoiceUnavailableErrorBackBinding((ConstraintLayout) rootView, fixedButton,
          navigationHeader, textBodyInvoiceUnavailableError, textSubBodyInvoiceUnavailableError, titleInvoiceUnavailableError);
    }
    // A layout without titleInvoiceUnavailableError passes the first four checks, and the message
    // then ends in :id/titleInvoiceUnavailableError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
