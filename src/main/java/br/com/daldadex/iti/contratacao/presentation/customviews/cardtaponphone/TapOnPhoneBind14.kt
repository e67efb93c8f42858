/*
 * Supplies the rv_flags_wallets_allowed RecyclerView from the held view whenever invoked; the cast
 * only checks the type, because the caller still receives a plain View.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind14(private val view: View) : () -> View {

    fun findWalletsAllowedFlagsList(): View = view.findViewById<View>(R.id.rv_flags_wallets_allowed) as RecyclerView

    override fun invoke(): View = findWalletsAllowedFlagsList()
}
