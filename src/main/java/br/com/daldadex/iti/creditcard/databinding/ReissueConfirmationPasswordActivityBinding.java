/*
 * Holds typed references to five child views of reissue_confirmation_password_activity together
 * with its ConstraintLayout root. inflate creates the layout and passes it to bind; bind can also
 * be called directly on a view already inflated from this layout. The binding is built only when
 * all five lookups succeed; otherwise bind throws. A layout edit that drops one of these ids
 * therefore shows up the first time the screen binds.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.itipassword.ItiPassword;

/**
 * Binds reissue_confirmation_password_activity. Field names differ from ids: btnPasswordConfirm is
 * btnPasswordConfirm, container is containerPasswordConfirmation, itiPasswordConfirmation is
 * itiPasswordConfirmation.
 */
public final class ReissueConfirmationPasswordActivityBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPasswordConfirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ItiPassword itiPasswordConfirmation;

  /**
   * Found under reissuePasswordConfirmationHeader, not under an id named header.
   */
  @NonNull
  public final ItiHeaderView header;

  @NonNull
  public final AppCompatTextView tvPasswordSubTitle;

  private ReissueConfirmationPasswordActivityBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button btnPasswordConfirm, @NonNull final ConstraintLayout container,
      @NonNull final ItiPassword itiPasswordConfirmation,
      @NonNull final ItiHeaderView header,
      @NonNull final AppCompatTextView tvPasswordSubTitle) {
    this.rootView = rootView;
    this.btnPasswordConfirm = btnPasswordConfirm;
    this.container = container;
    this.itiPasswordConfirmation = itiPasswordConfirmation;
    this.header = header;
    this.tvPasswordSubTitle = tvPasswordSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReissueConfirmationPasswordActivityBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from it, even though the
   * root is not attached there. Attaching is left to addView below so that bind receives the
   * inflated root rather than parent.
   */
  @NonNull
  public static ReissueConfirmationPasswordActivityBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.reissue_confirmation_password_activity, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReissueConfirmationPasswordActivityBinding bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnPasswordConfirm;
      final Button btnPasswordConfirm = rootView.findViewById(id);
      if (btnPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.containerPasswordConfirmation;
      final ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.itiPasswordConfirmation;
      final ItiPassword itiPasswordConfirmation = rootView.findViewById(id);
      if (itiPasswordConfirmation == null) {
        break missingId;
      }

      // Renaming this id in the layout requires changing this line, not the header field name.
      id = R.id.reissuePasswordConfirmationHeader;
      final ItiHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tvPasswordSubTitle;
      final AppCompatTextView tvPasswordSubTitle = rootView.findViewById(id);
      if (tvPasswordSubTitle == null) {
        break missingId;
      }

      return new ReissueConfirmationPasswordActivityBinding((ConstraintLayout) rootView, btnPasswordConfirm,
          container, itiPasswordConfirmation, header, tvPasswordSubTitle);
    }
    // id still holds the failed lookup's id here. For example, a missing subtitle view puts the
    // resource name of tvPasswordSubTitle in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
