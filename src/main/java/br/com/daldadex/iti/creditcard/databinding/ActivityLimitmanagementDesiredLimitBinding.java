/*
 * Binds the desired-limit screen: a close icon button, a confirm button, a money input, a feedback
 * text and a title. The inflate overloads create the tree from
 * activity_limitmanagement_desired_limit and pass its root to bind. bind resolves five children by
 * id and throws at the first missing one. contentLayout is the root itself rather than a looked-up
 * child, so it and getRoot() return the same object.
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

import com.elrerix.itimoneyinputlayout.ItiMoneyInputLayout;

public final class ActivityLimitmanagementDesiredLimitBinding implements ViewBinding {
  /**
   * The same object that bind also assigns to contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id btnCloseIdealLimit.
   */
  @NonNull
  public final CreditCardButtonIcon closeButton;

  /**
   * Found under the id btnIdealLimit.
   */
  @NonNull
  public final Button idealLimitButton;

  @NonNull
  public final ItiMoneyInputLayout inputIdealLimit;

  /**
   * Found under the id tvFeedbackIdealLimit.
   */
  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView tvTitleIdealLimit;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ActivityLimitmanagementDesiredLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreditCardButtonIcon closeButton, @NonNull Button idealLimitButton,
      @NonNull ItiMoneyInputLayout inputIdealLimit, @NonNull TextView feedbackText,
      @NonNull TextView tvTitleIdealLimit, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.idealLimitButton = idealLimitButton;
    this.inputIdealLimit = inputIdealLimit;
    this.feedbackText = feedbackText;
    this.tvTitleIdealLimit = tvTitleIdealLimit;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitmanagementDesiredLimitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflated unattached, with parent only supplying layout parameters. A true
   * attachToParent needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityLimitmanagementDesiredLimitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_limitmanagement_desired_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitmanagementDesiredLimitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks to the error path, so only the earliest missing id in this order is
    // reported.
    missingId: {
      id = R.id.btnCloseIdealLimit;
      CreditCardButtonIcon closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnIdealLimit;
      Button idealLimitButton = rootView.findViewById(id);
      if (idealLimitButton == null) {
        break missingId;
      }

      id = R.id.inputIdealLimit;
      ItiMoneyInputLayout inputIdealLimit = rootView.findViewById(id);
      if (inputIdealLimit == null) {
        break missingId;
      }

      // The cast happens before the last two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if tvFeedbackIdealLimit or tvTitleIdealLimit is also
      // missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvFeedbackIdealLimit;
      TextView feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tvTitleIdealLimit;
      TextView tvTitleIdealLimit = rootView.findViewById(id);
      if (tvTitleIdealLimit == null) {
        break missingId;
      }

      // feedbackText and tvTitleIdealLimit are both TextViews, so swapping them here would compile
      // but bind each field to the other view.
      return new ActivityLimitmanagementDesiredLimitBinding((ConstraintLayout) rootView,
          closeButton, idealLimitButton, inputIdealLimit, feedbackText,
          tvTitleIdealLimit, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
