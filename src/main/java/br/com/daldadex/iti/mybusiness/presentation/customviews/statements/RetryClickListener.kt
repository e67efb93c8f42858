package br.com.daldadex.iti.mybusiness.presentation.customviews.statements

import android.view.View
import br.com.daldadex.iti.mybusiness.presentation.customviews.statements.ConsolidatedStatementView.Companion.prepareRetry

/**
 * Resets the card before invoking onRetry, so the caller's retry starts from a cleared view with
 * the error group hidden.
 */
internal class RetryClickListener(private val view: ConsolidatedStatementView, private val onRetry: () -> Unit
) : View.OnClickListener {
  override fun onClick(v: View?) {
    view.prepareRetry()
    onRetry.invoke()
  }
}
