/*
 * Gives typed access to nine child views of reissue_option_password_activity alongside its
 * ConstraintLayout root, including the guidelines that ConstraintLayout positions views against.
 * The inflate overloads create the tree and pass it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves each child in a fixed order and stops at the first id not
 * found, throwing with that id's resource name. The binding therefore only exists with every field
 * non-null.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.elrerix.headerextension.ItiHeaderExtensionView;
import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.itiradiogroup.ItiRadioGroup;

public final class ReissueOptionPasswordActivityBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinueChangePassword;

  /**
   * Guidelines are views in the hierarchy too, so they are found by findViewById like the others,
   * and a removed guideline makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * An ItiHeaderExtensionView found under the id named layout; the field keeps the id's name.
   */
  @NonNull
  public final ItiHeaderExtensionView layout;

  @NonNull
  public final TextView reissuePasswordDecisionSubtitle;

  @NonNull
  public final TextView reissuePasswordDecisionTitle;

  /**
   * Found under reissuePasswordOptionHeader.
   */
  @NonNull
  public final ItiHeaderView header;

  /**
   * Found under rgPassword; code refers to it as passwordOptions while the layout uses rgPassword.
   */
  @NonNull
  public final ItiRadioGroup passwordOptions;

  @NonNull
  public final ImageView shapeCardOrnament;

  private ReissueOptionPasswordActivityBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button btContinueChangePassword, @NonNull final Guideline guidelineEnd,
      @NonNull final Guideline guidelineStart, @NonNull final ItiHeaderExtensionView layout,
      @NonNull final TextView reissuePasswordDecisionSubtitle,
      @NonNull final TextView reissuePasswordDecisionTitle,
      @NonNull final ItiHeaderView header,
      @NonNull final ItiRadioGroup passwordOptions, @NonNull final ImageView shapeCardOrnament) {
    this.rootView = rootView;
    this.btContinueChangePassword = btContinueChangePassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layout = layout;
    this.reissuePasswordDecisionSubtitle = reissuePasswordDecisionSubtitle;
    this.reissuePasswordDecisionTitle = reissuePasswordDecisionTitle;
    this.header = header;
    this.passwordOptions = passwordOptions;
    this.shapeCardOrnament = shapeCardOrnament;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReissueOptionPasswordActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added afterwards. Inflating with attach set returns
   * the parent, which bind would then search and try to cast to ConstraintLayout.
   */
  @NonNull
  public static ReissueOptionPasswordActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.reissue_option_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReissueOptionPasswordActivityBinding bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btContinueChangePassword;
      final Button btContinueChangePassword = rootView.findViewById(id);
      if (btContinueChangePassword == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      final Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      final Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.layout;
      final ItiHeaderExtensionView layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.reissuePasswordDecisionSubtitle;
      final TextView reissuePasswordDecisionSubtitle = rootView.findViewById(id);
      if (reissuePasswordDecisionSubtitle == null) {
        break missingId;
      }

      id = R.id.reissuePasswordDecisionTitle;
      final TextView reissuePasswordDecisionTitle = rootView.findViewById(id);
      if (reissuePasswordDecisionTitle == null) {
        break missingId;
      }

      id = R.id.reissuePasswordOptionHeader;
      final ItiHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rgPassword;
      final ItiRadioGroup passwordOptions = rootView.findViewById(id);
      if (passwordOptions == null) {
        break missingId;
      }

      id = R.id.shapeCardOrnament;
      final ImageView shapeCardOrnament = rootView.findViewById(id);
      if (shapeCardOrnament == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes, so a root of the wrong type throws
      // ClassCastException instead of the missing-view exception.
      return new ReissueOptionPasswordActivityBinding((ConstraintLayout) rootView,
          btContinueChangePassword, guidelineEnd, guidelineStart, layout,
          reissuePasswordDecisionSubtitle, reissuePasswordDecisionTitle,
          header, passwordOptions, shapeCardOrnament);
    }
    // getResourceName gives the package:type/entry form of the id left by the break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
