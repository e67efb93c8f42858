package br.com.daldadex.iti.limits.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.limits.R
import com.elrerix.core.extensions.obtainStyledAttributesView
import com.elrerix.core.extensions.toQuantityString

/**
 * A Component that shows how much a value accumulated and how much it has to be saved
 *
 * To start the maximum value just use ``app:counterProgressMaximum="MAXIMUM VALUE here``
 * To start the initial value just use ``app:counterProgressValue="AMMOUNT VALUE here``
 *
 * It can also be filled by code using ``setValueProgress(currentValue, maximumValue)``
 *
 */
class CounterProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val valueTextView: TextView by lazy { findViewById(R.id.tvValueTransactions) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.pbCounterTransactions) }

    var progressValue: Int = 0
        private set
    var maximum: Int = DEFAULT_COUNTER_PROGRESS
        private set
    private var remaining: Int = 0

    /**
     * Changing either resource reapplies the description at once, using the current remaining
     * count.
     */
    var contentDescriptionZero = R.string.cpb_quantity_zero
        set(value) {
            field = value
            updateContentDescription()
        }
    var contentDescriptionPlurals = R.plurals.cpb_quantity_plural
        set(value) {
            field = value
            updateContentDescription()
        }

    init {
        // Inflation must come before applyAttributes, because setValueProgress touches the lazy
        // views and findViewById finds nothing until the layout is attached.
        LayoutInflater.from(context).inflate(R.layout.limits_counter_view, this, true)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) = context.obtainStyledAttributesView(
        attrs,
        R.styleable.CounterProgressBar
    ) {
        maximum = getInt(
            R.styleable.CounterProgressBar_counterProgressMaximum,
            DEFAULT_COUNTER_PROGRESS
        )
        progressValue = getInt(R.styleable.CounterProgressBar_counterProgressValue, 0)
        setValueProgress(progressValue, maximum)
    }

    /**
     * Set the current value and the maximum value of the progress bar
     *
     * @param currentProgress the current progress
     * @param maximumProgress the maximum value of the progress
     *
     */
    fun setValueProgress(currentProgress: Int, maximumProgress: Int) {
        progressValue = currentProgress
        maximum = maximumProgress
        // The bar shows what is left, not what was used. For example, current 3 of maximum 10
        // gives remaining 7, a bar at 7/10 and the text "7". remaining is not clamped, so current
        // above maximum gives a negative number.
        remaining = maximum - currentProgress

        progressBar.apply {
            max = maximum
            progress = remaining
            // A secondary progress equal to maximum fills the whole track behind the remaining
            // amount.
            secondaryProgress = maximum
        }
        valueTextView.text = remaining.toString()
        updateContentDescription()
    }

    /**
     * The description is built from remaining, so it states the same number as the text, with a
     * separate string for zero.
     */
    private fun updateContentDescription() {
        contentDescription = remaining.toQuantityString(
            context,
            contentDescriptionZero,
            contentDescriptionPlurals
        )
    }

    companion object {
        /**
         * Maximum used when the XML attribute is absent.
         */
        private const val DEFAULT_COUNTER_PROGRESS = 10
    }
}
