/*
 * Binds the root of pix_hub_activity_pix_hub and eleven child views (buttons, texts, four
 * ConstraintLayout sections and a plain focus view) to final fields. inflate builds the layout and
 * passes the root to bind, which looks up the ids one after another and stops at the first absent
 * one, throwing with its resource name; only a complete layout yields a binding.
 */
package br.com.daldadex.iti.pixhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pixhub.R;
import android.widget.Button;
import android.widget.TextView;

/** Holds the views of pix_hub_activity_pix_hub. */
public final class PixHubActivityPixHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btHelp;

  @NonNull
  public final Button btPay;

  @NonNull
  public final Button btReceive;

  @NonNull
  public final Button btTransfer;

  @NonNull
  public final Button btWithdraw;

  /**
   * The sections are ConstraintLayouts; a different type under one of these ids makes bind throw
   * at the assignment.
   */
  @NonNull
  public final ConstraintLayout clQuestionsAndHelp;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout clStatements;

  @NonNull
  public final ConstraintLayout clToggle;

  /**
   * Declared as View, so any widget type under this id binds.
   */
  @NonNull
  public final View focusView;

  @NonNull
  public final TextView tvManagePixTitle;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private PixHubActivityPixHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btHelp,
      @NonNull Button btPay,
      @NonNull Button btReceive,
      @NonNull Button btTransfer,
      @NonNull Button btWithdraw,
      @NonNull ConstraintLayout clQuestionsAndHelp,
      @NonNull ConstraintLayout clSettings,
      @NonNull ConstraintLayout clStatements,
      @NonNull ConstraintLayout clToggle,
      @NonNull View focusView,
      @NonNull TextView tvManagePixTitle) {
    this.rootView = rootView;
    this.btHelp = btHelp;
    this.btPay = btPay;
    this.btReceive = btReceive;
    this.btTransfer = btTransfer;
    this.btWithdraw = btWithdraw;
    this.clQuestionsAndHelp = clQuestionsAndHelp;
    this.clSettings = clSettings;
    this.clStatements = clStatements;
    this.clToggle = clToggle;
    this.focusView = focusView;
    this.tvManagePixTitle = tvManagePixTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixHubActivityPixHubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixHubActivityPixHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it; with
    // attachToParent true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pix_hub_activity_pix_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixHubActivityPixHubBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the failing id; with
    // btPay and clSettings both absent, the message names btPay.
    int id;
    // A labeled block: break missingId skips the constructor call and falls through to the throw,
    // and the later local String of the same name does not clash with the label.
    missingId: {
      id = R.id.btHelp;
      TextView btHelp = rootView.findViewById(id);
      if (btHelp == null) {
        break missingId;
      }

      id = R.id.btPay;
      Button btPay = rootView.findViewById(id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.btReceive;
      Button btReceive = rootView.findViewById(id);
      if (btReceive == null) {
        break missingId;
      }

      id = R.id.btTransfer;
      Button btTransfer = rootView.findViewById(id);
      if (btTransfer == null) {
        break missingId;
      }

      id = R.id.btWithdraw;
      Button btWithdraw = rootView.findViewById(id);
      if (btWithdraw == null) {
        break missingId;
      }

      id = R.id.clQuestionsAndHelp;
      ConstraintLayout clQuestionsAndHelp = rootView.findViewById(id);
      if (clQuestionsAndHelp == null) {
        break missingId;
      }

      id = R.id.clSettings;
      ConstraintLayout clSettings = rootView.findViewById(id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.clStatements;
      ConstraintLayout clStatements = rootView.findViewById(id);
      if (clStatements == null) {
        break missingId;
      }

      id = R.id.clToggle;
      ConstraintLayout clToggle = rootView.findViewById(id);
      if (clToggle == null) {
        break missingId;
      }

      id = R.id.focusView;
      View focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.tvManagePixTitle;
      TextView tvManagePixTitle = rootView.findViewById(id);
      if (tvManagePixTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new PixHubActivityPixHubBinding((ConstraintLayout) rootView, btHelp, btPay, btReceive, btTransfer, btWithdraw, clQuestionsAndHelp, clSettings, clStatements, clToggle, focusView, tvManagePixTitle);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
