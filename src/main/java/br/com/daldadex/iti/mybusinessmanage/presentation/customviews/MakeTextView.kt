/*
 * Creates a text view with the given style resource and text, then wraps it in a SectionView that
 * uses the factory color.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory
import com.elrerix.core.extensions.applyTextStyle

internal fun SectionFactory.makeTextView(text: String, @StyleRes textStyle: Int): SectionView {
    return SectionView(context).addSection(
        AppCompatTextView(context)
            .also {
                // The style is applied before the text is assigned.
                it.applyTextStyle(textStyle)
                it.text = text
            },
        null,
        color
    )
}
