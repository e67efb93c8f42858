/*
 * Gives typed access to the four children of the generic_modal_view layout: an image, a loading
 * button and two text views inside a ConstraintLayout root. Only the three-argument inflate
 * exists, so callers must pass a parent argument and an attach flag. It inflates the layout and
 * delegates to bind, which finds the children in order and throws a NullPointerException naming
 * the first one missing.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.elrerix.itiloadingbutton.ItiLoadingButton;

public final class GenericModalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivModalImage;

  @NonNull
  public final ItiLoadingButton lbModalAction;

  @NonNull
  public final TextView tvModalSubTitle;

  @NonNull
  public final TextView tvModalTitle;

  private GenericModalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivModalImage, @NonNull ItiLoadingButton lbModalAction,
      @NonNull TextView tvModalSubTitle, @NonNull TextView tvModalTitle) {
    this.rootView = rootView;
    this.ivModalImage = ivModalImage;
    this.lbModalAction = lbModalAction;
    this.tvModalSubTitle = tvModalSubTitle;
    this.tvModalTitle = tvModalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static GenericModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_modal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericModalViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If, say, lbModalAction is absent, id equals R.id.lbModalAction when the block is left, so
    // the error reports that name and neither text view is searched.
    missingId: {
      id = R.id.ivModalImage;
      ImageView ivModalImage = rootView.findViewById(id);
      if (ivModalImage == null) {
        break missingId;
      }

      id = R.id.lbModalAction;
      ItiLoadingButton lbModalAction = rootView.findViewById(id);
      if (lbModalAction == null) {
        break missingId;
      }

      id = R.id.tvModalSubTitle;
      TextView tvModalSubTitle = rootView.findViewById(id);
      if (tvModalSubTitle == null) {
        break missingId;
      }

      id = R.id.tvModalTitle;
      TextView tvModalTitle = rootView.findViewById(id);
      if (tvModalTitle == null) {
        break missingId;
      }

      return new GenericModalViewBinding((ConstraintLayout) rootView, ivModalImage, lbModalAction,
          tvModalSubTitle, tvModalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
