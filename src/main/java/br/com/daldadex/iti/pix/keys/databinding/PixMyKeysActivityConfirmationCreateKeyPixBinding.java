/*
 * Binds the pix_my_keys_activity_confirmation_create_key_pix layout, a ConstraintLayout root
 * holding a button, a text, an image and a navigation header. inflate creates the views and passes
 * the root to bind. bind checks the four children by ID before building the binding, and a missing
 * one ends in a NullPointerException naming it.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class PixMyKeysActivityConfirmationCreateKeyPixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.btn_continue; the field name does not match the ID.
   */
  @NonNull
  public final IdsFixedButtonLayout continueButton;

  /**
   * Filled from R.id.description, not from an ID named after the field.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IdsNavigationHeader toolbar;

  private PixMyKeysActivityConfirmationCreateKeyPixBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout continueButton, @NonNull TextView descriptionText,
      @NonNull ImageView imageView, @NonNull IdsNavigationHeader toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysActivityConfirmationCreateKeyPixBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixMyKeysActivityConfirmationCreateKeyPixBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching, if asked, is done next with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pix_my_keys_activity_confirmation_create_key_pix, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysActivityConfirmationCreateKeyPixBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups run in the order shown; the first null breaks out with id left at that view's ID, so
    // later views are not checked.
    missingId: {
      id = R.id.btn_continue;
      IdsFixedButtonLayout continueButton = (IdsFixedButtonLayout) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IdsNavigationHeader toolbar = (IdsNavigationHeader) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given another
      // kind of view.
      return new PixMyKeysActivityConfirmationCreateKeyPixBinding((ConstraintLayout) rootView,
          continueButton, descriptionText, imageView, toolbar);
    }
    // getResourceName gives the name, in package:type/entry form, of the ID that failed, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
