/*
 * A banner view that inflates its own layout, reads a title and icon name from XML attributes, and
 * shows them in a child text view and icon view. Each setter stores its value and then pushes it
 * to the matching child view. The child views are looked up lazily, so they are only resolved
 * after init has inflated the layout.
 */
package br.com.daldadex.iti.safelist.internal.banner

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.getIconName

class SafeListBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var icon: String? = null

    private var title: String = defaultString()

    private val titleView by lazy {
        findViewById<IdsText>(R.id.safeList_item_banner_idsText_title)
    }

    private val iconView by lazy {
        findViewById<IdsIcon>(R.id.safeList_item_banner_idsIcon)
    }

    /**
     * Inflation must come first, because applying attributes calls the setters that touch the
     * lazily found child views.
     */
    init {
        inflate(context, R.layout.safelist_banner, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SafeListBanner)
        readAttributes(typedArray)
        setBackgroundResource(R.drawable.safelist_banner_background)
    }

    fun setTitle(value: String) {
        title = value
        updateTitle(value)
    }

    fun setIcon(value: String?) {
        icon = value
        updateIcon(value)
    }

    /**
     * This updates only the icon view and leaves the stored icon field unchanged.
     */
    fun setupIcon(icon: Int) {
        context?.getIconName(icon)?.let {
            iconView.setIcon(it)
        }
    }

    private fun readAttributes(typedArray: TypedArray) {
        applyAttributes(typedArray)
        // The array is recycled after use, so it must not be read again.
        typedArray.recycle()
    }

    private fun applyAttributes(typedArray: TypedArray) {
        // When the title attribute is missing, the setter is not called and the view keeps its
        // layout text.
        typedArray.getString(R.styleable.SafeListBanner_SafeListTitle)?.let {
            setTitle(it)
        }
        setIcon(typedArray.getString(R.styleable.SafeListBanner_SafeListIcon))
    }

    private fun updateTitle(value: String) {
        titleView?.text = value
    }

    private fun updateIcon(value: String?) {
        // A null value is still stored in the field, but the icon already shown stays in place.
        value?.let { iconView?.setIcon(it) }
    }
}
