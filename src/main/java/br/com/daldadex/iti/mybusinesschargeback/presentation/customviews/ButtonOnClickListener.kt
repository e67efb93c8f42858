/*
 * Wraps a no-argument lambda as a View.OnClickListener that runs it on every click and ignores
 * which view was clicked.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.view.View

internal class ButtonOnClickListener(
	private val action: () -> Unit
) : View.OnClickListener {

	override fun onClick(v: View?) = action()
}
