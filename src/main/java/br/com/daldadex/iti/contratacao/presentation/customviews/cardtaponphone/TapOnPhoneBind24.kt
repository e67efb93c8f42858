/*
 * Supplies the sfl_loading_limit_per_wallet ShimmerFrameLayout from the held view on demand,
 * searching anew on each call and throwing on a missing id or another type.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind24(private val view: View) : () -> View {

            fun findLoadingLimitPerWalletShimmer(): View =
                view.findViewById<View>(R.id.sfl_loading_limit_per_wallet) as ShimmerFrameLayout

            override fun invoke(): View = findLoadingLimitPerWalletShimmer()
}
