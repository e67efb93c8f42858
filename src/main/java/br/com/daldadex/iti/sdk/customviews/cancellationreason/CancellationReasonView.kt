/*
 * Compound view that inflates its layout and lists cancellation reasons through
 * CancellationReasonAdapter. The pink-tint flag is read once from XML attributes at construction.
 * setSelectedReason must run before initAdapter, which reads the lateinit list. Each
 * setSelectedReason builds a new adapter, dropping any prior selection. A click reaches the
 * UseComboSelect listener, if one is set, as onReasonSelected followed by onSelectionChanged.
 */
package br.com.daldadex.iti.sdk.customviews.cancellationreason

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.R

class CancellationReasonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_cancellation_reason, this, true)
    }

    /**
     * Defaults to false when the attribute is absent; the TypedArray is recycled in finally even
     * if the read throws.
     */
    private val usePinkRadioButton: Boolean = context.theme
        .obtainStyledAttributes(attrs, R.styleable.CancellationReasonView, defStyleAttr, 0)
        .run {
            try {
                getBoolean(R.styleable.CancellationReasonView_usePinkRadioButton, false)
            } finally {
                recycle()
            }
        }

    /**
     * Read at click time, so the listener can be set before or after the adapter; while null,
     * clicks report nothing.
     */
    private var cancellationEvents: UseComboSelect? = null

    private lateinit var selectedReasonList: List<CancellationModel>

    fun setSelectedReason(cancellationList: List<CancellationModel>) {
        selectedReasonList = cancellationList
        initAdapter()
    }

    fun initAdapter() {
        findViewById<RecyclerView>(R.id.rvCancellationReasons).apply {
            adapter = CancellationReasonAdapter(
                usePinkRadioButton,
                selectedReasonList
            ) { reason ->
                cancellationEvents?.onReasonSelected(reason)
                cancellationEvents?.onSelectionChanged()
            }
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
    }

    fun setCancellationViewEvents(cancellationViewEvents: UseComboSelect) {
        this.cancellationEvents = cancellationViewEvents
    }

    interface UseComboSelect {
        fun onReasonSelected(reason: CancellationModel)
        fun onSelectionChanged()
    }
}
