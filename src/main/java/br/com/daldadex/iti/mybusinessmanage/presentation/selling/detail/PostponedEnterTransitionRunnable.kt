/*
 * A Runnable that, when run, starts the fragment's postponed enter transition.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import android.view.View

internal class PostponedEnterTransitionRunnable(
    private val view: View,
    private val fragment: SellingDetailFragment
): Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
