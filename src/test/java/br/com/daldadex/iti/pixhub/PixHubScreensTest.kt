/*
 * Starts each Pix hub activity under Robolectric with the intent the hub's own routes build, then
 * checks what it shows and where it goes. Each test first creates a PixHubTestFeature, which
 * initializes PixHub against a local MockWebServer and records host routes. start builds the
 * activity through its lifecycle and then calls settle, so that background work and posted UI
 * updates have run before assertions. Results are read from the next started intent, hub
 * preferences, the latest dialog, recorded route names and view bindings bound to the content
 * view's first child.
 */
package br.com.daldadex.iti.pixhub

import android.content.Intent
import android.view.View
import br.com.daldadex.iti.pixhub.PixHubTestFeature.Companion.EMAIL_KEY
import br.com.daldadex.iti.pixhub.PixHubTestFeature.Companion.settle
import br.com.daldadex.iti.pixhub.databinding.PixHubActivityHowToUseBinding
import br.com.daldadex.iti.pixhub.databinding.PixHubActivityHowWorksBinding
import br.com.daldadex.iti.pixhub.databinding.PixHubActivityPixHubBinding
import br.com.daldadex.iti.pixhub.databinding.PixHubActivityPixNewsWithdrawChangeBinding
import br.com.daldadex.iti.pixhub.databinding.PixHubActivityShortExplanationWhenNoKeysBinding
import br.com.daldadex.iti.pixhub.domain.usecase.SetPixHubShowedUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.SetShowWithdrawTutorialUseCase
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.pixhub.presentation.hub.PixHubActivity
import br.com.daldadex.iti.pixhub.presentation.intro.howworks.PixHubHowWorksActivity
import br.com.daldadex.iti.pixhub.presentation.intro.shortexplanation.PixHubShortExplanationWhenNoKeysActivity
import br.com.daldadex.iti.pixhub.presentation.news.howtousepix.PixHubHowToUseActivity
import br.com.daldadex.iti.pixhub.presentation.news.withdrawchange.PixNewsWithdrawChangeActivity
import br.com.daldadex.iti.pixhub.presentation.redirection.PixRedirectionActivity
import br.com.daldadex.iti.pixhub.routes.params.PixRedirectionParams
import br.com.daldadex.iti.pixhub.routes.params.WhatIsPixParams
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each screen of the hub started as the hub's routes open it, with its real layout and binding. */
@RunWith(RobolectricTestRunner::class)
class PixHubScreensTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Kept in a field so tearDown can stop the server after every test, including one whose
     * assertions failed.
     */
    private var feature: PixHubTestFeature? = null

    @After
    fun tearDown() {
        // The safe call skips the shutdown when a test never created a feature.
        feature?.close()
    }

    /**
     * setup drives create, start and resume; settle then waits for view-model work that runs off
     * the main thread.
     */
    private fun <T : AppCompatActivity> start(type: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /**
     * Pops the next intent the activity started from the shadow's queue, or null if none, so each
     * call consumes one intent.
     */
    private fun nextStarted(activity: AppCompatActivity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun `the entry opens the short explanation the first time a user without keys comes`() {
        // Assigned to the field for tearDown and kept locally for assertions; the default answers
        // reply with no keys, and fresh hub preferences make this the user's first visit.
        val feature = PixHubTestFeature().also { feature = it }
        val activity = start(
            PixRedirectionActivity::class.java,
            PixHub.getRoutes().openRedirection(context, PixRedirectionParams(openReceivePix = false))
        )

        // Redirection with no keys on a first visit forwards to the short explanation, marks the
        // hub as shown and finishes itself.
        assertEquals(PixHubShortExplanationWhenNoKeysActivity::class.java.name, nextStarted(activity)?.component?.className)
        assertTrue(feature.hubPreferences.getBoolean(SetPixHubShowedUseCase.KEY_PIX_HUB_SHOWED, false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the entry opens the hub with the user's keys`() {
        val feature = PixHubTestFeature().also { feature = it }
        // Set before starting the activity; the dispatcher reads answers on each request, so the
        // keys call returns one email key.
        feature.answers["/dictbff/keys"] = EMAIL_KEY
        val activity = start(
            PixRedirectionActivity::class.java,
            PixHub.getRoutes().openRedirection(context, PixRedirectionParams(openReceivePix = false))
        )

        val next = nextStarted(activity)
        assertEquals(PixHubActivity::class.java.name, next?.component?.className)
        // The forwarded intent is started for real to check that the hub opens with those keys and
        // does not finish itself.
        val hub = start(PixHubActivity::class.java, next!!)
        assertTrue(hub.isFinishing.not())
    }

    @Test
    fun `the entry tells that pix is off when its toggle is off`() {
        val feature = PixHubTestFeature().also { feature = it }
        // With the Pix flow toggle answered false, redirection is expected to show a dialog and
        // start no activity.
        feature.answers["/pix/toggle/dict"] = """{"is_pix_flow":false}"""
        val activity = start(
            PixRedirectionActivity::class.java,
            PixHub.getRoutes().openRedirection(context, PixRedirectionParams(openReceivePix = false))
        )

        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(null, nextStarted(activity))
    }

    @Test
    fun `the hub hands its buttons on to the host's routes`() {
        val feature = PixHubTestFeature().also { feature = it }
        // The hub is started directly from homeIntent, so the redirection rules are skipped.
        val hub = start(PixHubActivity::class.java, PixHub.getRoutes().homeIntent(context, allowListEnabled = true))
        // The content view's first child is the inflated layout root, which the generated binding
        // needs to find its views.
        val binding = PixHubActivityPixHubBinding.bind(hub.findViewById<View>(android.R.id.content).let {
            (it as android.view.ViewGroup).getChildAt(0)
        })

        assertTrue(binding.btTransfer.isEnabled)
        // The click handlers call the host routes; settle lets anything they post run before the
        // recorded names are checked.
        binding.btTransfer.performClick()
        binding.btReceive.performClick()
        settle()

        // Only membership is checked, not order; "inApp" comes from the in-app notification
        // registration rather than from either button.
        assertTrue("transfer" in feature.routes)
        assertTrue("keys" in feature.routes)
        assertTrue("inApp" in feature.routes)
    }

    @Test
    fun `the short explanation shows its onboarding`() {
        // Assigned straight to the field because the test only needs the hub initialized and
        // closed afterwards.
        feature = PixHubTestFeature()
        val activity = start(
            PixHubShortExplanationWhenNoKeysActivity::class.java,
            Intent(context, PixHubShortExplanationWhenNoKeysActivity::class.java)
        )
        val root = (activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)

        assertEquals(View.VISIBLE, PixHubActivityShortExplanationWhenNoKeysBinding.bind(root).onboarding.visibility)
    }

    @Test
    fun `how pix works offers a user without keys to register one`() {
        val feature = PixHubTestFeature().also { feature = it }
        val activity = start(
            PixHubHowWorksActivity::class.java,
            PixHub.getRoutes().whatIsPix(context, WhatIsPixParams(hasKeys = false, isFirstAccess = true, isTransactionFlow = true))
        )
        val root = (activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)
        val binding = PixHubActivityHowWorksBinding.bind(root)

        assertEquals(View.VISIBLE, binding.btnRegisterKey.visibility)
        binding.btnRegisterKey.performClick()
        // The "route" extra is set only by the recording routes, so "registerKey" shows the button
        // went through getExternalIntent.
        assertEquals("registerKey", nextStarted(activity)?.getStringExtra("route"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `how to use pix offers a user without keys to create one`() {
        val feature = PixHubTestFeature().also { feature = it }
        val activity = start(PixHubHowToUseActivity::class.java, PixHub.getRoutes().getSecondaryIntent(context))
        val root = (activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)
        val binding = PixHubActivityHowToUseBinding.bind(root)

        assertEquals(View.VISIBLE, binding.btnCreateKey.visibility)
        binding.btnCreateKey.performClick()
        assertEquals("registerKey", nextStarted(activity)?.getStringExtra("route"))
    }

    @Test
    fun `the withdraw news is marked shown and goes on to the withdraw`() {
        val feature = PixHubTestFeature().also { feature = it }
        // Started with an explicit intent, not through a hub route.
        val activity = start(PixNewsWithdrawChangeActivity::class.java, Intent(context, PixNewsWithdrawChangeActivity::class.java))
        val root = (activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)

        // The tutorial flag is already written after start, before any click.
        assertTrue(feature.hubPreferences.getBoolean(SetShowWithdrawTutorialUseCase.KEY_WITHDRAW_TUTORIAL_SHOWN, false))
        PixHubActivityPixNewsWithdrawChangeBinding.bind(root).btnPixNewsDetails.performClick()
        // The details button leads to openWithdraw, whose intent carries route "withdraw", and the
        // news screen finishes.
        assertEquals("withdraw", nextStarted(activity)?.getStringExtra("route"))
        assertTrue(activity.isFinishing)
        assertFalse(feature.routes.isEmpty())
    }

    @Test
    fun `the hub offers a pix code found on the clipboard`() {
        feature = PixHubTestFeature()
        // The Pix code is placed on Robolectric's clipboard before the hub starts, because the hub
        // checks the clipboard while starting.
        val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("pix", "00020126360014br.gov.bcb.pix0114+5511999999999"))
        val hub = start(PixHubActivity::class.java, PixHub.getRoutes().homeIntent(context, allowListEnabled = true))

        // A fragment with this tag shows the hub offered the clipboard code in a bottom sheet.
        assertTrue(hub.supportFragmentManager.findFragmentByTag("tag_bottom_sheet") != null)
    }
}
