/*
 * Lists the inner components of one limits home component passed in the navigation arguments.
 * `onViewCreated` stores the root view, then sets up the header with the component's title and its
 * FAQ and back actions, the info banner, and the list. Tapping a row navigates to the shimmer
 * screen with that row's inner component order as a string. The tracker records clicks on the
 * header icon and on back.
 */
package br.com.daldadex.iti.limits.presentation.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.InnerScreenComponentBO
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

/**
 * A limits home component with several inner components: lists them; a tap opens the ownership list of that
 * inner component's order.
 */
class LimitsInnerMenuFragment : LimitsFragment(R.layout.fragment_limits_inner_menu), LimitsComponent {

    private val navArgs by navArgs<LimitsInnerMenuFragmentArgs>()

    private val tracker by inject<LimitsTracker>()

    private lateinit var rootView: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the setup calls below, which all look up views through it.
        rootView = view
        setupHeader()
        setupBanner()
        setupRecyclerView()
    }

    override fun onFocusRequested() {
        // `requireView` throws IllegalStateException when the fragment has no view, so this works
        // only while the view exists.
        requireView()
            .findViewById<IdsNavigationHeader>(R.id.nh_limits_inner_menu)
            .updateAccessibilityOrder()
    }

    private fun setupHeader() = rootView.findViewById<IdsNavigationHeader>(R.id.nh_limits_inner_menu)
        .apply {
            setTitleSmall(navArgs.screenComponentBO.title)
            // The FAQ icon records the click first, then opens the home's FAQ link from the
            // arguments.
            setFirstIconClick {
                tracker.trackHeaderIconClick()
                router.openExternal(context, navArgs.faqDeepLink)
            }
            // Back from the header is recorded, then goes through the same `handleBack` the
            // fragment uses.
            setOnBackClick {
                tracker.trackBackClick()
                handleBack()
            }
        }

    private fun setupBanner() = rootView.findViewById<IdsNotificationBanner>(R.id.nbLimitsInnerMenu)
        .apply {
            setDescription(navArgs.screenComponentBO.info)
            setIconLeft(getString(R.string.ids_icon_info))
        }

    private fun createDataItem(inner: InnerScreenComponentBO) = object : IdsActionDataItem {
        // Each row uses the None data item view, with the title as label and the nullable
        // description as subtext.
        override fun getDataItemView(): DataItemView = None(
            label = inner.title,
            subText = inner.description,
        )
    }

    private fun setupRecyclerView() {
        // The same list feeds the adapter and the click lookup, so a row's index maps back to the
        // inner component shown at that position.
        val innerComponents = navArgs.screenComponentBO.innerComponents
        rootView.findViewById<RecyclerView>(R.id.rv_limits_inner_menu).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // The click callback gives the row index, which is used to find the inner component
            // and pass its order as a string. For example, an entry with order 3 sends "3".
            adapter = IdsActionListAdapter(
                dataItem = innerComponents.map { createDataItem(it) },
                iconResource = null,
            ) { _, index ->
                navigateSafe(
                    LimitsInnerMenuFragmentDirections.callLimitsShimmerFragment(innerComponents[index].order.toString())
                )
            }
        }
    }
}
