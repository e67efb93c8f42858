/*
 * Inflates the totals layout into this ConstraintLayout with attachToRoot set to true, so the
 * inflated children sit directly under this view. The subtotal, delivery fee and total text views
 * are looked up by id lazily, on first access, never during construction.
 */
package br.com.daldadex.iti.sdk.customviews.marketplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R

class TotalsValuesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup waits until first access, which follows the inflate in init, so the id resolves.
     */
    private val subTotalPrice: TextView by lazy { findViewById<TextView>(R.id.tvSubTotalPrice) }
    private val deliveryFeePrice: TextView by lazy { findViewById<TextView>(R.id.tvDeliveryFeePrice) }
    private val totalPrice: TextView by lazy { findViewById<TextView>(R.id.tvTotalPrice) }

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_totals_values, this, true)
    }
}
