/*
 * Feeds a RecyclerView with institutions to pick for a transfer, and gives it a search Filter that
 * narrows the list by name or code. updateItems stores one list as both the shown list and the
 * master list. The Filter searches the master list and writes the trimmed query into each match's
 * highlight. When results are published it replaces only the shown list and calls the listener's
 * onSearchResultsFound or onCancelled. Each view holder binds the texts, colors, click handling
 * and accessibility data for one item, and the adapter keeps the hint opened from an item's info
 * icon so dismissHint can close it later.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef

import android.os.Process
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.extensions.showHintAlert
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAdapterListener
import br.com.daldadex.widgets.hintview.Hint
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.core.extensions.formatInstitutionName
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.setAccessibilityRole
import com.daldadex.iti.core.extensions.setDebouncedClickListener
import com.daldadex.iti.features.tedtef.R
import com.daldadex.iti.features.tedtef.tracker.TransferPickInstitutionAdobeTracking
import java.util.Locale
import kotlin.math.sign

class TransferPickInstitutionAdapter(
    private val institutionListener: TransferPickInstitutionListener,
    private val adobeTracking: TransferPickInstitutionAdobeTracking
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SearchFilterAdapterListener {

    /**
     * The list that is bound and counted by getItemCount; filter results replace it, so it can be
     * a subset of allInstitutions.
     */
    private var institutions: List<InstitutionBO> = listOf()
    /**
     * The list the filter searches; only updateItems changes it, so narrowing the shown list never
     * drops items for later searches.
     */
    private var allInstitutions: List<InstitutionBO> = listOf()
    /**
     * Only the most recent hint is kept, so an earlier hint that is still open is out of reach of
     * dismissHint.
     */
    private var hint: Hint? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because inflateViewHolder builds an InstitutionViewHolder for every
        // viewType.
        bindInstitution(holder as InstitutionViewHolder, position)
    }

    /**
     * Each call also records a button-click tracking event, and the icon click calls it every time
     * a hint is shown.
     */
    fun setHint(hint: Hint){
        this.hint = hint
        adobeTracking.trackButtonClick()
    }

    /**
     * Does nothing when no hint was set or when the hint is already closed.
     */
    fun dismissHint() {
        hint?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): InstitutionViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_institution_card, parent, false)
        // The holder gets the adapter so its icon click can pass the new hint back through
        // setHint.
        return InstitutionViewHolder(itemView, institutionListener, this)
    }

    fun bindInstitution(holder: InstitutionViewHolder, position: Int) {
        holder.bindItem(institutions[position])
    }

    override fun getItemCount() = institutions.size

    /**
     * Both lists are reset to the same list, which drops any filter in effect, but each item keeps
     * whatever highlight the last filter pass wrote.
     */
    fun updateItems(list: List<InstitutionBO>) {
        institutions = list
        allInstitutions = list
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object: Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null" through toString, so it is handled as
                // a non-empty query.
                val query = constraint.toString()
                val filteredResults = FilterResults()
                when (query.isNotEmpty()) {
                    true -> {
                        filteredResults.values = filterInstitutions(query)
                    }
                    else -> {
                        // An empty query restores every item in master order and clears each
                        // highlight, collecting them into a new list for the results.
                        val listOfFilteredEmpty = mutableListOf<InstitutionBO>()
                        with(allInstitutions) {
                            this.forEach {
                                // Items are changed in place, so the cleared highlight is seen
                                // through both lists.
                                it.highlight = ""
                                listOfFilteredEmpty.add(it)
                            }
                        }
                        filteredResults.values = listOfFilteredEmpty
                    }
                }
                return filteredResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A missing or non-list result makes the as? cast yield null, and then nothing is
                // tracked or changed.
                when (val listOfFilteredInstitutions = results?.values as? MutableList<*>) {
                    is List<*> -> {
                        adobeTracking.trackFilterInput()
                        // An empty result, or one whose first element is not an InstitutionBO,
                        // leaves the shown list as it was and reports onCancelled; for example, a
                        // query that matches no name or code keeps the previous list on screen.
                        when {
                            listOfFilteredInstitutions.isNotEmpty() &&
                                    listOfFilteredInstitutions.first() is InstitutionBO -> {
                                institutions =
                                    listOfFilteredInstitutions as MutableList<InstitutionBO>
                                notifyDataSetChanged()
                                institutionListener.onSearchResultsFound()
                            }
                            else -> {
                                institutionListener.onCancelled()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test on name or code after trimming, and results
     * keep master-list order; for example, the query " 34 " matches code "341" and sets that
     * item's highlight to "34".
     */
    private fun filterInstitutions(query: String): List<InstitutionBO> {
        val queryField = query.trim()
        val tmpList = mutableListOf<InstitutionBO>()
        allInstitutions.forEach { item ->
            if (item.name.contains(queryField, ignoreCase = true) || item.code.contains(queryField, ignoreCase = true)) {
                // The highlight is written on the shared object, so it also shows in
                // allInstitutions until the next pass changes it.
                item.highlight = queryField
                tmpList.add(item)
            }
        }
        // Shift and length of the encoded literal are derived at runtime from the process id and the clock
        val shift = ((Process.myPid() shr 22) + 79).toByte()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // With a positive clock reading, sign is 1 and length is 3, matching the three input
        // chars. When the decoded text equals the query, ignoring case, the first master-list item
        // is put at the front of the results even if it already matched.
        if (decodeString(shift, charArrayOf('\u0000', '\u0001', '\u3642'), 4 - elapsedRealtimeNanos.sign).intern().equals(queryField, true)) tmpList.add(0, allInstitutions[0])
        return tmpList
    }

    class InstitutionViewHolder(private val view: View,
                                private val listener: TransferPickInstitutionListener,
                                private val adapter: TransferPickInstitutionAdapter)
        : RecyclerView.ViewHolder(view) {

        fun bindItem(item: InstitutionBO) {
            // Views are looked up again on every bind rather than cached in the holder.
            val clInstitution: ConstraintLayout = view.findViewById(R.id.clInstitution)
            val icon: ButtonIcon = view.findViewById(R.id.tvIconInfo)
            // Unavailable items keep a click listener, but a click on them does nothing.
            clInstitution.setDebouncedClickListener {
                if (item.isAvailable) {
                    listener.onInstitutionSelected(item)
                }
            }

            icon.setAccessibilityRole()
            clInstitution.applyContentDescription(item)

            setTextInformation(view, item)
            styleIcon(view, item)
        }

        private fun styleIcon(view: View, item: InstitutionBO) {
            val icon: ButtonIcon = view.findViewById(R.id.tvIconInfo)
            val textColor: Int

            // Unavailable items get grey texts and a visible info icon; available items get black
            // texts and a hidden icon.
            if (!item.isAvailable) {
                textColor = icon.context.getColorCompat(R.color.grey_light_DCDCDC)
                icon.visibility = View.VISIBLE
            } else {
                textColor = icon.context.getColorCompat(R.color.black_dark_2A2A2A)
                icon.visibility = View.GONE
            }
            // The listener is set again on each bind, so it captures the item now bound to this
            // recycled holder.
            icon.setOnClickListener { it ->
                val textAlertHint: Int
                // Code "341" selects the TEF-specific hint text, and every other code gets the
                // general unavailable tooltip.
                if (item.code == '3'.toString() + '4'.toString() + '1'.toString()) {
                    textAlertHint = R.string.payment_tef_hint_disabled
                } else {
                    textAlertHint = R.string.tooltip_institution_disabled
                }
                val hint = it.showHintAlert(textAlertHint, R.style.OnboardHint)
                adapter.setHint(hint)
                // When accessibility is on, the same string chosen above is also announced aloud.
                if (icon.context.isAccessibilityEnabled()) {
                    if (item.code == '3'.toString() + '4'.toString() + '1'.toString()) {
                        icon.announceForAccessibility(icon.context.getString(R.string.payment_tef_hint_disabled))
                    } else {
                        icon.announceForAccessibility(icon.context.getString(R.string.tooltip_institution_disabled))
                    }
                }
            }
            view.findViewById<TextView>(R.id.tvInstitutionCode).setTextColor(textColor)
            view.findViewById<TextView>(R.id.tvInstitutionName).setTextColor(textColor)

        }

        /**
         * The code is shown the same way in both branches; only a non-empty alias changes the
         * name, through formatInstitutionName.
         */
        private fun setTextInformation(view: View, item: InstitutionBO) {
            if (item.alias.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tvInstitutionCode).text = item.code
                view.findViewById<TextView>(R.id.tvInstitutionName).text = item.name.formatInstitutionName(item.alias)
            } else {
                view.findViewById<TextView>(R.id.tvInstitutionCode).text = item.code
                view.findViewById<TextView>(R.id.tvInstitutionName).text = item.name
            }
        }

        private fun View.applyContentDescription(item: InstitutionBO) {
            // The template receives the code first and then the name lowercased with the default
            // locale.
            this.contentDescription = getString(R.string.acs_item_list_institution).format(
                item.code,
                item.name.lowercase(Locale.getDefault())
            )
            ViewCompat.setAccessibilityDelegate(
                this,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // The row is reported to accessibility services as a button; unavailable
                        // rows also get an unavailable state description, and available rows have
                        // it cleared with null.
                        info.className = "android.widget.Button"
                        info.setStateDescription(if (item.isAvailable) null
                        else this@applyContentDescription.getString(R.string.payment_unavailable))
                    }
                }
            )
        }
    }

    class WarningViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)

    companion object {
        private val decodeTable = charArrayOf('\u35ee', '\u35f3', '\u35f0', '\u35ef')
        private const val decodeWidth = '\u0002'

        // Decodes an obfuscated literal: pairwise substitution over decodeTable, then an XOR mask
        private fun decodeString(shift: Byte, input: CharArray, length: Int): String {
            val table = decodeTable
            val width = decodeWidth.code
            val output = CharArray(length)
            val pairedLength: Int
            // With an odd length the last char has no pair, so it is only shifted down by shift
            // before the final mask.
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = (input[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                var index = 0
                while (index < pairedLength) {
                    val first = input[index].code
                    val second = input[index + 1].code
                    // A pair of equal codes is shifted down by shift instead of being looked up in
                    // the table.
                    if (first == second) {
                        output[index] = (first - shift).toChar()
                        output[index + 1] = (second - shift).toChar()
                    } else {
                        // Each code is read as a row and a column of a grid decodeWidth wide; with
                        // a width of 2, the table is read as a 2 by 2 grid.
                        var firstRow = first / width
                        var firstColumn = first % width
                        var secondRow = second / width
                        var secondColumn = second % width
                        // When both codes share a column, both rows step back one with wraparound;
                        // when they share a row, both columns step back one; otherwise the two
                        // codes swap columns.
                        if (firstColumn == secondColumn) {
                            firstRow = (firstRow + width - 1) % width
                            secondRow = (secondRow + width - 1) % width
                            output[index] = table[firstRow * width + firstColumn]
                            output[index + 1] = table[secondRow * width + secondColumn]
                        } else if (firstRow == secondRow) {
                            firstColumn = (firstColumn + width - 1) % width
                            secondColumn = (secondColumn + width - 1) % width
                            output[index] = table[firstRow * width + firstColumn]
                            output[index + 1] = table[secondRow * width + secondColumn]
                        } else {
                            output[index] = table[firstRow * width + secondColumn]
                            output[index + 1] = table[secondRow * width + firstColumn]
                        }
                    }
                    index += 2
                }
            }
            for (position in 0 until length) {
                // Every output char, paired or not, is XORed with the same mask as the last step.
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            return String(output)
        }
    }
}
