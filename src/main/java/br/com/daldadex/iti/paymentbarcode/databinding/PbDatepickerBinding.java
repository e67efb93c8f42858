/*
 * Implements ViewBinding with a plain View root held in a private field and returned by getRoot.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PbDatepickerBinding implements ViewBinding {
  private View root;

  @Override
  public View getRoot() {
    return root;
  }
}
