/*
 * Calling it returns act_card_main_skeleton from the held view as a View after a
 * ShimmerFrameLayout type check; a missing child or one of another type throws.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind25(private val view: View) : () -> View {

            fun findCardMainSkeleton(): View =
                view.findViewById<View>(R.id.act_card_main_skeleton) as ShimmerFrameLayout

            override fun invoke(): View = findCardMainSkeleton()
}
