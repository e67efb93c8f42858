/*
 * Binds simulation lines, each with a title, a value and an action that runs the line's listener.
 * When touch exploration is on, the whole row becomes focusable and clickable with the same
 * listener, so a screen reader treats it as one element. Otherwise the row itself does nothing and
 * only the action view responds.
 */
package br.com.daldadex.iti.reinsertion.ui.simulation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationLineVO

/**
 * The lines of a simulation section: a title, its value and an edit action. With a screen reader on,
 * the whole line is one element that edits when tapped.
 */
class SimulationSectionLinesAdapter(
    private val accessibilityManager: AccessibilityManager?
) : RecyclerView.Adapter<SimulationSectionLinesAdapter.LineViewHolder>() {

    private val lines = mutableListOf<SimulationLineVO>()

    /**
     * Copies the lines into the adapter's own list, so later changes to the caller's list are not
     * seen, and redraws every row.
     */
    fun setLines(newLines: List<SimulationLineVO>) {
        lines.clear()
        lines.addAll(newLines)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder =
        LineViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_renegotiation_simulation_section_line, parent, false)
        )

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) = holder.bind(lines[position])

    override fun getItemCount(): Int = lines.size

    inner class LineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.text_view_simulation_line_title)
        private val value: TextView = view.findViewById(R.id.text_view_simulation_line_value)
        private val action: TextView = view.findViewById(R.id.text_view_simulation_line_action)

        fun bind(line: SimulationLineVO) {
            title.text = line.title
            value.text = line.value
            value.contentDescription = line.valueContentDescription
            action.contentDescription = line.actionContentDescription
            action.setOnClickListener(line.actionListener)
            // A missing accessibility manager counts as off, and the setting is read again at each
            // bind.
            val screenReaderOn = accessibilityManager?.isTouchExplorationEnabled == true
            itemView.isFocusable = screenReaderOn
            itemView.setOnClickListener(if (screenReaderOn) line.actionListener else null)
            // isClickable is set after setOnClickListener because setting a listener makes the
            // view clickable and clearing it does not undo that. This line leaves the row
            // clickable only with a screen reader on.
            itemView.isClickable = screenReaderOn
        }
    }
}
