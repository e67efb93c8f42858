/*
 * Drives the visibility, loading indicator and content of the hub banner section from a
 * banner-list state. resolveBinding hands off to bindSection, which records the state and sets
 * section and title visibility. On success, initBanner binds just the first banner through the
 * adapter, routes its action to the activity and tracks its tag. On error, it tracks a retry view
 * instead.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.delegates

import android.view.View
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.databinding.HubBannerSectionBinding
import br.com.daldadex.iti.creditcard.features.hub.data.model.BannerData
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.HubActivity
import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.BannerAdapter
import com.daldadex.ids.components.IdsMainBanner
import kotlin.reflect.KProperty

internal class BannersDelegate(
    private val bannerEnabled: Boolean,
    private val bannerAdapter: BannerAdapter,
    private val tracker: HubTracker
) {
    private var bannerState: State<List<BannerData>>? = null

    fun resolveBinding(thisRef: HubActivity, property: KProperty<*>, state: State<List<BannerData>>): HubBannerSectionBinding {
        return bindSection(state, thisRef)
    }

    private fun bindSection(
        state: State<List<BannerData>>,
        activity: HubActivity
    ) = activity.binding.sectionBanner.apply {
        bannerState = state
        // For example, a Loading state with banners enabled keeps the section visible so the
        // loading indicator can show, while Error or a disabled flag removes it.
        root.visibility = if (bannerEnabled && state !is State.Error) View.VISIBLE else View.GONE
        // The title appears only when there is at least one banner, so loading and empty results
        // hide it.
        bannerTitle.visibility = if (state is State.Success && state.data.isNotEmpty()) View.VISIBLE else View.GONE
        banner.setLoading(state is State.Loading)

        if (state is State.Success) {
            initBanner(this@BannersDelegate, activity, state.data)
        } else if (state is State.Error) {
            tracker.trackView("HubRetryErroBanner")
        }
    }

    private fun HubBannerSectionBinding.initBanner(
        delegate: BannersDelegate,
        activity: HubActivity,
        data: List<BannerData>
    ): IdsMainBanner {
        // This relies on bindSection having set root visibility first. With banners enabled and an
        // empty success list, root is VISIBLE at this point and becomes GONE below.
        val isBannerVisible = root.visibility == View.VISIBLE
        root.visibility = if (isBannerVisible && data.isNotEmpty()) View.VISIBLE else View.GONE

        // Only the first banner is bound and tracked, and an empty list leaves the banner view
        // untouched.
        data.firstOrNull()?.let {
            // The action callback passes code, label, URL and closeHub through unchanged to the
            // activity.
            delegate.bannerAdapter.setData(it)
                .setAction { code, requestLabel, redirectUrl, closeHub ->
                    activity.executeBannerAction(code, requestLabel, redirectUrl, closeHub)
                }
                .bind(banner)
            delegate.tracker.trackView(it.trackingTag)
        }

        return banner
    }

    interface BannerAction
}
