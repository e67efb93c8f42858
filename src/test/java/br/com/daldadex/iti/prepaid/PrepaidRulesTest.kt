/*
 * Checks prepaid rules that sit outside the hub view model. These are the use cases that pick
 * which card to open, the once-per-card recurring incentive, the warning-list extension and two
 * detail views inflated under Robolectric. Use cases that need storage run on the PrepaidTestData
 * repository, so their state lives in the feature's preferences file. The view tests wrap the app
 * in IdsTheme, attach a listener and feed data. They then measure and lay out the RecyclerView, so
 * its rows exist before any click is simulated.
 */
package br.com.daldadex.iti.prepaid

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.prepaid.domain.model.ManageCardType
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidHubItemVO
import br.com.daldadex.iti.prepaid.domain.model.vo.SwitchManageCardV0
import br.com.daldadex.iti.prepaid.domain.usecase.GetCardToShowPasswordUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.GetPhysicalCardForDetailsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.GetVirtualCardForDetailsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.ShowRecurringIncentiveUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.virtualplayer.GetVirtualPlayersUseCase
import br.com.daldadex.iti.prepaid.feat.detail.adapter.ManageCardPrepaidCard
import br.com.daldadex.iti.prepaid.feat.detail.views.ManageCardView
import br.com.daldadex.iti.prepaid.feat.detail.views.virtualplayer.VirtualPlayerView
import br.com.daldadex.iti.prepaid.feat.detail.views.virtualplayer.VirtualPlayerViewClickHandler
import br.com.daldadex.iti.prepaid.feat.extensions.isWarningList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrepaidRulesTest {

    private lateinit var feature: PrepaidTestFeature
    /**
     * Rebuilt per test on the fresh feature, so the incentive records start empty in every test.
     */
    private lateinit var data: PrepaidTestData

    @Before
    fun setUp() {
        feature = PrepaidTestFeature()
        data = PrepaidTestData(feature)
    }

    @After
    fun tearDown() = feature.close()

    /**
     * Builds business objects directly, so these tests skip the response mapping that the hub
     * tests go through.
     */
    private fun card(type: PrepaidCardType, status: PrepaidCardStatus, id: Long) = PrepaidCardBO(cardId = id, type = type, status = status)

    @Test
    fun theCardsToOpenAreFoundByTypeAndStatus() {
        val cards = listOf(
            card(PrepaidCardType.RECURRING, PrepaidCardStatus.WARNING, 1),
            card(PrepaidCardType.PLASTIC, PrepaidCardStatus.CREATED, 2),
            card(PrepaidCardType.RECURRING, PrepaidCardStatus.BLOCKED, 3)
        )

        // The only plastic card is CREATED, and the physical-card lookup is expected to find none.
        assertNull(GetPhysicalCardForDetailsUseCase().execute(cards))
        // Of the two recurring cards, the BLOCKED one (id 3) is expected, not the WARNING one (id
        // 1).
        assertEquals(3L, GetVirtualCardForDetailsUseCase().execute(cards)?.cardId)
        // The CREATED plastic card (id 2) is the one expected for showing the password.
        assertEquals(2L, GetCardToShowPasswordUseCase().execute(cards)?.cardId)
    }

    @Test
    fun theRecurringIncentiveIsShownOnceForEachCard() = runBlocking {
        val useCase = ShowRecurringIncentiveUseCase(data.repository)

        // The first ask for card 10 is true and records the card, so the second ask is false. Card
        // 11 has no record yet, so it is true.
        assertTrue(useCase("10").first())
        assertFalse(useCase("10").first())
        assertTrue(useCase("11").first())
    }

    @Test
    fun aListIsAWarningListWhenAllItsCardsAfterTheBannerAreInWarning() {
        val banner = PrepaidCardBO(type = PrepaidCardType.INFO_BANNER, status = PrepaidCardStatus.NOT_CREATED)
        val warning = card(PrepaidCardType.PLASTIC, PrepaidCardStatus.WARNING, 1)

        // A banner first, then WARNING cards of both types, makes a warning list.
        assertTrue(listOf(banner, warning, warning.copy(type = PrepaidCardType.RECURRING)).isWarningList())
        // A single WARNING card with no banner in front is expected not to count.
        assertFalse(listOf(warning).isWarningList())
        // One NORMAL card among them is enough to make the list not a warning list.
        assertFalse(listOf(warning, card(PrepaidCardType.RECURRING, PrepaidCardStatus.NORMAL, 2)).isWarningList())
    }

    @Test
    fun theManageCardRowsFlipTheirSwitchesAndOpenTheOthers() {
        // The themed wrapper lets the view inflate with the theme it needs under Robolectric.
        val context = ContextThemeWrapper(feature.app, R.style.IdsTheme)
        val view = ManageCardView(context)
        // Typed Any so that switch events and row-type clicks go into one list, in the order they
        // happen.
        val clicked = mutableListOf<Any>()
        view.setManageOnClickListener(object : ManageCardPrepaidCard {
            override fun onItemClick(item: PrepaidHubItemVO) { clicked += item.type }
            override fun onSwitchClick(item: SwitchManageCardV0) { clicked += item }
        })
        // The BLOCKED status is what leaves the block row's switch checked.
        view.setupManageCardList(
            PrepaidCardStatus.BLOCKED,
            mutableListOf(PrepaidHubItemVO("L", "Block", ManageCardType.CARD_BLOCK), PrepaidHubItemVO("?", "Help", ManageCardType.NONE))
        )
        val list = view.findViewById<RecyclerView>(R.id.rvManageCardList)
        // A RecyclerView creates no child rows until it is measured and laid out. The exact 1000
        // by 2000 pixel spec gives room for both rows, so getChildAt(0) and getChildAt(1) return
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)

        val blockSwitch = list.getChildAt(0).findViewById<SwitchCompat>(R.id.swHubItem)
        assertTrue(blockSwitch.isChecked)
        // Clicking the checked switch unchecks it and reports false together with CARD_BLOCK.
        blockSwitch.performClick()
        // Clicking the whole second row goes to onItemClick, which records the row's type.
        list.getChildAt(1).performClick()

        assertEquals(listOf(SwitchManageCardV0(false, ManageCardType.CARD_BLOCK), ManageCardType.NONE), clicked)
    }

    @Test
    fun aBlockRowRefreshedWithTheCardsNewStatusReportsNoToggle() {
        val view = ManageCardView(ContextThemeWrapper(feature.app, R.style.IdsTheme))
        val clicked = mutableListOf<SwitchManageCardV0>()
        view.setManageOnClickListener(object : ManageCardPrepaidCard {
            override fun onItemClick(item: PrepaidHubItemVO) = Unit
            override fun onSwitchClick(item: SwitchManageCardV0) { clicked += item }
        })
        // Starts as NORMAL, so the block switch is unchecked at first.
        view.setupManageCardList(PrepaidCardStatus.NORMAL, mutableListOf(PrepaidHubItemVO("L", "Block", ManageCardType.CARD_BLOCK)))
        val list = view.findViewById<RecyclerView>(R.id.rvManageCardList)
        val layout = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 2000)
        }
        layout()

        // A new status plus a new layout rebinds the row with its switch checked. This change made
        // in code must not reach onSwitchClick, so clicked stays empty.
        view.setCardStatus(PrepaidCardStatus.BLOCKED)
        layout()

        assertTrue(list.getChildAt(0).findViewById<SwitchCompat>(R.id.swHubItem).isChecked)
        assertEquals(emptyList<SwitchManageCardV0>(), clicked)
    }

    @Test
    fun theVirtualCardsPartnersAreListedAndOpened() {
        val view = VirtualPlayerView(ContextThemeWrapper(feature.app, R.style.IdsTheme))
        val opened = mutableListOf<String>()
        view.setClickHandler(object : VirtualPlayerViewClickHandler {
            override fun onPlayerClick(title: String, url: String) { opened += "$title $url" }
        })
        // The players come from the repository use case and the list fills asynchronously, so
        // waitUntil polls until the adapter holds two items.
        view.setPlayers(GetVirtualPlayersUseCase(data.repository)())
        PrepaidTestFeature.waitUntil { view.findViewById<RecyclerView>(R.id.rv_virtual_player).adapter?.itemCount == 2 }
        val list = view.findViewById<RecyclerView>(R.id.rv_virtual_player)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)

        // Clicking the second row's action button hands that row's title and link to the handler.
        list.getChildAt(1).findViewById<View>(R.id.idb_brand_action_button).performClick()

        // The divider on the second row, the last one, is expected to be INVISIBLE.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById<View>(R.id.id_brand_divider).visibility)
        assertEquals(listOf("Uber https://www.uber.com"), opened)
    }
}
