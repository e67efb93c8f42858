/*
 * Binds activity_payment_bank_slip: a navigation header, a title, value, due date and code text, a
 * card, a copy icon, text and container, and a fixed button. inflate reads the layout and
 * delegates to bind. bind looks up ten ids in a fixed order and returns a holder with every view,
 * or throws on the first one absent. copyLayout is the only plain LinearLayout field; the rest are
 * design-system components.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityPaymentBankSlipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each id in this layout is the field name prefixed with bankSlip; for example, code is
   * bankSlipCode and copyIcon is bankSlipCopyIcon.
   */
  @NonNull
  public final IdsText code;

  @NonNull
  public final IdsCardBase codeLayout;

  @NonNull
  public final IdsIcon copyIcon;

  /**
   * copyIcon and copyText are looked up on their own, so any nesting of them inside this container
   * is set by the layout, not checked here.
   */
  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final IdsText copyText;

  @NonNull
  public final IdsText dueDate;

  @NonNull
  public final IdsFixedButtonLayout fixedButton;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsText title;

  @NonNull
  public final IdsText value;

  private ActivityPaymentBankSlipBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText code, @NonNull IdsCardBase codeLayout, @NonNull IdsIcon copyIcon,
      @NonNull LinearLayout copyLayout, @NonNull IdsText copyText, @NonNull IdsText dueDate,
      @NonNull IdsFixedButtonLayout fixedButton, @NonNull IdsNavigationHeader header,
      @NonNull IdsText title, @NonNull IdsText value) {
    this.rootView = rootView;
    this.code = code;
    this.codeLayout = codeLayout;
    this.copyIcon = copyIcon;
    this.copyLayout = copyLayout;
    this.copyText = copyText;
    this.dueDate = dueDate;
    this.fixedButton = fixedButton;
    this.header = header;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBankSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBankSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_bank_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBankSlipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups follow field order. With both bankSlipDueDate and bankSlipTitle missing, the
      // message names bankSlipDueDate, because it is checked sixth and the title ninth.
      id = R.id.bankSlipCode;
      IdsText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.bankSlipCodeLayout;
      IdsCardBase codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.bankSlipCopyIcon;
      IdsIcon copyIcon = rootView.findViewById(id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.bankSlipCopyLayout;
      // The generic findViewById casts on assignment, so a view of another type under this id
      // throws ClassCastException here rather than breaking out.
      LinearLayout copyLayout = rootView.findViewById(id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.bankSlipCopyText;
      IdsText copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.bankSlipDueDate;
      IdsText dueDate = rootView.findViewById(id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.bankSlipFixedButton;
      IdsFixedButtonLayout fixedButton = rootView.findViewById(id);
      if (fixedButton == null) {
        break missingId;
      }

      id = R.id.bankSlipHeader;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.bankSlipTitle;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bankSlipValue;
      IdsText value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast still assumes a
      // ConstraintLayout root.
      return new ActivityPaymentBankSlipBinding((ConstraintLayout) rootView, code, codeLayout,
          copyIcon, copyLayout, copyText, dueDate, fixedButton, header, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
