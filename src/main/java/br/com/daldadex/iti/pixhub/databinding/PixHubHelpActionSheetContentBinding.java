/*
 * Implements ViewBinding with a LinearLayout root returned by getRoot, and declares no child view
 * fields or factory methods.
 */
package br.com.daldadex.iti.pixhub.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PixHubHelpActionSheetContentBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
