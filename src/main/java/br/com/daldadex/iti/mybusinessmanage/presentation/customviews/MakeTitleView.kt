/*
 * Builds a SectionView holding one styled text view that shows the title run through formatText,
 * using the factory's context and color.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import com.elrerix.core.extensions.setTextStyle

@Suppress(
    "MagicNumber",
    "LongMethod",
    "LongParameterList"
)
public fun SectionFactory.makeTitleView(
    title: String = defaultString(),
    accessibility: Boolean = true,
    language: Int = R.style.MyBusinessManage_Title_Spaced
): SectionView = SectionView(context).addSection(
    AppCompatTextView(context).apply {
        setTextStyle(language)
        // These padding values are raw pixels, not dp, so the visual inset changes with screen
        // density.
        setPadding(4, 4, 4, 4)

        // When accessibility is false, the text view is left without the makeAccessible setup.
        if (accessibility) {
            makeAccessible()
        }
        text = title.formatText()
    }, null, color
)
