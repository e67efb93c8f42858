/*
 * Checks how a wayout is configured and launched. The redirect activity turns a modularization
 * source into a WayoutActivity start, and the spec builder stores screens and trackers per source
 * in WayoutContext. That configuration is global: buildWayoutSpec records the configs,
 * WayoutApi.start launches with a source, and the wayoutScreenConfig and wayoutTrackerConfig
 * delegates read them back through a source lambda. The ACCREDITATION configs asserted in the
 * first test are expected to exist without the test building them.
 */
package com.daldadex.iti.features.wayout

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.daldadex.iti.features.wayout.capture.WayoutActivity
import com.daldadex.iti.features.wayout.initializer.WayoutApi
import com.daldadex.iti.features.wayout.initializer.WayoutSource
import com.daldadex.iti.features.wayout.modularization.ModularizationSource
import com.daldadex.iti.features.wayout.modularization.WayOutRedirectActivity
import com.daldadex.iti.features.wayout.spec.delegate.wayoutScreenConfig
import com.daldadex.iti.features.wayout.spec.delegate.wayoutTrackerConfig
import com.daldadex.iti.features.wayout.spec.internals.buildWayoutSpec
import com.daldadex.iti.features.wayout.spec.internals.context.WayoutContext
import com.daldadex.iti.features.wayout.spec.screens.LoadingWayoutScreen
import com.daldadex.iti.features.wayout.spec.track.LoadingWayoutTracker
import com.daldadex.iti.features.wayout.spec.track.WayoutTrack
import com.daldadex.iti.features.wayout.spec.track.fromAction
import android.content.Context
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WayoutSpecTest {

    /**
     * The application context is shared by the intent and by the spec builder.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun redirectOpensWayoutWithTheAccreditationScreens() {
        // The redirect reads its source from the MODULARIZATION_SOURCE extra. The next test shows
        // that leaving it out throws during setup.
        val intent = Intent(context, WayOutRedirectActivity::class.java)
            .putExtra("MODULARIZATION_SOURCE", ModularizationSource.ACCREDITATION)
        val activity = Robolectric.buildActivity(WayOutRedirectActivity::class.java, intent).setup().get()

        // nextStartedActivity takes the intent the redirect started during setup.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WayoutActivity::class.java.name, started.component?.className)
        // ModularizationSource.ACCREDITATION arrives as NavigateWayout.Source.ACCREDITATION under
        // the EXTRA_KEY_WAYOUT_SOURCE_MAP key.
        assertEquals(NavigateWayout.Source.ACCREDITATION, started.getSerializableExtra("EXTRA_KEY_WAYOUT_SOURCE_MAP"))
        // The redirect finishes itself once it has started the wayout.
        assertTrue(activity.isFinishing)

        val config = WayoutContext.getScreenConfig(NavigateWayout.Source.ACCREDITATION)!!
        val toAnalyze = config.hasDocumentToAnalyzeConfig!!.config
        assertEquals(R.drawable.wayout_documents, toAnalyze.imageView)
        assertEquals(R.string.module_wayout_receive_document_title, toAnalyze.title)
        assertEquals(R.string.accreditation_wayout_has_document_to_analyze_screen_description, toAnalyze.description)
        val success = config.successConfig!!.config
        assertEquals(R.drawable.wayout_success, success.imageView)
        assertEquals(R.string.module_wayout_success_section_title, success.title)
        // The success screen reuses the description string of the has-document-to-analyze screen.
        assertEquals(R.string.accreditation_wayout_has_document_to_analyze_screen_description, success.description)
    }

    @Test
    fun redirectWithoutSourceFails() {
        // Without the source extra, building the redirect fails with IllegalArgumentException
        // instead of starting anything.
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(WayOutRedirectActivity::class.java).setup()
        }
    }

    @Test
    fun screensAndTrackersAreKeptPerSourceAndANullLeavesTheEarlierOne() {
        var tracked = 0
        val tracker = object : LoadingWayoutTracker {
            // tracked counts how often the block passed to fromAction runs. The test expects 1
            // after a single trackScreenOpen call.
            override fun trackScreenOpen(): WayoutTrack = fromAction { tracked++ }
        }
        val screen = object : LoadingWayoutScreen {
            override fun Context.getHeaderText(): Int? = R.string.module_wayout_loading_header
            override fun Context.getSubtitleRes(): Int? = R.string.module_wayout_loading_title_
            override fun Context.getBodyRes(): Int? = R.string.module_wayout_loading_description
            // The footer is null so the test can see that a missing resource does not stop the
            // other values from being read.
            override fun Context.getFooterRes(): Int? = null
            override fun Context.getMessages(): List<String> = listOf("a tip")
        }
        // The second call passes nulls, and the assertions below still find the screen and tracker
        // from the first call. A null therefore does not overwrite an earlier entry.
        val scope = context.buildWayoutSpec {
            showLoadingWayout(screen, tracker)
            showLoadingWayout(null, null)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // WayoutSource.Loan is started as NavigateWayout.Source.LOAN, and the delegates below look
        // up their configs under that key.
        WayoutApi.start(activity, WayoutSource.Loan, scope)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NavigateWayout.Source.LOAN, started.getSerializableExtra("EXTRA_KEY_WAYOUT_SOURCE_MAP"))
        // The source lambda picks the stored entry, and the selector picks the screen config
        // within it. The title comes from getSubtitleRes and the description from getBodyRes, not
        // from getHeaderText.
        val loading by wayoutScreenConfig({ NavigateWayout.Source.LOAN }) { loadingWayoutScreenConfig }
        assertEquals(R.string.module_wayout_loading_title_, loading!!.title)
        assertEquals(R.string.module_wayout_loading_description, loading!!.description)
        assertEquals(listOf("a tip"), loading!!.tips)
        // The tracker stored by the first showLoadingWayout call is returned, so calling it runs
        // the counting block.
        val loadingTracker by wayoutTrackerConfig({ NavigateWayout.Source.LOAN }) { loadingWayoutTracker }
        loadingTracker!!.trackScreenOpen()
        assertEquals(1, tracked)
        // A null source gives a null config instead of an error.
        val none by wayoutScreenConfig({ null }) { loadingWayoutScreenConfig }
        assertNull(none)
    }
}
