/*
 * Back-button click handler that ignores the clicked View and runs the stored onClick.
 */
package com.daldadex.iti.features.loan.ui

import android.view.View

class BaseLoanActivitySetToolbarCloserListener1(val onClick: () -> Unit) : (View) -> Unit {
  fun invokeOnCloserClick(view: View) {
    onClick()
  }

  override fun invoke(view: View) {
    invokeOnCloserClick(view)
  }
}
