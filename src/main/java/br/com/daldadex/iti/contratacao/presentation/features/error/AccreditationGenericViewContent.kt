/*
 * Inflates the generic content layout into itself and offers setters that each write one piece:
 * title, description, image, button texts and click actions. Pieces no caller sets keep the values
 * the layout gives them.
 */
package br.com.daldadex.iti.contratacao.presentation.features.error

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import com.elrerix.itibutton.ItiButton

/** The generic accreditation content (title, description, image, primary and know-more buttons) set piece by piece. */
class AccreditationGenericViewContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_generic_error_content, this)
    }

    /**
     * Computed with findViewById on every access, so no view reference is held; they find their
     * buttons only because init has already inflated the layout.
     */
    private val primaryButton: ItiButton get() = findViewById(R.id.bt_generic_primary_error)
    private val knowMoreButton: ItiButton get() = findViewById(R.id.bt_generic_accreditation_see_more)

    fun setErrorTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tv_generic_content_title).text = title
    }

    fun setErrorDescription(description: String) {
        findViewById<AppCompatTextView>(R.id.tv_generic_content_description).text = description
    }

    fun setImgResource(@DrawableRes image: Int) {
        findViewById<AppCompatImageView>(R.id.iv_generic_accreditation_error).setImageResource(image)
    }

    fun setPrimaryButtonText(text: String) {
        primaryButton.text = text
    }

    fun setKnowMoreButtonText(text: String) {
        knowMoreButton.text = text
    }

    fun setPrimaryButtonAction(action: () -> Unit) {
        // Each call replaces the previous listener, and the action is run without the clicked
        // view.
        primaryButton.setOnClickListener { action() }
    }

    fun setKnowMoreButtonAction(action: () -> Unit) {
        knowMoreButton.setOnClickListener { action() }
    }
}
