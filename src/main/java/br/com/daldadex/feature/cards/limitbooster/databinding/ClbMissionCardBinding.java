/*
 * Implements ViewBinding with a plain View root, and getRoot simply returns the rootView field.
 */
package br.com.daldadex.feature.cards.limitbooster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ClbMissionCardBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
