/*
 * Builds the rows of the payment contact list: it picks a holder for each view type, fills each
 * row with names, initials and a spoken description, and lets rows with several accounts expand a
 * nested list of sub-items. On bind, a holder first clears any nested list left from its previous
 * item. It then builds the description (local name, name, person or company, contact kind) in one
 * StringBuilder and passes it to the binder for that kind. The click lambdas keep that same
 * builder, so each later toggle edits the text in place. Taps go through toggleSubItems, which
 * swaps the trailing expanded or collapsed word, animates the nested list and flips isExpanded.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.extensions.setTextGradientFromResources
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.core.extensions.refreshAccessibility
import com.daldadex.iti.core.extensions.resolveColor
import com.daldadex.iti.core.extensions.setOnThrottledClick
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.formatInitials
import com.daldadex.iti.core.extensions.highlightMatches
import com.daldadex.iti.core.extensions.initialsOf
import com.daldadex.iti.core.extensions.toSpannable
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.flows.contacts.BaseContactsAdapter
import com.daldadex.iti.flows.contacts.MyContactsScheduleViewHolder
import com.daldadex.iti.flows.contacts.ReloadContactsViewHolder
import com.daldadex.iti.flows.contacts.SearchContactsFilterAdapter
import com.daldadex.iti.flows.contacts.infrastructure.ContactFilterListener
import com.daldadex.iti.flows.contacts.infrastructure.ContactType
import com.daldadex.iti.flows.contacts.infrastructure.bindContactLabels
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.daldadex.iti.flows.contacts.model.hasPixAccount
import crypto.DecodeState4

/**
 * contactsListener is handed to the reload and schedule holders and to every nested sub-item
 * adapter. isDeleteBeneficiaryEnabled reaches only PaymentContactsSubItemAdapter.
 */
