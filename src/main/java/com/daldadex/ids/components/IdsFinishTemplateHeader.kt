/*
 * Fills a navigation header and an optional text line from the FinishTemplateHeader given to
 * setupView. bindHeader copies the model's title, subtitle and dismiss listener into fields.
 * refreshViewInternal then pushes those fields to the lazily inflated views in order: title, text,
 * then close-icon click.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.finish.FinishTemplateHeader
import com.daldadex.ids.components.template_finish.R
import com.daldadex.ids.components.template_finish.databinding.TemplateFinishHeaderBinding

class IdsFinishTemplateHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.style.Ids_Theme_Iti,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: TemplateFinishHeaderBinding by lazy {
        TemplateFinishHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    private var header: FinishTemplateHeader? = null
    private var title: String? = null
    private var text: String? = null
    /**
     * Starts as a listener calling onCloseClick, but bindHeader overwrites it with the model's
     * listener, even when that is null.
     */
    private var closeClickListener: OnClickListener? = OnClickListener { onCloseClick(it) }

    private fun bindHeader(finishTemplateHeader: FinishTemplateHeader?) {
        this.header = finishTemplateHeader

        // Refresh runs only for a non-null model, so a null model leaves the views as they were.
        finishTemplateHeader?.let {
            title = it.title
            text = it.subtitle
            closeClickListener = it.onDismissClickListener

            refreshViewInternal()
        }
    }

    private fun refreshViewInternal() {
        updateTitle()
        updateText()
        applyCloseClickListener(closeClickListener)
    }

    private fun updateTitle() {
        val header = binding.navigationHeader
        header.setTitleLarge(title)
        header.setFirstIconContentDescription(
            header.context.getString(R.string.template_finish_close_button_content_description)
        )
    }

    private fun updateText() {
        val textView = binding.text

        // Only null hides the view; an empty string keeps it visible with no text.
        if (text == null) {
            textView.visibility = GONE
        } else {
            textView.text = text
            textView.visibility = VISIBLE
        }
    }

    private fun applyCloseClickListener(listener: OnClickListener?) {
        // A null listener sets nothing, so the header keeps any click handler it already has.
        listener?.let { binding.navigationHeader.setFirstIconClick(it) }
    }

    private fun onCloseClick(view: View?) {
    }

    fun setupView(finishTemplateHeader: FinishTemplateHeader) {
        bindHeader(finishTemplateHeader)
    }
}
