/*
 * A ConstraintLayout that inflates the generic error layout into itself when constructed and then
 * fills it through setupView with a title, description, image and up to three buttons. Click
 * handlers are attached separately through the three set…Action methods, which look up the same
 * view ids as setupView. Because the views already exist after construction, handlers can be set
 * before or after setupView.
 */
package br.com.daldadex.iti.contratacao.presentation.features.error

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.itibutton.ItiButton

/**
 * Componente de UI genérico para o conteúdo de erros do credenciamento.
 */
class AccreditationGenericErrorViewContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Inflating with this view as the root attaches the layout's children directly, which is
        // why the later findViewById calls find them.
        inflate(context, R.layout.view_generic_error_content, this)
    }

    /**
     * Each call overwrites every field. The primary and secondary buttons are hidden when their
     * text is null or blank, so passing " " as primaryButtonText hides that button. The know-more
     * button depends only on showKnownMoreButton.
     */
    fun setupView(
        errorTitle: String,
        errorDescription: String,
        @DrawableRes errorImage: Int,
        primaryButtonText: String? = null,
        secondaryButtonText: String? = null,
        showKnownMoreButton: Boolean
    ) {
        findViewById<AppCompatTextView>(R.id.tv_generic_content_title).apply {
            text = errorTitle
            enable()
        }

        findViewById<AppCompatTextView>(R.id.tv_generic_content_description).apply {
            text = errorDescription
        }

        findViewById<AppCompatImageView>(R.id.iv_generic_accreditation_error)
            .setImageResource(errorImage)

        findViewById<Button>(R.id.bt_generic_primary_error).apply {
            text = primaryButtonText
            setVisible(primaryButtonText.isNullOrBlank().not())
        }

        findViewById<Button>(R.id.bt_generic_secondary_error).apply {
            text = secondaryButtonText
            setVisible(secondaryButtonText.isNullOrBlank().not())
        }

        findViewById<Button>(R.id.bt_generic_accreditation_see_more).apply {
            setVisible(showKnownMoreButton)
        }
    }

    fun setKnowMoreButtonAction(action: () -> Unit) {
        // setOnClickListener replaces any earlier listener, so calling this again keeps only the
        // latest action; the same holds for the primary and secondary setters.
        findViewById<ItiButton>(R.id.bt_generic_accreditation_see_more).apply {
            setOnClickListener { action() }
        }
    }

    fun setPrimaryButtonAction(action: () -> Unit) {
        findViewById<ItiButton>(R.id.bt_generic_primary_error).apply {
            setOnClickListener { action() }
        }
    }

    fun setSecondaryButtonAction(action: () -> Unit) {
        findViewById<ItiButton>(R.id.bt_generic_secondary_error).apply {
            setOnClickListener { action() }
        }
    }
}