internal class PaymentContactsAdapter(
    val contactsListener: PaymentBeneficiaryListener,
    contactsFilterListener: ContactFilterListener? = null,
    val isDeleteBeneficiaryEnabled: Boolean
) : SearchContactsFilterAdapter(contactsFilterListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createContactViewHolder(parent, viewType)

    /**
     * Matches viewType against ContactType ordinals. ITI and PIX rows share one layout and differ
     * only by the contactType the holder receives. Any other value, including an unknown one, gets
     * the reload holder. For example, ContactType.BENEFICIARY.ordinal inflates the beneficiary
     * layout.
     */
    fun createContactViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ContactType.ITI.ordinal -> PaymentContactsViewHolder(inflater.inflate(R.layout.item_payment_iti_contact_local, parent, false), ContactType.ITI)
            ContactType.BENEFICIARY.ordinal -> PaymentContactsViewHolder(inflater.inflate(R.layout.item_payment_beneficiary, parent, false), ContactType.BENEFICIARY)
            ContactType.PIX.ordinal -> PaymentContactsViewHolder(inflater.inflate(R.layout.item_payment_iti_contact_local, parent, false), ContactType.PIX)
            ContactType.MY_CONTACTS.ordinal -> MyContactsScheduleViewHolder(inflater.inflate(R.layout.item_payment_my_contact_schedule, parent, false), contactsListener)
            else -> ReloadContactsViewHolder(inflater.inflate(R.layout.item_payment_reload_contacts, parent, false), contactsListener)
        }
    }

    /**
     * Each recycled holder keeps its own expand state (isExpanded, subItemsLoaded) and a lazily
     * created nested list adapter, so bind must reset whatever the previous item left behind.
     */
    inner class PaymentContactsViewHolder(
        view: View,
        private val contactType: ContactType
    ) : AdapterViewHolder(view) {

        override fun bind(item: ContactsBeneficiariesResponse) {
            val contentDescription = StringBuilder()
            // When a local contact name is present, it is followed by the text that decodeString
            // returns for arguments computed from platform calls at run time.
            item.localContactName?.let {
                contentDescription.append(it).append(
                    decodeString(
                        -TextUtils.lastIndexOf("", '0', 0),
                        (ViewConfiguration.getTouchSlop() shr 8) + 217,
                        true,
                        charArrayOf(),
                        1 - View.getDefaultSize(0, 0)
                    ).intern()
                )
            }
            item.name?.let { contentDescription.append(it) }
            // The separator is added even when both names are null, so the description can start
            // with ", ".
            contentDescription.append(", ")
            // Only EntityType.PF gives the person wording; every other value, including one
            // fromValue does not recognise, gives the company wording.
            val entity = if (EntityType.fromValue(item.entityType) == EntityType.PF) {
                pfLiteral
            } else {
                pjLiteral
            }

            contentDescription.append(entity)
            val contactsLayout = clContactName
            // This must run before binding. Without it, a recycled holder would show the previous
            // item's nested adapter, because expandSubItems only builds one while subItemsLoaded
            // is false.
            resetSubItems(rvSubItems)
            // Each branch appends ", " and the kind's label before handing over the shared
            // builder. Any other contactType leaves the row unbound.
            when (contactType) {
                ContactType.ITI -> contactsLayout.bindItiContactsHolder(
                    item,
                    contentDescription.append(", ").append(itemView.context.getString(R.string.iti))
                )
                ContactType.BENEFICIARY -> contactsLayout.bindBeneficiary(
                    item,
                    contentDescription.append(", ").append(itemView.context.getString(R.string.beneficiary))
                )
                ContactType.PIX -> contactsLayout.bindPixContactsHolder(
                    item,
                    contentDescription.append(", ").append(itemView.context.getString(R.string.pix))
                )
                else -> Unit
            }
        }

        /**
         * The four literals are resolved once per holder, on first use, from the row's context.
         */
        private val expandedLiteral by lazy {
            view.context.getString(R.string.item_expanded)
        }
        private val collapsedLiteral by lazy {
            view.context.getString(R.string.item_collapsed)
        }
        private val pfLiteral by lazy {
            view.context.getString(R.string.item_pf)
        }
        private val pjLiteral by lazy {
            view.context.getString(R.string.item_pj)
        }
        /**
         * Replaces the trailing state word in the shared builder. If the text ends with replaceBy,
         * those characters are cut off; then replace is appended unless the text already ends with
         * it. For example, "Ana, company, iti, collapsed" with replace=expanded and
         * replaceBy=collapsed becomes "Ana, company, iti, expanded". The ", " before the word
         * stays because only the word itself is removed.
         */
        private fun updateContentDescription(
            view: View,
            contentDescription: StringBuilder,
            replace: String,
            replaceBy: String
        ) {
            // size and fullLength hold the same length, so the delete removes exactly the last
            // replaceLength characters.
            val size = contentDescription.length
            val replaceLength = replaceBy.length
            val fullLength = contentDescription.length

            // The layout is looked up under the clicked view passed in, not through the cached
            // clContactName.
            val contactsLayout = view.findViewById<ConstraintLayout>(R.id.clContactName)
            if (contentDescription.endsWith(replaceBy)) {
                contentDescription.delete(size - replaceLength, fullLength)
            }

            if (!contentDescription.endsWith(replace)) {
                contentDescription.append(replace)
            }

            contactsLayout.contentDescription = contentDescription.toString()
        }

        /**
         * The view lookups are lazy, so each one runs once per holder, on first use.
         */
        private val rvSubItems: RecyclerView by lazy {
            view.findViewById(R.id.rvSubItems)
        }

        private val btiArrow: ButtonIcon by lazy {
            view.findViewById(R.id.btiArrow)
        }

        private val tvCircleInitial: TextView by lazy {
            view.findViewById(R.id.tvContactInitials)
        }

        private val clContactName: ConstraintLayout by lazy {
            view.findViewById(R.id.clContactName)
        }

        /**
         * subItemsLoaded records whether rvSubItems has an adapter for the current item.
         * isExpanded records the last toggle direction.
         */
        private var subItemsLoaded = false
        private var isExpanded = false

        /**
         * Styles the initials circle and the kind label in purple and replaces the tvContact text
         * with the Pix label. The arrow is always shown, so Pix rows are always expandable, and
         * the description ends with the collapsed word.
         */
        private fun View.bindPixContactsHolder(
            item: ContactsBeneficiariesResponse,
            contentDescription: StringBuilder
        ) {
            val localContacts = findViewById<TextView>(R.id.tvLocalContactName)
            val txtContactsView = findViewById<TextView>(R.id.tvContact)
            bindContactLabels(
                localContacts,
                txtContactsView,
                item.localContactName,
                item.name,
                item.charactersToMakeBold
            )
            tvCircleInitial.background = ContextCompat.getDrawable(context, R.drawable.background_initials_name_minor_pix)
            val initials = initialsOf(item.localContactName, item.name)
            tvCircleInitial.text = initials.formatInitials()
            tvCircleInitial.setTextGradientFromResources(
                context,
                R.color.purple_9368FC,
                R.color.purple_9368FC
            )
            makeAccessible()
            val pixLiteral = context.getString(R.string.pix)
            // The label is passed both as the text and as the characters to highlight.
            txtContactsView.text = pixLiteral.highlightMatches(pixLiteral)
            txtContactsView.setTextColor(ContextCompat.getColor(context, R.color.purple_9368FC))
            txtContactsView.visibility = View.VISIBLE
            btiArrow.setVisible(true)

            // A plain click listener, unlike the throttled one on ITI rows, which forwards to
            // toggleSubItems.
            setOnClickListener {
                onItemClicked(this@PaymentContactsViewHolder, this@bindPixContactsHolder, item, contentDescription, it)
            }
            clContactName.contentDescription =
                contentDescription.append(", ")
                    .append(collapsedLiteral)
                    .toString()
        }

        /**
         * An ITI contact with exactly one bank account pays on tap. Any other count (zero or
         * several) makes the row expandable, like Pix and beneficiary rows.
         */
        private fun View.bindItiContactsHolder(
            item: ContactsBeneficiariesResponse,
            contentDescription: StringBuilder
        ) {
            val localContacts = findViewById<TextView>(R.id.tvLocalContactName)
            val txtContactsView = findViewById<TextView>(R.id.tvContact)
            bindContactLabels(
                localContacts,
                txtContactsView,
                item.localContactName,
                item.name,
                item.charactersToMakeBold
            )
            setInitials(item)
            makeAccessible()

            // In this branch the only account is addressed as index 0 in onItemClick.
            if (item.bankAccounts.size == 1) {
                val pinkLabel = resolveColor(context, R.color.pink_california_FF5592)
                val itiComplement =
                    context.getString(R.string.iti_complement, txtContactsView.text)
                val itiString = context.getString(R.string.iti)
                var fullLabel = itiComplement.toSpannable()

                // Shows the first "iti" occurrence in bold and in the highlight color
                val labelBuilder = SpannableStringBuilder()
                val label: CharSequence = fullLabel
                // The search ignores case, but the resource text is inserted in place of the
                // match. "Pay with ITI" with itiString "iti" becomes "Pay with iti", and the spans
                // cover that word. If there is no match, the label keeps no spans.
                val itiStart = label.indexOf(itiString, ignoreCase = true)
                val itiLength = itiString.length
                if (itiStart != -1) {
                    labelBuilder.append(label.take(itiStart))
                    val colorSpan = ForegroundColorSpan(pinkLabel)
                    val colorStart = labelBuilder.length
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val boldStart = labelBuilder.length
                    labelBuilder.append(itiString)
                    labelBuilder.setSpan(boldSpan, boldStart, labelBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    labelBuilder.setSpan(colorSpan, colorStart, labelBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    labelBuilder.append(label.subSequence(itiStart + itiLength, label.length).toString())
                    fullLabel = SpannableString(labelBuilder)
                }

                txtContactsView.text = fullLabel
                txtContactsView.visibility = View.VISIBLE
                // No state word is added, since this row never expands; the arrow is hidden to
                // match.
                clContactName.contentDescription = contentDescription.toString()
                btiArrow.setVisible(false)

                setOnThrottledClick {
                    contactsListener.onItemClick(item, 0)
                }
            } else {
                btiArrow.setVisible(true)
                // Rows with zero or several accounts toggle the nested list instead of paying
                // directly.
                setOnThrottledClick {
                    this@PaymentContactsViewHolder.toggleSubItems(this@bindItiContactsHolder, item, contentDescription)
                }
                clContactName.contentDescription =
                    contentDescription.append(", ")
                        .append(collapsedLiteral)
                        .toString()
            }
        }

        /**
         * Same initials logic as the Pix row, but with the pink background and gradient.
         */
        private fun setInitials(item: ContactsBeneficiariesResponse) {
            val initials = initialsOf(item.localContactName, item.name)
            tvCircleInitial.apply {
                background = ContextCompat.getDrawable(context, R.drawable.background_initials_name_minor)
                text = initials.formatInitials()
                setTextGradientFromResources(
                    context,
                    R.color.pink_california_FF5592,
                    R.color.pink_california_FF5592
                )
            }
        }

        /**
         * Writes the initials to tviBeneficiary and the highlighted name to tvBeneficiary; a null
         * name leaves that text null. The description gets the collapsed word, and a tap toggles
         * the nested list.
         */
        private fun View.bindBeneficiary(
            item: ContactsBeneficiariesResponse,
            contentDescription: StringBuilder
        ) {
            val initials = initialsOf(item.localContactName, item.name).formatInitials()
            findViewById<TextView>(R.id.tviBeneficiary).text = initials
            findViewById<TextView>(R.id.tvBeneficiary).text =
                item.name?.highlightMatches(item.charactersToMakeBold)

            contentDescription
                .append(", ")
                .append(collapsedLiteral)

            findViewById<ConstraintLayout>(R.id.clContactName).apply {
                this.contentDescription = contentDescription.toString()
                makeAccessible()
            }

            setOnClickListener {
                onBeneficiaryClicked(this@PaymentContactsViewHolder, this@bindBeneficiary, item, contentDescription, it)
            }
        }

        /**
         * Builds the nested adapter only on the first expand after a reset, then fades the list in
         * over 300 ms. When the fade starts, the outer list, found two parents up, scrolls to
         * position + 1 so the opened rows come into view; row 0 skips the scroll. The arrow turns
         * to -180° at once, without animation.
         */
        private fun RecyclerView.expandSubItems(transactions: ContactsBeneficiariesResponse) {
            val recyclerView: RecyclerView = this

            if (!subItemsLoaded) {
                recyclerView.setupSubItems(transactions)
            }

            recyclerView.setVisible(true)
            recyclerView.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        adapterPosition.takeIf { it != 0 }?.let { position ->
                            val parentRecyclerView = recyclerView.parent.parent as? RecyclerView
                            (parentRecyclerView?.layoutManager as LinearLayoutManager).smoothScrollToPosition(
                                parentRecyclerView,
                                RecyclerView.State(),
                                position + 1
                            )
                        }
                    }
                })

            btiArrow.rotation = -180f
        }

        /**
         * The list is hidden only in onAnimationEnd, so it keeps its space while the 300 ms fade
         * runs.
         */
        private fun RecyclerView.collapseSubItems() {
            val recyclerView: RecyclerView = this
            recyclerView.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        recyclerView.setVisible(false)
                    }
                })

            btiArrow.rotation = 0f
        }

        /**
         * Items that have a Pix account get the Pix sub-item adapter; all others get the one that
         * takes the delete flag. Setting subItemsLoaded stops later expands from rebuilding the
         * adapter.
         */
        private fun RecyclerView.setupSubItems(item: ContactsBeneficiariesResponse) {
            val recyclerView: RecyclerView = this
            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                itemAnimator = DefaultItemAnimator()
                adapter = if (item.hasPixAccount()) {
                    PaymentContactsPixSubItemAdapter(contactsListener, item)
                } else {
                    PaymentContactsSubItemAdapter(contactsListener, item, isDeleteBeneficiaryEnabled)
                }
            }

            subItemsLoaded = true
        }

        /**
         * Removing the adapter and layout manager and clearing subItemsLoaded makes the next
         * expand build a fresh adapter for whatever item is bound now.
         */
        private fun resetSubItems(recyclerView: RecyclerView) {
            btiArrow.rotation = 0f
            recyclerView.layoutManager = null
            recyclerView.adapter = null
            subItemsLoaded = false
            recyclerView.invalidate()
        }

        /**
         * Forwards to toggleSubItems with the clicked row and the shared builder.
         */
        private fun onBeneficiaryClicked(
            paymentContactsViewHolder: PaymentContactsViewHolder,
            it: View,
            item: ContactsBeneficiariesResponse,
            contentDescription: StringBuilder,
            rvSubItems: View
        ) = paymentContactsViewHolder.toggleSubItems(it, item, contentDescription)

        /**
         * Same forwarding as onBeneficiaryClicked, used by the Pix row.
         */
        private fun onItemClicked(
            holder: PaymentContactsViewHolder,
            item: View,
            transaction: ContactsBeneficiariesResponse,
            contentDescription: StringBuilder,
            rvSubItems: View
        ) = holder.toggleSubItems(item, transaction, contentDescription)

        /**
         * Reads isExpanded before flipping it. When expanded, the word changes to collapsed and
         * the list fades out; otherwise it changes to expanded and the list fades in. The flag
         * changes last, so these calls see the state from before the click.
         */
        private fun PaymentContactsViewHolder.toggleSubItems(
            it: View,
            item: ContactsBeneficiariesResponse,
            contentDescription: StringBuilder
        ) {
            if (isExpanded) {
                updateContentDescription(it, contentDescription, collapsedLiteral, expandedLiteral)
                rvSubItems.collapseSubItems()
            } else {
                updateContentDescription(it, contentDescription, expandedLiteral, collapsedLiteral)
                rvSubItems.expandSubItems(item)
            }

            // Makes accessibility services pick up the rewritten description.
            it.refreshAccessibility()
            isExpanded = !isExpanded
        }

    }

    companion object {
        /**
         * A shared offset that decodeString subtracts from every character.
         */
        private var decodeOffset = 185

        // Decodes an obfuscated string literal
        @JvmStatic
        private fun decodeString(
            cipherShift: Int,
            lineIndentation: Int,
            lineBorders: Boolean,
            currentLineCharacter: CharArray,
            currentLine: Int
        ): String {
            // The DecodeState4 fields index, current and shift are shared, so all work is done
            // under its lock. The first cipherShift characters of the input array each get
            // lineIndentation added and decodeOffset subtracted. If currentLine is above zero, the
            // result is rotated left by currentLine. If lineBorders is set, it is then reversed.
            // Example with cipherShift 3 and currentLine 1: [a,b,c] rotates to [b,c,a], and
            // reversing gives [a,c,b].
            return synchronized(DecodeState4.lock) {
                // currentLineCharacter must hold at least cipherShift characters. A currentLine
                // greater than cipherShift gives a negative arraycopy length, which throws.
                var chars = CharArray(cipherShift)
                DecodeState4.index = 0
                while (DecodeState4.index < cipherShift) {
                    DecodeState4.current = currentLineCharacter[DecodeState4.index]
                    // Kotlin Char plus or minus an Int wraps within 16 bits, so the shifts never
                    // fail on overflow.
                    chars[DecodeState4.index] = DecodeState4.current + lineIndentation
                    chars[DecodeState4.index] = chars[DecodeState4.index] - decodeOffset
                    DecodeState4.index++
                }
                if (currentLine > 0) {
                    DecodeState4.shift = currentLine
                    val copy = CharArray(cipherShift)
                    System.arraycopy(chars, 0, copy, 0, cipherShift)
                    // The first currentLine characters move to the end, and the rest move to the
                    // front.
                    System.arraycopy(copy, 0, chars, cipherShift - DecodeState4.shift, DecodeState4.shift)
                    System.arraycopy(copy, DecodeState4.shift, chars, 0, cipherShift - DecodeState4.shift)
                }
                if (lineBorders) {
                    val reversed = CharArray(cipherShift)
                    DecodeState4.index = 0
                    while (DecodeState4.index < cipherShift) {
                        reversed[DecodeState4.index] = chars[cipherShift - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    chars = reversed
                }
                String(chars)
            }
        }
    }
}
