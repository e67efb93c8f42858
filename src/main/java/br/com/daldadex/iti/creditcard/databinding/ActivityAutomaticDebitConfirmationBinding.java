/*
 * Binds the automatic-debit confirmation screen. It holds a header view, four text views (title,
 * description, icon and message) and two buttons, all under a LinearLayout root. bind looks up the
 * seven ids in the order they are declared and stops at the first one missing, throwing with that
 * id's resource name. Otherwise it passes all seven views to the private constructor in the same
 * order.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.creditcard.R;
import com.elrerix.headerview.ItiHeaderView;

/** View binding of R.layout.activity_automatic_debit_confirmation. */
public final class ActivityAutomaticDebitConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItiHeaderView header;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Declared as a TextView, so the layout element with this id must be a TextView or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button btnSecondary;

  /**
   * Private, so a binding comes only from bind, after every lookup has succeeded.
   */
  private ActivityAutomaticDebitConfirmationBinding(@NonNull LinearLayout rootView, @NonNull ItiHeaderView header, @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull TextView iconView, @NonNull TextView messageView, @NonNull Button primaryButton, @NonNull Button btnSecondary) {
    this.rootView = rootView;
    this.header = header;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.primaryButton = primaryButton;
    this.btnSecondary = btnSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticDebitConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticDebitConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_automatic_debit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticDebitConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and the statement after it reports the id
    // assigned most recently.
    missingId: {
      id = R.id.header;
      ItiHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.iconView;
      TextView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      // With the header and the four text views found, a missing primaryButton leaves id as
      // R.id.primaryButton, and the message names that view.
      id = R.id.primaryButton;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = rootView.findViewById(id);
      if (btnSecondary == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Views of the same type,
      // such as the four TextViews, would otherwise be swapped without any error.
      return new ActivityAutomaticDebitConfirmationBinding((LinearLayout) rootView, header, titleView, descriptionView, iconView, messageView, primaryButton, btnSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
