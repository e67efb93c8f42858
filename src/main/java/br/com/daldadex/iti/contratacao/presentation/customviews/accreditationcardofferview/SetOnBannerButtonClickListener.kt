/*
 * File-private click listener that ignores the clicked view and passes its stored segue and action
 * to CallToActionUtils.runActionForSegue on every click.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import br.com.daldadex.iti.contratacao.presentation.features.offer.CallToActionUtils

private class SetOnBannerButtonClickListener(private val segue: String,
                                             private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        CallToActionUtils.runActionForSegue(segue, action)
    }
}
