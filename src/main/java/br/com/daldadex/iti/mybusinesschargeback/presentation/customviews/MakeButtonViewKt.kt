/*
 * Builds an ItiButton from a ButtonVO, taking its style, text, enabled flag and gone flag from the
 * data. One click listener runs the plain onClick callback and then passes the button's
 * call-to-action to onSelect. Both callbacks default to the shared no-op objects.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.view.View
import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toSpanned
import com.elrerix.core.extensions.orTrue
import com.elrerix.itibutton.ItiButton
import com.elrerix.itibutton.ItiButton.Style
import com.elrerix.itibutton.ItiButton.Theme

internal fun OnSelectButton.makeButtonView(
	button: ButtonVO,
	onClick: () -> Unit = DoNothing,
	onSelect: (CallToActionVO) -> Unit = ConsumeCallToAction
): ItiButton = ItiButton(context)
	.apply {
		theme = Theme.REGULAR
		// Falls back to PRIMARY when the data has no style.
		style = button.style?.toType() ?: Style.PRIMARY

		// A generated id keeps buttons built from the same data distinct inside one parent.
		id = View.generateViewId()
		text = button.text?.toSpanned()

		isEnabled = button.enabled.orTrue()

		// This only hides the button; when gone is false, the default visibility is left as it is.
		if (button.gone) visibility = View.GONE

		// A view keeps a single click listener, so both listeners are combined into this list;
		// onClick always runs before onSelect.
		val clickListeners = listOf(ButtonOnClickListener(onClick), CallToActionClickListener(onSelect, button))
		setOnClickListener { view -> clickListeners.forEach { it.onClick(view) } }
	}
