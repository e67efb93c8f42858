/*
 * Screen header with a left icon, a right icon and an optional title, all inflated from one layout
 * into this view. The title starts hidden, and only setTitle with a non-null text reveals it and
 * colours it from a colour resource. Both icons are filled from IconInfoVO through the setIconInfo
 * extension, and the views are also exposed directly through iconLeft and iconRight.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusiness.data.model.IconInfoVO
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.extensions.setIconInfo
import com.elrerix.icon.ItiIcon

class HeaderView @JvmOverloads constructor (
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookups are lazy because these properties are initialised before init inflates the
     * layout, so an eager findViewById here would search a view with no children yet.
     */
    private val iconLeftLazy = lazy { findViewById<ItiIcon>(R.id.iconLeft) }
    private val iconRightLazy = lazy { findViewById<ItiIcon>(R.id.iconRight) }
    private val titleLazy = lazy { findViewById<AppCompatTextView>(R.id.tvHeaderTitle) }

    private val iconLeftView by iconLeftLazy
    private val iconRightView by iconRightLazy
    private val titleView by titleLazy

    init {
        inflate(context, R.layout.my_business_chargeback_header_view, this)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        titleView.isVisible = false
    }

    val iconLeft get() = iconLeftView
    val iconRight get() = iconRightView

    /**
     * Returns the left icon view, while setIconRight returns Unit.
     */
    fun setIconLeft(iconLeftInfo: IconInfoVO) = iconLeftView.apply {
        setIconInfo(this, iconLeftInfo)
    }

    fun setIconRight(iconRightInfo: IconInfoVO) {
        setIconInfo(iconRightView, iconRightInfo)
    }

    // Shows the title only when one is given; returns null otherwise
    fun setTitle(title: String?, @ColorRes color: Int) = title?.let {
        titleView.apply {
            isVisible = true
            setTextColor(ContextCompat.getColor(context, color))
            text = title
        }
    }
}
