/*
 * Action-sheet content view that inflates its layout into itself and fills the section, title and
 * description texts from constructor strings. It has no two-argument constructor, so it is built
 * in code rather than inflated from XML.
 */
package br.com.daldadex.iti.safelist.presentation.deletion

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.safelist.R
import com.daldadex.ids.components.IdsText

class SafeListContainerView(
    context: Context,
    attrs: AttributeSet? = null,
    section: String,
    title: String,
    subtitle: String
) : ConstraintLayout(context, attrs) {

    init {
        val view = inflate(context, R.layout.safelist_view_action_sheet, this)

        view.findViewById<IdsText>(R.id.action_sheet_section).text = section
        view.findViewById<IdsText>(R.id.action_sheet_title).text = title
        view.findViewById<IdsText>(R.id.action_sheet_description).text = subtitle
    }
}
