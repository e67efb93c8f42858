/*
 * Connects a navigation header to a help action sheet. bindSheet stores the header, builds a sheet
 * whose list has two rows, and attaches the header's icon and back clicks. Tapping the header icon
 * records an event and shows the sheet. Tapping a row opens the FAQ or chat route, records an
 * event and dismisses the sheet. Both fields are lateinit, so bindSheet must run before any other
 * path reaches them.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.delegates

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.databinding.HubHeaderSheetBinding
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.HubActivity
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutes
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.extension.getResourceFromAttr
import com.daldadex.ids.components.model.Icon
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlin.reflect.KProperty

class HeaderSheetDelegate(
    private val routes: CreditCardRoutes,
    private val externalRoutes: CreditCardExternalRoutes,
    private val tracker: HubTracker,
) {

    /**
     * Set in bindSheet. Its context supplies the strings, the icon resources and startActivity for
     * the help rows.
     */
    private lateinit var header: IdsNavigationHeader
    private lateinit var actionSheet: IdsActionSheet

    fun bindSheet(
        activity: HubActivity,
        property: KProperty<*>,
        header: IdsNavigationHeader,
    ) {
        this.header = header
        // header must be assigned first, because createContentView calls getActions, which reads
        // header.context; swapping the order would throw on the uninitialized property.
        actionSheet = IdsActionSheet(
            activity,
            createContentView(activity),
        ).apply {
            setSheetTitle(activity.getString(R.string.creditcard_hub_modal_title))
        }
        // Clicks are bound after the sheet exists, because the icon handler calls
        // actionSheet.show().
        bindHeaderActions(activity)
    }

    // region Private Methods

    private fun createContentView(activity: HubActivity): ConstraintLayout {
        val binding = HubHeaderSheetBinding.inflate(activity.layoutInflater)

        binding.rcvCredicardSheetHelp.apply {
            layoutManager = LinearLayoutManager(activity)
            // The row position passed to onClick is the index launchHelp switches on: row 0 is the
            // FAQ and row 1 is chat.
            adapter = IdsActionListAdapter(
                getActions(),
                onClick = { _, index ->
                    launchHelp(index)
                })
        }
        return binding.root
    }

    /**
     * The list order fixes the indices used by launchHelp. The last row sets dividerVisible to
     * false, so no divider is drawn below it.
     */
    private fun getActions(): List<SheetActionItem> {
        return listOf(
            Icon(
                label = header.context.getString(R.string.creditcard_hub_faq),
                onBinding = {
                    it.setIcon(
                        header.context.getResourceFromAttr(R.attr.ids_icon_help_base)
                    )
                },
            ),
            Icon(
                label = header.context.getString(R.string.creditcard_hub_chat_help),
                dividerVisible = false,
                onBinding = {
                    it.setIcon(
                        header.context.getResourceFromAttr(R.attr.ids_icon_chatMessage_base)
                    )
                },
            )
        ).map {
            SheetActionItem(it)
        }
    }

    /**
     *
     * Index 0 - Open internal FAQ
     *
     * Index 1 - Open chat help
     * @see CreditCardExternalRoutes.getFlaggedIntent
     */
    private fun launchHelp(index: Int): Context {
        // Because apply returns the receiver, the method returns header.context and not the
        // launched intent.
        return header.context.apply {
            startActivity(
                when (index) {
                    // Any index other than 0 falls through to the chat intent, for example index
                    // 1.
                    0 -> routes.getDashboardWithArgsIntent(bundleOf())
                    else -> externalRoutes.getFlaggedIntent(
                        this,
                        "",
                        false,
                    )
                }

            )

            tracker.trackAction(if (index == 0) "BtnHubPerguntasFrequentes" else "BtnHubAjudaChat")

            // The sheet is dismissed only after the route starts and the event is recorded.
            actionSheet.dismiss()
        }
    }

    private fun bindHeaderActions(activity: HubActivity) {

        header.apply {
            setFirstIconClick {
                tracker.trackAction("BtnHubD\u00favidas")
                actionSheet.show()
            }
            setOnBackClick {
                tracker.trackAction("BtnHubVoltar")
                // The event is recorded first, then the host activity is closed.
                activity.finish()
            }
        }
    }

    // endregion

}
