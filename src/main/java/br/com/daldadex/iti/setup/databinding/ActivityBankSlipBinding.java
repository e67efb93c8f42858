/*
 * Binds the bank slip screen's four views: a navigation header, a subtitle, a currency input and a
 * fixed primary button. inflate creates the screen from its layout and passes the root to bind,
 * which resolves each view by id so that every public field is set and non-null.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.daldadex.iti.setup.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/** View binding of R.layout.activity_bank_slip. */
public final class ActivityBankSlipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsText subtitle;

  @NonNull
  public final IdsInputCurrency iicValue;

  @NonNull
  public final IdsFixedButtonLayout primaryButton;

  private ActivityBankSlipBinding(@NonNull ConstraintLayout rootView, @NonNull IdsNavigationHeader header, @NonNull IdsText subtitle, @NonNull IdsInputCurrency iicValue, @NonNull IdsFixedButtonLayout primaryButton) {
    this.rootView = rootView;
    this.header = header;
    this.subtitle = subtitle;
    this.iicValue = iicValue;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankSlipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it receives the view as a child
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankSlipBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the failing id survives the break; the header is checked
    // first, then the subtitle, the currency input and the button.
    missingId: {
      id = R.id.header_bank_slip;
      IdsNavigationHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.subtitle_bank_slip;
      IdsText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.iic_value_bank_slip;
      IdsInputCurrency iicValue = ViewBindings.findChildViewById(rootView, id);
      if (iicValue == null) {
        break missingId;
      }

      id = R.id.primary_button_bank_slip;
      IdsFixedButtonLayout primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, as the cast fails otherwise; it is kept
      // as rootView and returned by getRoot.
      return new ActivityBankSlipBinding((ConstraintLayout) rootView, header, subtitle, iicValue, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, a layout lacking iic_value_bank_slip gets past the header and subtitle, breaks
    // at the third lookup and throws naming that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
