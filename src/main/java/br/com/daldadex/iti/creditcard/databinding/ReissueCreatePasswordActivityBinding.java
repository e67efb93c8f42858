/*
 * Binds reissue_create_password_activity, exposing a loading confirm button, a password input, a
 * header, and a warnings LinearLayout with five tip text views. It also exposes two
 * ConstraintLayout references. inflate produces the view tree and delegates to bind, which runs
 * eleven id lookups in order and throws on the first one that finds nothing. One field,
 * tvPassword, is not looked up at all but taken from the root itself, so it and getRoot return the
 * same ConstraintLayout.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.itiloadingbutton.ItiLoadingButton;
import com.elrerix.itipassword.ItiPassword;

public final class ReissueCreatePasswordActivityBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItiLoadingButton btnPasswordConfirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerPasswordWarnings;

  /**
   * The five tip fields come from independent lookups, containerTip1 through containerTip5. Each
   * must be present under the root, or bind throws.
   */
  @NonNull
  public final AppCompatTextView containerTip1;

  @NonNull
  public final AppCompatTextView containerTip2;

  @NonNull
  public final AppCompatTextView containerTip3;

  @NonNull
  public final AppCompatTextView containerTip4;

  @NonNull
  public final AppCompatTextView containerTip5;

  @NonNull
  public final ItiPassword itiPassword;

  /**
   * Located by the reissuePasswordHeader id.
   */
  @NonNull
  public final ItiHeaderView header;

  /**
   * Refers to the root view, not a child; bind assigns it from rootView without any lookup.
   */
  @NonNull
  public final ConstraintLayout tvPassword;

  @NonNull
  public final AppCompatTextView tvPasswordSecondTitle;

  private ReissueCreatePasswordActivityBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ItiLoadingButton btnPasswordConfirm, @NonNull final ConstraintLayout container,
      @NonNull final LinearLayout containerPasswordWarnings,
      @NonNull final AppCompatTextView containerTip1,
      @NonNull final AppCompatTextView containerTip2,
      @NonNull final AppCompatTextView containerTip3,
      @NonNull final AppCompatTextView containerTip4,
      @NonNull final AppCompatTextView containerTip5, @NonNull final ItiPassword itiPassword,
      @NonNull final ItiHeaderView header,
      @NonNull final ConstraintLayout tvPassword,
      @NonNull final AppCompatTextView tvPasswordSecondTitle) {
    this.rootView = rootView;
    this.btnPasswordConfirm = btnPasswordConfirm;
    this.container = container;
    this.containerPasswordWarnings = containerPasswordWarnings;
    this.containerTip1 = containerTip1;
    this.containerTip2 = containerTip2;
    this.containerTip3 = containerTip3;
    this.containerTip4 = containerTip4;
    this.containerTip5 = containerTip5;
    this.itiPassword = itiPassword;
    this.header = header;
    this.tvPassword = tvPassword;
    this.tvPasswordSecondTitle = tvPasswordSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and must be added to a hierarchy by the
   * caller if needed.
   */
  @NonNull
  public static ReissueCreatePasswordActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation. It must be non-null when attachToParent is
   * true, because addView is then called on it; the inflater itself never attaches.
   */
  @NonNull
  public static ReissueCreatePasswordActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.reissue_create_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReissueCreatePasswordActivityBinding bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnPasswordConfirm;
      final ItiLoadingButton btnPasswordConfirm = rootView.findViewById(id);
      if (btnPasswordConfirm == null) {
        break missingId;
      }

      // container is a child ConstraintLayout found by lookup, so it is a different object from
      // the root held in rootView and tvPassword.
      id = R.id.containerPassword;
      final ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerPasswordWarnings;
      final LinearLayout containerPasswordWarnings = rootView.findViewById(id);
      if (containerPasswordWarnings == null) {
        break missingId;
      }

      id = R.id.containerTip1;
      final AppCompatTextView containerTip1 = rootView.findViewById(id);
      if (containerTip1 == null) {
        break missingId;
      }

      id = R.id.containerTip2;
      final AppCompatTextView containerTip2 = rootView.findViewById(id);
      if (containerTip2 == null) {
        break missingId;
      }

      id = R.id.containerTip3;
      final AppCompatTextView containerTip3 = rootView.findViewById(id);
      if (containerTip3 == null) {
        break missingId;
      }

      id = R.id.containerTip4;
      final AppCompatTextView containerTip4 = rootView.findViewById(id);
      if (containerTip4 == null) {
        break missingId;
      }

      id = R.id.containerTip5;
      final AppCompatTextView containerTip5 = rootView.findViewById(id);
      if (containerTip5 == null) {
        break missingId;
      }

      // Field names do not always match ids: btnPasswordConfirm uses btnPasswordConfirm and container uses
      // containerPassword.
      id = R.id.itiPassword;
      final ItiPassword itiPassword = rootView.findViewById(id);
      if (itiPassword == null) {
        break missingId;
      }

      id = R.id.reissuePasswordHeader;
      final ItiHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // No lookup and no null check here. id keeps reissuePasswordHeader's value, but that lookup
      // already succeeded, so it cannot be reported. The cast throws ClassCastException at this
      // point if the root is not a ConstraintLayout.
      final ConstraintLayout tvPassword = (ConstraintLayout) rootView;

      id = R.id.tvPasswordSecondTitle;
      final AppCompatTextView tvPasswordSecondTitle = rootView.findViewById(id);
      if (tvPasswordSecondTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as tvPassword, so the two fields refer to one
      // view.
      return new ReissueCreatePasswordActivityBinding((ConstraintLayout) rootView, btnPasswordConfirm,
          container, containerPasswordWarnings, containerTip1, containerTip2, containerTip3,
          containerTip4, containerTip5, itiPassword, header, tvPassword,
          tvPasswordSecondTitle);
    }
    // Turns the failing id into its resource name. For example, a layout without containerTip5
    // yields a message ending in the containerTip5 entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
