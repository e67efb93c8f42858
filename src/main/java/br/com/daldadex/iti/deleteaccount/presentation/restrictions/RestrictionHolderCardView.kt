/*
 * Wraps a RestrictionHolder as a zero-argument function that looks up the holder's restriction
 * card view with findViewById on every call.
 */
package br.com.daldadex.iti.deleteaccount.presentation.restrictions

import androidx.cardview.widget.CardView
import br.com.daldadex.iti.deleteaccount.R

internal class RestrictionHolderCardView(private val holder: RestrictionsAdapter.RestrictionHolder) :
    () -> CardView {
    override fun invoke(): CardView = holder.containerView
        .findViewById(R.id.cardDeleteAccountRestriction)
}
