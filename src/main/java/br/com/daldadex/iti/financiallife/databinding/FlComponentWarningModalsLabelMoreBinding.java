/*
 * Returns an IdsText root from getRoot, typed as IdsText so callers can use its methods directly.
 */
package br.com.daldadex.iti.financiallife.databinding;

import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsText;

public final class FlComponentWarningModalsLabelMoreBinding implements ViewBinding {
  private IdsText rootView;

  @Override
  public IdsText getRoot() {
    return rootView;
  }
}
