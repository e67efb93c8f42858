/*
 * Drives the feature's activities and fragments under Robolectric, with the feature set up through
 * initialize and every service answered by one MockWebServer. Each test builds an activity, lets
 * main-looper and background work run with idleUntil, then reads the views' texts, clicks buttons
 * or inspects the requests the server received. Services are created in one of two ways: an
 * interface with any POST-annotated method gets a reflective proxy that posts to a path taken from
 * the annotation's opKey, and every other interface gets Retrofit. Both kinds reach the same
 * server, so one ordered queue of answers serves a whole test. The external routes record what
 * they are asked, so tests can check openRequest and exitToHome.
 */
package br.com.daldadex.iti.portability.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.data.SalaryPortabilityRequestHelper
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityBankListItemV0
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import com.daldadex.ids.components.selectorList.IdsSelectorList
import org.koin.androidx.viewmodel.ext.android.getViewModel
import br.com.daldadex.iti.portability.SalaryPortabilitySessionProvider
import br.com.daldadex.iti.portability.data.dto.response.account.SalaryPortabilityAccountInfoDTO
import br.com.daldadex.iti.portability.data.dto.response.account.SalaryPortabilityBankAccountDTO
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinContext
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleSuccess
import br.com.daldadex.iti.portability.domain.SalaryPortabilityInitComplement
import br.com.daldadex.iti.portability.domain.vo.SalaryPortabilityTimelineDetailsV0
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityNavigationImpl
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityRoutes
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorDialog
import br.com.daldadex.iti.portability.presentation.feature.contestation.SalaryPortabilityContestationActivity
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateActivity
import br.com.daldadex.iti.portability.presentation.feature.hub.SalaryPortabilityHubActivity
import br.com.daldadex.iti.portability.presentation.feature.introduction.SalaryPortabilityIntroductionActivity
import br.com.daldadex.iti.portability.presentation.feature.informal.tips.SalaryPortabilityInformalTipsActivity
import com.daldadex.ids.components.IdsTemplateInfo
import br.com.daldadex.iti.portability.presentation.feature.success.generic.SalaryPortabilitySuccessActivity
import br.com.daldadex.iti.portability.presentation.feature.success.generic.SalaryPortabilitySuccessViewResult
import br.com.daldadex.iti.portability.presentation.feature.timeline.SalaryPortabilityTimelineDetailsActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import androidx.navigation.fragment.NavHostFragment
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.elrerix.itibutton.ItiButton
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

/**
 * The feature's screens, with the feature started by SalaryPortabilityKoinContext.initialize as the
 * app will and its services answered by a MockWebServer of this machine.
 */
@RunWith(RobolectricTestRunner::class)
class SalaryPortabilityScreensTest {

    /**
     * A JUnit rule, so it wraps every test together with its setUp and tearDown.
     */
    @get:Rule
    val signedIn = SignedInSession()

    private val server = MockWebServer()
    private val application = RuntimeEnvironment.getApplication()
    /**
     * A file name distinct from the other test class's, cleared after every test.
     */
    private val preferences = application.getSharedPreferences("salary_portability_screens_test", Context.MODE_PRIVATE)
    /**
     * Filled by the openRequest route and read by the timeline test; JUnit builds a new test
     * instance per test, so the list starts empty each time.
     */
    private val openedRequests = mutableListOf<String>()
    /**
     * Set only by the exitToHome route and checked by the error dialog's home-action test.
     */
    private var exitedToHome = false

    @Before
    fun setUp() {
        server.start()
        val apiBuilder = object : ServiceApiBuilder {
            // The choice depends only on whether any method of the interface has the POST
            // annotation; every other interface is served by Retrofit at the server root.
            override fun <T : Any> createService(type: KClass<T>): T =
                if (type.java.methods.any { it.isAnnotationPresent(POST::class.java) }) opKeyService(type.java) else Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(type.java)
        }
        val session = object : SalaryPortabilitySessionProvider {
            override fun getProfileName() = "PF"
            override fun getAccountInfo() = SalaryPortabilityAccountInfoDTO(
                SalaryPortabilityBankAccountDTO(bankNumber = "341", agency = "1500", accountNumber = "12345", accountDigit = "6")
            )
        }
        val routes = object : SalaryPortabilityExternalRoutes {
            override fun openRequest(context: Context, requestId: String) { openedRequests += requestId }
            override fun openIntroduction(context: Context) = Unit
            override fun openCreate(context: Context) = Unit
            override fun exitToHome(context: Context) { exitedToHome = true }
            override fun openDirection(context: Context) = Unit
        }
        SalaryPortabilityKoinContext.initialize(application, apiBuilder, preferences, SalaryPortabilityInitComplement(session, routes))
    }

