/*
 * Renders a chat conversation in a RecyclerView, where each MessageOptions item gets a numeric
 * view type from its sender's user-type id, a matching holder is inflated, and binding fills in
 * text, avatar, delivery status and option or card lists. List diffing runs on the disk-IO
 * executor from AppExecutors, so comparing submitted lists happens off the main thread. The
 * holders are inner classes that share the adapter's avatar and status helpers. They read shared
 * state from MessengerSession.contactSelected, ChatMessenger.listCard and the view model. The
 * expand flag isInitial is a single adapter field, so every card-list holder toggles the same
 * value.
 */
package itau.com.avimessenger.feature.message.adapters

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import itau.com.avimessenger.AppExecutors
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.builder.listener.NavigationListener
import itau.com.avimessenger.feature.contact.model.data.Contact
import itau.com.avimessenger.feature.message.mapper.ExternalUrlMapper
import itau.com.avimessenger.feature.message.model.MessageOptions
import itau.com.avimessenger.feature.message.model.StatusMessage
import itau.com.avimessenger.feature.message.ui.AviMessageViewModel
import itau.com.avimessenger.socket.model.AviCard
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.Utils
import itau.com.avimessenger.util.accessibilityMessageLongClick
import itau.com.avimessenger.util.focusAccessibility
import itau.com.avimessenger.util.getColor
import itau.com.avimessenger.util.isToday
import itau.com.avimessenger.util.isYesterday
import itau.com.avimessenger.util.toAccessibilityHeaderType
import itau.com.avimessenger.util.toCurrentTimeZone
import itau.com.avimessenger.util.toDateString
import itau.com.avimessenger.util.toHourString
import itau.com.avimessenger.util.customviews.icon.TextIconView
import itau.com.avimessenger.util.customviews.richtext.RichTextView
import java.util.Date
import cipher.CipherState

/**
 * diffCallback is wrapped in an AsyncDifferConfig whose background executor is
 * appExecutors.diskIO(). context supplies strings and the inner LinearLayoutManager, while
 * navigationListener and externalUrlMapper are only passed on to each OptionAdapter built by
 * getOptionAdapter.
 */
