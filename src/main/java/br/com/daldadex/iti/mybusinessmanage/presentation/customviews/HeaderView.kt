/*
 * Inflates a header layout into itself and fills its left icon, right icon and title from values
 * the caller supplies. The header is marked important for accessibility at construction, and
 * callers may later adjust the accessibility of the left icon and the title.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.IconInfoVO
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions.applyInfo
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import com.elrerix.icon.ItiIcon

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lookups are lazy so they run on first use, after init has inflated the layout; property
     * initializers would otherwise run before init.
     */
    private val iconLeft by lazy {
        findViewById<ItiIcon>(R.id.iconLeft)
    }

    private val iconRight by lazy {
        findViewById<ItiIcon>(R.id.iconRight)
    }

    private val title by lazy {
        findViewById<AppCompatTextView>(R.id.tvHeaderTitle)
    }

    init {
        inflate(context, R.layout.my_business_manage_header_view, this)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

    }

    /**
     * Returns the left icon itself, whereas setIconRight returns nothing.
     */
    fun setIconLeft(iconLeftInfo: IconInfoVO) = iconLeft.apply {
        applyInfo(iconLeftInfo)
    }

    fun configureAccessibility() {
        iconLeft.applyAccessibility()
    }

    fun setIconRight(iconRightInfo: IconInfoVO) {
        iconRight.applyInfo(iconRightInfo)
    }

    /**
     * A null text returns null and leaves the title unchanged; textColor is a color resource id,
     * resolved against the view's context.
     */
    fun createLabel(text: String?, textColor: Int) = text?.let {
        title.apply {
            setTextColor(ContextCompat.getColor(context, textColor))
            this.text = text
        }
    }

    fun updateTitleAccessibility() {
         title.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
