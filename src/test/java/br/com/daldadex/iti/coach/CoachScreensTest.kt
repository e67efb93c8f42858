/*
 * Walks through each coach screen under Robolectric: the start screen, the pager of steps and the
 * final screen, plus the two ways a load can fail. serve sends /coach/account-coach to the given
 * coach response and any /anim/ path to the animation body (a minimal Lottie by default). Every
 * other request gets an empty JSON object, and all of them are logged with method, path and body.
 * startedCoach serves the coachJson fixture and waits until the start screen's content is visible.
 * The other tests then navigate with the NavController directly and read each fragment's view
 * binding by reflection.
 */
package br.com.daldadex.iti.coach

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import br.com.daldadex.iti.coach.CoachTestFeature.Companion.LOTTIE
import br.com.daldadex.iti.coach.CoachTestFeature.Companion.currentFragment
import br.com.daldadex.iti.coach.CoachTestFeature.Companion.idle
import br.com.daldadex.iti.coach.CoachTestFeature.Companion.navController
import br.com.daldadex.iti.coach.CoachTestFeature.Companion.waitUntil
import br.com.daldadex.iti.coach.databinding.FragmentCoachFinalScreenBinding
import br.com.daldadex.iti.coach.databinding.FragmentCoachScreenBinding
import br.com.daldadex.iti.coach.databinding.FragmentCoachStartScreenBinding
import br.com.daldadex.iti.coach.presentation.home.CoachActivity
import br.com.daldadex.iti.coach.presentation.home.fragment.BaseCoachScreenFragment
import br.com.daldadex.iti.coach.presentation.home.fragment.CoachFinalScreenFragment
import br.com.daldadex.iti.coach.presentation.home.fragment.CoachScreenFragment
import br.com.daldadex.iti.coach.presentation.home.fragment.CoachStartScreenFragment
import com.daldadex.ids.components.IdsText
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class CoachScreensTest {

    private val feature = CoachTestFeature()
    /**
     * Entries are "METHOD path body" with the end trimmed, so a bodiless GET ends at its path;
     * copy-on-write because MockWebServer's thread writes them.
     */
    private val requests = CopyOnWriteArrayList<String>()

    private fun serve(coach: MockResponse, animation: MockResponse = MockResponse().setBody(LOTTIE)) {
        feature.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is read once here, while the request is dispatched, so later assertions
                // can match the POST payloads as plain text.
                requests += "${request.method} ${request.path} ${request.body.readUtf8()}".trim()
                return when {
                    request.path == "/coach/account-coach" -> coach
                    // orEmpty turns a null path into "" so that startsWith can still be called on
                    // it.
                    request.path.orEmpty().startsWith("/anim/") -> animation
                    else -> MockResponse().setBody("{}")
                }
            }
        }
    }

    @After
    fun tearDown() = feature.close()

    /**
     * Reads the private binding field by reflection because the fragments do not expose it. It
     * returns null while the current fragment is not a BaseCoachScreenFragment. The cast to B is
     * unchecked, so the caller must name the binding class that matches the fragment on screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B : androidx.viewbinding.ViewBinding> CoachActivity.screenBinding(): B? {
        val fragment = currentFragment() as? BaseCoachScreenFragment<*> ?: return null
        // getDeclaredField only searches BaseCoachScreenFragment itself, where binding is
        // declared, so it works for every subclass.
        val field = BaseCoachScreenFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
        return field.get(fragment) as B?
    }

    private fun startedCoach(): CoachActivity {
        serve(MockResponse().setBody(feature.coachJson()))
        // The start screen's view_group becomes visible only after its animation has loaded, which
        // is the state the tests need before they inspect or navigate.
        return feature.start().also { activity ->
            waitUntil { activity.screenBinding<FragmentCoachStartScreenBinding>()?.viewGroup?.visibility == View.VISIBLE }
        }
    }

    @Test
    fun startScreenShowsTheFetchedCoachOnceItsAnimationLoaded() {
        val activity = startedCoach()

        assertTrue(activity.currentFragment() is CoachStartScreenFragment)
        val binding = activity.screenBinding<FragmentCoachStartScreenBinding>()!!
        assertEquals(View.VISIBLE, binding.viewGroup.visibility)
        assertEquals(View.GONE, binding.shimmerLoading.root.visibility)
        assertEquals("Meet your account", binding.coachView.titleView.text.toString())
        assertTrue(binding.btStartCoach.primaryButton.isEnabled)
        assertEquals("GET /coach/account-coach", requests.first())
        // The start animation is fetched from the absolute URL that the fixture built from the
        // server's own address.
        assertTrue(requests.any { it.startsWith("GET /anim/start.json") })
        // The start button's tag is a hidden string: the click stops in its decoder, before navigating.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { binding.btStartCoach.primaryButton.performClick() }
        assertTrue(activity.currentFragment() is CoachStartScreenFragment)
    }

    @Test
    fun pagerShowsTheScreensInTheirOrderOnADarkBackground() {
        val activity = startedCoach()

        // Navigates through the controller with change_color=true, because the start button cannot
        // be used to get to the pager here.
        activity.navController().navigate(
            R.id.action_coachStartScreenFragment_to_coachScreenFragment,
            bundleOf("change_color" to true)
        )
        // The pager's first page is bound after the fragment itself, so the wait is for a tv_title
        // inside the pager.
        waitUntil { activity.screenBinding<FragmentCoachScreenBinding>()?.viewPagerCoach?.findViewById<IdsText>(R.id.tv_title) != null }

        assertTrue(activity.currentFragment() is CoachScreenFragment)
        val binding = activity.screenBinding<FragmentCoachScreenBinding>()!!
        // coachJson lists its two screens in reverse order (order 2, then 1), so two pages plus
        // Step 1 on the first page show that the pager sorts them by order.
        assertEquals(2, binding.viewPagerCoach.adapter?.itemCount)
        assertEquals(2, binding.indicator.getLength())
        assertEquals("Step 1", binding.viewPagerCoach.findViewById<IdsText>(R.id.tv_title).text.toString())
        assertFalse(binding.btPrevious.isEnabled)
        assertEquals("próxima página", binding.btNext.contentDescription)
        // Runs the main-thread work posted within the next second, so the background change that
        // change_color asks for has been applied before the window color is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(
            ContextCompat.getColor(activity, R.color.coach_dark_background),
            (activity.window.decorView.background as ColorDrawable).color
        )
        // The next button's tag is a hidden string: the click stops in its decoder.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { binding.btNext.performClick() }
    }

    @Test
    fun finalScreenShowsTheFinalScreenAndItsButtonLeavesForHome() {
        val activity = startedCoach()

        activity.navController().navigate(
            R.id.action_coachStartScreenFragment_to_coachFinalScreenFragment,
            bundleOf("change_color" to true)
        )
        // Only the main looper is run: the final screen's texts come from the coach that
        // startedCoach already loaded.
        idle()

        assertTrue(activity.currentFragment() is CoachFinalScreenFragment)
        val binding = activity.screenBinding<FragmentCoachFinalScreenBinding>()!!
        assertEquals("All set", binding.coachView.titleView.text.toString())
        assertEquals("Done", binding.btFinish.text.toString())
        // Tapping Done records the home route through the recording CoachExternalRoutes and
        // finishes the activity.
        binding.btFinish.performClick()
        assertEquals(listOf("home"), feature.routes)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCoachTheServerFailsIsReportedAndLeavesForHomeSayingSo() {
        // A 500 with no body, which the coach reports as "Body is null" in the error POST checked
        // below.
        serve(MockResponse().setResponseCode(500))

        val activity = feature.start(showError = true)
        // The home route and the error POST happen separately, so waiting on only one of them
        // could assert before the other has arrived.
        waitUntil { feature.routes.isNotEmpty() && requests.any { it.startsWith("POST") } }

        assertEquals(listOf("home"), feature.routes)
        assertTrue(activity.isFinishing)
        assertTrue(requests.contains("""POST /coach/error {"error":"Body is null"}"""))
        assertEquals("não foi possível abrir o coach", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCoachWhoseAnimationCantBeReadIsReportedAndLeavesForHomeSilently() {
        // The coach loads, but the animation body is not valid Lottie JSON, so this failure comes
        // from reading the animation and not from the network.
        serve(MockResponse().setBody(feature.coachJson()), animation = MockResponse().setBody("not an animation"))

        val activity = feature.start(showError = false)
        waitUntil { feature.routes.isNotEmpty() && requests.any { it.startsWith("POST") } }

        assertEquals(listOf("home"), feature.routes)
        assertTrue(activity.isFinishing)
        // Only "Exception" is matched, because the rest of the reported message comes from the
        // animation parser.
        assertTrue(requests.any { it.startsWith("POST /coach/error") && it.contains("Exception") })
        // With showError false, the failure is still reported and routed home, but no toast is
        // shown.
        assertEquals(null, ShadowToast.getLatestToast())
    }
}