class AviMessageAdapter(appExecutors: AppExecutors,
                        diffCallback: DiffUtil.ItemCallback<MessageOptions>,
                        val viewModel: AviMessageViewModel,
                        val context: Context,
                        private val navigationListener: NavigationListener,
                        private val externalUrlMapper: ExternalUrlMapper) :
    ListAdapter<MessageOptions, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder<MessageOptions>(diffCallback).setBackgroundThreadExecutor(appExecutors.diskIO()).build()) {

    companion object {
        /**
         * Size in scaled pixels that setUpAvatarAgent applies to the specialist icon text before
         * setting the glyph.
         */
        private const val SPECIALIST_ICON_SIZE = 29f

        /**
         * These three values are XORed into every character that decodeString produces, so
         * changing any of them changes every decoded constant.
         */
        private var cipherKeyChar = '\u0000'
        private var cipherKeyInt = 0
        private var cipherKeyLong = 0L

        /**
         * Runs once, when the companion object is first loaded, so the values are in place before
         * any decodeString call from an instance method.
         */
        init {
            initCipherKeys()
        }

        /**
         * Overwrites all three companion values. Calling it again just restores the same state
         * that the init block sets.
         */
        internal fun initCipherKeys() {
            cipherKeyInt = -1880493736
            cipherKeyChar = '\u0000'
            cipherKeyLong = 0L
        }

        // Decodes an obfuscated string constant
        private fun decodeString(seed: Char, keyChars: CharArray, stateChars: CharArray, data: CharArray, offset: Int): String {
            // The loop counter and the intermediate value live in the shared CipherState object.
            // Holding CipherState.lock keeps two concurrent decodings from advancing each other's
            // index.
            synchronized(CipherState.lock) {
                // The key and state arrays are cloned so the caller's arrays stay unchanged, which
                // lets the same arguments decode to the same result on every call.
                val key = keyChars.clone()
                val state = stateChars.clone()
                key[0] = (seed.code xor key[0].code).toChar()
                state[2] = state[2] + offset.toChar().code
                val length = data.size
                val decoded = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // The indices rotate over four-slot key and state arrays. For example, at
                    // index 5 it reads key slot 1 and state slot 3, then writes key and state slot
                    // 0.
                    val stateIndex = (CipherState.index + 2) % 4
                    val keyIndex = (CipherState.index + 3) % 4
                    // The product plus the state slot is reduced modulo 65535, so the result
                    // always fits in a Char. The next line keeps the integer quotient of the same
                    // kind of sum as the new state value, carrying it forward.
                    CipherState.mixed = ((key[CipherState.index % 4].code * 32718 + state[stateIndex].code) % 65535).toChar()
                    state[keyIndex] = ((key[keyIndex].code * 32718 + state[stateIndex].code) / 65535).toChar()
                    key[keyIndex] = CipherState.mixed
                    // Each output character is the freshly written key slot XORed with the input
                    // character and the three companion values, then narrowed back through Int to
                    // Char.
                    decoded[CipherState.index] = (key[keyIndex].code.toLong() xor data[CipherState.index].code.toLong() xor
                            cipherKeyLong xor cipherKeyInt.toLong() xor cipherKeyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(decoded)
            }
        }
    }

    // Variavel para indicar se o usuario clicou no card item para fechar e se abrir os demais
    private var isInitial = false

    // Maps the user type id of the message to the view type
    override fun getItemViewType(position: Int): Int {
        // getItem can return null here, and that case falls through to type 0. Ids 10 and 20
        // delegate to Utils, so their resulting numbers decide the holder. Id 101 becomes 160,
        // which onCreateViewHolder treats the same as 90. Any unmatched id, for example 55, yields
        // 0 and is drawn as customer text.
        return getItem(position)?.let { messageOptions ->
            when (Utils.getIdUserUserType(messageOptions.message.userType)) {
                10 -> Utils.getViewTypeCustomerByType(messageOptions.message)
                20 -> Utils.getViewTypeAgentByType(messageOptions.message)
                40 -> 40
                1 -> 1
                70 -> 70
                101 -> 160
                else -> 0
            }
        } ?: 0
    }

    /**
     * This is a bounds-checked lookup: positions such as -1 or itemCount return null instead of
     * throwing.
     */
    fun getItemAtPosition(position: Int): MessageOptions? {
        return if (position >= 0 && position < itemCount) {
            getItem(position)
        } else {
            null
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view
        return when (viewType) {
            // 90 is not returned by any explicit case in getItemViewType, so it can only come from
            // the Utils mappers. 160 comes from user-type id 101.
            90, 160 -> {
                MessengerAgentClarifyViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.item_view_agent_links, parent, false))
            }

            40 -> {
                MessengerTypingViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.item_view_agent_typing, parent, false))
            }

            1 -> {
                MessengerCardViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.messenger_item_message_card_constraint, parent, false))
            }

            70 -> {
                MessengerDateTextViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.item_view_date_text, parent, false))
            }

            130 -> {
                MessengerAgentTextViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.item_view_agent_text, parent, false))
            }

            else -> {
                // This branch catches 0 and every other number with no dedicated case, including
                // whatever the Utils mappers return outside the listed values.
                MessengerCustomerTextViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.item_view_customer_text, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The branches must mirror onCreateViewHolder exactly. A type added to only one of the two
        // would send a holder of the wrong class to a cast here, which throws ClassCastException.
        when (holder.itemViewType) {
            130 -> {
                (holder as MessengerAgentTextViewHolder).bindAgentText(item)
            }

            90, 160 -> {
                (holder as MessengerAgentClarifyViewHolder).bindAgentClarify(item, context)
            }

            40 -> {
                (holder as MessengerTypingViewHolder).bindTyping()
            }

            // The card holder ignores the list item and binds only from the view model's card
            // list.
            1 -> {
                (holder as MessengerCardViewHolder).bind(viewModel)
            }

            70 -> {
                (holder as MessengerDateTextViewHolder).bindDateText(item)
            }

            else -> {
                (holder as MessengerCustomerTextViewHolder).bindCustomerText(item)
            }
        }
    }

    /**
     * Both avatar views are toggled together on every bind because holders are recycled. Setting
     * only one would leave the other visible from an earlier message.
     */
    private fun setUpAvatarIcon(aviImageView: ImageView, specialistTextIconView: TextIconView, item: MessageOptions) {
        if (Utils.fromIsAVI(item.message.from)) {
            aviImageView.visibility = View.VISIBLE
            specialistTextIconView.visibility = View.GONE

            aviImageView.setImageResource(ChatMessenger.avatarAvi)
            aviImageView.contentDescription = aviImageView.context.getString(R.string.avi_avatar_icon_description)
        } else {
            aviImageView.visibility = View.GONE
            specialistTextIconView.visibility = View.VISIBLE
            setUpAvatarAgent(specialistTextIconView)
        }
    }

    private fun setUpAvatarAgent(specialistIcon: TextIconView) {
        specialistIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, SPECIALIST_ICON_SIZE)
        // The glyph is replaced only when a contact with a non-null icon is selected; otherwise a
        // recycled view keeps whatever text it had before.
        getContactSelected()?.icon?.let {contactIcon ->
            specialistIcon.text = Utils.iconItau(contactIcon)
        }
        specialistIcon.contentDescription = getContactSelected()?.name.toString()
    }

    private fun getContactSelected(): Contact? {
        return MessengerSession.contactSelected
    }

    /**
     * Hour text is filled first and then the icon. A message with no status hides the whole status
     * block.
     */
    private fun setUpStatusMessage(layoutStatus: View, item: MessageOptions, colorStatus: Int) {
        val statusMessage = item.message.status
        if (statusMessage != null) {
            setHourStatusMessage(layoutStatus, statusMessage, colorStatus)
            setIconStatusMessage(layoutStatus, item, statusMessage)
        } else {
            layoutStatus.visibility = View.GONE
        }
    }

    private fun setHourStatusMessage(layoutStatusBinding: View, statusMessage: StatusMessage, colorStatus: Int) {
        val layoutStatusText = layoutStatusBinding.findViewById<TextView>(R.id.layout_status_text)
        layoutStatusText.text = getHours(statusMessage)
        layoutStatusText.setTextColor(getColor(layoutStatusText, colorStatus))
    }

    /**
     * The received timestamp is converted to the device time zone and formatted as an hour. If
     * either step yields null, the current time is formatted instead through getData, using a
     * pattern produced by decodeString.
     */
    private fun getHours(statusMessage: StatusMessage): String? {
        val hours = statusMessage.received.toCurrentTimeZone()?.toHourString()
        return hours ?: getData(decodeString((Gravity.getAbsoluteGravity(0, 0) + 52351).toChar(),
                charArrayOf(), charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 822367661).intern())
    }

    private fun setIconStatusMessage(layoutStatus: View, item: MessageOptions, statusMessage: StatusMessage) {
        // Branch order matters. Messages from backend senders hide the icon first. Messages not
        // addressed to the "avi" recipient show progress from their timestamps. Everything else
        // shows the read icon. For example, from "user" to "avi" always shows read.
        when {
            isMessageFromBackend(item) -> layoutStatus.findViewById<TextIconView>(R.id.layout_status_icon).visibility = View.GONE

            !isMessageToAvi(item) -> {
                val layoutStatusIcon = layoutStatus.findViewById<TextIconView>(R.id.layout_status_icon)
                // The four predicates are mutually exclusive, based on which of received,
                // delivered and read are empty. A combination such as read set but delivered empty
                // matches none of them, so the icon keeps its previous state.
                when {
                    messageReceived(statusMessage) -> {
                        changeIconStatus(layoutStatusIcon,
                                R.string.avi_icon_status_received,
                                R.string.avi_chat_status_received,
                                R.color.messenger_color_text_status_user)
                    }
                    // Delivered reuses the received glyph; only the accessibility description
                    // differs between the two states.
                    messageDelivered(statusMessage) -> {
                        changeIconStatus(layoutStatusIcon,
                                R.string.avi_icon_status_received,
                                R.string.avi_chat_status_delivered,
                                R.color.messenger_color_text_status_user)
                    }
                    messageRead(statusMessage) -> {
                        changeIconStatus(layoutStatusIcon,
                                R.string.avi_icon_status_read,
                                R.string.avi_chat_status_read,
                                R.color.messenger_color_text_status_user)
                    }
                    messageNotSend(statusMessage) -> {
                        changeIconStatus(layoutStatusIcon,
                                R.string.avi_icon_clock,
                                R.string.avi_chat_status_not_send,
                                R.color.messenger_color_text_status_user)
                    }
                }
            }
            else -> {

                val layoutStatusIcon = layoutStatus.findViewById<TextIconView>(R.id.layout_status_icon)
                changeIconStatus(layoutStatusIcon,
                        R.string.avi_icon_status_read,
                        R.string.avi_chat_status_read,
                        R.color.messenger_color_text_status_user)
            }
        }
    }

    private fun isMessageToAvi(item: MessageOptions) = item.message.to == "avi"

    /**
     * Emptiness is tested on the timestamp values themselves. All three empty means the message is
     * treated as still waiting to be sent, which shows the clock icon.
     */
    private fun messageNotSend(statusMessage: StatusMessage) = statusMessage.received.isEmpty() && statusMessage.delivered.isEmpty() && statusMessage.read.isEmpty()

    private fun messageReceived(statusMessage: StatusMessage) = statusMessage.received.isNotEmpty() && statusMessage.delivered.isEmpty() && statusMessage.read.isEmpty()

    private fun messageDelivered(statusMessage: StatusMessage) = statusMessage.received.isNotEmpty() && statusMessage.delivered.isNotEmpty() && statusMessage.read.isEmpty()

    private fun messageRead(statusMessage: StatusMessage) = statusMessage.received.isNotEmpty() && statusMessage.delivered.isNotEmpty() && statusMessage.read.isNotEmpty()

    /**
     * Only these three exact, case-sensitive sender values count as backend messages; any other
     * value goes on to the recipient check.
     */
    private fun isMessageFromBackend(item: MessageOptions) = item.message.from == "avi" || item.message.from == "agent" || item.message.from == "Itau"

    private fun changeIconStatus(layoutStatusIcon: TextIconView, iconResource: Int, contentDescriptionResource: Int, colorResource: Int) {
        // Visibility is restored here because a recycled holder may have had the icon hidden by
        // the backend-sender branch.
        layoutStatusIcon.visibility = View.VISIBLE
        layoutStatusIcon.text = layoutStatusIcon.context?.getString(iconResource)
        layoutStatusIcon.contentDescription = layoutStatusIcon.context?.getString(contentDescriptionResource)
        layoutStatusIcon.setTextColor(getColor(layoutStatusIcon, colorResource))
    }

    /**
     * Holder for option-list messages. It works either in card mode, listing
     * ChatMessenger.listCard through CardAdapter, or in option mode, listing item.listOptions
     * through OptionAdapter. Both modes are capped at six rows until "see more" is pressed.
     */
    inner class MessengerAgentClarifyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mAvatarIcon = itemView.findViewById<ImageView>(R.id.item_view_agent_avi_links_icon)
        private val mAvatarSpecialistIcon = itemView.findViewById<TextIconView>(R.id.item_view_agent_specialist_links_icon)
        private val mMessageAcessibility = itemView.findViewById<ConstraintLayout>(R.id.item_view_agent_links_container_accessibility)
        private val mNickname = itemView.findViewById<TextView>(R.id.item_view_agent_links_title)
        private val mMessage = itemView.findViewById<RichTextView>(R.id.item_view_agent_links_message)
        private val mIncludedStatus = itemView.findViewById<View>(R.id.item_view_agent_links_status)
        private val mRecyclerLinksAvi = itemView.findViewById<RecyclerView>(R.id.item_view_agent_links_list)
        private val mLinkMoreText = itemView.findViewById<TextView>(R.id.layout_button_see_more_text)
        private val mLinkMoreIcon = itemView.findViewById<TextIconView>(R.id.layout_button_see_more_symbol)
        private val mLinkMoreVisibility = itemView.findViewById<ConstraintLayout>(R.id.layout_button_see_more_container)
        private val mChangeSubject = itemView.findViewById<TextView>(R.id.item_view_agent_links_change_subject)

        fun bindAgentClarify(item: MessageOptions, context: Context) {

            // The soft keyboard is hidden each time an option list is bound, so the choices are
            // not covered by the keyboard.
            Utils.hideKeyboardFrom(context, itemView)
            setUpAvatarIcon(mAvatarIcon, mAvatarSpecialistIcon, item)
            mNickname.text = Utils.getNameAvatar(item.message.from)
            mNickname.toAccessibilityHeaderType()
            mMessage.text = item.message.text
            mRecyclerLinksAvi.clipToPadding = false
            getitemAnimator(mRecyclerLinksAvi)
            mRecyclerLinksAvi.setHasFixedSize(true)
            // A new LinearLayoutManager is attached on every bind, replacing whatever the recycled
            // RecyclerView had.
            mRecyclerLinksAvi.layoutManager = LinearLayoutManager(this@AviMessageAdapter.context)
            mRecyclerLinksAvi.visibility = View.VISIBLE
            // The see-more and change-subject controls start hidden on every bind. The close
            // helpers make see-more visible again only when there are more than six entries.
            mLinkMoreVisibility.visibility = View.GONE
            mChangeSubject.visibility = View.GONE
            setUpStatusMessage(mIncludedStatus, item, R.color.messenger_color_text_status_avi)

            if (isItauCard(item)) {
                mRecyclerLinksAvi.adapter = CardAdapter(viewModel, getListCardClose(), item.message, itemView, context)
                // The toggle reads and writes the adapter-wide isInitial field. After expanding in
                // one holder, the next click in any other card holder collapses instead of
                // expanding.
                InstrumentationCallbacks.setOnClickListenerCalled(mLinkMoreVisibility) {
                    //Condição para fechar e abrir os cards restantes
                    if(isInitial) {
                        mRecyclerLinksAvi.adapter = CardAdapter(viewModel, getListCardClose(), item.message, itemView, context)
                        isInitial = false
                    } else {
                        mRecyclerLinksAvi.adapter = CardAdapter(viewModel, getListCardOpen(), item.message, itemView, context)
                        isInitial = true
                    }
                }
                // The click listener is attached, but the view was set to GONE above and nothing
                // in this bind makes it visible again.
                InstrumentationCallbacks.setOnClickListenerCalled(mChangeSubject) {
                    viewModel.onClickSelectedChangeSubject()
                }
            } else {
                // clarifyOpen is a local captured by the listener, so each bind starts collapsed
                // and each holder keeps its own open state.
                var clarifyOpen = false
                closeClarify(item)
                InstrumentationCallbacks.setOnClickListenerCalled(mLinkMoreVisibility) {

                    if (clarifyOpen) {
                        closeClarify(item)
                        clarifyOpen = false
                    } else {
                        changeFocusAfterClickSeeMore()
                        openClarify(item)
                        clarifyOpen = true
                    }

                }
            }
        }

        private fun closeClarify(item: MessageOptions) {
            // More than six options shows only the first six, plus the see-more control. For
            // example, 9 options show 6 rows; exactly 6 show all and leave the control hidden.
            // subList gives a view of the original list, not a copy.
            val tempItem: MessageOptions = if (item.listOptions.size > 6) {
                mLinkMoreVisibility.visibility = View.VISIBLE
                mLinkMoreText.setText(R.string.avi_see_more)
                mLinkMoreIcon.setText(R.string.avi_icon_down)
                MessageOptions().apply {
                    message = item.message
                    listOptions = item.listOptions.subList(0, 6)
                }
            } else {
                item
            }
            mRecyclerLinksAvi.adapter = getOptionAdapter(tempItem)
        }

        /**
         * The full option list is shown, and the control is relabelled to see-less with the up
         * icon.
         */
        private fun openClarify(item: MessageOptions) {
            mLinkMoreVisibility.visibility = View.VISIBLE
            mLinkMoreText.setText(R.string.avi_see_less)
            mLinkMoreIcon.setText(R.string.avi_icon_up)
            mRecyclerLinksAvi.adapter = getOptionAdapter(item)
            changeFocusAfterClickSeeMore()
        }

        /**
         * Relabelling and moving accessibility focus happen as side effects before the full card
         * list is returned, so callers get the expanded state just by asking for the list.
         */
        private fun getListCardOpen(): List<AviCard> {
            mLinkMoreText.setText(R.string.avi_see_less)
            mLinkMoreIcon.setText(R.string.avi_icon_up)
            changeFocusAfterClickSeeMore()
            return ChatMessenger.listCard
        }

        private fun changeFocusAfterClickSeeMore() = mMessageAcessibility.focusAccessibility()

        /**
         * Cards use the same threshold of six as options. For example, 8 cards show the first 6
         * plus see-more; 6 or fewer are returned whole.
         */
        private fun getListCardClose(): List<AviCard> {
            return if (ChatMessenger.listCard.size > 6) {
                mLinkMoreVisibility.visibility = View.VISIBLE
                mLinkMoreText.setText(R.string.avi_see_more)
                mLinkMoreIcon.setText(R.string.avi_icon_down)
                ChatMessenger.listCard.subList(0, 6)
            } else {
                ChatMessenger.listCard
            }
        }
    }

    /**
     * Holder for a plain agent text bubble with an avatar, a sender title, status, and copy on
     * long press.
     */
    inner class MessengerAgentTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mAvatarAviIcon = itemView.findViewById<ImageView>(R.id.item_view_agent_avi_icon)
        private val mAvatarSpecialistIcon = itemView.findViewById<TextIconView>(R.id.item_view_agent_specialist_icon)
        private val mNickname = itemView.findViewById<TextView>(R.id.item_view_agent_text_title)
        private val mMessage = itemView.findViewById<RichTextView>(R.id.item_view_agent_text_message)
        private val mBackgroundMessage = itemView.findViewById<ConstraintLayout>(R.id.item_view_agent_text_background_message)
        private val mIncludedStatus = itemView.findViewById<View>(R.id.item_view_agent_text_layout_status)

        fun bindAgentText(item: MessageOptions) {
            setUpAvatarIcon(mAvatarAviIcon, mAvatarSpecialistIcon, item)
            // Unlike the option-list holder, which names the sender from the from field, the title
            // here is derived from the whole message.
            mNickname.text = Utils.getNameSendedMessage(item.message)
            mNickname.toAccessibilityHeaderType()
            mMessage.text = item.message.text
            setUpStatusMessage(mIncludedStatus, item, R.color.messenger_color_text_status_avi)

            mBackgroundMessage.accessibilityMessageLongClick(
                    mBackgroundMessage.context.getString(R.string.avi_chat_copy_message_accessibility)
            )
            // Returning true consumes the long press, so no other long-click handling follows the
            // copy.
            mBackgroundMessage.setOnLongClickListener {
                viewModel.copyTextMessage(item.message.text)
                true
            }
        }
    }

    inner class MessengerCustomerTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mBackground = itemView.findViewById<ConstraintLayout>(R.id.item_view_customer_text_background)
        private val mMessage = itemView.findViewById<RichTextView>(R.id.item_view_customer_text_message)
        private val mIncludedStatus = itemView.findViewById<View>(R.id.item_view_customer_text_layout_status)
        /**
         * This lookup uses an id from the agent links layout. getitemAnimator returns early when
         * the result is null.
         */
        private val mRecyclerLinksAvi = itemView.findViewById<RecyclerView>(R.id.item_view_agent_links_list)

        fun bindCustomerText(item: MessageOptions) {
            mMessage.text = item.message.text
            getitemAnimator(mRecyclerLinksAvi)
            setUpStatusMessage(mIncludedStatus, item, R.color.messenger_color_text_status_user)

            mBackground.accessibilityMessageLongClick(
                    mBackground.context.getString(R.string.avi_chat_copy_message_accessibility)
            )
            mBackground.setOnLongClickListener {
                viewModel.copyTextMessage(item.message.text)
                true
            }
        }
    }

    inner class MessengerDateTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mDate = itemView.findViewById<TextView>(R.id.item_view_date_text_date_balloon_text)
        private val mDateVisibility = itemView.findViewById<ConstraintLayout>(R.id.item_view_date_text_container)

        /**
         * Date separators use the received timestamp: today and yesterday get fixed labels, and
         * any other date is formatted. A missing status hides the container.
         */
        fun bindDateText(item: MessageOptions) {
            val date = item.message.status?.received

            if (date != null) {
                mDate.text =
                        when {
                            date.isToday() -> context.getString(R.string.avi_message_date_text_today)
                            date.isYesterday() -> context.getString(R.string.avi_message_date_text_yesterday)
                            else -> date.toDateString()
                        }
            } else {
                mDateVisibility.visibility = View.GONE
            }
        }
    }

    inner class MessengerTypingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mIconTyping = itemView.findViewById<TextIconView>(R.id.item_view_agent_typing_icon)

        /**
         * The typing indicator shows the selected contact's icon, using the same sizing and
         * description as the specialist avatar.
         */
        fun bindTyping() {
            setUpAvatarAgent(mIconTyping)
        }
    }

    inner class MessengerCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mCardName = itemView.findViewById<TextView>(R.id.messenger_item_card_text)
        private val mFinalCard = itemView.findViewById<TextView>(R.id.messenger_item_card_text_2)
        private val mImageFlag = itemView.findViewById<ImageView>(R.id.messenger_item_image_card)
        fun bind(viewModel: AviMessageViewModel) {
            for (card in viewModel.listAviCard) {
                mCardName.text = card.nameCard
                mFinalCard.text = card.finalCard

                // Only the exact value "visa" picks the first drawable; any other flag value,
                // including an empty one, gets the mipmap image.
                when (card.flag) {
                    "visa" -> {
                        mImageFlag.setImageResource(R.drawable.bandeira_visa_azul)
                    }
                    else -> {
                        mImageFlag.setImageResource(R.mipmap.bandeira_master_branco)
                    }
                }
            }
        }
    }


    /**
     * Card mode depends on an exact, case-sensitive match of the message text against this
     * literal; any other wording gets option mode.
     */
    private fun isItauCard(item: MessageOptions) = item.message.text == "Qual cart\u00e3o?"

    /**
     * A new OptionAdapter is created on every call, so expanding or collapsing rebuilds the inner
     * list instead of updating it.
     */
    private fun getOptionAdapter(messageTemp: MessageOptions): OptionAdapter {
        return OptionAdapter(viewModel, messageTemp, navigationListener, externalUrlMapper)
    }

    /**
     * Only the add duration is shortened to 10 ms, so inserted rows appear almost at once. Remove,
     * move and change animations keep the DefaultItemAnimator timings.
     */
    private fun getitemAnimator(recyclerView: RecyclerView?) {
        recyclerView ?: return
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.addDuration = 10L
        recyclerView.itemAnimator = itemAnimator
    }

    /**
     * The current moment is formatted with the given pattern through Utils.convertDateString; the
     * Date is rebuilt from its own millisecond value, so the same instant is used.
     */
    private fun getData(pattern: String): String {
        val timeZone = Date()
        return Utils.convertDateString(Date(timeZone.time), pattern)
    }
}
