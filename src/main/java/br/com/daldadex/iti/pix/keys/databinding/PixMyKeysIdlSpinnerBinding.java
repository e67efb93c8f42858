/*
 * Looks up six child views of a spinner layout by id and holds them with the root in public final
 * fields: two IdsText views, two IdsDividers, a Guideline and an IdsIcon. bind is the only entry
 * point. It finds each view in a fixed order and calls the private constructor only when every one
 * is present; otherwise it throws a NullPointerException naming the first missing id. The root is
 * kept as a plain View with no cast, and there is no inflate method, so the caller supplies an
 * already inflated tree.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class PixMyKeysIdlSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IdsText txtSpinner;

  @NonNull
  public final IdsDivider txtSpinnerActiveDivider;

  @NonNull
  public final IdsText txtSpinnerCollapsedHint;

  @NonNull
  public final Guideline txtSpinnerEditTextGuideline;

  @NonNull
  public final IdsIcon txtSpinnerIcon;

  @NonNull
  public final IdsDivider txtSpinnerIdleDivider;

  private PixMyKeysIdlSpinnerBinding(@NonNull View rootView, @NonNull IdsText txtSpinner,
      @NonNull IdsDivider txtSpinnerActiveDivider, @NonNull IdsText txtSpinnerCollapsedHint,
      @NonNull Guideline txtSpinnerEditTextGuideline, @NonNull IdsIcon txtSpinnerIcon,
      @NonNull IdsDivider txtSpinnerIdleDivider) {
    this.rootView = rootView;
    this.txtSpinner = txtSpinner;
    this.txtSpinnerActiveDivider = txtSpinnerActiveDivider;
    this.txtSpinnerCollapsedHint = txtSpinnerCollapsedHint;
    this.txtSpinnerEditTextGuideline = txtSpinnerEditTextGuideline;
    this.txtSpinnerIcon = txtSpinnerIcon;
    this.txtSpinnerIdleDivider = txtSpinnerIdleDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysIdlSpinnerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out of this block at once, leaving id set to that view's id;
    // no later lookups are made.
    missingId: {
      id = R.id.txtSpinner;
      IdsText txtSpinner = (IdsText) rootView.findViewById(id);
      if (txtSpinner == null) {
        break missingId;
      }

      id = R.id.txtSpinnerActiveDivider;
      IdsDivider txtSpinnerActiveDivider = (IdsDivider) rootView.findViewById(id);
      if (txtSpinnerActiveDivider == null) {
        break missingId;
      }

      id = R.id.txtSpinnerCollapsedHint;
      IdsText txtSpinnerCollapsedHint = (IdsText) rootView.findViewById(id);
      if (txtSpinnerCollapsedHint == null) {
        break missingId;
      }

      id = R.id.txtSpinnerEditTextGuideline;
      Guideline txtSpinnerEditTextGuideline = (Guideline) rootView.findViewById(id);
      if (txtSpinnerEditTextGuideline == null) {
        break missingId;
      }

      id = R.id.txtSpinnerIcon;
      IdsIcon txtSpinnerIcon = (IdsIcon) rootView.findViewById(id);
      if (txtSpinnerIcon == null) {
        break missingId;
      }

      id = R.id.txtSpinnerIdleDivider;
      IdsDivider txtSpinnerIdleDivider = (IdsDivider) rootView.findViewById(id);
      if (txtSpinnerIdleDivider == null) {
        break missingId;
      }

      // The root is passed through without a cast, so bind never throws ClassCastException because
      // of the root's type.
      return new PixMyKeysIdlSpinnerBinding(rootView, txtSpinner, txtSpinnerActiveDivider,
          txtSpinnerCollapsedHint, txtSpinnerEditTextGuideline, txtSpinnerIcon,
          txtSpinnerIdleDivider);
    }
    // If only txtSpinnerIcon is absent, the first four lookups succeed and id holds
    // R.id.txtSpinnerIcon, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
