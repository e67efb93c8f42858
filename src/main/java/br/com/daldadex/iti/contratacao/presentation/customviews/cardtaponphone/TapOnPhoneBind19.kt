/*
 * Each call returns ll_limit_per_sale from the held view after a LinearLayout cast, which throws
 * if that id is absent or names another kind of view.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind19(private val view: View) : () -> View {

    fun findLimitPerSaleLayout(): View = view.findViewById<View>(R.id.ll_limit_per_sale) as LinearLayout

    override fun invoke(): View = findLimitPerSaleLayout()
}