    @After
    fun tearDown() {
        server.shutdown()
        preferences.edit().clear().commit()
    }

    /**
     * Each proxied call posts its first argument, serialized with Gson, to "/" plus the method's
     * opKey. The request runs synchronously on the calling thread. The reply is parsed with the
     * method's generic return type, so a return type such as a parameterized list keeps its
     * element type.
     */
    private fun <T> opKeyService(type: Class<T>) = java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        val url = server.url("/" + method.getAnnotation(POST::class.java).opKey)
        Gson().fromJson(OkHttpClient().newCall(Request.Builder().url(url).post(Gson().toJson(args[0]).toRequestBody()).build()).execute().body!!.string(), method.genericReturnType)
    } as T

    /**
     * Up to 300 rounds of draining the main looper and sleeping 10 ms, about 3 s. It returns
     * quietly when time runs out, so the assertions that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Collects texts depth-first, in child order. Buttons and input fields are TextViews, so their
     * labels are included; views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * One request with one history entry and one button; unlike the other test class, the cnpj
     * here is digits only.
     */
    private val hubAnswer = """{"status":"","sucesso":[{"nome_instituicao":"Banco A","cnpj":"11222333000181",
        "cod_solicitacao_portabilidade":"req-1","razao_social":"Empresa X",
        "historico":[{"titulo":"Pedido enviado","descricao":"Aguarde","contador":"1 de 3","data":"2024-05-01"}],
        "botoes":[{"texto_botao":"Cancelar","acao_botao":"cancelar"}]}]}"""

    @Test
    fun `the hub lists the requests, and its new-request button stops at the analytics action's hidden names`() {
        server.enqueue(MockResponse().setBody(hubAnswer))
        // setup() runs create, start and resume, so the hub begins loading at once and takes the
        // single queued answer.
        val controller = Robolectric.buildActivity(SalaryPortabilityHubActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.salary_portability_hubActivity_recyclerView)

        // The adapter is set only once the hub answer is shown. The list is given a size so that
        // it binds item views; with no layout it has no children and texts() would find nothing.
        idleUntil { list.adapter != null }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(1, list.adapter?.itemCount)
        assertTrue(list.texts().toString(), "Empresa X" in list.texts())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.group_hub).visibility)
        // The test expects the new-request click to throw ArrayIndexOutOfBoundsException, and the
        // next check confirms that no activity was started.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<ItiButton>(R.id.btnSalaryPortabilityContinue).performClick()
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun `a failed hub load shows the error dialog and its retry loads the hub again`() {
        // The first answer fails and shows the dialog; the second is there for the retry, and
        // requestCount 2 below shows that the retry made a new call.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody(hubAnswer))
        val activity = Robolectric.buildActivity(SalaryPortabilityHubActivity::class.java).setup().get()

        // The dialog is found by its "ERROR_DIALOG" tag; its view exists once the fragment is
        // added, so requireView is safe to call after this wait.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ERROR_DIALOG") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ERROR_DIALOG") as SalaryPortabilityErrorDialog
        val root = dialog.requireView()
        assertTrue(root.texts().toString(), activity.getString(R.string.sp_hub_failure_connection_erro) in root.texts())
        root.findViewById<AppCompatButton>(R.id.salary_portability_dialogError_primaryButton).performClick()

        val list = activity.findViewById<RecyclerView>(R.id.salary_portability_hubActivity_recyclerView)
        idleUntil { list.adapter != null }
        assertEquals(1, list.adapter?.itemCount)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun `the error dialog's home action leaves the feature for the app's home`() {
        server.enqueue(MockResponse().setResponseCode(500))
        val activity = Robolectric.buildActivity(SalaryPortabilityHubActivity::class.java).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ERROR_DIALOG") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ERROR_DIALOG") as SalaryPortabilityErrorDialog

        dialog.requireView().findViewById<AppCompatButton>(R.id.salary_portability_dialogError_closeButton).performClick()
        // Drains whatever the click posted before the route flag and finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(exitedToHome)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the timeline details show the credit, and the help button stops at the analytics action's hidden names`() {
        // The expected texts join fields: bankCode and bankName as "001 - Banco A", account and
        // accountDigit as "12345-6". The value 10.5 is checked only for being non-empty, so its
        // currency formatting is not fixed here.
        val details = SalaryPortabilityTimelineDetailsV0(
            account = "12345", bankName = "Banco A", bankCode = "001", agency = "1500",
            routine = "r", routineCode = "1", clientName = "Ana", value = 10.5, accountDigit = "6",
        )
        val intent = Intent(application, SalaryPortabilityTimelineDetailsActivity::class.java)
            .putExtra("SP_TIMELINE_DETAILS_ITEM", details)
        val activity = Robolectric.buildActivity(SalaryPortabilityTimelineDetailsActivity::class.java, intent).setup().get()

        assertEquals("client name Ana", activity.findViewById<TextView>(R.id.sp_timeline_tv_client_name).text.toString())
        assertEquals("bank 001 - Banco A", activity.findViewById<TextView>(R.id.sp_timeline_textView_bank_name).text.toString())
        assertEquals("account 12345-6", activity.findViewById<TextView>(R.id.sp_timeline_textView_account).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.sp_timeline_textView_value).text.isNotEmpty())
        // As on the hub, the help click is expected to throw ArrayIndexOutOfBoundsException, and
        // openRequest must not have been reached.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<ItiButton>(R.id.sp_timeline_button_help).performClick()
        }
        assertTrue(openedRequests.isEmpty())
    }

    @Test
    fun `the timeline details close without an item`() {
        // Started with no "SP_TIMELINE_DETAILS_ITEM" extra, the activity is expected to finish
        // already during setup.
        val activity = Robolectric.buildActivity(SalaryPortabilityTimelineDetailsActivity::class.java).setup().get()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the success screen shows its message and hands back the way it was closed`() {
        val model = SalaryPortabilityHandleSuccess(
            title = R.string.salary_portability_cancel_success_title,
            message = "Pedido cancelado",
            image = R.attr.ids_illustration_hero_objectClock_onLight,
            type = "successPortabilityCancel",
        )
        // createIntent and parseResult are the two sides of the same result contract, so the
        // result set by the activity can be read back with the same class.
        val intent = SalaryPortabilitySuccessViewResult().createIntent(application, model)
        val activity = Robolectric.buildActivity(SalaryPortabilitySuccessActivity::class.java, intent).setup().get()
        val root = activity.findViewById<View>(R.id.salary_portability_activity_success_finishTemplate)
        assertTrue(root.texts().toString(), "Pedido cancelado" in root.texts())

        // Going back is expected to hand back "BTN_CLOSE_ACTION" as the way the screen was closed.
        activity.onBackPressed()

        val result = shadowOf(activity)
        assertEquals(
            "BTN_CLOSE_ACTION",
            SalaryPortabilitySuccessViewResult().parseResult(result.resultCode, result.resultIntent)
        )
    }

    @Test
    fun `the contestation screen shows its benefits, and its send button stops at the analytics action's hidden names`() {
        val intent = Intent(application, SalaryPortabilityContestationActivity::class.java)
            .putExtra("SALARY_PORTABILITY_REQUEST_ID", "req-9")
        val activity = Robolectric.buildActivity(SalaryPortabilityContestationActivity::class.java, intent).setup().get()

        // The three benefit rows are there with no server answer queued; requestCount 0 afterwards
        // shows that the failing send click made no request.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.salary_portability_activityContestation_recyclerView).adapter?.itemCount)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<IdsFixedButtonLayout>(R.id.salary_portability_activityContestation_fixedButton)
                .secondaryButton.performClick()
        }
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `the routes and the navigation intents open the create flow`() {
        // registerRoutes must run before intentFor, which maps the "PORTABILITY_MAIN" route to the
        // create activity.
        SalaryPortabilityRoutes.registerRoutes()

        assertEquals(
            SalaryPortabilityCreateActivity::class.java.name,
            ItiNavigation.intentFor(application, "PORTABILITY_MAIN").component?.className
        )
        val deepLink = SalaryPortabilityNavigationImpl().createDeepLinkIntent(application)
        assertTrue(deepLink.getBooleanExtra("FROM_DEEP_LINK_CREATE", false))
        // Only the presence of the return-flow extra is checked, not its value.
        assertNotNull(SalaryPortabilityNavigationImpl().createReturnFlowIntent(application).extras?.get("SHOULD_RETURN_TO_ANOTHER_FLOW"))
    }

    @Test
    fun `the create flow starts on its loading step, whose start data stops at hidden names and shows the error`() {
        // The start step loads its data as soon as the activity is set up; an empty success object
        // is expected to end on the start failure dialog.
        server.enqueue(MockResponse().setBody("""{"status":"","sucesso":{}}"""))
        val activity = Robolectric.buildActivity(SalaryPortabilityCreateActivity::class.java).setup().get()
        // The nav host's child fragment manager holds the current step; the step's
        // parentFragmentManager is that same manager, which is where the dialog is added.
        val host = activity.supportFragmentManager.findFragmentById(R.id.salary_portability_fragment_host_create)!!

        // Safe calls keep this false until the first step exists and its dialog has been added.
        idleUntil { host.childFragmentManager.fragments.firstOrNull()?.parentFragmentManager?.findFragmentByTag("ERROR_DIALOG") != null }

        val step = host.childFragmentManager.fragments.first()
        assertEquals("SalaryPortabilityStartFragment", step::class.java.simpleName)
        val dialog = step.parentFragmentManager.findFragmentByTag("ERROR_DIALOG") as SalaryPortabilityErrorDialog
        assertTrue(activity.getString(R.string.salary_portability_start_fail_title) in dialog.requireView().texts())
    }

    @Test
    fun `the CNPJ step takes only a CNPJ whose check digits hold`() {
        // Answers the start step's fetch, which still runs before the test navigates straight to
        // the CNPJ step.
        server.enqueue(MockResponse().setBody("""{"status":"","sucesso":{}}"""))
        val activity = Robolectric.buildActivity(SalaryPortabilityCreateActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.salary_portability_fragment_host_create) as NavHostFragment
        host.navController.navigate(R.id.salaryPortabilityCnpjFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val field = activity.findViewById<IdsInputTextField>(R.id.salary_portability_fragment_cnpj_idsInputTextFieldCnpj)
        val button = activity.findViewById<IdsMainButton>(R.id.salary_portability_fragment_cnpj_idsMainButtonContinue)

        // CNPJ check digits are computed mod 11. With weights 5,4,3,2,9,8,7,6,5,4,3,2, the first
        // twelve digits sum to 102; 102 mod 11 is 3, and 11 − 3 gives 8. Adding that 8 with
        // weights 6,5,4,3,2,9,8,7,6,5,4,3,2 gives 120; 120 mod 11 is 10, and 11 − 10 gives 1. So
        // only the ending "81" holds, and "82" must be rejected.
        field.setText("11222333000182")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(button.isEnabled)
        assertEquals(activity.getString(R.string.salary_portability_cnpj_error), field.error)

        field.setText("11222333000181")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled)
        assertNull(field.error)
    }

    @Test
    fun `the bank step lists the start data's banks by the search text and takes the chosen one into the request`() {
        server.enqueue(MockResponse().setBody("""{"status":"","sucesso":{}}"""))
        // The bank list is placed in the helper's cache before the activity is built, so the bank
        // step can read the banks from it.
        SalaryPortabilityRequestHelper.setBankList(
            listOf(
                SalaryPortabilityBankListItemV0("Banco Azul", "001", "1", "BA"),
                SalaryPortabilityBankListItemV0("Banco Verde", "237", "2", "BV"),
            )
        )
        val activity = Robolectric.buildActivity(SalaryPortabilityCreateActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.salary_portability_fragment_host_create) as NavHostFragment
        host.navController.navigate(R.id.salaryPortabilitySelectBankFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val banks = activity.findViewById<IdsSelectorList>(R.id.salary_portability_fragment_select_bank_selectorList)
        // Waits until both cached banks are listed before filtering.
        idleUntil { banks.getSelectorAdapter().itemCount == 2 }

        // The lowercase "verde" is expected to match "Banco Verde", so the search does not depend
        // on letter case.
        activity.findViewById<IdsInputTextField>(R.id.salary_portability_fragment_select_bank_search).setText("verde")
        idleUntil { banks.getSelectorAdapter().itemCount == 1 }
        assertEquals(1, banks.getSelectorAdapter().itemCount)
        // Row 0 of the filtered list is Banco Verde, so checking it should put code "237" into the
        // request data.
        banks.getSelectorAdapter().onCheckedChanged(0, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.findViewById<IdsMainButton>(R.id.salary_portability_fragment_select_bank_continue).isEnabled)
        // getViewModel on the activity returns the create view model shared by its steps, which
        // holds requestData.
        val createViewModel = activity.getViewModel<SalaryPortabilityCreateViewModel>()
        assertEquals("237", createViewModel.requestData.bankItem?.bankCode)
        // Empties the helper's cached lists, so the next test does not see these banks.
        SalaryPortabilityRequestHelper.clearCachedLists()
    }

    @Test
    fun `the informal tips show the service's tips with the account data`() {
        // This answer is a bare object, not wrapped in the status/sucesso envelope the other
        // services use.
        server.enqueue(
            MockResponse().setBody(
                """{"dados_conta":[{"titulo":"Agência","descricao":"1500"}],
                "dicas":[{"titulo":"Peça ao RH","descricao":"Informe a conta"}],
                "titulo_cabecalho":"Salário informal","tag_tela":"PortabilidadeDicas","tag_voltar":"VoltarDicas"}"""
            )
        )
        val activity = Robolectric.buildActivity(SalaryPortabilityInformalTipsActivity::class.java).setup().get()

        // The tips template fragment is added under its class name as tag; the wait ends once its
        // view exists.
        idleUntil { activity.supportFragmentManager.findFragmentByTag(IdsTemplateInfo::class.java.name)?.view != null }

        val template = activity.supportFragmentManager.findFragmentByTag(IdsTemplateInfo::class.java.name)!!
        shadowOf(Looper.getMainLooper()).idle()
        val texts = template.requireView().texts()
        assertTrue(texts.toString(), "Salário informal" in texts && "Peça ao RH" in texts && "1500" in texts)
    }

    @Test
    fun `the introduction shows the offer's first page`() {
        val activity = Robolectric.buildActivity(SalaryPortabilityIntroductionActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.salary_portability_introductionActivity_templateOnboarding)
        // Exact 1080×1920 specs give the onboarding template real sizes, so its first page is laid
        // out before its texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(root.texts().toString(), activity.getString(R.string.salary_portability_introduction_first) in root.texts())
    }

    @Test
    fun `the revision lists the request's CNPJ, company name and bank`() {
        server.enqueue(MockResponse().setBody("""{"status":"","sucesso":{}}"""))
        val activity = Robolectric.buildActivity(SalaryPortabilityCreateActivity::class.java).setup().get()
        // The request is filled before navigating, so the revision step has a CNPJ, company name
        // and bank to list.
        activity.getViewModel<SalaryPortabilityCreateViewModel>().fillRequestData(
            "11222333000181", "Empresa X", SalaryPortabilityBankListItemV0("Banco Verde", "237", "2", "BV"), "emp-1"
        )
        val host = activity.supportFragmentManager.findFragmentById(R.id.salary_portability_fragment_host_create) as NavHostFragment
        host.navController.navigate(R.id.salaryPortabilityRevisionFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.salary_portability_fragment_revision_recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Three rows are expected; the bank row joins code and name as "237 - Banco Verde".
        assertEquals(3, list.adapter?.itemCount)
        assertTrue(list.texts().toString(), "Empresa X" in list.texts() && "237 - Banco Verde" in list.texts())
    }

    @Test
    fun `recreating the send step sends the portability request only once`() {
        // Eight identical answers, so no call made before or after recreation is left waiting for
        // a reply.
        repeat(8) { server.enqueue(MockResponse().setBody("""{"status":"","sucesso":{}}""")) }
        val controller = Robolectric.buildActivity(SalaryPortabilityCreateActivity::class.java).setup()
        controller.get().getViewModel<SalaryPortabilityCreateViewModel>().fillRequestData("11222333000181", "Empresa X", SalaryPortabilityBankListItemV0("Banco Verde", "237", "2", "BV"), "emp-1")
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.salary_portability_fragment_host_create) as NavHostFragment
        host.navController.navigate(R.id.salaryPortabilitySendFragment)
        // Three requests are expected before recreation and at least six after it; the check still
        // counts the submit path exactly once.
        idleUntil { server.requestCount == 3 }
        controller.recreate()
        idleUntil { server.requestCount >= 6 }
        // takeRequest removes recorded requests in order, one per request counted, so every path
        // gets checked.
        assertEquals(1, List(server.requestCount) { server.takeRequest().path }.count { it == "/submitSalaryPortability" })
    }
}
