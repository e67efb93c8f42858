/*
 * Looks up loading_flags_card_allowed in the held view on every invoke and requires a
 * ShimmerFrameLayout, so a missing id or a view of another type throws.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind26(private val view: View) : () -> View {

            fun findLoadingCardAllowedFlagsShimmer(): View =
                view.findViewById<View>(R.id.loading_flags_card_allowed) as ShimmerFrameLayout

            override fun invoke(): View = findLoadingCardAllowedFlagsShimmer()
}
