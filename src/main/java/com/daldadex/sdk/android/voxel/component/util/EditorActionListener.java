package com.daldadex.sdk.android.voxel.component.util;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Runs a click listener when the keyboard's editor action matches the given one (e.g. IME_ACTION_SEARCH).
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

  private final int action;
  private final View.OnClickListener listener;

  public EditorActionListener(final int action, final View.OnClickListener listener) {
    this.action = action;
    this.listener = listener;
  }

  @Override
  public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
    if (actionId != action) {
      return false;
    }

    listener.onClick(view);
    return true;
  }

}
