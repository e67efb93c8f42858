/*
 * Tests PrepaidHubAdapter's view types and click handling on a themed AppCompatActivity. row
 * replaces the adapter's cards, then creates and binds the holder for position 0 and returns its
 * view for clicking. Clicks show up either as the next activity started on the Robolectric shadow,
 * with a "prepaid_params" extra or an action string, or as names appended to feature.opened. The
 * listener chain shares one OnClickItemHandler backed by the test data's repository.
 */
package br.com.daldadex.iti.prepaid

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidParams
import br.com.daldadex.iti.prepaid.domain.model.dto.migration.MigrationStatus
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickItemButtonHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickItemHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickWarningItemHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardHubListenerImpl
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidHubAdapter
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidHubViewType
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import com.daldadex.ids.components.IdsText
import com.elrerix.bottomsheet.BottomSheetView
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrepaidHubAdapterTest {

    private lateinit var feature: PrepaidTestFeature
    private lateinit var activity: AppCompatActivity
    private lateinit var adapter: PrepaidHubAdapter
    private lateinit var parent: FrameLayout

    @Before
    fun setUp() {
        feature = PrepaidTestFeature()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.IdsTheme)
        activity = controller.setup().get()
        // Rows are inflated into a parent with the IdsTheme context so their themed components
        // resolve.
        parent = FrameLayout(ContextThemeWrapper(activity, R.style.IdsTheme))
        // One handler serves both row clicks and button clicks.
        val itemHandler = OnClickItemHandler(PrepaidCardShownAdvantagesUseCase(PrepaidTestData(feature).repository))
        val listener = PrepaidCardHubListenerImpl(itemHandler, OnClickItemButtonHandler(itemHandler), OnClickWarningItemHandler())
        // Starts with a non-zero balance; the zero-balance test changes isBalanceZero before
        // binding.
        adapter = PrepaidHubAdapter(activity, provideAnalytics(activity), listener, isBalanceZero = false)
    }

    @After
    fun tearDown() = feature.close()

    /** Binds [card] as the hub's only row and gives its view. */
    private fun row(card: PrepaidCardBO, vararg others: PrepaidCardBO): View {
        // Replaces the whole list, so calling row again drops the earlier cards; the others only
        // change state that depends on the full list.
        adapter.setCards(listOf(card, *others))
        // The holder is created with the view type of position 0, so it matches the card being
        // bound.
        val holder = adapter.createHolder(parent, adapter.getItemViewType(0))
        adapter.bindHolder(holder, 0)
        return holder.itemView
    }

    /**
     * nextStartedActivity removes the intent it returns; null means no activity has been started
     * since the last check.
     */
    private fun nextParams(): PrepaidParams? =
        shadowOf(activity).nextStartedActivity?.getParcelableExtra("prepaid_params")

    @Test
    fun eachCardIsShownWithTheLayoutOfItsTypeAndStatus() {
        adapter.setCards(
            listOf(
                PrepaidCardBO(type = PrepaidCardType.RECURRING, status = PrepaidCardStatus.BLOCKED),
                PrepaidCardBO(type = PrepaidCardType.PLASTIC, status = PrepaidCardStatus.CREATED, enableUnlock = true),
                PrepaidCardBO(type = PrepaidCardType.PLASTIC, status = PrepaidCardStatus.CREATED),
                PrepaidCardBO(type = PrepaidCardType.INFO_BANNER, status = PrepaidCardStatus.NOT_CREATED, migrationStatus = MigrationStatus.HAS_ITAU_CARD_ORDER),
                PrepaidCardBO(type = PrepaidCardType.LOADING, status = PrepaidCardStatus.NOT_CREATED)
            )
        )

        // The order follows the cards above: a blocked recurring card still uses the normal
        // virtual layout, and a created plastic card is "on the way" with enableUnlock and "in
        // production" without it.
        assertEquals(
            listOf(
                PrepaidHubViewType.VIRTUAL_CARD_NORMAL,
                PrepaidHubViewType.PHYSICAL_CARD_CREATED_ON_THE_WAY,
                PrepaidHubViewType.PHYSICAL_CARD_CREATED_IN_PRODUCTION,
                PrepaidHubViewType.MIGRATION_CARD_OUT_THE_THE_WAVE,
                PrepaidHubViewType.SHIMMER_LOADING_CARD
            ),
            (0 until adapter.itemCount).map { PrepaidHubViewType.values()[adapter.getItemViewType(it)] }
        )
    }

    @Test
    fun accessingTheRecurringCardOpensThePrepaidCardScreenWithTheCard() {
        val view = row(PrepaidCardBO(cardId = 4L, type = PrepaidCardType.RECURRING, status = PrepaidCardStatus.NORMAL))

        view.findViewById<View>(R.id.btAccessVirtualCard).performClick()

        val card = nextParams()!!.prepaidParams!!
        // The started screen gets the row's card id and type through its parcelable params.
        assertEquals(4L, card.cardId)
        assertEquals(PrepaidCardType.RECURRING, card.cardType)
    }

    @Test
    fun aNewPlasticCardIsRequestedOnTheMultipleCardFlow() {
        val view = row(PrepaidCardBO(type = PrepaidCardType.PLASTIC, status = PrepaidCardStatus.NOT_CREATED))

        view.findViewById<View>(R.id.btNewPhysicalCard).performClick()

        // A new plastic card opens the multiple-card flow with both fields after the name null;
        // compare "8:tracking" for a card in production.
        assertEquals("multipleCard:null:null", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aPlasticCardInProductionIsTracked() {
        val view = row(PrepaidCardBO(cardId = 8L, type = PrepaidCardType.PLASTIC, status = PrepaidCardStatus.CREATED))

        view.findViewById<View>(R.id.idb_track).performClick()

        assertEquals("multipleCard:8:tracking", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aRecurringCardNotCreatedOpensTheCardRequestUntilTheAdvantagesWereShown() {
        val view = row(PrepaidCardBO(type = PrepaidCardType.RECURRING, status = PrepaidCardStatus.NOT_CREATED))

        view.findViewById<View>(R.id.btAccessVirtualCard).performClick()

        // Before the advantages are shown, the recurring card request opens with shouldCreateCard
        // false.
        assertEquals(false, nextParams()!!.shouldCreateCard)
    }

    @Test
    fun theMigrationBannerShowsItsStatusAndOpensItsFlow() {
        val tracking = row(PrepaidCardBO(type = PrepaidCardType.INFO_BANNER, status = PrepaidCardStatus.NOT_CREATED, migrationStatus = MigrationStatus.HAS_ITAU_CARD_ORDER))
        // The banner title depends on the migration status.
        assertEquals("prepaid migration card tracking title", tracking.findViewById<IdsText>(R.id.txt_title).text.toString())
        tracking.performClick()

        val onTheWave = row(PrepaidCardBO(type = PrepaidCardType.INFO_BANNER, status = PrepaidCardStatus.NOT_CREATED, migrationStatus = MigrationStatus.NEAR_MIGRATION))
        assertEquals("prepaid migration card on the wave title d14", onTheWave.findViewById<IdsText>(R.id.txt_title).text.toString())
        // With the NEAR_MIGRATION status the click goes through btn_continue, not the row itself.
        onTheWave.findViewById<View>(R.id.btn_continue).performClick()

        val outside = row(PrepaidCardBO(type = PrepaidCardType.INFO_BANNER, status = PrepaidCardStatus.NOT_CREATED, migrationStatus = MigrationStatus.OUTSIDE_OF_MIGRATION))
        outside.performClick()

        // One name per click above, in click order: the tracking banner, then the continue button,
        // then the outside banner.
        assertEquals(listOf("debitMigration:true", "deeplinkHome", "multipleCardList"), feature.opened)
    }

    @Test
    fun aWarningCardOpensItsDetailsAndItsChatHelpUnlessEveryCardIsInWarning() {
        val warning = PrepaidCardBO(type = PrepaidCardType.PLASTIC, status = PrepaidCardStatus.WARNING)
        val view = row(warning)
        view.findViewById<View>(R.id.tvGoToWarningInfo).performClick()
        // The warning details open the prepaid card screen with this card's type.
        assertEquals(PrepaidCardType.PLASTIC, nextParams()!!.prepaidParams!!.cardType)

        view.findViewById<View>(R.id.btChatHelp).performClick()
        // Chat help goes to the FAQ, not to a new activity.
        assertEquals("prepaidFaq", feature.opened.last())

        val allWarning = row(warning, warning.copy(type = PrepaidCardType.RECURRING))
        // When every card in the list is in warning, the chat help button is hidden.
        assertEquals(View.GONE, allWarning.findViewById<View>(R.id.btChatHelp).visibility)
    }

    @Test
    fun withAZeroBalanceAccessingTheCardFirstAsksToAddMoneyWhoseButtonsStopAtTheirAnalyticsHiddenTag() {
        // Has to be set before row binds the card for the zero-balance path to apply.
        adapter.isBalanceZero = true
        val view = row(PrepaidCardBO(cardId = 4L, type = PrepaidCardType.RECURRING, status = PrepaidCardStatus.NORMAL))

        // With a zero balance, the click shows the add-money sheet instead of opening the card.
        view.findViewById<View>(R.id.btAccessVirtualCard).performClick()
        val sheet = activity.supportFragmentManager.findFragmentByTag("") as BottomSheetView
        assertEquals("title alert modal zero balance", sheet.requireView().findViewById<TextView>(R.id.tvConfirmationTitle).text.toString())
        try {
            // This test expects the click to throw an ArrayIndexOutOfBoundsException rather than
            // finish.
            sheet.requireView().findViewById<View>(R.id.prepaid_loading_button).performClick()
            fail("the access was tracked")
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The check ties the throw to the analytics Action companion object.
            assertTrue(e.stackTrace.any { it.className.endsWith("analytics.domain.model.itau.Action\$Companion") })
        }

        // No activity was started, either by the first click or by the sheet's button.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
