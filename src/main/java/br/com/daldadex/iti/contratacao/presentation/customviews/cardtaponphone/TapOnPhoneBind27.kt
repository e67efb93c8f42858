/*
 * Each call returns the loading_flags_wallets_allowed child of the held view, cast to
 * ShimmerFrameLayout only as a type check, because the declared result is a plain View.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind27(private val view: View) : () -> View {

            fun findLoadingWalletsAllowedFlagsShimmer(): View =
                view.findViewById<View>(R.id.loading_flags_wallets_allowed) as ShimmerFrameLayout

            override fun invoke(): View = findLoadingWalletsAllowedFlagsShimmer()
}
