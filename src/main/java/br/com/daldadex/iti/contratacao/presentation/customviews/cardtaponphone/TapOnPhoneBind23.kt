/*
 * Each invoke finds sfl_loading_limit_per_sale in the held view and casts it to
 * ShimmerFrameLayout; the lookup is repeated every time and throws if that child is absent.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind23(private val view: View) : () -> View {

            fun findLoadingLimitPerSaleShimmer(): View =
                view.findViewById<View>(R.id.sfl_loading_limit_per_sale) as ShimmerFrameLayout

            override fun invoke(): View = findLoadingLimitPerSaleShimmer()
}
