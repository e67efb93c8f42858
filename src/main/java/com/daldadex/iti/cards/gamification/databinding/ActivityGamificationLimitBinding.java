/*
 * Implements ViewBinding with a stored root view, which getRoot returns as a plain View.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityGamificationLimitBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
