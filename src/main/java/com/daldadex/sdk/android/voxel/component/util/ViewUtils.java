/*
 * Static helpers for text views and the soft keyboard. The two keyboard helpers look up the input
 * method service through the view's own context.
 */
package com.daldadex.sdk.android.voxel.component.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

public final class ViewUtils {

  /**
   * Only static members, so no instances.
   */
  private ViewUtils() { }

  /**
   * Shows the view when it has text and removes it from the layout (GONE) when its text is empty.
   */
  public static void displayWhenHasText(final TextView textView) {
    textView.setVisibility(TextUtils.isEmpty(textView.getText()) ? View.GONE : View.VISIBLE);
  }

  public static void setTextAppearance(final TextView textView, @StyleRes final int resId) {
    // TextViewCompat applies the style the same way on old and new API levels.
    TextViewCompat.setTextAppearance(textView, resId);
  }

  public static void showKeyboard(final View view) {
    // SHOW_IMPLICIT asks for the keyboard without forcing it open.
    inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  public static void hideKeyboard(final View view) {
    // Uses the view's window token, so any view in that window can close the keyboard.
    inputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  private static InputMethodManager inputMethodManager(final View view) {
    // The service is cast without a null check.
    return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }

}
