/*
 * Wraps a minus and a plus image button in one layout and forwards each click to a callback the
 * host supplies. The click listeners are attached once during construction and read the callback
 * fields only at click time, so callbacks can be set or replaced later. Until a callback is set,
 * clicks on that button do nothing.
 */
package br.com.daldadex.iti.rentability.presentation.customviews.simulator

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.rentability.R

class PlusMinusButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val minusButton by lazy { findViewById<AppCompatImageView>(R.id.rentability_btn_minus) }
    val plusButton by lazy { findViewById<AppCompatImageView>(R.id.rentability_btn_plus) }
    private var plusButtonCallback: (() -> Unit)? = null
    private var minusButtonCallback: (() -> Unit)? = null

    init {
        // Inflate first so the lazy findViewById lookups triggered by the bind calls find the
        // buttons.
        inflate(context, R.layout.button_plus_minus, this)
        bindPlusClick()
        bindMinusClick()
    }

    private fun bindPlusClick() {
        plusButton.setOnClickListener {
            plusButtonCallback?.invoke()
        }
    }

    private fun bindMinusClick() {
        minusButton.setOnClickListener {
            minusButtonCallback?.invoke()
        }
    }

    fun setOnClickPlusCallback(listener: () -> Unit) {
        plusButtonCallback = listener
    }

    fun setOnClickMinusCallback(listener: () -> Unit) {
        minusButtonCallback = listener
    }
}
