/*
 * A ShimmerFrameLayout that fills itself with one fixed layout when it is constructed, so it can
 * be created from XML or from code.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import br.com.daldadex.iti.contratacao.R
import com.facebook.shimmer.ShimmerFrameLayout

class CustomShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_custom_shimmer, this)
    }
}
