/*
 * Returns ll_limit_per_sale_wallet from the held view after checking it is a LinearLayout; because
 * nothing is stored, each invoke searches the hierarchy again.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind20(private val view: View) : () -> View {

    fun findLimitPerSaleWalletLayout(): View = view.findViewById<View>(R.id.ll_limit_per_sale_wallet) as LinearLayout

    override fun invoke(): View = findLimitPerSaleWalletLayout()
}
