/*
 * Shows one of two icon styles inside an inflated layout. The first is a drawable image over a
 * circle image. The second is a ReinsertionTextViewIcon showing a font glyph or an initial on a
 * gradient background. Each setter toggles visibility so that only its own style is visible, and
 * the later call wins. Child views are looked up lazily, so they resolve only on first use, after
 * the init block has inflated the layout into this view.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews.temporary

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.util.extensions.applyGradientColors
import br.com.daldadex.iti.reinsertion.util.extensions.loadDrawable

class ReinsertionCircleViewIcon
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {}

    init {
        // Inflation must happen before any setter runs, because the lazy findViewById lookups need
        // the children attached to this view.
        inflate(context, R.layout.view_reinsertion_circle_icon, this)
    }

    private val drawableImageView: ImageView by lazy { findViewById<ImageView>(R.id.image_view_icon_drawable) }
    private val circleImageView: ImageView by lazy { findViewById<ImageView>(R.id.image_view_circle_icon) }
    private val textIconView: ReinsertionTextViewIcon by lazy { findViewById<ReinsertionTextViewIcon>(R.id.text_view_icon) }

    // Drawable mode: both image views become visible and the text icon is removed from layout with
    // GONE.
    fun setDrawableIcon(@DrawableRes drawableRes: Int) {
        this.drawableImageView.setImageResource(drawableRes)
        this.drawableImageView.visibility = View.VISIBLE
        this.circleImageView.visibility = View.VISIBLE
        this.textIconView.visibility = View.GONE
    }

    // Text mode hides both images. With the defaults, startColor and endColor are the same grey
    // resource. Callers pass isInitial = true to keep the text view's existing size, for example
    // for a letter initial.
    fun setTextViewIcon(
        textIcon: String,
        @ColorRes startColor: Int = R.color.grey_dark_6B6B6B,
        @ColorRes endColor: Int = R.color.grey_dark_6B6B6B,
        drawableIcon: Int = R.drawable.background_gradient_beneficiary,
        isInitial: Boolean =false
    ) {
        this.drawableImageView.visibility = View.GONE
        this.circleImageView.visibility = View.GONE
        this.textIconView.visibility = View.VISIBLE

        with(this.textIconView) {
            // For a glyph (isInitial false) the size is forced to 40 sp; otherwise the current
            // size is kept.
            if (isInitial.not()) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
            }
            text = textIcon
            // The background drawable is replaced first, then applyGradientColors runs with the
            // start and end colours.
            this.background = this.context.loadDrawable(drawableIcon)
            applyGradientColors(
                context = this.context,
                startGradient = startColor,
                endGradient = endColor
            )
        }
    }
}
