/*
 * Supplies no-op before- and after-change callbacks, so implementers only write onTextChanged.
 */
package br.com.daldadex.iti.collateral.presentation.watcher

import android.text.Editable
import android.text.TextWatcher

interface CollateralTextWatcher : TextWatcher {
  override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
  override fun afterTextChanged(editable: Editable?) = Unit
}
