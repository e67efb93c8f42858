/*
 * Inflates the title layout, fills it with the parsed title and its plain-text description, and
 * marks it as an accessibility heading so screen readers can move between headings.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toPlainText
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toSpanned

internal fun makeTitleView(
	context: Context,
	title: String
): View  =
	LayoutInflater.from(context).inflate(
		R.layout.view_title,
		null,
		false
	)
		.apply {
			// Throws if the root of view_title is not a TextView; after the cast, text and the
			// heading flag apply to that TextView.
			this as TextView
            contentDescription = title.toSpanned().toPlainText()
			text = title.toSpanned()
			ViewCompat.setAccessibilityHeading(this, true)
		}
