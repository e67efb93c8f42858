/*
 * Binds the limit-adjustment screen: an increase button, a close icon button, a loading request
 * button, a money input, a limit seek bar, and feedback, header and minimum/maximum labels.
 * inflate builds the tree from activity_limit_adjust and passes the root to bind. bind resolves
 * nine children by id and throws on the first absent one. contentLayout is never looked up; it is
 * the root itself, so it and getRoot() return the same object.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;
import br.com.daldadex.iti.creditcard.common.ui.custom.CreditCardButtonIcon;
import br.com.daldadex.iti.creditcard.features.limitmanagement.ui.custom.SeekbarLimitAdjust;

import com.elrerix.itiloadingbutton.ItiLoadingButton;
import com.elrerix.itimoneyinputlayout.ItiMoneyInputLayout;

public final class ActivityLimitAdjustBinding implements ViewBinding {
  /**
   * The same object that bind also stores in contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAdjustLimitIncrease;

  @NonNull
  public final CreditCardButtonIcon btnCloseAdjustLimit;

  @NonNull
  public final ItiLoadingButton btnRequestAdjustLimit;

  @NonNull
  public final ItiMoneyInputLayout inputAdjustLimit;

  @NonNull
  public final SeekbarLimitAdjust seekBarAdjustLimit;

  @NonNull
  public final TextView tvFeedbackAdjustLimit;

  @NonNull
  public final TextView tvHeaderAdjustLimit;

  @NonNull
  public final TextView tvMaximum;

  @NonNull
  public final TextView tvMinimum;

  /**
   * Assigned the cast root in bind with no id lookup, so any change made through this field
   * applies to the whole screen's root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private ActivityLimitAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAdjustLimitIncrease, @NonNull CreditCardButtonIcon btnCloseAdjustLimit,
      @NonNull ItiLoadingButton btnRequestAdjustLimit, @NonNull ItiMoneyInputLayout inputAdjustLimit,
      @NonNull SeekbarLimitAdjust seekBarAdjustLimit, @NonNull TextView tvFeedbackAdjustLimit,
      @NonNull TextView tvHeaderAdjustLimit, @NonNull TextView tvMaximum, @NonNull TextView tvMinimum,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.btAdjustLimitIncrease = btAdjustLimitIncrease;
    this.btnCloseAdjustLimit = btnCloseAdjustLimit;
    this.btnRequestAdjustLimit = btnRequestAdjustLimit;
    this.inputAdjustLimit = inputAdjustLimit;
    this.seekBarAdjustLimit = seekBarAdjustLimit;
    this.tvFeedbackAdjustLimit = tvFeedbackAdjustLimit;
    this.tvHeaderAdjustLimit = tvHeaderAdjustLimit;
    this.tvMaximum = tvMaximum;
    this.tvMinimum = tvMinimum;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always unattached, and parent only supplies layout parameters. A true
   * attachToParent requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityLimitAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_limit_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitAdjustBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The first null result breaks to the error path, so only the earliest missing id in this
    // order appears in the exception.
    missingId: {
      id = R.id.btAdjustLimitIncrease;
      Button btAdjustLimitIncrease = rootView.findViewById(id);
      if (btAdjustLimitIncrease == null) {
        break missingId;
      }

      id = R.id.btnCloseAdjustLimit;
      CreditCardButtonIcon btnCloseAdjustLimit = rootView.findViewById(id);
      if (btnCloseAdjustLimit == null) {
        break missingId;
      }

      id = R.id.btnRequestAdjustLimit;
      ItiLoadingButton btnRequestAdjustLimit = rootView.findViewById(id);
      if (btnRequestAdjustLimit == null) {
        break missingId;
      }

      id = R.id.inputAdjustLimit;
      ItiMoneyInputLayout inputAdjustLimit = rootView.findViewById(id);
      if (inputAdjustLimit == null) {
        break missingId;
      }

      // Needs no null check because it is the argument itself. The cast runs before the seek bar
      // lookup, so if the root is not a ConstraintLayout but the first four views exist, a
      // ClassCastException is thrown instead of the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.seekBarAdjustLimit;
      SeekbarLimitAdjust seekBarAdjustLimit = rootView.findViewById(id);
      if (seekBarAdjustLimit == null) {
        break missingId;
      }

      id = R.id.tvFeedbackAdjustLimit;
      TextView tvFeedbackAdjustLimit = rootView.findViewById(id);
      if (tvFeedbackAdjustLimit == null) {
        break missingId;
      }

      id = R.id.tvHeaderAdjustLimit;
      TextView tvHeaderAdjustLimit = rootView.findViewById(id);
      if (tvHeaderAdjustLimit == null) {
        break missingId;
      }

      id = R.id.tvMaximum;
      TextView tvMaximum = rootView.findViewById(id);
      if (tvMaximum == null) {
        break missingId;
      }

      id = R.id.tvMinimum;
      TextView tvMinimum = rootView.findViewById(id);
      if (tvMinimum == null) {
        break missingId;
      }

      // Four arguments are TextViews, and the compiler cannot catch a swap among them, so this
      // order must match the constructor's parameters.
      return new ActivityLimitAdjustBinding((ConstraintLayout) rootView, btAdjustLimitIncrease,
          btnCloseAdjustLimit, btnRequestAdjustLimit, inputAdjustLimit, seekBarAdjustLimit,
          tvFeedbackAdjustLimit, tvHeaderAdjustLimit, tvMaximum, tvMinimum, contentLayout);
    }
    // The id is that of the lookup that returned null, so the message names exactly that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
