/*
 * Wraps a RestrictionHolder as a zero-argument function returning its restriction title TextView,
 * looked up by findViewById on each call.
 */
package br.com.daldadex.iti.deleteaccount.presentation.restrictions

import android.widget.TextView
import br.com.daldadex.iti.deleteaccount.R

internal class RestrictionHolderTitle(private val holder: RestrictionsAdapter.RestrictionHolder) :
    () -> TextView {
    override fun invoke(): TextView = holder.containerView
        .findViewById(R.id.tvRestrictionTitle)
}
