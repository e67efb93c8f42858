/*
 * Binds a layout whose root is itself an AppCompatImageView, so there are no child lookups. bind
 * casts the root and stores it both as the private root and as the public image field, making
 * getRoot, getRootImage and image the same object.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

public final class ViewAutomaticDebitSuccessActivateBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootImage;

  @NonNull
  public final AppCompatImageView image;

  private ViewAutomaticDebitSuccessActivateBinding(@NonNull AppCompatImageView rootImage,
      @NonNull AppCompatImageView image) {
    this.rootImage = rootImage;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootImage;
  }

  @NonNull
  public AppCompatImageView getRootImage() {
    return rootImage;
  }

  @NonNull
  public static ViewAutomaticDebitSuccessActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutomaticDebitSuccessActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_automatic_debit_success_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutomaticDebitSuccessActivateBinding bind(@NonNull View rootView) {
    // With no findViewById call, nothing else would reject a null root, because casting null
    // succeeds; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException; the cast result is then
    // reused for both constructor arguments.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ViewAutomaticDebitSuccessActivateBinding((AppCompatImageView) rootView, image);
  }
}
