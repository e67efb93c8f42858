/*
 * Binds the refund input activity's layout. inflate builds the view tree, bind finds the header
 * and the money input by id, and getRoot returns the LinearLayout root.
 */
package br.com.daldadex.iti.pix.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.pix.refund.R;
import br.com.daldadex.iti.sdk.customviews.insertmoney.InsertMoneyView;
import com.elrerix.headerview.ItiHeaderView;

/** View binding of res/layout/pix_refund_activity_refund_input.xml. */
public final class PixRefundActivityRefundInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItiHeaderView headerRefundInput;

  @NonNull
  public final InsertMoneyView insertMoney;

  private PixRefundActivityRefundInputBinding(@NonNull LinearLayout rootView, @NonNull ItiHeaderView headerRefundInput,
      @NonNull InsertMoneyView insertMoney) {
    this.rootView = rootView;
    this.headerRefundInput = headerRefundInput;
    this.insertMoney = insertMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixRefundActivityRefundInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixRefundActivityRefundInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params here; addView joins the view to it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pix_refund_activity_refund_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixRefundActivityRefundInputBinding bind(@NonNull View rootView) {
    // The cast needs the layout's root to be a LinearLayout; each lookup takes the view with the
    // id the layout names.
    return new PixRefundActivityRefundInputBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.header_refund_input), rootView.findViewById(R.id.insert_money));
  }
}
