/*
 * Shows a grid of number buttons from 1 up to the continuousMax attribute and reports the tapped
 * number. The init block inflates the layout, then reads the prefix, the column count and the
 * maximum from the styled attributes in that order. It builds the list, attaches a
 * GridLayoutManager and a NumberAdapter, and then recycles the attributes. The adapter keeps each
 * item's selection flag in the ViewNumberData objects and remembers the last pick, so tapping a
 * new number clears the previous one. Every tap updates selectedNumber and then calls whichever
 * listener is registered at that moment.
 */
package com.elrerix.numberpicker

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.iti.numberpicker.R

class ItiNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The lazy lookup defers findViewById until setupGridRecyclerView first uses it, which happens
     * after init has inflated the layout.
     */
    val recyclerView: RecyclerView by lazy {
        findViewById(R.id.rv_number_picker)
    }
    private var numberClickListener: ((Int) -> Unit)? = null
    private var columnCount = 5
    private var contentDescriptionPrefix: String = ""
    private var layoutManager: GridLayoutManager? = null
    /**
     * Set only by the adapter's click callback; stays null until the first tap.
     */
    var selectedNumber: Int? = null
        private set

    /**
     * The adapter callback reads this field at tap time, so a listener set after construction
     * still receives clicks.
     */
    fun setOnNumberClickListener(listener: (Int) -> Unit) {
        numberClickListener = listener
    }

    /**
     * Read during binding, so a new prefix only appears on items bound after the call.
     */
    fun setContentDescriptionPrefix(prefix: String) {
        contentDescriptionPrefix = prefix
    }

    private fun readContentDescriptionPrefix(array: TypedArray) {
        // A missing attribute or an empty attribute array leaves the prefix empty through orEmpty.
        contentDescriptionPrefix =
            array.getString(R.styleable.ItiNumberPicker_contentDescriptionPrefix)
                .takeIf { array.length() > 0 }.orEmpty()
    }

    private fun readColumnCount(array: TypedArray) {
        // Zero or negative values fall back to 5, e.g. columnCount="0" yields a 5-column grid.
        columnCount = array.getInt(
            R.styleable.ItiNumberPicker_columnCount,
            5
        )
            .takeIf { it > 0 } ?: 5
    }

    init {
        // Inflation must come first because setupNumberGrid reaches the inflated RecyclerView.
        inflate(context, R.layout.itimalia_number_picker, this)
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.ItiNumberPicker, 0, 0
        ).apply {
            readContentDescriptionPrefix(this)
            // The column count must be read before setupNumberGrid, because the grid is built from
            // this field rather than from the attribute.
            readColumnCount(this)
            setupNumberGrid(this)
            recycle()
        }
    }

    private fun setupNumberGrid(array: TypedArray) {
        // Defaults to -1 when the attribute is absent, which produces an empty grid.
        val continuousMax = array.getInt(R.styleable.ItiNumberPicker_continuousMax, -1)
        setupGridRecyclerView(
            viewNumbers = createNumberList(continuousMax),
            columnCount = columnCount
        )
    }

    private fun setupGridRecyclerView(
        viewNumbers: List<ViewNumberData>,
        columnCount: Int
    ) {
        layoutManager = GridLayoutManager(
            context,
            columnCount
        )
        recyclerView.layoutManager = layoutManager
        // The callback records the number before forwarding it, so a listener reading
        // selectedNumber already sees the new value.
        recyclerView.adapter = NumberAdapter(viewNumbers) {
            selectedNumber = it
            numberClickListener?.invoke(it)
        }
    }

    private fun createNumberList(continuousMax: Int): List<ViewNumberData> {
        val viewMonthYearData = mutableListOf<ViewNumberData>()
        // For example, continuousMax 3 yields items 1, 2 and 3, all unselected; zero or a negative
        // value gives no items.
        if (continuousMax <= 0) return viewMonthYearData
        repeat(continuousMax) { number ->
            viewMonthYearData.add(
                ViewNumberData(number + 1, false)
            )
        }
        return viewMonthYearData
    }

    inner class NumberAdapter(
        private val numbers: List<ViewNumberData>,
        private val listener: (Int) -> Unit
    ) : RecyclerView.Adapter<NumberAdapter.NumberViewHolder>() {

        /**
         * Tracks the last tapped item so that its flag can be flipped off when another item is
         * picked; -1 means none yet.
         */
        private var selectedData: ViewNumberData? = null
        private var selectedPosition: Int = -1

        inner class NumberViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {
            val button: Button = itemView.findViewById(R.id.btn_number)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): NumberViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.itimalia_item_number_picker, parent, false)
            return NumberViewHolder(view)
        }

        override fun getItemCount(): Int {
            return numbers.size
        }

        override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
            val data = numbers[position]
            holder.button.apply {
                isSelected = data.isSelected
                text = "${data.number}"
                // trim drops the separating space when the prefix is empty, leaving just the
                // number.
                contentDescription = "$contentDescriptionPrefix ${holder.button.text}"
                    .trim()
                setOnClickListener {
                    // The tapped item flips on first, then selectAt flips the previous pick off,
                    // and both rows are redrawn; e.g. tapping 3 then 7 leaves only 7 selected.
                    data.toggleAt(position)
                    data.selectAt(holder.adapterPosition)
                    listener(data.number)
                }
            }
        }

        private fun ViewNumberData.toggleAt(position: Int) {
            this.toggleSelection()
            notifyItemChanged(position)
        }

        // Toggles the previously selected item before remembering this one
        private fun ViewNumberData.selectAt(position: Int) {
            if (selectedData != null) {
                selectedData!!.toggleSelection()
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = position
            selectedData = this
        }

        /**
         * Mutates the data object itself, which onBindViewHolder reads to restore isSelected
         * whenever a row is rebound.
         */
        private fun ViewNumberData.toggleSelection() {
            isSelected = !isSelected
        }
    }

    data class ViewNumberData(
        val number: Int,
        var isSelected: Boolean
    )

    private companion object
}
