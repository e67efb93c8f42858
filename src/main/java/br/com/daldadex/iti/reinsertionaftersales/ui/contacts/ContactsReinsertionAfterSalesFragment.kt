/*
 * Shows a list of support contacts and picks between two sets depending on whether the injected
 * provider's text is blank. onViewCreated looks up the header, title, back button and
 * RecyclerView, then initViews chooses a title, an error-tracking call and an adapter and passes
 * them to setupList. The two IdsActionListAdapter lists send taps to contactClickAction, which
 * picks a tracker event by comparing the tapped label with string resources and then opens the
 * dialer. The lateinit view fields can only be read after onViewCreated has assigned them.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.contacts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.extensions.isBlankText
import br.com.daldadex.iti.reinsertionaftersales.tracker.contactsreinsertion.ContactsReinsertionAfterSalesTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreFragment
import br.com.daldadex.iti.reinsertionaftersales.ui.contacts.adapter.ContactsReinsertionAfterSalesIdsSimpleListAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.digitsOnly
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonRole
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeadingRole

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.model.Icon
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class ContactsReinsertionAfterSalesFragment :
    BaseReinsertionAfterSalesCoreFragment(R.layout.activity_contacts_reinsertion_after_sales) {

    /**
     * Resolved lazily through Koin with the hosting activity as a parameter, so the first access
     * calls requireActivity and needs the fragment to be attached.
     */
    private val tracker by inject<ContactsReinsertionAfterSalesTracker>(
        parameters = { parametersOf(requireActivity()) }
    )

    private val provider: ReinsertionAfterSalesProvider by inject()

    /**
     * A null provider text becomes an empty string, so the blank check in initViews treats null
     * and empty text the same way.
     */
    private val providerValue: String
        get() = provider.text.orEmpty()

    private lateinit var contactsReinsertionRecyclerview: RecyclerView

    private lateinit var contactsReinsertionHeaderTitle: IdsText

    private lateinit var backButtonIdsNavigationHeader: IdsIconButton

    private lateinit var contactsReinsertionHeader: IdsNavigationHeader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contactsReinsertionHeader = view.findViewById(R.id.contacts_reinsertion_header)
        contactsReinsertionHeaderTitle = view.findViewById(R.id.subtitle)
        contactsReinsertionRecyclerview = view.findViewById(R.id.rv_contacts_reinsertion)
        backButtonIdsNavigationHeader = view.findViewById(R.id.backButton)
        // Must run after the four findViewById assignments, because setupList and setHeaderTitle
        // write to those lateinit fields and would throw UninitializedPropertyAccessException
        // before them.
        initViews()
    }

    /**
     * Blank text gives the recovery header, the recovery error event and a single recovery number.
     * Any other text gives the other header and error event, with the WhatsApp entry followed by
     * the two phone entries, since ConcatAdapter shows its adapters in the order given.
     */
    private fun initViews() = if (providerValue.isBlankText()) {
        setupList(
            getString(R.string.contacts_reinsertion_after_sales_recovery_header),
            tracker::trackBoletoCentralRecoveryError,
            createRecoveryContactsAdapter()
        )
    } else {
        setupList(
            getString(R.string.contacts_reinsertion_after_sales_iti_header),
            tracker::trackBoletoCentralError,
            ConcatAdapter(createWhatsappAdapter(), createItiContactsAdapter())
        )
    }

    private fun setupList(
        headerTitle: String,
        trackError: () -> Unit,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ) {
        setHeaderTitle(headerTitle)
        // The error event fires every time the list is set up, so each new view of this fragment
        // reports it again.
        trackError.invoke()

        contactsReinsertionRecyclerview.apply {
            // A new LinearLayoutManager is created on each call because a layout manager belongs
            // to only one RecyclerView.
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
    }

    /**
     * Builds a single WhatsApp entry whose content description is formatted with the WhatsApp
     * number, so screen readers announce the number.
     */
    private fun createWhatsappAdapter(): ContactsReinsertionAfterSalesIdsSimpleListAdapter {
        val dataItems: List<Contacts> = listOf(
            Contacts(
                Icon(
                    getString(R.string.contacts_reinsertion_after_sales_whatsapp_number),
                    getString(R.string.contacts_reinsertion_after_sales_whatsapp),
                    true,
                    true,
                    semantic = getString(R.string.reinsertion_whats_app)
                ).apply {
                    setContentDescription(
                        getString(
                            R.string.contacts_reinsertion_after_sales_whatsapp_content_description,
                            getString(R.string.contacts_reinsertion_after_sales_whatsapp_number)
                        )
                    )
                    setBadgeText("")
                }
            )
        )

        // Each Contacts wraps its Icon and is reduced to its data item view, because this adapter
        // takes those views directly. No click action is passed here.
        return ContactsReinsertionAfterSalesIdsSimpleListAdapter(dataItems.map { it.getDataItemView() })
    }

    /**
     * Two phone entries, the metropolitan number with its places text and the national number with
     * its time text. The third Icon argument is true for the first entry and false for the second.
     * The null second argument is passed as given, and taps go to contactClickAction.
     */
    private fun createItiContactsAdapter(): IdsActionListAdapter {
        return IdsActionListAdapter(
            listOf(
                Contacts(
                    Icon(
                        getString(R.string.contacts_reinsertion_after_sales_metropolitan_phone_number),
                        getString(R.string.contacts_reinsertion_after_sales_metropolitan_places),
                        true,
                        true,
                        semantic = getString(R.string.reinsertion_phone)
                    ).apply {
                        setContentDescription(
                            getString(
                                R.string.contacts_reinsertion_after_sales_call_to_content_description,
                                getString(R.string.contacts_reinsertion_after_sales_metropolitan_phone_number),
                                getString(R.string.contacts_reinsertion_after_sales_metropolitan_places)
                            )
                        )
                        setBadgeText("")
                    }
                ),
                Contacts(
                    Icon(
                        getString(R.string.contacts_reinsertion_after_sales_national_phone),
                        getString(R.string.contacts_reinsertion_after_sales_national_time_information),
                        false,
                        true,
                        semantic = getString(R.string.reinsertion_phone)
                    ).apply {
                        setContentDescription(
                            getString(
                                R.string.contacts_reinsertion_after_sales_call_to_content_description,
                                getString(R.string.contacts_reinsertion_after_sales_national_phone),
                                getString(R.string.contacts_reinsertion_after_sales_national_time_information)
                            )
                        )
                        setBadgeText("")
                    }
                )
            ),
            null,
            ::contactClickAction
        )
    }

    /**
     * A single recovery entry with its time text, built the same way as the other phone entries
     * and sharing the same click handler.
     */
    private fun createRecoveryContactsAdapter(): IdsActionListAdapter {
        return IdsActionListAdapter(
            listOf(
                Contacts(
                    Icon(
                        getString(R.string.contacts_reinsertion_after_sales_recovery_number),
                        getString(R.string.contacts_reinsertion_after_sales_recovery_time_information),
                        false,
                        true,
                        semantic = getString(R.string.reinsertion_phone)
                    ).apply {
                        setContentDescription(
                            getString(
                                R.string.contacts_reinsertion_after_sales_call_to_content_description,
                                getString(R.string.contacts_reinsertion_after_sales_recovery_number),
                                getString(R.string.contacts_reinsertion_after_sales_recovery_time_information)
                            )
                        )
                        setBadgeText("")
                    }
                )
            ),
            null,
            ::contactClickAction
        )
    }

    /**
     * Branches are checked from top to bottom against the tapped label. A label equal to the
     * metropolitan string tracks trackCall3003, one equal to the national string tracks
     * trackCall0800, and any other label, including the recovery number, falls into the last
     * branch. If the recovery string ever matched one of the first two, that earlier branch would
     * win. Changing an Icon's first argument without updating these branches sends it to the
     * recovery event.
     */
    private fun contactClickAction(dataItem: IdsActionDataItem, @Suppress("UNUSED_PARAMETER") position: Int) = when (dataItem.getDataItemView().label) {
        getString(R.string.contacts_reinsertion_after_sales_metropolitan_phone_number) -> {
            tracker.trackCall3003()
            // Every branch dials the tapped label itself, so the number on screen and the number
            // dialled always come from the same string.
            dialNumber(dataItem.getDataItemView().label)
        }

        getString(R.string.contacts_reinsertion_after_sales_national_phone) -> {
            tracker.trackCall0800()
            dialNumber(dataItem.getDataItemView().label)
        }

        else -> {
            tracker.trackCall0800Recovery()
            dialNumber(dataItem.getDataItemView().label)
        }
    }

    private fun dialNumber(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // The label passes through digitsOnly before it goes after the tel: scheme.
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber.digitsOnly()}"))
        // FLAG_ACTIVITY_NEW_TASK is added before the intent is started from this fragment.
        startActivity(dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun setHeaderTitle(title: String) {
        contactsReinsertionHeaderTitle.text = title
        setHeadingRole(contactsReinsertionHeaderTitle)

        // The back handler is registered here with the title, so it is set each time the list is
        // set up. It records the back button id with trackClick before leaving.
        contactsReinsertionHeader.setOnBackClick {
            trackClick(R.id.backButton)
            // requireActivity throws if the fragment is detached when the click arrives. Otherwise
            // the activity's own back handling runs.
            requireActivity().onBackPressed()
        }
        backButtonIdsNavigationHeader.setButtonRole()
    }

    companion object
}
