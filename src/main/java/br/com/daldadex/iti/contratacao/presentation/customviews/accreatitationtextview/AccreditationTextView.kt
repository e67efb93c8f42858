/*
 * A TextView that sets its own padding from four custom XML attributes. Start and end fall back to
 * the default_size_02_dp dimension, and top and bottom fall back to zero. The padding is applied
 * once during construction, so any later setPadding call on the view replaces it.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreatitationtextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.contratacao.R
import com.elrerix.core.extensions.getDimension
import com.elrerix.core.extensions.withStyledAttributes

class AccreditationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The fallback dimension is truncated to whole pixels by toInt().
        val defaultPadding = getDimension(R.dimen.default_size_02_dp).toInt()

        context.withStyledAttributes(attrs, R.styleable.AccreditationTextView) {
            val paddingStart =
                getDimensionPixelSize(R.styleable.AccreditationTextView_customPaddingStart, defaultPadding)
            val paddingEnd =
                getDimensionPixelSize(R.styleable.AccreditationTextView_customPaddingEnd, defaultPadding)
            val paddingTop =
                getDimensionPixelSize(R.styleable.AccreditationTextView_customPaddingTop, 0)
            val paddingBottom =
                getDimensionPixelSize(R.styleable.AccreditationTextView_customPaddingBottom, 0)

            // setPadding is positional (left, top, right, bottom), so the start and end values
            // land on left and right and are not mirrored in right-to-left layouts.
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

    companion object
}
