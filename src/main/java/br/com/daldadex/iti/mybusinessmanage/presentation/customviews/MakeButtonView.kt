/*
 * Wraps a styled Android Button in a SectionView and sends its call to action to the given handler
 * on click. The style comes from the button type, the label from the call-to-action name, and the
 * enabled state from the ButtonVO. The section uses the factory color and two dimension-based
 * spacings.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.widget.Button
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO
import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory
import com.elrerix.core.extensions.dimen
import com.elrerix.core.extensions.setAccessibilityHint

internal fun SectionFactory.makeButtonView(
    button: ButtonVO,
    action: (CallToActionVO) -> Unit
): SectionView {
    val sectionView = SectionView(context)
    val view = Button(sectionView.context, null, 0, button.getType().style)
    view.setAccessibilityHint()

    view.setOnClickListener {
        // A click does nothing when the button has no call to action.
        button.getCallToAction()?.let(action)
    }

    view.isEnabled = button.isEnabled()
    // With no call to action, the label is empty.
    view.text = button.getCallToAction()?.getName().orEmpty()

    sectionView.addSection(
        view,
        null,
        color,
        sectionView.dimen(R.dimen.iti_s_xxxs).toInt(),
        sectionView.dimen(R.dimen.iti_s_s).toInt()
    )
    return sectionView
}
