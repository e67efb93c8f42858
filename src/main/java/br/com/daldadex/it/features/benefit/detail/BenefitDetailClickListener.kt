/*
 * Forwards each click to BenefitDetailActivity.handleClick; activity must be assigned before the
 * first click.
 */
package br.com.daldadex.it.features.benefit.detail

import android.view.View

class BenefitDetailClickListener : View.OnClickListener {
    lateinit var activity: BenefitDetailActivity

    override fun onClick(v: View?) {
        BenefitDetailActivity.handleClick(activity, v)
    }
}
