/*
 * Hosts a caller-supplied view inside its content frame. setupView stores the
 * FinishTemplateContainer and, when it carries an inflated view, replaces whatever the frame held
 * with that view.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.template_finish.R
import com.daldadex.ids.components.template_finish.databinding.TemplateFinishContainerBinding

class IdsFinishTemplateContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Ids_Theme_Iti,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TemplateFinishContainerBinding by lazy {
        TemplateFinishContainerBinding.inflate(LayoutInflater.from(context), this)
    }

    private var container: FinishTemplateContainer? = null

    fun setupView(finishTemplateContainer: FinishTemplateContainer) {
        setContainer(finishTemplateContainer)
    }

    private fun setContainer(container: FinishTemplateContainer?) {
        this.container = container
        // A null inflatedView leaves the frame's current content in place.
        container?.inflatedView?.let { setContentView(it) }
    }

    private fun setContentView(view: View) {
        binding.contentFrame.apply {
            // Clearing first keeps at most one content view in the frame. addView still throws if
            // the view already has another parent.
            removeAllViews()
            addView(view)
        }
    }
}
