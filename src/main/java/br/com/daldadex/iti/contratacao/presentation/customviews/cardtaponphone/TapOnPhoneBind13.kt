/*
 * Supplies the rv_flags_card_allowed RecyclerView from the held view on demand; nothing is cached,
 * so every call searches the hierarchy again and fails if the id is missing.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind13(private val view: View) : () -> View {

    fun findCardAllowedFlagsList(): View = view.findViewById<View>(R.id.rv_flags_card_allowed) as RecyclerView

    override fun invoke(): View = findCardAllowedFlagsList()
}
