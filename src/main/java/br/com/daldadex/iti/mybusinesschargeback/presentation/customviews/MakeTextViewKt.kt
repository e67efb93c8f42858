/*
 * Inflates the text layout, whose root must be a TextView. The string is parsed once into a
 * Spanned for the displayed text and once more for the plain content description.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toPlainText
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toSpanned

internal fun makeTextView(
	context: Context,
	text: String
): View = LayoutInflater.from(context).inflate(R.layout.view_text, null, false).apply {
    contentDescription = text.toSpanned().toPlainText()
	// This cast throws ClassCastException if the layout root is not a TextView; once it succeeds,
	// a smart cast lets the next line set the TextView's text.
	this as TextView
    this.text = text.toSpanned()
}
