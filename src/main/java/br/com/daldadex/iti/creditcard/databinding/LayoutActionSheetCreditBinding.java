/*
 * Binds an action-sheet layout whose root is a ConstraintLayout and whose only required child is a
 * title text. The one-argument inflate forwards to the three-argument form with no parent. That
 * form inflates the layout resource and optionally attaches it. bind then checks the title by id
 * before building the holder.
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

public final class LayoutActionSheetCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText txtTitleActionSheetCredit;

  private LayoutActionSheetCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText txtTitleActionSheetCredit) {
    this.rootView = rootView;
    this.txtTitleActionSheetCredit = txtTitleActionSheetCredit;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  @NonNull
  public ConstraintLayout getLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutActionSheetCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionSheetCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_action_sheet_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionSheetCreditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtTitleActionSheetCredit;
      IdsText txtTitleActionSheetCredit = rootView.findViewById(id);
      if (txtTitleActionSheetCredit == null) {
        break missingId;
      }

      return new LayoutActionSheetCreditBinding((ConstraintLayout) rootView,
          txtTitleActionSheetCredit);
    }
    // Only the title lookup can fail, so the message always gives txtTitleActionSheetCredit's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
