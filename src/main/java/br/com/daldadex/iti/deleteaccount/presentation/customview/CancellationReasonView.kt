/*
 * Shows a list of cancellation reasons in a RecyclerView and reads a usePinkRadioButton flag from
 * XML to pass to the adapter. A caller supplies the list through setSelectedReason, which builds
 * the adapter. A listener registered with setCancellationViewEvents receives each item selection.
 * The click lambda reads the listener when a click happens, so registering after the list is set
 * still works.
 */
package br.com.daldadex.iti.deleteaccount.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.deleteaccount.R

class CancellationReasonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    interface UseComboSelect {
        fun onReasonSelected(reason: CancellationModel)

        fun onSelectionUpdated()
    }

    private var cancellationViewEvents: UseComboSelect? = null
    private val rvCancellationReasons by lazy { findViewById<RecyclerView>(R.id.rvCancellationReasons) }
    /**
     * Set only by setSelectedReason, so calling initAdapter first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedReasonList: List<CancellationModel>
    private var usePinkRadioButton: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.da_view_cancellation_reason, this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.CancellationReasonView, defStyleAttr, 0).apply {
            try {
                usePinkRadioButton = getBoolean(R.styleable.CancellationReasonView_usePinkRadioButton, false)
            } finally {
                recycle()
            }
        }
    }

    fun setSelectedReason(cancellationList: List<CancellationModel>) {
        selectedReasonList = cancellationList
        // Each call builds a new adapter and replaces the previous one.
        initAdapter()
    }

    fun initAdapter() {
        rvCancellationReasons.apply {
            // The flag is read once in init, so every adapter built later uses that same value.
            adapter = CancellationReasonAdapter(usePinkRadioButton, selectedReasonList) { item ->
                cancellationViewEvents?.onReasonSelected(item)
                // Runs after onReasonSelected, so the listener sees the chosen reason before it is
                // told the selection changed.
                cancellationViewEvents?.onSelectionUpdated()
            }
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
    }

    fun setCancellationViewEvents(cancellationViewEvents: UseComboSelect) {
        this.cancellationViewEvents = cancellationViewEvents
    }
}
