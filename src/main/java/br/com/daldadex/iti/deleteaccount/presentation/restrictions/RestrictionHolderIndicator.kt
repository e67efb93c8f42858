/*
 * Wraps a RestrictionHolder as a zero-argument function returning its indicator View, looked up by
 * findViewById on each call.
 */
package br.com.daldadex.iti.deleteaccount.presentation.restrictions

import android.view.View
import br.com.daldadex.iti.deleteaccount.R

internal class RestrictionHolderIndicator(private val holder: RestrictionsAdapter.RestrictionHolder) :
    () -> View {
    override fun invoke(): View = holder.containerView
        .findViewById(R.id.indicatorDeleteAccount)
}
