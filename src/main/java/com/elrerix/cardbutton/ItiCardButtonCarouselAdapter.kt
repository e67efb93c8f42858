/*
 * A RecyclerView adapter that turns a list of CardButtonItem into card views. setItems swaps in a
 * new list and rebinds every row. For each position the holder binds the icon, title,
 * accessibility heading, title color and click action in that order. The companion's decodeString
 * builds the replacement string for line breaks in the accessibility title, and it works on the
 * shared StringShiftState fields while holding their lock.
 */
package com.elrerix.cardbutton

import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.iti.cardbutton.R
import com.elrerix.cardbutton.data.CardButtonItem
import com.elrerix.core.extensions.setAccHeading
import com.elrerix.icon.ItiIcon
import crypto.StringShiftState

class ItiCardButtonCarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<CardButtonItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardButtonViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.itimalia_item_cardbutton, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CardButtonViewHolder.
        bindItem(holder as CardButtonViewHolder, position)
    }

    override fun getItemCount() = items.size

    fun setItems(list: List<CardButtonItem>) {
        items = list
        // The list is stored by reference, and notifyDataSetChanged rebinds all visible rows
        // instead of diffing.
        notifyDataSetChanged()
    }

    private fun bindItem(holder: CardButtonViewHolder, position: Int) {
        items[position].apply {
            holder.bindIcon(this)
            holder.bindTitle(this)
            holder.bindAccessibility(this)
            holder.bindTextColor(this)
            holder.bindAction(this)
        }
    }

    inner class CardButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        /**
         * The lookups are nullable, so each bind method does nothing when its view is absent from
         * the item layout.
         */
        private val icon: ItiIcon? = view.findViewById(R.id.iconCardButton)
        private val title: TextView? = view.findViewById(R.id.titleCardButton)
        private val cardView: CardView? = view.findViewById(R.id.cvCardButton)

        fun bindIcon(model: CardButtonItem) {
            icon?.setAppearance(
                model.icon,
                size = R.dimen.cardbutton_icon_item_default_size,
                color = model.iconColor
            )
        }

        fun bindAccessibility(model: CardButtonItem) {
            cardView?.apply {
                // The card is announced with the Button class name. Newline characters in the
                // title are replaced with the interned result of decodeString.
                setAccHeading(
                    className = "android.widget.Button",
                    title = model.title.replace(
                        "\n",
                        (decodeString(
                            1 - TextUtils.getOffsetBefore("", 0),
                            53 - TextUtils.getTrimmedLength(""),
                            false,
                            charArrayOf(),
                            KeyEvent.keyCodeFromString("") + 1
                        ) as java.lang.String).intern()
                    )
                )
            }
        }


        fun bindTitle(model: CardButtonItem) {
            title?.text = model.title
        }

        fun bindTextColor(model: CardButtonItem) {
            title?.apply {
                setTextColor(ContextCompat.getColor(rootView.context, model.titleColor))
            }
        }

        fun bindAction(model: CardButtonItem) {
            // A null action leaves the card without a listener set here.
            model.action?.let { action ->
                cardView?.apply {
                    setOnClickListener { action() }
                }
            }
        }
    }

    companion object {
        private const val CHAR_OFFSET = 21

        // Shifts each char, then optionally rotates the result left and reverses it.
        private fun decodeString(
            length: Int,
            shift: Int,
            reverse: Boolean,
            chars: CharArray,
            rotation: Int
        ): String {
            // index, current and rotation are shared fields on StringShiftState, so the lock
            // serializes concurrent calls.
            return synchronized(StringShiftState.lock) {
                // chars must hold at least length elements or the loop throws. A length of zero
                // yields an empty string.
                var decoded = CharArray(length)
                StringShiftState.index = 0
                while (StringShiftState.index < length) {
                    StringShiftState.current = chars[StringShiftState.index]
                    // Each char moves by shift minus CHAR_OFFSET. For example, 'A' (65) with shift
                    // 30 becomes 65 + 30 - 21 = 74, which is 'J'.
                    decoded[StringShiftState.index] = StringShiftState.current + shift
                    decoded[StringShiftState.index] -= CHAR_OFFSET
                    StringShiftState.index++
                }
                // This is a left rotation by rotation places. With length 5 and rotation 2,
                // "abcde" becomes "cdeab". A rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    StringShiftState.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - StringShiftState.rotation, StringShiftState.rotation)
                    System.arraycopy(copy, StringShiftState.rotation, decoded, 0, length - StringShiftState.rotation)
                }
                // Reversal is applied after the rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    StringShiftState.index = 0
                    while (StringShiftState.index < length) {
                        reversed[StringShiftState.index] = decoded[length - StringShiftState.index - 1]
                        StringShiftState.index++
                    }
                    decoded = reversed
                }
                String(decoded)
            }
        }
    }
}
