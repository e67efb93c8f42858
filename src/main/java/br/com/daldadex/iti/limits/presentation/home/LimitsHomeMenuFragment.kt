/*
 * Builds a limits menu screen from the screen data in its navigation arguments: the header titles,
 * an info banner, and a list with one row per component. Tapping a row finds the component whose
 * button title matches the row label, and navigateToComponent sends it to one of two destinations.
 * A component with exactly one inner component goes to the shimmer screen with that entry's order.
 * Any other component goes to the inner menu, along with the FAQ deeplink. For the daily
 * direction, the fragment opens the daily limits component by itself the first time its view is
 * built. The tracker records screen opens, header icon taps, back taps and item taps.
 */
package br.com.daldadex.iti.limits.presentation.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.DirectionBO
import br.com.daldadex.iti.limits.domain.model.ScreenComponentBO
import br.com.daldadex.iti.limits.extensions.navigateSafe
import br.com.daldadex.iti.limits.presentation.LimitsComponent
import br.com.daldadex.iti.limits.presentation.LimitsFragment
import br.com.daldadex.iti.limits.tracker.LimitsTracker
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsNotificationBanner
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.None
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.core.component.inject

class LimitsHomeMenuFragment : LimitsFragment(R.layout.fragment_limits_home_menu), LimitsComponent {

    private val navArgs by navArgs<LimitsHomeMenuFragmentArgs>()

    private val tracker by inject<LimitsTracker>()

    private lateinit var rootView: View

    private lateinit var actionListAdapter: IdsActionListAdapter

    /**
     * Kept on the fragment instance rather than the view, so it survives view rebuilds. When the
     * user comes back from the screen opened below, onViewCreated runs again with a null
     * savedInstanceState, and this flag stops the daily screen from being pushed a second time.
     */
    private var dailyEntryOpened = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup calls below all read rootView, so it has to be assigned first.
        rootView = view
        trackScreenOpen()
        setupHeader()
        setupRecyclerView()
        setupBanner()
        // The daily direction opens the daily account limits entry right away
        if (navArgs.direction == DirectionBO.DAILY && savedInstanceState == null && !dailyEntryOpened) {
            dailyEntryOpened = true
            // Matches on the title, not the buttonTitle that list rows use. If no title equals the
            // string resource, nothing is opened.
            navArgs.homeScreenBO.components.firstOrNull {
                it.title == getString(R.string.daily_account_limits)
            }?.let { navigateToComponent(it) }
        }
    }

    /**
     * requireView throws if the fragment has no view at this point.
     */
    override fun onFocusRequested() {
        requireView()
            .findViewById<IdsNavigationHeader>(R.id.nh_limits_home_menu)
            .updateAccessibilityOrder()
    }

    private fun trackScreenOpen() {
        tracker.trackScreenOpen()
    }

    private fun setupHeader() = rootView.findViewById<IdsNavigationHeader>(R.id.nh_limits_home_menu)
        .apply {
            // The large title shows the description and the small title shows the title.
            setTitleLarge(navArgs.homeScreenBO.description)
            setTitleSmall(navArgs.homeScreenBO.title)
            setFirstIconClick { onHeaderIconClick() }
            setOnBackClick { onBackClick() }
        }

    private fun IdsNavigationHeader.onHeaderIconClick() {
        tracker.trackHeaderIconClick()
        // Opens the FAQ deeplink, the same one passed on to the inner menu.
        router.openExternal(this.context, navArgs.homeScreenBO.deeplinkFaq.deeplink)
    }

    private fun onBackClick() {
        tracker.trackBackClick()
        handleBack()
    }

    private fun setupBanner() = rootView.findViewById<IdsNotificationBanner>(R.id.nbLimitsHomeMenu)
        .apply {
            setDescription(navArgs.homeScreenBO.info)
            setIconLeft(getString(R.string.ids_icon_info))
        }

    /**
     * isClickable only sets whether the row divider shows. Every row still reacts to taps through
     * the adapter callback.
     */
    private fun createDataItem(item: String, isClickable: Boolean): IdsActionDataItem {
        return object : IdsActionDataItem {
            override fun getDataItemView(): DataItemView = None(
                label = item,
                dividerVisible = isClickable,
            )
        }
    }

    private fun isLastItem(index: Int, list: List<ScreenComponentBO>): Boolean {
        return list.lastIndex == index
    }

    private fun setupRecyclerView() {
        val rvMonthMenu = rootView.findViewById<RecyclerView>(R.id.rv_limits_home_menu)
        // Every row except the last gets a divider. With three components, rows 0 and 1 show
        // dividers and row 2 does not.
        val optionsList = navArgs.homeScreenBO.components.mapIndexed { index, item ->
            createDataItem(
                item = item.buttonTitle,
                isClickable = !isLastItem(index, navArgs.homeScreenBO.components),
            )
        }
        actionListAdapter =
            IdsActionListAdapter(
                dataItem = optionsList,
                iconResource = null,
            ) { item, index ->
                navigateToComponent(
                    bo = navArgs.homeScreenBO.components.first {
                        // Finds the component again by its label. If two components share a
                        // buttonTitle, the first one always wins. If none matches, first throws
                        // NoSuchElementException.
                        it.buttonTitle == item.getDataItemView().label
                    },
                )
                // Only the top row gets its own tracking event; every other index shares one
                // event.
                if (index == 0) {
                    tracker.trackFirstItemClick()
                } else {
                    tracker.trackOtherItemClick()
                }
            }
        rvMonthMenu.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = actionListAdapter
        }
    }

    private fun navigateToComponent(bo: ScreenComponentBO) {
        // A size of 1 goes to the shimmer screen with that component's order as a string. Sizes of
        // 0, 2 or more go to the inner menu.
        if (bo.innerComponents.size == 1) {
            navigateSafe(
                LimitsHomeMenuFragmentDirections.toCallLimitsShimmerFragment(
                    bo.innerComponents.first().order.toString(),
                ),
            )
        } else {
            navigateSafe(
                LimitsHomeMenuFragmentDirections.toCallLimitsInnerMenuFragment(
                    navArgs.homeScreenBO.deeplinkFaq.deeplink,
                    bo,
                ),
            )
        }
    }
}
