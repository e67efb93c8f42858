/*
 * Finds the card_nfc_error child of the held view on each invoke and requires it to be an
 * AccreditationCardNfcWarning; callers receive it typed only as View.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.customviews.acterros.AccreditationCardNfcWarning

class TapOnPhoneBind18(private val view: View) : () -> View {

    fun findNfcErrorWarning(): View = view.findViewById<View>(R.id.card_nfc_error) as AccreditationCardNfcWarning

    override fun invoke(): View = findNfcErrorWarning()
}
