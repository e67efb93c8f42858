/*
 * Wraps a RestrictionHolder as a zero-argument function returning its right-arrow ItiIcon, looked
 * up by findViewById on each call.
 */
package br.com.daldadex.iti.deleteaccount.presentation.restrictions

import br.com.daldadex.iti.deleteaccount.R
import com.elrerix.icon.ItiIcon

internal class RestrictionHolderRightArrow(private val holder: RestrictionsAdapter.RestrictionHolder) :
    () -> ItiIcon {
    override fun invoke(): ItiIcon = holder.containerView
        .findViewById(R.id.iconRightArrow)
}
