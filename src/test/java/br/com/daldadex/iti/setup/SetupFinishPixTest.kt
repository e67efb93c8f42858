/*
 * Each case starts FinishPixActivity with the four server screens and one
 * CreatePixKeyResponse.Success, then reads the HandleSuccess extra of the FinishActivity it
 * starts. The key type, status, night-window flag and date decide which screen is chosen and how
 * its {pix key} and {date} placeholders are filled.
 */
package br.com.daldadex.iti.setup

import android.content.Intent
import br.com.daldadex.iti.setup.data.pix.service.CreatePixKeyResponse
import br.com.daldadex.iti.setup.domain.common.successmodel.HandleSuccess
import br.com.daldadex.iti.setup.domain.pix.model.FinishScreenType
import br.com.daldadex.iti.setup.domain.pix.model.FinishScreensBO
import br.com.daldadex.iti.setup.presentation.common.success.FinishActivity
import br.com.daldadex.iti.setup.presentation.pix.finish.FinishPixActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

/** The pix setup's finish screen: it picks the server's finish text by the created key's state and opens the success screen. */
@RunWith(RobolectricTestRunner::class)
class SetupFinishPixTest {

    /**
     * The activity runs inside the signed-in session that this rule sets up.
     */
    @get:Rule
    val signedIn = SignedInSession()

    private val feature = SetupTestFeature()

    /**
     * One screen per finish type, each with a title, a subtitle, an empty field and its screen
     * name tag.
     */
    private val screens = arrayListOf(
        FinishScreensBO(FinishScreenType.SUCCESS_PIX_KEY_CREATE, "Key created", "Your key {pix key} is ready", "", "ChaveCriada"),
        FinishScreensBO(FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE, "Random key", "Copy it", "", "ChaveAleatoria"),
        FinishScreensBO(FinishScreenType.SUCCESS_PENDING_PIX_CREATE, "Soon", "Your key {pix key} is on its way", "", "ChavePendente"),
        FinishScreensBO(FinishScreenType.SUCCESS_ORDER_CLAIM, "Claim", "Answer by {date}", "", "Reivindicacao")
    )

    @After
    fun stop() = feature.close()

    /**
     * Returns null when the activity starts nothing or starts something other than FinishActivity,
     * so a state with no matching screen shows up as null rather than as a failure.
     */
    private fun success(response: CreatePixKeyResponse.Success): HandleSuccess? {
        val intent = Intent(RuntimeEnvironment.getApplication(), FinishPixActivity::class.java)
            .putParcelableArrayListExtra("argsPixCustom", screens)
            .putExtra("argsCreatePixResult", response)
        val activity = Robolectric.buildActivity(FinishPixActivity::class.java, intent).setup().get()
        val next = shadowOf(activity).nextStartedActivity ?: return null
        if (next.component?.className != FinishActivity::class.java.name) return null
        return next.getParcelableExtra("SetupOnSuccess")
    }

    /**
     * Builds a successful creation for a given key, type and status; all other fields are fixed
     * except the night-window flag and the date.
     */
    private fun key(type: CreatePixKeyResponse.KeyType, status: CreatePixKeyResponse.KeyStatus, key: String, night: Boolean = false, date: String = "") =
        CreatePixKeyResponse.Success(key, type, status, false, "", "", null, isNightWindow = night, date = date)

    @Test
    fun `a created CPF key shows its screen with its texts`() {
        val shown = success(key(CreatePixKeyResponse.KeyType.CPF, CreatePixKeyResponse.KeyStatus.ENTRY_CREATED, "12345678901"))!!

        assertEquals("Key created", shown.header.title)
        // Outside the night window, the subtitle keeps its {pix key} placeholder as the server
        // sent it.
        assertEquals("Your key {pix key} is ready", shown.header.subtitle)
        assertEquals("ChaveCriada", shown.screenNameTag)
        // Outside the night window there is no suffix tag.
        assertEquals("", shown.suffixScreenNameTag)
    }

    @Test
    fun `a created random key gets the copy card with the raw key`() {
        val shown = success(key(CreatePixKeyResponse.KeyType.EVP, CreatePixKeyResponse.KeyStatus.ENTRY_CREATED, "5f1e-evp"))!!

        assertEquals("Copy it", shown.header.subtitle)
        // The random-key screen shows a copy card without an icon, holding the key exactly as
        // returned.
        assertNull(shown.container.iconRes)
        assertEquals("5f1e-evp", shown.container.copyValue)
    }

    @Test
    fun `in the night window the pending screen shows a CPF key formatted, drops a random key and marks the exit`() {
        val cpf = success(key(CreatePixKeyResponse.KeyType.CPF, CreatePixKeyResponse.KeyStatus.ENTRY_CREATED, "12345678901", night = true))!!
        // In the night window a created key uses the pending screen, and an eleven-digit CPF is
        // shown grouped 3.3.3-2, as 123.456.789-01.
        assertEquals("Your key 123.456.789-01 is on its way", cpf.header.subtitle)
        // The night window adds this suffix to the screen name tag.
        assertEquals("JanelaNoturna", cpf.suffixScreenNameTag)

        val random = success(key(CreatePixKeyResponse.KeyType.EVP, CreatePixKeyResponse.KeyStatus.ENTRY_CREATED, "5f1e-evp", night = true))!!
        // A random key is not shown; the placeholder and the space before it are removed.
        assertEquals("Your key is on its way", random.header.subtitle)
    }

    @Test
    fun `an ownership claim shows its date, and a state with no screen opens no success`() {
        val claim = success(key(CreatePixKeyResponse.KeyType.EMAIL, CreatePixKeyResponse.KeyStatus.OWNERSHIP_OPEN, "a@b.c", date = "2026-12-20"))!!
        // An open ownership claim uses the claim screen and fills {date} from the ISO date,
        // written in day/month/year order.
        assertEquals("Answer by 20/12/2026", claim.header.subtitle)

        // A portability claim has no screen in the list, so no success screen opens.
        assertNull(success(key(CreatePixKeyResponse.KeyType.EMAIL, CreatePixKeyResponse.KeyStatus.PORTABILITY_OPEN, "a@b.c")))
    }
}
