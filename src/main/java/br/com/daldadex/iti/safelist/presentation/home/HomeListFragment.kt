/*
 * Builds the safe list's home screen from the home data in the navigation arguments. It fills in
 * the header, the text, a list and the add button. The list shows the contacts, or an empty
 * message when there are none, followed by a bottom spacer. Tapping a contact opens an action
 * sheet, and its primary button navigates to the loading screen with a DELETE change for that
 * contact. The analytics tracker is taken from the activity in onViewCreated. Every track call
 * goes through a null-safe call, so events are skipped when there is no activity.
 */
package br.com.daldadex.iti.safelist.presentation.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.analytics.SafeListHomeAnalytics
import br.com.daldadex.iti.safelist.analytics.SafeListModalExcludeAnalytics
import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import br.com.daldadex.iti.safelist.domain.bo.ContactBO
import br.com.daldadex.iti.safelist.extensions.navigate
import br.com.daldadex.iti.safelist.internal.contact.ContactItem
import br.com.daldadex.iti.safelist.internal.empty.EmptyViewAdapter
import br.com.daldadex.iti.safelist.internal.space.SpaceItemAdapter
import br.com.daldadex.iti.safelist.presentation.SafeListComponents
import br.com.daldadex.iti.safelist.presentation.SafeListFragment
import br.com.daldadex.iti.safelist.presentation.deletion.SafeListContainerView
import br.com.daldadex.iti.safelist.routes.external.SafeListExternalRouter
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.core.component.inject

/**
 * The safe list: its contacts (or its empty message), adding a contact and deleting one after the
 * exclusion sheet confirms it.
 */
internal class HomeListFragment : SafeListFragment(R.layout.safelist_fragment_home_list), SafeListComponents {

    /**
     * homeBO supplies everything the screen uses: the page texts and contacts, the account id, the
     * input key page and the exclusion page.
     */
    private val args: HomeListFragmentArgs by navArgs()
    private val router: SafeListExternalRouter by inject()
    /**
     * Stays null until onViewCreated runs, and stays null if the fragment has no activity at that
     * point.
     */
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics = activity?.getItauAnalytics()
        // The page is read once here, so the screen shows the data it was opened with and never
        // refreshes it.
        val page = args.homeBO.safeListPage
        analytics?.track(SafeListHomeAnalytics.homeState())
        view.findViewById<IdsNavigationHeader>(R.id.safelist_home_header).run {
            setTitleLarge(page.title)
            setOnBackClick {
                analytics?.track(SafeListHomeAnalytics.backAction())
                navigateBack()
            }
            setFirstIconClick {
                analytics?.track(SafeListHomeAnalytics.faqAction())
                router.openDeeplink(context, page.deeplinkFaq.deeplink)
            }
            setFocusAction { updateAccessibilityOrder() }
        }
        view.findViewById<IdsText>(R.id.safelist_home_text).text = page.text
        view.findViewById<RecyclerView>(R.id.safelist_home_list).run {
            layoutManager = LinearLayoutManager(context)
            // Exactly one leading adapter is chosen, and the spacer is always appended after it.
            // For example, three contacts give four rows (three contacts and the spacer), and an
            // empty list gives two rows (the message and the spacer).
            adapter = ConcatAdapter(
                if (page.safeList.isEmpty()) EmptyViewAdapter(listOf(page.emptyMessage)) else ContactAdapter(page.safeList),
                SpaceItemAdapter(LIST_BOTTOM_SPACE)
            )
        }
        view.findViewById<IdsMainButton>(R.id.safelist_home_add_button).run {
            text = page.buttonLabel
            setIcon(page.buttonIcon)
            setOnClickListener {
                analytics?.track(SafeListHomeAnalytics.addContactAction())
                // The insert screen receives the same account id together with the input key page
                // that came in homeBO.
                navigate(HomeListFragmentDirections.callInsertPixKeyFragment(args.homeBO.accountId, args.homeBO.inputKeyPage))
            }
        }
    }

    /**
     * Tracks both the delete tap and the sheet's own state before the sheet is shown. The sheet
     * uses the contact's name as its section and the exclusion page's title and text.
     */
    private fun onContactClick(contact: ContactBO) {
        analytics?.track(SafeListHomeAnalytics.deleteContactAction())
        analytics?.track(SafeListModalExcludeAnalytics.excludeState())
        val exclusion = args.homeBO.exclusionPage
        val sheet = IdsActionSheet(
            requireContext(),
            SafeListContainerView(requireContext(), section = contact.name, title = exclusion.title, subtitle = exclusion.text)
        )
        sheet.showFooter(true)
        // If the sheet has no footer layout, the primary button is left unset and the sheet offers
        // no confirm action.
        sheet.getFooterLayout()?.primaryButton?.run {
            text = exclusion.buttonLabel
            setOnClickListener {
                analytics?.track(SafeListModalExcludeAnalytics.confirmExcludeAction())
                sheet.dismiss()
                // The loading screen receives everything it needs for the deletion: the DELETE
                // type, the account id, and the contact's id, name, document type and document
                // value.
                navigate(
                    HomeListFragmentDirections.callSafeListLoadingFragment(
                        ChangeTypeBO.DELETE,
                        args.homeBO.accountId,
                        contact.contactId,
                        contact.name,
                        contact.documentType,
                        contact.documentValue
                    )
                )
            }
        }
        // Only cancelling the sheet tracks the back action; the confirm path closes the sheet
        // through dismiss instead.
        sheet.setOnCancelListener { analytics?.track(SafeListModalExcludeAnalytics.backAction()) }
        sheet.show()
    }

    /**
     * This is an inner class so that each row's listener can call the fragment's onContactClick.
     * Each row is a ContactItem that fills the list's width.
     */
    private inner class ContactAdapter(private val contacts: List<ContactBO>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                ContactItem(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val contact = contacts[position]
            (holder.itemView as ContactItem).run {
                setName(contact.name)
                // The contact's name and document value are passed for accessibility, while only
                // the name is shown on the row.
                setAccessibility(true, contact.name, contact.documentValue)
                setListener(true) { onContactClick(contact) }
                // Binding never shows the divider again once it is hidden. This is safe only
                // because getItemViewType gives the last row its own view type.
                if (position == contacts.lastIndex) hideDivider()
            }
        }

        override fun getItemCount(): Int = contacts.size

        /**
         * RecyclerView keeps views of different types in separate pools. The last row gets type 1,
         * so a ContactItem whose divider was hidden is reused only for the last position. For
         * example, with 3 contacts, position 2 is type 1 and positions 0 and 1 are type 0.
         */
        override fun getItemViewType(position: Int): Int = if (position == contacts.lastIndex) 1 else 0
    }

    companion object {
        /**
         * This is the spacer size given to SpaceItemAdapter; how it is measured is up to that
         * adapter.
         */
        private const val LIST_BOTTOM_SPACE = 24
    }
}
