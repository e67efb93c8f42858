/*
 * Binds the warning-card item layout. bind finds an ItiIcon and a TextView under a
 * ConstraintLayout root by ID and wraps them. If either is absent, it throws a
 * NullPointerException naming the missing ID. Only bind is offered, so callers must pass a view
 * that is already inflated.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;

import com.elrerix.icon.ItiIcon;

public final class ItemPaymentBarcodeWarningCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItiIcon icon;

  @NonNull
  public final TextView message;

  private ItemPaymentBarcodeWarningCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItiIcon icon, @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBarcodeWarningCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the thrown message can name whichever view was absent.
    // With the icon missing, the message carries the resource name of tvWarningIcon, and the
    // message lookup never runs.
    missingId: {
      id = R.id.tvWarningIcon;
      ItiIcon icon = (ItiIcon) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvWarningMessage;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      return new ItemPaymentBarcodeWarningCardBinding((ConstraintLayout) rootView, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
