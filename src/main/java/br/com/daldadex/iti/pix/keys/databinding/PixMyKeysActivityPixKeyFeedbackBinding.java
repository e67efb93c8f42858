/*
 * Binds the pix_my_keys_activity_pix_key_feedback layout, whose root is itself an
 * IdsFinishTemplate. There are no child lookups: bind checks the root for null, casts it, and
 * stores it as both rootView and template.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.IdsFinishTemplate;

import java.util.Objects;

public final class PixMyKeysActivityPixKeyFeedbackBinding implements ViewBinding {
  @NonNull
  private final IdsFinishTemplate rootView;

  @NonNull
  public final IdsFinishTemplate template;

  private PixMyKeysActivityPixKeyFeedbackBinding(@NonNull IdsFinishTemplate rootView,
      @NonNull IdsFinishTemplate template) {
    this.rootView = rootView;
    this.template = template;
  }

  @Override
  @NonNull
  public IdsFinishTemplate getRoot() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysActivityPixKeyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixMyKeysActivityPixKeyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pix_my_keys_activity_pix_key_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysActivityPixKeyFeedbackBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView for a null argument, before the cast;
    // this is the only failure check bind makes.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the view is not an IdsFinishTemplate; the same object
    // is then passed twice to the constructor.
    IdsFinishTemplate template = (IdsFinishTemplate) rootView;

    return new PixMyKeysActivityPixKeyFeedbackBinding((IdsFinishTemplate) rootView, template);
  }
}
