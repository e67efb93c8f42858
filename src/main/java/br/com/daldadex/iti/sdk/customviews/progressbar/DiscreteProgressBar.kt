package br.com.daldadex.iti.sdk.customviews.progressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A bar of whole steps (bank slips, recharges): the progress counts of the total. */
class DiscreteProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    fun setTotal(total: Int) {
        max = total
    }
}
