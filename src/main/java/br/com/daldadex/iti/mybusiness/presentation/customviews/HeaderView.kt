/*
 * Inflates the header layout into this ConstraintLayout and fills its parts on demand. An icon
 * keeps the visibility the layout gives it until a setter shows it, and the right icon can be
 * hidden again. setIconLeft and setText return the view they changed, so the caller can keep
 * working with it.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.IconInfoVO
import br.com.daldadex.iti.mybusiness.presentation.customviews.extensions.applyIconInfo
import com.elrerix.icon.ItiIcon

/** The screens' top bar: a left icon (back), a title and a right icon (help). */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups are lazy so they resolve only after init has inflated the layout.
     */
    private val iconLeft by lazy { findViewById<ItiIcon>(R.id.iconLeft) }
    private val iconRight by lazy { findViewById<ItiIcon>(R.id.iconRight) }
    private val title by lazy { findViewById<AppCompatTextView>(R.id.tvHeaderTitle) }

    init {
        inflate(context, R.layout.my_business_header_view, this)
    }

    /**
     * Returns the icon so the caller can attach its own click handling.
     */
    fun setIconLeft(iconLeftInfo: IconInfoVO): ItiIcon = iconLeft.apply {
        applyIconInfo(iconLeftInfo)
        visibility = VISIBLE
    }

    fun setIconRight(iconRightInfo: IconInfoVO) {
        iconRight.applyIconInfo(iconRightInfo)
        iconRight.visibility = VISIBLE
    }

    fun hideIconRight() {
        // GONE also frees the icon's space, so views constrained to it take up the room it used.
        iconRight.visibility = GONE
    }

    /** Shows the title in the given colour; a null text leaves the header untitled. */
    fun setText(text: String?, @ColorRes textColor: Int): AppCompatTextView? = text?.let {
        title.apply {
            // textColor is a colour resource id, resolved here against the context. A raw colour
            // int would be read as an id.
            setTextColor(ContextCompat.getColor(context, textColor))
            this.text = it
        }
    }
}
