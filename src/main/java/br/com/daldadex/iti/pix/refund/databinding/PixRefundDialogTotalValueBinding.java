/*
 * Binds the total value dialog's layout. The dismiss button, the title and the confirm and cancel
 * buttons are found by id once in bind and kept as final fields, so callers can set texts and
 * click listeners on them with no further lookups.
 */
package br.com.daldadex.iti.pix.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.pix.refund.R;

/** View binding of res/layout/pix_refund_dialog_total_value.xml. */
public final class PixRefundDialogTotalValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCancel;

  private PixRefundDialogTotalValueBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDismiss,
      @NonNull TextView tvTitle, @NonNull Button btnConfirm, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.tvTitle = tvTitle;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixRefundDialogTotalValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixRefundDialogTotalValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.pix_refund_dialog_total_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixRefundDialogTotalValueBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor order: dismiss, title, confirm, cancel. Swapping the
    // two Buttons would still compile but bind the wrong views.
    return new PixRefundDialogTotalValueBinding((LinearLayout) rootView, rootView.findViewById(R.id.btn_dismiss),
        rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.btn_confirm), rootView.findViewById(R.id.btn_cancel));
  }
}
