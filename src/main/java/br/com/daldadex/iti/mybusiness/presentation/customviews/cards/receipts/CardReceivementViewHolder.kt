/*
 * Binds one receivement row. It always sets the icon, shows date, status and value only when they
 * are non-empty, and builds the row's contentDescription by appending a localized phrase for each
 * shown field, with a decode result between phrases. When the item carries information, the info
 * icon gets its own description and a click listener that runs actionOpenTrigger and then opens
 * the information with actionTrigger attached. decode in the companion reads mutable shared state
 * under DecodeState.lock.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.receipts

import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.ReceivementItemVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeCompact
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy
import br.com.daldadex.iti.mybusiness.presentation.extensions.openInformation
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.ititextviewicon.ItiTextViewIcon
import crypto.DecodeState

class CardReceivementViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Views are looked up once per holder and reused on every bind.
     */
    private val itemIcon: ItiTextViewIcon = itemView.findViewById(R.id.iti_item_icon_receivement)
    private val dateView: AppCompatTextView = itemView.findViewById(R.id.tv_item_date_receivement)
    private val statusView: AppCompatTextView = itemView.findViewById(R.id.tv_item_status_receivement)
    private val valueView: AppCompatTextView = itemView.findViewById(R.id.tv_item_value_receivement)
    private val informationIcon: ItiTextViewIcon = itemView.findViewById(R.id.iti_item_icon_information)

    fun bind(
        vo: ReceivementItemVO,
        actionTrigger: () -> Unit = {},
        actionOpenTrigger: () -> Unit = {}
    ) {
        val voItemIcon = vo.icon
        val voDate = vo.date
        val voStatus = vo.status
        val voValue = vo.value
        val voInformation = vo.information
        // Collects the row's spoken description. The decode result is appended only when an
        // earlier phrase exists, so it never comes before the first phrase.
        var itemAccessibilityDate = ""

        itemIcon.text = voItemIcon
        // A recycled holder may show a previous item's fields; only those of this item are shown again.
        dateView.hide()
        statusView.hide()
        valueView.hide()
        informationIcon.hide()

        // A null date and an empty date are treated alike: the view stays hidden and no phrase is
        // added.
        voDate?.let { date ->
            if (date.isNotEmpty()) {
                dateView.show()
                // The visible text uses legacy HTML mode, while the spoken phrase uses compact
                // mode.
                dateView.text = date.fromHtmlModeLegacy()
                itemAccessibilityDate += itemView.accessibilityText(
                    stringResId = R.string.my_business_receipts_item_accessibility_day,
                    date.fromHtmlModeCompact()
                )
            }
        }

        voStatus?.let { status ->
            if (status.isNotEmpty()) {
                statusView.show()
                statusView.text = status.fromHtmlModeLegacy()
                if (itemAccessibilityDate.isNotEmpty()) {
                    itemAccessibilityDate += decode(
                        byteArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 127, null, null
                    ).intern()
                }
                itemAccessibilityDate += itemView.accessibilityText(
                    stringResId = R.string.my_business_receipts_item_accessibility_status,
                    status.fromHtmlModeCompact()
                )
            }
        }

        // Same pattern as status. For example, with only a value present, no decode result is
        // added and the description holds the value phrase alone.
        voValue?.let { value ->
            if (value.isNotEmpty()) {
                valueView.show()
                valueView.text = value.fromHtmlModeLegacy()
                if (itemAccessibilityDate.isNotEmpty()) {
                    itemAccessibilityDate += decode(
                        byteArrayOf(), 127 - Gravity.getAbsoluteGravity(0, 0), null, null
                    ).intern()
                }
                itemAccessibilityDate += itemView.accessibilityText(
                    stringResId = R.string.my_business_receipts_item_accessibility_value,
                    value.fromHtmlModeCompact()
                )
            }
        }

        // The info icon was hidden above and is shown again only here, so a recycled holder stops
        // showing it when this item has no information.
        voInformation?.let { informationVO ->
            with(informationIcon) {
                text = informationVO.icon
                makeAccessible()
                contentDescription = accessibilityText(
                    stringResId = R.string.my_business_know_more_about,
                    informationVO.title.fromHtmlModeCompact()
                )
                show()
                // The copy carries this bind's actionTrigger, so the opened information calls the
                // lambda the adapter supplied.
                val informationWithTrigger = informationVO.copy(actionTrigger = actionTrigger)
                setOnClickListener {
                    // Runs before the information opens.
                    actionOpenTrigger.invoke()
                    itemView.openInformation(
                        vo = informationWithTrigger
                    )
                }
            }
        }

        // Set on every bind, replacing the previous item's text; it is empty when no field was
        // shown.
        itemView.contentDescription = itemAccessibilityDate
    }

    /**
     * Shared by all holders. Its flags and table are mutable companion state that decode reads.
     */
    companion object {
        private var decodeChars = true
        private var charShift = 185
        private var decodeBytes = true
        private var charTable = charArrayOf('\u00d9')

        // Rebuilds a string from charTable, reading the given code array from its end.
        private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // DecodeState.length and index are shared counters, so the lock keeps concurrent
            // callers from overwriting each other's loop state.
            synchronized(DecodeState.lock) {
                val table = charTable
                val shift = charShift
                // decodeBytes is checked first. It starts as true, so this path runs and bytes
                // must not be null, or the !! throws.
                if (decodeBytes) {
                    DecodeState.length = bytes!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Each output char is the table entry at the reversed input plus offset,
                        // minus shift. An index outside charTable throws.
                        result[DecodeState.index] =
                            table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                // This path subtracts offset from each char code instead of adding it.
                if (decodeChars) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                // Reached only when both flags are false; ints must then not be null.
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }
}
