package com.daldadex.iti.features.prepaid

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.prepaid.PrepaidTestFeature
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidParams
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.features.prepaid.PrepaidTestData.Companion.idle
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidAddressDTO
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidHubAddressActivity
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity
import com.daldadex.iti.features.prepaid.presentation.delete.deleted.PrepaidDeletedPlasticCardActivity
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqActivity
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqDetailsActivity
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueActivity
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardActivity
import com.daldadex.iti.features.prepaid.presentation.unlockedcard.PrepaidUnlockedCardActivity
import com.daldadex.iti.features.prepaid.presentation.createcardsucess.PrepaidCardPhysicalSuccessActivity
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = PrepaidTestApplication::class)
class PrepaidCardScreensTest {

    private lateinit var data: PrepaidTestData
    private var feature: PrepaidTestFeature? = null

    @Before
    fun setUp() {
        data = PrepaidTestData()
    }

    @After
    fun tearDown() {
        data.close()
        feature?.close()
    }

    /** The prepaid card screen the flows go back to comes from the iti-prepaid feature, started by its entry call. */
    private fun startPrepaidFeature() = PrepaidTestFeature().also { feature = it }

    private fun <T : android.app.Activity> start(type: Class<T>, extras: Intent.() -> Unit = {}) =
        Robolectric.buildActivity(type, Intent(data.app, type).apply(extras)).setup().get()

