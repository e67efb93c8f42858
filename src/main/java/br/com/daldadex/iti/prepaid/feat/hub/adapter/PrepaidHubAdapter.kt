/*
 * Shows the prepaid card hub as a RecyclerView list, one row per PrepaidCardBO, with a layout
 * picked from the card's type, status, migration status and unlock flag. getItemViewType turns
 * each card into a PrepaidHubViewType and hands RecyclerView its ordinal. createHolder maps that
 * int back to the enum, inflates the enum's layoutId and builds the matching holder. Each holder's
 * bind calls a View extension that sets text, accessibility and click listeners. All clicks go to
 * clickListener together with activityProvider and tracker. The adapter owns the cards list and
 * replaces it whole in setCards; isBalanceZero is read only when an access button is tapped.
 */
package br.com.daldadex.iti.prepaid.feat.hub.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.prepaid.domain.model.dto.migration.MigrationStatus
import br.com.daldadex.iti.prepaid.feat.extensions.isWarningList
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideFromAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityDescription
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.setConfigureRead
import com.elrerix.icon.ItiIcon

/**
 * isBalanceZero is a public var read inside the click lambda, not at bind time, so changing it
 * affects the next tap on rows that are already bound without rebinding them.
 */
class PrepaidHubAdapter(
    private val activityProvider: Activity,
    private val tracker: ItauAnalytics,
    private var clickListener: PrepaidCardHubListener,
    var isBalanceZero: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; setCards fills it with the caller's elements, so adding
     * to or removing from the caller's list later is not seen here until setCards is called again.
     */
    private val cards = mutableListOf<PrepaidCardBO>()

    /**
     * Clears and refills the list, then signals a full data change with no diffing, so every
     * visible row is rebound; an empty list leaves zero rows.
     */
    fun setCards(cardList: List<PrepaidCardBO>) {
        cards.clear()
        cards.addAll(cardList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createHolder(parent, viewType)

    /**
     * The cast holds because createHolder only returns BaseViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindHolder(holder as BaseViewHolder<*>, position)

    override fun getItemCount(): Int = cards.size

    /**
     * The int view type is the enum ordinal, and createHolder decodes it with fromOrdinal against
     * the same enum.
     */
    override fun getItemViewType(position: Int): Int =
        resolveViewType(cards[position]).ordinal

    /**
     * Card type picks the branch: RECURRING is virtual, LOADING is the shimmer placeholder,
     * INFO_BANNER is a migration banner, and any other type falls into the physical branch.
     */
    private fun resolveViewType(bo: PrepaidCardBO): PrepaidHubViewType = when (bo.type) {
        PrepaidCardType.RECURRING -> virtualViewType(bo.status)
        PrepaidCardType.LOADING -> PrepaidHubViewType.SHIMMER_LOADING_CARD
        PrepaidCardType.INFO_BANNER -> migrationViewType(bo.migrationStatus)
        else -> physicalViewType(bo)
    }

    /**
     * A null status, or any status other than MIGRATION_WAVE and NEAR_MIGRATION, gives the
     * out-of-wave banner; for example HAS_ITAU_CARD_ORDER lands there and then shows the tracking
     * texts.
     */
    private fun migrationViewType(status: MigrationStatus?): PrepaidHubViewType {
        val isNearOrOnWave = status == MigrationStatus.MIGRATION_WAVE || status == MigrationStatus.NEAR_MIGRATION
        return if(isNearOrOnWave)
            PrepaidHubViewType.MIGRATION_CARD_ON_THE_WAVE
        else
            PrepaidHubViewType.MIGRATION_CARD_OUT_THE_THE_WAVE
    }

    /**
     * NORMAL and BLOCKED share one layout; every other status apart from WARNING, CREATED
     * included, shows a virtual card as not created, because this branch has no CREATED case.
     */
    private fun virtualViewType(status: PrepaidCardStatus) = when (status) {
        PrepaidCardStatus.NORMAL, PrepaidCardStatus.BLOCKED -> PrepaidHubViewType.VIRTUAL_CARD_NORMAL
        PrepaidCardStatus.WARNING -> PrepaidHubViewType.VIRTUAL_CARD_BLOCKED_WARNING
        else -> PrepaidHubViewType.VIRTUAL_CARD_NOT_CREATED
    }

    /**
     * Same mapping as for virtual cards, except that CREATED is split further by the unlock flag.
     */
    private fun physicalViewType(bo: PrepaidCardBO) = when (bo.status) {
        PrepaidCardStatus.NORMAL, PrepaidCardStatus.BLOCKED -> PrepaidHubViewType.PHYSICAL_CARD_NORMAL
        PrepaidCardStatus.WARNING -> PrepaidHubViewType.PHYSICAL_CARD_BLOCKED_WARNING
        PrepaidCardStatus.CREATED -> physicalCreatedViewType(bo)
        else -> PrepaidHubViewType.PHYSICAL_CARD_NOT_CREATED
    }

    /**
     * enableUnlock true picks the on-the-way layout, which has an enable button; false picks
     * in-production, which offers tracking only.
     */
    private fun physicalCreatedViewType(bo: PrepaidCardBO): PrepaidHubViewType =
        if (bo.enableUnlock) {
            PrepaidHubViewType.PHYSICAL_CARD_CREATED_ON_THE_WAY
        } else {
            PrepaidHubViewType.PHYSICAL_CARD_CREATED_IN_PRODUCTION
        }

    /**
     * The when has no else branch, so adding a PrepaidHubViewType value will not compile until a
     * holder is mapped here; SHIMMER_LOADING_CARD is the default passed to fromOrdinal.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val inflater = LayoutInflater.from(parent.context)
        val type = PrepaidHubViewType.fromOrdinal(viewType, PrepaidHubViewType.SHIMMER_LOADING_CARD)
        val view = inflateLayout(inflater, parent, type.layoutId)
        return when (type) {
            PrepaidHubViewType.PHYSICAL_CARD_NORMAL -> PhysicalNormalViewHolder(view)
            PrepaidHubViewType.PHYSICAL_CARD_NOT_CREATED -> PhysicalNotCreatedViewHolder(view)
            PrepaidHubViewType.PHYSICAL_CARD_CREATED_IN_PRODUCTION -> PhysicalCardInProductionViewHolder(view)
            PrepaidHubViewType.PHYSICAL_CARD_CREATED_ON_THE_WAY -> PhysicalCardOnTheWayViewHolder(view)
            PrepaidHubViewType.VIRTUAL_CARD_NORMAL -> VirtualNormalViewHolder(view)
            PrepaidHubViewType.VIRTUAL_CARD_NOT_CREATED -> VirtualNotCreatedViewHolder(view)
            PrepaidHubViewType.VIRTUAL_CARD_BLOCKED_WARNING -> VirtualBlockedWarningViewHolder(view)
            PrepaidHubViewType.PHYSICAL_CARD_BLOCKED_WARNING -> PhysicalBlockedWarningViewHolder(view)
            PrepaidHubViewType.SHIMMER_LOADING_CARD -> ShimmerLoadingCardViewHolder(view)
            PrepaidHubViewType.MIGRATION_CARD_OUT_THE_THE_WAVE -> ViewHolderMigrationOutOfTheWave(view)
            PrepaidHubViewType.MIGRATION_CARD_ON_THE_WAVE -> ViewHolderMigrationOnTheWave(view)
        }
    }

    /**
     * The row gets the card at this position and the adapter's current clickListener at bind time.
     */
    fun bindHolder(holder: BaseViewHolder<*>, position: Int) {
        holder.bind(cards[position], clickListener, position)
    }

    /**
     * attachToRoot is false because RecyclerView attaches row views itself; the parent is still
     * passed so the root's layout params are resolved.
     */
    private fun inflateLayout(inflater: LayoutInflater, group: ViewGroup, layoutId: Int): View =
        inflater.inflate(layoutId, group, false)

    /**
     * Hides the card-type label from screen readers and puts one description on the whole card;
     * with the default false, the plastic-card description is used.
     */
    private fun setCardTypeDescription(view: View, isRecurring: Boolean = false) {
        view.findViewById<View>(R.id.tvCardType).hideFromAccessibility()
        if (isRecurring) {
            view.setAccessibilityDescription(view.getString(R.string.prepaid_card_hub_recurring_desc))
        } else {
            view.setAccessibilityDescription(view.getString(R.string.prepaid_card_hub_plastic_desc))
        }
    }

    /**
     * The check runs over the whole cards list, not just this card, so one list can hide chat help
     * on every warning row; otherwise the button fires the generic card action for this card.
     */
    private fun setupChatHelpButton(view: View, bo: PrepaidCardBO) {
        if (cards.isWarningList()) {
            view.hideChatHelp()
        } else {
            view.findViewById<Button>(R.id.btChatHelp).setOnClickListener {
                clickListener.onCardAction(activityProvider, tracker, bo)
            }
        }
    }

    /**
     * Subclasses get the card, listener and position in each bind call and must set every listener
     * again, because holders are reused across positions.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(card: PrepaidCardBO, listener: PrepaidCardHubListener, position: Int)
    }

    inner class PhysicalNormalViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, i: Int) {
            itemView.bindCardWithButton(item, clickListener, R.id.btAccessHubCard, listenerAccess = true)
        }
    }

    /**
     * Not-created physical cards send the tap to onCardAction instead of onAccessCardClick.
     */
    inner class PhysicalNotCreatedViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, i: Int) {
            itemView.bindCardWithButton(item, clickListener, R.id.btNewPhysicalCard, listenerAccess = false)
        }
    }

    inner class PhysicalCardInProductionViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, i: Int) {
            itemView.bindPhysicalCardInProduction(item, clickListener)
        }
    }

    inner class PhysicalCardOnTheWayViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, i: Int) {
            itemView.bindPhysicalCardOnTheWay(item, clickListener)
        }
    }

    inner class VirtualNormalViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, i: Int) {
            itemView.bindCardWithButton(item, clickListener, R.id.btAccessVirtualCard, listenerAccess = true)
        }
    }

    /**
     * Uses the same button id as the normal virtual holder; only the action differs, a generic
     * card action instead of access with the balance flag.
     */
    inner class VirtualNotCreatedViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, i: Int) {
            itemView.bindCardWithButton(item, clickListener, R.id.btAccessVirtualCard, listenerAccess = false)
        }
    }

    /**
     * Virtual and physical warning rows share one binding and differ only in the layout they
     * inflate.
     */
    inner class VirtualBlockedWarningViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, i: Int) {
            itemView.bindWarningCard(item, clickListener)
        }
    }

    inner class PhysicalBlockedWarningViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, i: Int) {
            itemView.bindWarningCard(item, clickListener)
        }
    }

    /**
     * Ignores the card and only starts the shimmer animation on every bind.
     */
    inner class ShimmerLoadingCardViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, i: Int) {
            itemView.findViewById<ShimmerFrameLayout>(R.id.sfCard).startShimmer()
        }
    }

    inner class ViewHolderMigrationOutOfTheWave(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, position: Int) {
            itemView.bindMigrationOutOfTheWave(item, clickListener)
        }
    }

    inner class ViewHolderMigrationOnTheWave(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bind(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, position: Int) {
            itemView.bindMigrationOnTheWave(item, clickListener)
        }
    }

    // listenerAccess: the button opens the card (with the balance flag) instead of the generic card action
    private fun View.bindCardWithButton(item: PrepaidCardBO, clickListener: PrepaidCardHubListener, buttonId: Int, listenerAccess: Boolean = true) {
        // Picks the recurring description only for RECURRING cards; every other type gets the
        // plastic one.
        setCardTypeDescription(this, item.type == PrepaidCardType.RECURRING)
        // When true, the tap opens the card and passes isBalanceZero as read at tap time; when
        // false, it fires the generic card action.
        if (listenerAccess) {
            findViewById<Button>(buttonId).setOnClickListener {
                clickListener.onAccessCardClick(activityProvider, tracker, item, isBalanceZero)
            }
        } else {
            findViewById<Button>(buttonId).setOnClickListener {
                clickListener.onCardAction(activityProvider, tracker, item)
            }
        }
    }

    /**
     * Sends a data-class copy with status TRACKING, so the listener can tell a tracking request
     * apart while the bound item stays unchanged.
     */
    private fun View.bindPhysicalCardInProduction(item: PrepaidCardBO, clickListener: PrepaidCardHubListener) {
        setCardTypeDescription(this)
        findViewById<IdsDirectionButton>(R.id.idb_track).setOnClickListener {
            clickListener.onCardAction(activityProvider, tracker, item.copy(status = PrepaidCardStatus.TRACKING))
        }
    }

    /**
     * Two actions on one row: the enable button sends the item as it is, status CREATED, and the
     * track button sends a TRACKING copy, as in the in-production row.
     */
    private fun View.bindPhysicalCardOnTheWay(item: PrepaidCardBO, clickListener: PrepaidCardHubListener) {
        setCardTypeDescription(this)
        findViewById<Button>(R.id.btEnabledCard).setOnClickListener {
            clickListener.onCardAction(activityProvider, tracker, item)
        }
        findViewById<IdsDirectionButton>(R.id.idb_track).setOnClickListener {
            clickListener.onCardAction(activityProvider, tracker, item.copy(status = PrepaidCardStatus.TRACKING))
        }
    }

    /**
     * Unlike the other card rows, no card-level description is set here; only the type label is
     * hidden from screen readers.
     */
    private fun View.bindWarningCard(item: PrepaidCardBO, clickListener: PrepaidCardHubListener) {
        setupChatHelpButton(this, item)
        // The info icon passes just the card type, not the whole card.
        findViewById<ItiIcon>(R.id.tvGoToWarningInfo).setOnClickListener {
            clickListener.onWarningInfoClick(activityProvider, item.type)
        }
        findViewById<View>(R.id.tvCardType).hideFromAccessibility()
    }

    private fun View.bindMigrationOutOfTheWave(item: PrepaidCardBO, clickListener: PrepaidCardHubListener) {
        val title = findViewById<IdsText>(R.id.txt_title)
        val description = findViewById<IdsText>(R.id.txt_description)
        // HAS_ITAU_CARD_ORDER shows the tracking title and description; any other out-of-wave
        // status shows the generic out-of-wave texts.
        val (titleText, descriptionText) = if (item.migrationStatus == MigrationStatus.HAS_ITAU_CARD_ORDER) {
            context.getText(R.string.prepaid_migration_card_tracking_title) to context.getText(R.string.prepaid_migration_card_tracking_description)
        } else {
            context.getText(R.string.prepaid_migration_card_out_of_the_wave_title) to context.getText(R.string.prepaid_migration_card_out_of_the_wave_description)
        }
        // The texts come from getText, so any styling in the resources is kept on screen, while
        // the string template below turns them into plain text for the content description.
        title.text = titleText
        description.text = descriptionText
        // Here the whole row is the click target rather than a button inside it.
        setOnClickListener { clickListener.onCardAction(activityProvider, tracker, item) }
        // the whole card is read as a single button
        setConfigureRead(className = Button::class.qualifiedName, contentDescription = "$titleText, $descriptionText")
    }

    private fun View.bindMigrationOnTheWave(item: PrepaidCardBO, clickListener: PrepaidCardHubListener) {
        val title = findViewById<IdsText>(R.id.txt_title)
        val description = findViewById<IdsText>(R.id.txt_description)
        val btContinue = findViewById<IdsDirectionButton>(R.id.btn_continue)

        // The continue button always sends the unchanged item; only the texts below depend on the
        // migration status.
        btContinue.setOnClickListener { clickListener.onCardAction(activityProvider, tracker, item) }

        // NEAR_MIGRATION uses the d14 title and description, and MIGRATION_WAVE uses the default
        // ones; both branches set the same button label resource.
        if (item.migrationStatus == MigrationStatus.NEAR_MIGRATION) {
            title.text = context.getText(R.string.prepaid_migration_card_on_the_wave_title_d14)
            description.text = context.getText(R.string.prepaid_migration_card_on_the_wave_description_d14)
            btContinue.setText(context.getString(R.string.prepaid_migration_card_on_the_wave_btn_request))
        } else {
            title.text = context.getText(R.string.prepaid_migration_card_on_the_wave_title)
            description.text = context.getText(R.string.prepaid_migration_card_on_the_wave_description)
            btContinue.setText(context.getString(R.string.prepaid_migration_card_on_the_wave_btn_request))
        }
    }
}
