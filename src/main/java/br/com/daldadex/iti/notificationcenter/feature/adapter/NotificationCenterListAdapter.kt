/*
 * Binds paged notification items into list rows and sends taps back to a
 * NotificationCenterListener. PagedListAdapter matches items through diffCallback, and
 * onCreateViewHolder inflates each row. NotificationListViewHolder.bind then fills the texts,
 * applies the read or unread background and accessibility text, and shows or hides the indicator
 * by route. A tap notifies the listener, records an interaction with a string built by
 * decodeString, then redoes the read-state styling. decodeString runs under a shared lock because
 * its loop counter lives outside the function.
 */
package br.com.daldadex.iti.notificationcenter.feature.adapter

import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.notificationcenter.R
import br.com.daldadex.iti.notificationcenter.feature.domain.entity.DataItem
import br.com.daldadex.iti.notificationcenter.feature.extension.isUnread
import br.com.daldadex.iti.notificationcenter.feature.listener.NotificationCenterListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatTimestamp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.core.extensions.setAccessibilityProperties
import decoder.DecodeState2

internal class NotificationCenterListAdapter(
    private val listener: NotificationCenterListener,
) : PagedListAdapter<DataItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Every holder comes from onCreateViewHolder, so the cast holds. getItem returns null for
     * placeholders that are not yet loaded, and those rows are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notificationHolder = holder as NotificationListViewHolder
        getItem(position)?.let { notificationHolder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NotificationListViewHolder(
            inflaterFor(parent).inflate(
                R.layout.notif_center_item_list_notification_center_recycle_view,
                parent,
                false
            ),
            listener
        )

    fun inflaterFor(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    /**
     * Looks up the row's child views each time it is constructed. Every field is nullable, so a
     * row missing a view just skips that update.
     */
    private class NotificationCenterListItem(view: View) {
        val title: TextView? = view.findViewById(R.id.tvTitleNotification)
        val icon: TextView? = view.findViewById(R.id.tvIconNotification)
        val subtitle: TextView? =
            view.findViewById(R.id.tvSubTitleNotification)
        val date: TextView? = view.findViewById(R.id.tvDateNotification)
        val indicator: ImageButton? = view.findViewById(R.id.tvTextNotificationIndicator)
    }

    inner class NotificationListViewHolder(
        itemView: View,
        private val listener: NotificationCenterListener,
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(notification: DataItem) {
            // adapterPosition is zero-based, so the first row is announced as 1 of itemCount.
            updateAccessibility(notification, adapterPosition + 1, itemCount)

            with(NotificationCenterListItem(itemView)) {
                title?.text = notification.title
                subtitle?.text = notification.subtitle
                date?.apply {
                    text = notification.date.formatTimestamp(
                        isTextNotificationCenter = true
                    )
                }
                icon?.text = notification.icon
                // The indicator and the whole row get the same click behaviour, each with its own
                // listener instance bound to this item.
                indicator?.applyHomeVisibility(notification.info.route)
                indicator?.setOnClickListener(OnNotificationClick(notification))
                itemView.setOnClickListener(OnNotificationClick(notification))
            }
        }

        /**
         * Picks the read or unread styling from the item's isUnread flag. It runs on bind and
         * again after each click.
         */
        fun updateAccessibility(notification: DataItem, position: Int, total: Int) {
            if (!notification.isUnread) {
                setReadState(notification.title, position, total)
            } else {
                setUnreadState(notification.title, position, total)
            }
        }

        fun setReadState(title: String, position: Int, total: Int) {
            itemView.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.notif_center_iti_c_white_ffffff)
            )
            announceCard(
                R.string.notif_center_accessibility_card_list_read,
                title,
                position,
                total
            )
        }

        fun setUnreadState(title: String, position: Int, total: Int) {
            itemView.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.notif_center_f1f1f1)
            )
            announceCard(
                R.string.notif_center_accessibility_card_list_not_read,
                title,
                position,
                total
            )
        }

        /**
         * The format string receives position, total and title in that order, so its placeholders
         * must follow that order. The description is set on the title view, not on the row.
         */
        private fun announceCard(stringRes: Int, title: String, position: Int, total: Int) {
            NotificationCenterListItem(itemView).title?.apply {
                setAccessibilityProperties(
                    isActionable = true,
                    className = "androidx.constraintlayout.widget.ConstraintLayout",
                    contentDescription = itemView.context.getString(
                        stringRes,
                        position,
                        total,
                        title
                    )
                )
            }
        }

        private fun View.applyHomeVisibility(route: String) {
            // The indicator is hidden only when the route has non-whitespace text without "home"
            // in any case: "settings" hides it, while "Home/feed" and "  " show it.
            val shouldHide = route.trim().isNotEmpty() && !route.contains("home", ignoreCase = true)
            if (shouldHide) hide(this) else if (!shouldHide) show(this)
        }

        inner class OnNotificationClick(
            private val notification: DataItem
        ) : View.OnClickListener {
            /**
             * The listener is called first, then the interaction is recorded, then
             * updateAccessibility runs, so the restyle reads whatever state recordInteraction
             * leaves on the item.
             */
            override fun onClick(v: View) {
                listener.onNotificationClicked(notification, itemView)
                notification.recordInteraction(
                    decodeString(
                        ExpandableListView.getPackedPositionGroup(0L) + 3,
                        TextUtils.indexOf("", "", 0) + 12,
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    ).intern()
                )
                updateAccessibility(notification, adapterPosition + 1, itemCount)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DataItem>() {
            // Identity is the id under info, so an item whose other fields change but whose id
            // stays the same is updated in place. Contents compare by DataItem equality, which
            // decides whether the row is rebound.
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
                oldItem.info.id == newItem.info.id

            override
            fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}

/**
 * This value is multiplied by the character index in decodeString, so each position is mixed with
 * a different value.
 */
private const val DECODE_KEY = -1206115135598234506L

private val encodedChars = charArrayOf()

// Decodes [length] characters of encodedChars starting at [offset] with the given key.
private fun decodeString(length: Int, offset: Int, key: Char): String =
    synchronized(DecodeState2.lock) {
        val chars = CharArray(length)
        // The loop counter is the shared DecodeState2.index rather than a local, which is why the
        // whole loop runs under DecodeState2.lock. Without the lock, concurrent callers would
        // overwrite each other's index.
        DecodeState2.index = 0
        while (DecodeState2.index < length) {
            // Each output char is the source char xor index*DECODE_KEY xor key. At index 0 the
            // middle term is 0, so the first char is just the source char xor key.
            // toInt().toChar() keeps only the low 16 bits.
            chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong() xor
                (DecodeState2.index * DECODE_KEY) xor key.code.toLong()).toInt().toChar()
            DecodeState2.index++
        }
        String(chars)
    }
