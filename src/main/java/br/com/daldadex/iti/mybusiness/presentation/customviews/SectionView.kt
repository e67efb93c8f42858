/*
 * Stacks its children vertically. withContent adds an image and then the content, and returns the
 * view itself so a section can be built in one expression.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView

/** One section of a ScreenView: an optional image above its content. */
class SectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun withContent(content: View, image: Int? = null): SectionView {
        // A null image adds no view, so the section holds only the content.
        image?.let { addView(AppCompatImageView(context).apply { setImageResource(it) }) }
        addView(content)
        return this
    }
}
