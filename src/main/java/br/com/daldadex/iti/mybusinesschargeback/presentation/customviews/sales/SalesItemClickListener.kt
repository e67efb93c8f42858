/*
 * Wraps a no-argument lambda as a click listener that runs it on each click, ignoring the clicked
 * view.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.sales

import android.view.View

internal class SalesItemClickListener(
    private val action: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        action.invoke()
    }
}
