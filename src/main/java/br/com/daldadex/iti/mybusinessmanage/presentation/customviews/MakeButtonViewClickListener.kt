/*
 * Adapts a no-argument lambda into a View.OnClickListener that runs it on each click.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.view.View

private class MakeButtonViewClickListener(
    private val action: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) = action()
}
