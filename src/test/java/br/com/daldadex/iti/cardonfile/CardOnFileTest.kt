/*
 * Starts card on file with a Retrofit service builder aimed at a MockWebServer, plus fakes for
 * routes, session and feature toggles. It then tests the register card screen and its view model:
 * action resolution, BIN checks, scoring, the validation toggle, and the card number and CVV text
 * watchers. Each test instance initializes the feature in its init block, so the Koin graph it
 * reads holds this instance's server and validationOn. Asynchronous view model work is awaited by
 * waitUntil, and server answers are queued before the call that consumes them.
 */
package br.com.daldadex.iti.cardonfile

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.SpannableStringBuilder
import br.com.daldadex.iti.cardonfile.data.model.CardNumber
import br.com.daldadex.iti.cardonfile.data.model.CardOnFileSourceMap
import br.com.daldadex.iti.cardonfile.data.session.SessionManager
import br.com.daldadex.iti.cardonfile.data.session.SessionType
import br.com.daldadex.iti.cardonfile.di.CardOnFileKoinContext
import br.com.daldadex.iti.cardonfile.domain.error.InvalidCardNumber
import br.com.daldadex.iti.cardonfile.init.CardOnFileFeature
import br.com.daldadex.iti.cardonfile.init.CardOnFileParams
import br.com.daldadex.iti.cardonfile.routes.CardOnFileExternalRoutes
import br.com.daldadex.iti.cardonfile.ui.activity.registercard.RegisterCardActivity
import br.com.daldadex.iti.cardonfile.ui.fragment.carddatawatcher.CardCvvTextWatcher
import br.com.daldadex.iti.cardonfile.ui.fragment.carddatawatcher.CardNumberTextWatcher
import br.com.daldadex.iti.cardonfile.ui.viewmodel.RegisterCardViewModel
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.elrerix.core.masks.validation.DocumentChecker
import com.google.android.material.textfield.TextInputEditText
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class CardOnFileTest {

    /**
     * Started at construction, so createService can take its base URL from it.
     */
    private val server = MockWebServer().apply { start() }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read by the toggle fake at each check; it affects only feat_cardonfile_validarCartao.
     */
    private var validationOn = true

    init {
        CardOnFileFeature.initialize(
            CardOnFileParams(
                context = app,
                serviceApiBuilder = object : ServiceApiBuilder {
                    // A new Retrofit per service, all on this server's root, so request paths
                    // appear as the API declares them.
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                externalRoutes = object : CardOnFileExternalRoutes {
                    override fun buildCardRegisteredIntent(
                        context: Context, cardId: String, cardNumber: String, cardBrand: CardNumber, sourceMap: CardOnFileSourceMap?
                    ) = Intent("registered").putExtra("cardId", cardId)
                    override fun hubIntent(context: Context) = Intent("hub")
                    override fun cardsListIntent(context: Context) = Intent("cardsList")
                },
                sessionManager = object : SessionManager {
                    override fun getSessionType() = SessionType.PF
                    override fun isLogged() = true
                    override fun getCardType() = "CREDIT"
                    override fun getSessionId() = "session-1"
                },
                featureToggleRepository = object : FeatureToggleRepository {
                    // Every other feature id answers true.
                    override fun isFeatureEnabled(featureId: String) = featureId != "feat_cardonfile_validarCartao" || validationOn
                }
            )
        )
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each test fetches the view model once and keeps it for all its steps.
     */
    private fun viewModel(): RegisterCardViewModel = CardOnFileKoinContext.getKoinInstance().koin.get()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            // idleFor advances the paused main looper's clock by 100 ms, so delayed posts run as
            // well as queued ones before each check.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (condition()) return
            // Up to 200 rounds; on timeout it returns quietly and the assertion reports.
            Thread.sleep(25)
        }
    }

    @Test
    fun theAppsCardOnFileActionOpensTheRegisterCardScreen() {
        // Setting the package limits resolution to this app's manifest, where the action must
        // point at RegisterCardActivity.
        val intent = Intent("br.com.daldadex.iti.cardonfile.open").setPackage(app.packageName)
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(RegisterCardActivity::class.java.name, resolved?.activityInfo?.name)

        // The SOURCE_MAP extra "HUB" is read into the activity's sourceMap enum.
        val activity = Robolectric.buildActivity(RegisterCardActivity::class.java, intent.putExtra("SOURCE_MAP", "HUB")).setup().get()
        assertEquals(CardOnFileSourceMap.HUB, activity.sourceMap)
        activity.navigateToHub()
        // navigateToHub starts the intent built by the hubIntent fake and finishes the screen.
        assertEquals("hub", shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCardNumberIsCheckedByItsBinAndAShortOneIsRefusedWithoutAsking() {
        val viewModel = viewModel()
        // 4111 has fewer than six digits, so it is refused as InvalidCardNumber and no request is
        // sent.
        viewModel.validCardNumber("4111")
        waitUntil { viewModel.validBinLiveData.value != null }
        assertTrue((viewModel.validBinLiveData.value as StateError).error is InvalidCardNumber)
        assertEquals(0, server.requestCount)

        server.enqueue(MockResponse().setBody("""{"brand":"visa","issuer":"Bank"}"""))
        // With the spaces removed, the first six digits, 411111, form the BIN in the request path.
        viewModel.validCardNumber("4111 1111 1111 1111")
        waitUntil { viewModel.validBinLiveData.value is StateSuccess }
        assertEquals("/cardonfile/bins/411111", server.takeRequest().path)
        assertEquals("visa", (viewModel.validBinLiveData.value as StateSuccess).data.brand)
        // A successful BIN answer also marks the number valid.
        assertTrue(viewModel.cardNumberValid)
    }

    @Test
    fun aMaskedNumberWithFewerThanSixDigitsIsRefusedWithoutAsking() {
        val viewModel = viewModel()
        // The mask's space does not count: "4111 1" holds only five digits and is refused like a
        // short number.
        viewModel.validCardNumber("4111 1")
        waitUntil { viewModel.validBinLiveData.value != null }
        assertTrue((viewModel.validBinLiveData.value as StateError).error is InvalidCardNumber)
    }

    @Test
    fun everyPastedCardNumberIsGroupedInBlocks() {
        val field = TextInputEditText(android.view.ContextThemeWrapper(app, br.com.daldadex.iti.managecards.R.style.Ids_Theme_Iti))
        field.addTextChangedListener(CardNumberTextWatcher(field) { _, _ -> })
        // setText fires the watcher, which inserts a space after every four digits:
        // 4111111111111111 becomes 4111 1111 1111 1111.
        field.setText("4111111111111111")
        assertEquals("4111 1111 1111 1111", field.text.toString())
        // Clearing first lets the second paste start from an empty field.
        field.setText("")
        field.setText("5555555555554444")
        assertEquals("5555 5555 5555 4444", field.text.toString())
    }

    @Test
    fun theScoreTakesTheSessionsCardTypeWhenTheCardHasNoToken() {
        server.enqueue(MockResponse().setBody("""{"valid":true}"""))
        val viewModel = viewModel()
        // The number is set directly, with no BIN lookup, so no card token is present when
        // scoring.
        viewModel.setCardNumber("4111 1111 1111 1111")

        viewModel.fetchScore()
        waitUntil { viewModel.scoreLiveData.value is StateSuccess }

        // With no token, the body's card_type comes from the session fake's getCardType, CREDIT.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"card_type\":\"CREDIT\""))
    }

    @Test
    fun addingTheCardsValidationIsRefusedWhenValidatingIsOff() {
        // Set before the view model is fetched and used, so the toggle is already off when it is
        // checked.
        validationOn = false
        val viewModel = viewModel()

        viewModel.addLimitCard()

        // The disabled state is already set when addLimitCard returns, and no request went out.
        assertTrue(viewModel.addLimitCardLiveData.value is StateDisabled<*>)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun theSecurityCodeIsCompleteFromThreeDigitsAndDocumentsNeedValidCheckDigits() {
        val results = mutableListOf<Boolean>()
        val field = TextInputEditText(android.view.ContextThemeWrapper(app, br.com.daldadex.iti.managecards.R.style.Ids_Theme_Iti))
        val watcher = CardCvvTextWatcher(field) { _, valid -> results += valid }
        // Each call reports once: two digits are incomplete, three complete.
        watcher.afterTextChanged(SpannableStringBuilder("12"))
        watcher.afterTextChanged(SpannableStringBuilder("123"))
        assertEquals(listOf(false, true), results)

        // 529.982.247-25 passes, while the same number ending in 4 fails, so the check digits are
        // verified and not just the mask.
        assertTrue(DocumentChecker.isValid("529.982.247-25"))
        assertFalse(DocumentChecker.isValid("529.982.247-24"))
    }
}
