/*
 * Binds a bottom-sheet modal whose root is a ConstraintLayout with seven required children. These
 * are two outline action buttons, a nested loading layout, a progress bar, a description, a title
 * and a top icon. inflate builds the layout resource, attaches it to the parent only on request,
 * and passes it to bind. bind resolves each child by id in the order of the constructor's
 * parameters. It builds the holder only when none is null; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsIcon;

public final class PaymentViewModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottomSheetOutlineBlackAction;

  @NonNull
  public final Button btnBottomSheetOutlinePinkAction;

  /**
   * A nested ConstraintLayout, separate from the root, found by its own id.
   */
  @NonNull
  public final ConstraintLayout clPinkLoading;

  @NonNull
  public final ProgressBar loadingOnButton;

  @NonNull
  public final TextView tvBottomSheetDescription;

  @NonNull
  public final TextView tvBottomSheetTitle;

  /**
   * Typed IdsIcon, not TextView, though it shares the tv prefix with the text fields.
   */
  @NonNull
  public final IdsIcon tvBottomSheetTopArrow;

  /**
   * Private; instances come only from bind, so each public field is non-null once constructed.
   */
  private PaymentViewModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottomSheetOutlineBlackAction,
      @NonNull Button btnBottomSheetOutlinePinkAction, @NonNull ConstraintLayout clPinkLoading,
      @NonNull ProgressBar loadingOnButton, @NonNull TextView tvBottomSheetDescription,
      @NonNull TextView tvBottomSheetTitle, @NonNull IdsIcon tvBottomSheetTopArrow) {
    this.rootView = rootView;
    this.btnBottomSheetOutlineBlackAction = btnBottomSheetOutlineBlackAction;
    this.btnBottomSheetOutlinePinkAction = btnBottomSheetOutlinePinkAction;
    this.clPinkLoading = clPinkLoading;
    this.loadingOnButton = loadingOnButton;
    this.tvBottomSheetDescription = tvBottomSheetDescription;
    this.tvBottomSheetTitle = tvBottomSheetTitle;
    this.tvBottomSheetTopArrow = tvBottomSheetTopArrow;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  @NonNull
  public ConstraintLayout getLayout() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers pass the parent and the attach flag
   * explicitly; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static PaymentViewModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_view_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order. If several children are absent, only the earliest in this
      // sequence, starting with the black outline button, is reported.
      id = R.id.btnBottomSheetOutlineBlackAction;
      Button btnBottomSheetOutlineBlackAction = rootView.findViewById(id);
      if (btnBottomSheetOutlineBlackAction == null) {
        break missingId;
      }

      id = R.id.btnBottomSheetOutlinePinkAction;
      Button btnBottomSheetOutlinePinkAction = rootView.findViewById(id);
      if (btnBottomSheetOutlinePinkAction == null) {
        break missingId;
      }

      id = R.id.clPinkLoading;
      ConstraintLayout clPinkLoading = rootView.findViewById(id);
      if (clPinkLoading == null) {
        break missingId;
      }

      id = R.id.loadingOnButton;
      ProgressBar loadingOnButton = rootView.findViewById(id);
      if (loadingOnButton == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetDescription;
      TextView tvBottomSheetDescription = rootView.findViewById(id);
      if (tvBottomSheetDescription == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetTitle;
      TextView tvBottomSheetTitle = rootView.findViewById(id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetTopArrow;
      IdsIcon tvBottomSheetTopArrow = rootView.findViewById(id);
      if (tvBottomSheetTopArrow == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups pass; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new PaymentViewModalBinding((ConstraintLayout) rootView,
          btnBottomSheetOutlineBlackAction, btnBottomSheetOutlinePinkAction, clPinkLoading,
          loadingOnButton, tvBottomSheetDescription, tvBottomSheetTitle, tvBottomSheetTopArrow);
    }
    // getResourceName resolves the integer id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
