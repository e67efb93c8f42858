/*
 * Shows a warning card made of an icon and a text label, inflated from a layout into this
 * ConstraintLayout. Callers set the icon text, label text and label content description through
 * public setters, and each setter writes straight into a child view that is looked up lazily by
 * id.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.acterros

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.elrerix.ititextviewicon.ItiTextViewIcon

class AccreditationCardNfcWarning @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.card_warning_accreditation, this)
    }

    /**
     * Lazy, so the lookup first runs on a setter call, after init has inflated the layout; the
     * cast throws if icon_error is missing or is not an ItiTextViewIcon.
     */
    private val iconError by lazy {
        findIconView()
    }

    private val labelError by lazy {
        findLabelView()
    }
    /**
     * Holds defaultString() until setIconWarningValue replaces it; the icon view is written only
     * by that setter.
     */
    private var iconValue: String = defaultString()
    fun setIconWarningValue(value: String) {
        iconValue = value
        getIconView().setText(iconValue)
    }

    private var labelValue: String = defaultString()
    fun setLabelWarningValue(value: String) {

        labelValue = value
        getLabelView().text = labelValue
    }

    fun setLabelContentDescription(contentDescription: String) {
        getLabelView().contentDescription = contentDescription
    }

    private fun getLabelView(): AppCompatTextView {
        return labelError
    }

    private fun getIconView(): ItiTextViewIcon {
        return iconError
    }

    private fun findIconView(): ItiTextViewIcon {
        return findViewById<View>(R.id.icon_error) as ItiTextViewIcon
    }

    private fun findLabelView(): AppCompatTextView {
        return findViewById<View>(R.id.label_error) as AppCompatTextView
    }
}
