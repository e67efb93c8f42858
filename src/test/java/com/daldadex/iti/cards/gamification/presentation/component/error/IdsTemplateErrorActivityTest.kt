/*
 * Drives IdsTemplateErrorActivity under Robolectric, starting it from a model through the
 * activity's own createIntent and reading the views and result code it sets. The feature is
 * initialized first because the activity's theme and resources come from it. The private integers
 * mirror the activity's internal result codes, so the tests can tell which way out was taken:
 * primary button, secondary button, close action, or no action at all. A model without primary
 * button text checks that the fixed button layout is hidden.
 */
package com.daldadex.iti.cards.gamification.presentation.component.error

import android.app.Activity
import android.view.View
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.RecordingAnalytics
import com.daldadex.iti.cards.gamification.TestGamificationApi
import com.daldadex.iti.cards.gamification.core.init.CardsGamificationInitializer
import com.daldadex.iti.cards.gamification.testGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class IdsTemplateErrorActivityTest {

    // IdsTemplateErrorActivity's result codes (internal)
    private val dismissedByUser = 1
    /**
     * These values must match the activity's internal constants; if those constants change, the
     * assertions below fail even though the screen still works.
     */
    private val dismissedByClose = 3
    private val primaryButton = 5
    private val secondaryButton = 7

    @Before
    fun startFeature() {
        CardsGamificationInitializer.init(
            RuntimeEnvironment.getApplication(), TestGamificationApi { testGame() }, RecordingAnalytics(), R.style.Ids_Theme_Iti
        )
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are populated by
     * the time get() returns.
     */
    private fun start(model: IdsTemplateErrorModel): ActivityController<IdsTemplateErrorActivity> =
        Robolectric.buildActivity(
            IdsTemplateErrorActivity::class.java,
            IdsTemplateErrorActivity.createIntent(RuntimeEnvironment.getApplication(), model)
        ).setup()

    /**
     * The constructor is positional: title, description, image attribute, primary text, primary
     * icon attribute, secondary text, and a last value left null.
     */
    private val twoButtons = IdsTemplateErrorModel(
        "sem conexão", "verifique sua conexão", R.attr.business_cards_gamification_image_connection_error,
        "tentar de novo", R.attr.ids_icon_reload_base, "voltar", null
    )

    @Test
    fun `the error screen shows its message and the primary button answers with its code`() {
        val activity = start(twoButtons).get()
        assertEquals("verifique sua conexão", activity.findViewById<IdsText>(R.id.idsTextDescription).text.toString())
        val buttons = activity.findViewById<IdsFixedButtonLayout>(R.id.idsFixedButtonLayout)
        assertEquals(View.VISIBLE, buttons.visibility)

        // A click on the primary button both finishes the activity and sets the primary result
        // code.
        buttons.primaryButton.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(primaryButton, shadowOf(activity).resultCode)
    }

    @Test
    fun `each way out answers with its own code`() {
        var activity: Activity = start(twoButtons).get()
        // Right after setup, before any click, the result is already the user-dismissed code, so
        // leaving with back returns 1.
        assertEquals(dismissedByUser, shadowOf(activity).resultCode)

        // The secondary click replaces the default code with 7 on the same activity.
        activity.findViewById<IdsFixedButtonLayout>(R.id.idsFixedButtonLayout).secondaryButton.performClick()
        assertEquals(secondaryButton, shadowOf(activity).resultCode)

        // A new activity is needed because the previous one has already finished after the
        // secondary click.
        activity = start(twoButtons).get()
        // actionButton1 is the close action of the screen's toolbar, and it answers with code 3.
        activity.findViewById<View>(R.id.actionButton1).performClick()
        assertEquals(dismissedByClose, shadowOf(activity).resultCode)
    }

    @Test
    fun `without a primary text no button shows`() {
        // The primary text and primary icon are null here, while a secondary text is still given;
        // the whole button layout is gone regardless.
        val activity = start(
            IdsTemplateErrorModel("erro", "tente mais tarde", R.attr.business_cards_gamification_image_unexpected_error, null, null, "voltar", null)
        ).get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.idsFixedButtonLayout).visibility)
    }
}
