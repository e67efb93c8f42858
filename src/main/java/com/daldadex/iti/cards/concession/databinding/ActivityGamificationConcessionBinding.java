/*
 * Implements ViewBinding with a single root view field that getRoot hands back as stored.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityGamificationConcessionBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
