/*
 * Shows a round icon in one of two modes inside the inflated layout: a drawable image drawn over
 * its circle, or a text glyph in a TextViewIcon with a gradient and a background. Each setter
 * shows its own views and hides the other mode's views, so the last call decides what is visible.
 * Both setters look up views by id, so they depend on the view_drawable_icon layout holding those
 * ids.
 */
package br.com.daldadex.iti.sdk.customviews.iconitau

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.setTextGradientFromResources

class CircleViewIcon : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as the root adds the layout's children directly to this
        // ConstraintLayout, which is where the findViewById calls below find them.
        inflate(context, R.layout.view_drawable_icon, this)
    }

    fun setDrawableIcon(
        icon: Int
    ) {
        findViewById<ImageView>(R.id.ivImageIconDrawable).setImageResource(icon)
        findViewById<ImageView>(R.id.ivImageIconDrawable).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.circleIcon).visibility = View.VISIBLE
        findViewById<TextViewIcon>(R.id.tvImageIcon).visibility = View.GONE

    }

    fun setTexviewIcon(
        textIcon: String,
        startColor: Int = R.color.grey_dark_6B6B6B,
        endColor: Int = R.color.grey_dark_6B6B6B,
        drawableIcon : Int = R.drawable.background_gradient_beneficiary,
        isInitial: Boolean = false
    ) {
        findViewById<ImageView>(R.id.ivImageIconDrawable).visibility = View.GONE
        findViewById<ImageView>(R.id.circleIcon).visibility = View.GONE
        findViewById<TextViewIcon>(R.id.tvImageIcon).visibility = View.VISIBLE
        with (findViewById<TextViewIcon>(R.id.tvImageIcon)) {
            // When isInitial is true the size is left alone, so after an earlier call with
            // isInitial false the text stays at 40 sp.
            if (!isInitial) setTextSize(TypedValue.COMPLEX_UNIT_SP, 40F)
            text = textIcon
            background = context.getDrawable(drawableIcon)
            // The colors are resource ids; the grey defaults for both give a flat color rather
            // than a visible gradient.
            setTextGradientFromResources(context, startColor, endColor)
        }
    }
}
