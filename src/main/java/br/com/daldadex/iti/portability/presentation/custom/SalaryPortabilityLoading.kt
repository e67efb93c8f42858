/*
 * Shows a loading layout with an optional title and message, configured from XML attributes at
 * inflation and later through setters. Each setter stores its value and pushes it to the inflated
 * text views. A null title or message hides both texts, a non-null message shows them, and
 * setTextVisibility toggles both together. The attributes are read in the order title, message,
 * then visibility (defaulting to false), so the visibility attribute has the final say at
 * construction.
 */
package br.com.daldadex.iti.portability.presentation.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.daldadex.ids.components.IdsText

class SalaryPortabilityLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var title: String? = null
    private var message: String? = null
    private var textVisibility: Boolean = true

    private val titleView: IdsText? by lazy {
        findViewById(R.id.salary_portability_custom_loading_title)
    }
    private val messageView: IdsText? by lazy {
        findViewById(R.id.salary_portability_custom_loading_message)
    }

    /**
     * Inflation must come before reading attributes, since the setters reach the lazy views
     * through findViewById on the inflated children.
     */
    init {
        inflate(context, R.layout.salary_portability_custom_loading, this)
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SalaryPortabilityLoading)
        applyStyledAttributes(styledAttributes)
    }

    fun setTitle(value: String?) {
        title = value
        updateTitle(title)
    }

    fun setMessage(value: String?) {
        message = value
        updateMessage(message)
    }


    fun setTextVisibility(value: Boolean) {
        textVisibility = value
        applyTextVisibility(textVisibility)
    }

    private fun applyStyledAttributes(styledAttributes: TypedArray) {
        readAttributes(styledAttributes)
        styledAttributes.recycle()
    }
    /**
     * A non-null title only sets the text and leaves visibility as it is; a null title hides both
     * title and message.
     */
    private fun updateTitle(value: String?) {
        value?.let {
            titleView?.text = it
        } ?: setTextVisibility(false)
    }

    /**
     * When read from XML this runs after the title, so with a null title and the message "Wait"
     * the texts become visible again, until the visibility attribute overrides them.
     */
    private fun updateMessage(value: String?) {
        value?.let {
            setTextVisibility(true)
            messageView?.text = it
        } ?: setTextVisibility(false)
    }

    private fun applyTextVisibility(value: Boolean) {
        titleView?.visible(value)
        messageView?.visible(value)
    }
    private fun readAttributes(styledAttr: TypedArray) {
        setTitle(styledAttr.getString(R.styleable.SalaryPortabilityLoading_spLoadingTitle))
        setMessage(styledAttr.getString(R.styleable.SalaryPortabilityLoading_spLoadingMessage))
        setTextVisibility(styledAttr.getBoolean(R.styleable.SalaryPortabilityLoading_spLoadingTextVisibility, false))
    }
}
