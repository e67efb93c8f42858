/*
 * Builds a labelled progress bar, taking each text from its constructor argument when that is
 * non-empty and otherwise from the ProgressbarView styled attributes. All the work happens in
 * init. The layout is inflated first so that the lazily looked-up child views exist. Then the
 * texts, the maximum and the progress are applied in that order. When divisibility is on and the
 * maximum is at most 100, the bar's drawable becomes a gradient with vertical strokes layered over
 * it, each stroke built by createStrokeDrawable and spaced by computeStepSize.
 */
package com.elrerix.progressbar.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.iti.progressbar.R
import com.elrerix.core.extensions.mapToLabel
import com.elrerix.core.extensions.mapToValue

/**
 * Constructor arguments act as overrides: an empty string, or an empty result from mapToLabel or
 * mapToValue, falls back to the matching XML attribute.
 */
class ProgressbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val title: String = "",
    private val subtitle: String = "",
    private val description: String = "",
    private val available: Map<String, String> = mapOf("" to ""),
    private val unavailable: Map<String, String> = mapOf("" to ""),
    private val max: Int = 100,
    private val progress: Int = 0,
    private var isDivisible: Boolean = false
) : ConstraintLayout(context, attrs) {
    /**
     * Each child view is looked up on first access, so none of these may be read before the
     * inflate call in init.
     */
    private val titleTextView: TextView by lazy { findViewById<TextView>(R.id.progressbar_title) }
    private val subtitleTextView: TextView by lazy { findViewById<TextView>(R.id.progressbar_subtitle) }
    private val descriptionTextView: TextView by lazy { findViewById<TextView>(R.id.progressbar_description) }
    private val progressbar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progressbar_progress) }
    private val availableLabelTextView: TextView by lazy { findViewById<TextView>(R.id.progressbar_available_label) }
    private val availableValueTextView: TextView by lazy { findViewById<TextView>(R.id.progressbar_available_value) }
    private val unavailableLabelTextView: TextView by lazy { findViewById<TextView>(R.id.progressbar_unavailable_label) }
    private val unavailableValueTextView: TextView by lazy { findViewById<TextView>(R.id.progressbar_unavailable_value) }

    init {
        inflate(context, R.layout.progressbar_view, this)

        // Obtaining provided attributes
        context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressbarView, 0, 0).apply {
            // The typed array is recycled in the finally block, so it is released even when the
            // max check below throws.
            try {
                // Get progressbar gradiant enable
                isDivisible = attrs?.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/res-auto",
                    "progressbarDivisible",
                    false
                ) ?: isDivisible
                // Set title value if provided
                titleTextView.text = if (title.isEmpty()) getString(R.styleable.ProgressbarView_progressbarTitle) else title

                // Set subtitle value if provided
                subtitleTextView.text = if (subtitle.isEmpty()) getString(R.styleable.ProgressbarView_progressbarSubtitle) else subtitle

                // Set description value if provided
                descriptionTextView.text = if (description.isEmpty() ) getString(R.styleable.ProgressbarView_progressbarDescription) else description

                // Set available label value if provided
                availableLabelTextView.text = available.mapToLabel().let { if (it.isEmpty()) getString(R.styleable.ProgressbarView_progressbarAvailableLabel) else it }

                // Set available value value if provided
                availableValueTextView.text = available.mapToValue().let { if (it.isEmpty()) getString(R.styleable.ProgressbarView_progressbarAvailableValue) else it }

                // Set unavailable label value if provided
                unavailableLabelTextView.text = unavailable.mapToLabel().let { if (it.isEmpty()) getString(R.styleable.ProgressbarView_progressbarUnavailableLabel) else it }

                // Set unavailable value value if provided
                unavailableValueTextView.text = unavailable.mapToValue().let { if (it.isEmpty()) getString(R.styleable.ProgressbarView_progressbarUnavailableValue) else it }

                // Set progressbar max and progress values if provided
                progressbar.apply {
                    // Inside apply, max is the ProgressBar's property, while the qualified
                    // reference supplies the constructor argument as the fallback when the XML
                    // attribute is unset.
                    max = getInt(R.styleable.ProgressbarView_progressbarMax, this@ProgressbarView.max)
                    if (progressbar.max <= 100) {
                        if (isDivisible ) {
                            val layers = mutableListOf<Drawable>()
                            val drawabe = ContextCompat.getDrawable(context, R.drawable.progressbar_gradient) as Drawable
                            layers.add(drawabe)
                            // The step is 1/max of the bar. With max 4 it is 0.25, and the loop
                            // places strokes at 0.25, 0.5 and 0.75: three strokes for four
                            // segments. With max 1 the loop adds no stroke.
                            val iconWidth = computeStepSize()
                            var iconPosition = iconWidth
                            // One vertical stroke per step, positioned by its pivot
                            while (iconPosition < 1) {
                                val rotateDrawable = createStrokeDrawable()
                                rotateDrawable.setPivotX(iconPosition)
                                layers.add(rotateDrawable)
                                iconPosition += iconWidth
                            }
                            // The gradient is the bottom layer, and the strokes are drawn over it
                            // in the order they were added.
                            this.progressDrawable = LayerDrawable(layers.toTypedArray())

                        }
                    }
                    else {
                        // Thrown for any max above 100 before progress is set; the finally block
                        // still recycles the attributes.
                        throw IllegalArgumentException("Max number grater than 100")
                    }
                    // Progress is applied after max, so it is bounded by the new maximum rather
                    // than the earlier one.
                    setProgress(
                        getInt(
                            R.styleable.ProgressbarView_progressbarProgress,
                            this@ProgressbarView.progress
                        )
                    )
                }

            } finally {
                recycle()
            }
        }
    }

    /**
     * Each call returns a new RotateDrawable, so every layer gets its own pivot.
     */
    private fun createStrokeDrawable(): RotateDrawable {
        val rotateDrawable = RotateDrawable()
        // Equal start and end angles keep the stroke at a fixed 90 degree rotation whatever the
        // drawable's level is.
        rotateDrawable.setFromDegrees(90f)
        rotateDrawable.setToDegrees(90f)
        val drawable = ContextCompat.getDrawable(context, R.drawable.progressbar_stroke_vertical)
        rotateDrawable.setDrawable(drawable)
        // Starts at zero; the loop in init then moves each stroke to its step position.
        rotateDrawable.setPivotX(0.0f)
        return rotateDrawable
    }

    private fun computeStepSize(): Float {
        // This reduces to 1/max as a fraction of the bar's width; for example, max 10 gives 0.1.
        return ((100.0 / progressbar.max) / 100.0).toFloat()
    }

    companion object
}
