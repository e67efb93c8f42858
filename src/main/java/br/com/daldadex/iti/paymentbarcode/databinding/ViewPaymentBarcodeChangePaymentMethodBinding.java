/*
 * Binds the change-payment-method view. inflate inflates its layout resource and passes the root
 * to bind. bind resolves six child views by ID under a ConstraintLayout root and builds the
 * binding through the private constructor. Lookups stop at the first absent view with a
 * NullPointerException naming its resource. Four of the six fields have names that differ from
 * their layout IDs, so bind is where a field is traced to its XML.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;

import com.elrerix.icon.ItiIcon;

public final class ViewPaymentBarcodeChangePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btPbChange;

  /**
   * Looked up under R.id.clPbPaymentMethodInfo.
   */
  @NonNull
  public final ConstraintLayout paymentMethodInfo;

  @NonNull
  public final AppCompatImageView ivPbCardPaymentIcon;

  /**
   * Looked up under R.id.tvPbIconMoney.
   */
  @NonNull
  public final ItiIcon moneyIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private ViewPaymentBarcodeChangePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btPbChange, @NonNull ConstraintLayout paymentMethodInfo,
      @NonNull AppCompatImageView ivPbCardPaymentIcon, @NonNull ItiIcon moneyIcon,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.btPbChange = btPbChange;
    this.paymentMethodInfo = paymentMethodInfo;
    this.ivPbCardPaymentIcon = ivPbCardPaymentIcon;
    this.moneyIcon = moneyIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentBarcodeChangePaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. The later addView call means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_payment_barcode_change_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentBarcodeChangePaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found.
    // Checks follow the order below: a layout lacking both btPbChange and tvPbTitlePaymentInfo
    // reports btPbChange.
    missingId: {
      id = R.id.btPbChange;
      AppCompatButton btPbChange = (AppCompatButton) rootView.findViewById(id);
      if (btPbChange == null) {
        break missingId;
      }

      id = R.id.clPbPaymentMethodInfo;
      ConstraintLayout paymentMethodInfo = (ConstraintLayout) rootView.findViewById(id);
      if (paymentMethodInfo == null) {
        break missingId;
      }

      id = R.id.ivPbCardPaymentIcon;
      AppCompatImageView ivPbCardPaymentIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivPbCardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.tvPbIconMoney;
      ItiIcon moneyIcon = (ItiIcon) rootView.findViewById(id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.tvPbSubTitlePaymentInfo;
      AppCompatTextView subtitleText = (AppCompatTextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvPbTitlePaymentInfo;
      AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ViewPaymentBarcodeChangePaymentMethodBinding((ConstraintLayout) rootView,
          btPbChange, paymentMethodInfo, ivPbCardPaymentIcon, moneyIcon, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
