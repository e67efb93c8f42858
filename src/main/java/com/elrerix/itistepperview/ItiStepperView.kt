/*
 * A horizontal progress bar whose maximum is the number of steps and whose progress is the current
 * step; step 3 of 5 fills three fifths of the bar.
 */
package com.elrerix.itistepperview

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A journey's progress: which of its steps the screen is. */
class ItiStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    var totalSteps: Int = 1
        private set

    var currentStep: Int = 0
        private set

    fun setStep(currentStep: Int, totalSteps: Int) {
        this.totalSteps = totalSteps
        this.currentStep = currentStep
        // max is set before progress, because ProgressBar clamps progress to the current max.
        max = totalSteps
        progress = currentStep
    }
}
