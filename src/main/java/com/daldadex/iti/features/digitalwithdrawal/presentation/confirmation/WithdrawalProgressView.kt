package com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/**
 * The progress shown while the cash machine confirms the withdrawal: it turns and shows while
 * running, and is hidden otherwise.
 */
class WithdrawalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
        visibility = View.GONE
    }

    fun setRunning(running: Boolean) {
        visibility = if (running) View.VISIBLE else View.GONE
    }
}
