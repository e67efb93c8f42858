/*
 * Inflates a title and subtext layout into this frame and sets both texts together.
 */
package br.com.daldadex.iti.managecards.ui.customviews.textview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.ManagecardsViewTextviewWithSubtextBinding

/** A title with a line of text under it. */
class TextViewWithSubText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, then added as a child, so the binding wraps the layout's own
     * root.
     */
    private val binding = ManagecardsViewTextviewWithSubtextBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.managecards_view_textview_with_subtext, this, false).also { addView(it) }
    )

    /**
     * A null argument clears that line's text.
     */
    fun setTexts(title: CharSequence?, subText: CharSequence?) {
        binding.titleTextView.text = title
        binding.subtextView.text = subText
    }
}
