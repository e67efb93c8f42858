/*
 * A ConstraintLayout that inflates a label next to a dots icon, and at construction either starts
 * the icon's frame animation or hides the icon when the accessibility check is true. setLabel only
 * replaces the label text.
 */
package br.com.daldadex.iti.financiallife.ui.components.textanimateddot

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.financiallife.R
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.isAccessibilityEnabled
import com.elrerix.core.extensions.visible

class TextViewDotAnimated @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned only when the accessibility check is false, so reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dotsAnimated: AnimationDrawable
    fun setLabel(label: String) {
        flLoadingText.text = label
    }

    /**
     * The lookup is deferred until first use, which comes after init has inflated the layout, so
     * findViewById can find the child.
     */
    private val flLoadingText: TextView by lazy {
        findViewById(R.id.fl_loading_text)
    }

    private val flIconDotAnimation: ImageView by lazy {
        findViewById(R.id.fl_icon_dot_animations)
    }

    init {
        inflate(context, R.layout.fl_component_text_animated_dot, this)
        setupAnimation()
    }

    private fun setupAnimation() {
        if (!context.isAccessibilityEnabled()) {
            flIconDotAnimation.visible()

            dotsAnimated = flIconDotAnimation.run {
                setBackgroundResource(R.drawable.fl_dots_animation)
                // Throws ClassCastException if the background is not an AnimationDrawable.
                background as AnimationDrawable
            }
            dotsAnimated.start()
        } else {
            flIconDotAnimation.gone()
        }
    }
}