    @Test
    fun `unlocking the arrived card simulates and confirms the unlock, then opens the unlocked screen`() {
        data.answers["simulateUnlockCard"] = { Any() }
        data.answers["unlockCard"] = { Any() }
        val screen = start(PrepaidUnlockCardActivity::class.java) { putExtra("CardIdToUnlock", 7L) }

        screen.findViewById<LoadingButton>(R.id.btUnlockCard).btWithLoading.performClick()
        idle()

        assertEquals(listOf("simulateUnlockCard", "unlockCard"), data.calls.map { it.first })
        assertEquals(listOf<Any?>(7L), data.called("simulateUnlockCard").single().second)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PrepaidUnlockedCardActivity::class.java.name, next.component?.className)
        assertEquals(7L, next.getLongExtra("CardIdToUnlock", 0))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `an unlock that fails opens the system error screen and keeps the card locked`() {
        data.answers["simulateUnlockCard"] = { throw IllegalStateException("down") }
        val screen = start(PrepaidUnlockCardActivity::class.java) { putExtra("CardIdToUnlock", 7L) }

        screen.findViewById<LoadingButton>(R.id.btUnlockCard).btWithLoading.performClick()
        idle()

        assertEquals(emptyList<Any>(), data.called("unlockCard"))
        assertEquals(10077, shadowOf(screen).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun `a card whose issue expired can report that it never came`() {
        val screen = start(PrepaidUnlockCardActivity::class.java) {
            putExtra("CardIdToUnlock", 7L); putExtra("IssuedExpiredKey", true)
        }

        screen.findViewById<Button>(R.id.btNotCame).performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PrepaidNeverCameActivity::class.java.name, next.component?.className)
        assertEquals(7L, next.getLongExtra("card_id_key", 0))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the unlocked screen leads to the card's details on the prepaid card screen`() {
        val prepaid = startPrepaidFeature()
        val screen = start(PrepaidUnlockedCardActivity::class.java) { putExtra("CardIdToUnlock", 7L) }

        screen.findViewById<Button>(R.id.btn_access_details).performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals("prepaid", next.action)
        val params = next.getParcelableExtra<PrepaidParams>("prepaid_params")
        assertEquals(7L, params?.prepaidParams?.cardId)
        assertEquals(listOf("prepaid"), prepaid.opened)
    }

    @Test
    fun `a card that never came can be cancelled, and help leads to the hub`() {
        val screen = start(PrepaidNeverCameActivity::class.java) { putExtra("card_id_key", 7L) }

        screen.findViewById<Button>(R.id.btCancel).performClick()
        val cancel = shadowOf(screen).nextStartedActivity
        assertEquals(PrepaidCardCancelActivity::class.java.name, cancel.component?.className)
        assertEquals(7L, cancel.getLongExtra("CARD_ID_KEY", 0))

        screen.findViewById<Button>(R.id.btHelp).performClick()
        assertEquals("test.createHubIntent", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun `cancelling the card simulates and confirms the deletion, then shows the card deleted`() {
        data.answers["simulateCancelCard"] = { Any() }
        data.answers["cancelCard"] = { Any() }
        val screen = start(PrepaidCardCancelActivity::class.java) { putExtra("CARD_ID_KEY", 7L) }

        screen.findViewById<Button>(R.id.btCancel).performClick()
        idle()

        assertEquals(listOf<Any?>(7L), data.called("simulateCancelCard").single().second)
        assertEquals(1, data.called("cancelCard").size)
        assertEquals(PrepaidDeletedPlasticCardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `a deletion the service refuses shows the plastic card's delete error`() {
        data.answers["simulateCancelCard"] = {
            throw HttpException(Response.error<Any>(422, """{"code":"D1"}""".toResponseBody()))
        }
        val screen = start(PrepaidCardCancelActivity::class.java) { putExtra("CARD_ID_KEY", 7L) }

        screen.findViewById<Button>(R.id.btCancel).performClick()
        idle()

        val error = shadowOf(screen).nextStartedActivityForResult
        assertEquals(GenericErrorActivity::class.java.name, error.intent.component?.className)
        assertEquals(774, error.requestCode)
        assertEquals(screen.getString(R.string.prepaid_delete_card_error_message), error.intent.getStringExtra("keyDescription"))
    }

    @Test
    fun `closing the card deleted screen goes back to the prepaid card screen`() {
        val prepaid = startPrepaidFeature()
        val screen = start(PrepaidDeletedPlasticCardActivity::class.java)

        screen.findViewById<Button>(R.id.btClosePlastic).performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals("prepaid", next.action)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(listOf("prepaid"), prepaid.opened)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the success screen's button goes back to the prepaid card screen`() {
        startPrepaidFeature()
        val screen = start(PrepaidCardPhysicalSuccessActivity::class.java) { putExtra("KEY_IS_REISSUE", true) }

        assertEquals(screen.getString(R.string.prepaid_card_reissued), screen.findViewById<TextView>(R.id.tvTitle).text)
        screen.findViewById<Button>(R.id.btClose).performClick()

        assertEquals("prepaid", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun `the FAQ lists its questions and opens the answer of the tapped one`() {
        val screen = start(PrepaidCardFaqActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvPrepaidFaq)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val questions = screen.resources.getStringArray(R.array.prepaid_faq_list)
        val answers = screen.resources.getStringArray(R.array.prepaid_faq_response)

        assertEquals(questions.size, list.adapter?.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PrepaidCardFaqDetailsActivity::class.java.name, next.component?.className)
        assertEquals(questions[1], next.getStringExtra("ask_extra_key"))
        assertEquals(answers[1], next.getStringExtra("response_extra_key"))
        assertEquals(2, next.getIntExtra("question_position_key", 0))

        val details = Robolectric.buildActivity(PrepaidCardFaqDetailsActivity::class.java, next).setup().get()
        assertEquals(answers[1], details.findViewById<TextView>(R.id.tvFaqAnswer).text)
    }

    @Test
    fun `the address screen offers the person's main address and keeps it for the card before the password`() {
        data.answers["createDeliveryAddress"] = { Any() }
        val screen = start(PrepaidHubAddressActivity::class.java) {
            putExtra("CARD_ID_KEY", 7L); putExtra("REASON_ID_KEY", 3L); putExtra("REISSUE_KEY_ID", true)
        }
        idle()
        val list = screen.findViewById<RecyclerView>(R.id.rvAddresses)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        val shown = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvAddressInfo).text
        assertTrue(shown.toString(), shown.startsWith("Rua A"))
        screen.findViewById<Button>(R.id.btConfirmAddress).performClick()
        idle()

        assertEquals(
            PrepaidAddressDTO("Rua A", "Sao Paulo", "ap 1", null, "Centro", "10", "01310100", "SP"),
            data.called("createDeliveryAddress").single().second.single()
        )
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PrepaidPasswordCreationActivity::class.java.name, next.component?.className)
        assertEquals(7L, next.getLongExtra("CARD_ID_KEY", 0))
        assertTrue(next.getBooleanExtra("REISSUE_KEY_ID", false))
    }

    @Test(expected = ArrayIndexOutOfBoundsException::class)
    fun `the reissue screen stops at its hidden header subtitle`() {
        start(PrepaidRequestReissueActivity::class.java) { putExtra("CARD_ID_KEY", 7L) }
    }
}
