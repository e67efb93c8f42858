/*
 * Shows a loading panel whose title and description come from XML attributes, and setLoading shows
 * it or removes it from layout. The layout is inflated and the attributes are read once in init,
 * which also applies the starting loading flag. Later calls to setLoading change visibility and,
 * when showing the panel, set its accessibility text and move focus to it.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actloading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorFromId
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringFromId
import com.elrerix.core.extensions.setAccessibilityFocus
import com.elrerix.core.extensions.withStyledAttributes

class ActLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var backgroundColor = R.color.iti_c_light_gray
    private var title = emptyString()
    private var description = emptyString()

    init {
        inflate(context, R.layout.act_int_loading_c_view, this)
        context.withStyledAttributes(attrs, R.styleable.ActLoadingView) {
            description = getString(R.styleable.ActLoadingView_description) ?: title
            // Read after description, so a missing title takes the description text.
            title = getString(R.styleable.ActLoadingView_title) ?: description
            backgroundColor = R.styleable.ActLoadingView_backgroundColor
            // Runs after both texts are read, so the container's accessibility text built here
            // already includes them.
            setLoading(getBoolean(R.styleable.ActLoadingView_isLoading, false))
        }
        setBackgroundColor(getColorFromId(R.color.iti_c_light_gray))
        findViewById<TextView>(R.id.act_int_loading_title_tv).text = title
        findViewById<TextView>(R.id.act_int_loading_description_tv).text = description
    }

    /**
     * Hiding only sets GONE and leaves the content description and focus as they were. Showing
     * also refreshes the accessibility text.
     */
    fun setLoading(
        isLoading: Boolean,
        contentDescription: String = getStringFromId(R.string.accreditation_loading_accessibility)
    ) {
        visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            this.contentDescription = contentDescription
            setAccessibilityFocus()
            updateContentDescription()
        }
    }

    private fun updateContentDescription() {
        // The two strings are joined with no separator. For example, title "Wait" and description
        // "Loading" give "WaitLoading".
        findViewById<LinearLayout>(R.id.container_loading_description).contentDescription = "$title$description"
    }
}
