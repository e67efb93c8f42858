/*
 * Inflates the divider layout with no parent and does not attach it. The caller must add it to a
 * container, and the root's XML layout params are not applied without a parent.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.view.LayoutInflater
import br.com.daldadex.iti.mybusinesschargeback.R

internal fun makeDividerView(context: Context) =
	LayoutInflater.from(context).inflate(
		R.layout.view_line_divider,
		null,
		false
	)
