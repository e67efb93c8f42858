package com.daldadex.iti.features.tedtef

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.sdk.android.core.endpoint.BackendResponse
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.common.domain.banklist.repository.BankListRepository
import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase
import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.domain.models.data.payments.TransactionAvailabilityRequest
import com.daldadex.iti.features.tedtef.di.TedTefModule
import com.daldadex.iti.features.tedtef.model.TypePixAccount
import com.daldadex.iti.features.tedtef.toggle.TransferInstitutionToggle
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormActivity
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountFormActivity
import com.daldadex.iti.features.tedtef.ui.tedtef.SelectTypeAccountPixSheetDialog
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountItauFormActivity
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionActivity
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionActivity_MembersInjector
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Injects the picker as the app component's TedTefModule subcomponent does, from the module's own providers. */
class TedTefTestApplication : Application(), HasAndroidInjector {
    var toggle = TransferInstitutionToggle(false, true, true, true, false)
    var institutions = listOf<InstitutionBO>()
    var availability: Single<Any> = Single.just(Unit)
    val checkedTypes = mutableListOf<String?>()

    private val banks = object : BankListRepository {
        override fun fetchInstitutionList(): Single<List<InstitutionBO>> = Single.fromCallable { institutions.map { it.copy() } }
        override fun fetchPixInstitutionList(): Single<List<InstitutionBO>> = Single.fromCallable { institutions.map { it.copy() } }
    }

    private val tedTef = object : TedTefRepository {
        override fun checkTransactionAvailability(request: TransactionAvailabilityRequest): Single<Any> {
            checkedTypes += request.transactionType
            return availability
        }
    }

    private val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModularizationRouter::class.java)) { _, method, _ ->
        if (method.name == "buildHomeIntent") Intent("home") else null
    } as ModularizationRouter

    override fun androidInjector() = AndroidInjector<Any> { activity ->
        if (activity is TransferPickInstitutionActivity) {
            val module = TedTefModule.TedTefProvidingModule()
            val viewModel = module.providePickInstitutionViewModel(
                FetchBankListUseCase(banks),
                FetchPixBankListUseCase(banks),
                module.provideTransactionAvailabilityUseCase(tedTef),
                toggle
            )
            TransferPickInstitutionActivity_MembersInjector.injectRouter(activity, router)
            TransferPickInstitutionActivity_MembersInjector.injectViewModel(activity, viewModel)
            TransferPickInstitutionActivity_MembersInjector.injectSelectTypeAccountDialog(activity, module.provideSelectTypeAccountPixSheetDialog())
        }
    }
}

/** The institution picker: the bank list or the Pix institutions, search, and where each pick leads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TedTefTestApplication::class)
class TransferPickInstitutionScreenTest {

    private val app get() = RuntimeEnvironment.getApplication() as TedTefTestApplication

    private val banks = listOf(
        InstitutionBO(id = "1", code = "999", name = "Other Bank"),
        InstitutionBO(id = "2", code = "237", name = "Bradesco"),
        InstitutionBO(id = "3", code = "341", name = "Itau")
    )

    private fun start(pix: Boolean): TransferPickInstitutionActivity {
        val intent = Intent(app, TransferPickInstitutionActivity::class.java).putExtra("toggle_pix", pix)
        return Robolectric.buildActivity(TransferPickInstitutionActivity::class.java, intent).setup().get()
    }

    private fun TransferPickInstitutionActivity.row(code: String): View {
        val list = findViewById<RecyclerView>(R.id.rvInstitution)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvInstitutionCode).text == code }
    }

    private fun TransferPickInstitutionActivity.codes(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rvInstitution)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvInstitutionCode).text.toString() }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun refusal(code: String, message: String): BackendException {
        val raw = Response.Builder().request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1).code(422).message("").build()
        val body = """{"codigo":"$code","mensagem":"$message"}""".toResponseBody("application/json".toMediaType())
        return BackendException.httpError(BackendResponse<Any>(raw, null, body), body)
    }

    @Test
    fun `the bank list shows each bank, and another bank opens the account form for a TED`() {
        app.toggle = TransferInstitutionToggle(true, true, true, false, false)
        app.institutions = banks
        val screen = start(pix = true)

        assertEquals(listOf("341", "237", "999"), screen.codes())
        assertEquals("Bradesco", screen.row("237").findViewById<TextView>(R.id.tvInstitutionName).text)

        screen.row("237").findViewById<View>(R.id.clInstitution).performClick()

        assertEquals(listOf("TED"), app.checkedTypes)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TransferAccountFormActivity::class.java.name, next.component?.className)
        assertEquals("237", next.getParcelableExtra<InstitutionBO>("keyInstitutionPicked")?.code)
        assertFalse(next.getBooleanExtra("isPixTransferFormActivity", true))
    }

    @Test
    fun `the bank itself opens its own form, and with TEF off it is greyed with its hint and can't be picked`() {
        app.toggle = TransferInstitutionToggle(false, true, true, false, false)
        app.institutions = banks
        val screen = start(pix = true)

        screen.row("341").findViewById<View>(R.id.clInstitution).performClick()
        assertEquals(TransferAccountItauFormActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        app.toggle = TransferInstitutionToggle(false, true, false, false, false)
        val disabled = start(pix = true)
        val row = disabled.row("341")
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvIconInfo).visibility)
        assertEquals(View.GONE, disabled.row("237").findViewById<View>(R.id.tvIconInfo).visibility)
        row.findViewById<View>(R.id.clInstitution).performClick()
        assertNull(shadowOf(disabled).nextStartedActivity)
    }

    @Test
    fun `with TED off the screen warns and lists only the bank itself`() {
        app.toggle = TransferInstitutionToggle(false, false, true, false, false)
        app.institutions = banks
        val screen = start(pix = true)

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.gToggleDisabledTED).visibility)
        assertEquals(screen.getString(R.string.payment_ted_disabled), screen.findViewById<TextView>(R.id.tvWarningMessage).text.toString())
        assertEquals(listOf("341"), screen.codes())
    }

    @Test
    fun `the search keeps the banks that match and shows the empty state when none does`() {
        app.institutions = banks
        val screen = start(pix = true)
        val filter = screen.findViewById<EditText>(R.id.etFilter)

        filter.setText("brad")
        waitFor { screen.codes() == listOf("237") }
        assertEquals(listOf("237"), screen.codes())

        filter.setText("zzz")
        waitFor { screen.findViewById<View>(R.id.gEmptyState).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.gEmptyState).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rvInstitution).visibility)
    }

    @Test
    fun `in Pix the app's own institution opens the P2P form after the P2P availability check`() {
        app.toggle = TransferInstitutionToggle(true, true, true, true, true)
        app.institutions = listOf(InstitutionBO(id = "17192451", code = "1", name = "Own"), InstitutionBO(id = "60746948", code = "2", name = "Other"))
        val screen = start(pix = true)

        assertEquals(screen.getString(R.string.tv_header_pix_bank_picker), screen.findViewById<TextView>(br.com.daldadex.iti.sdk.customviews.R.id.tvHeaderTitle).text.toString())
        screen.row("1").findViewById<View>(R.id.clInstitution).performClick()

        assertEquals(listOf("P2P"), app.checkedTypes)
        assertEquals(TransferAccountP2PFormActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `an availability refusal opens the out-of-time error, other backend errors let the transfer go on`() {
        app.toggle = TransferInstitutionToggle(true, true, true, false, false)
        app.institutions = banks
        app.availability = Single.error(refusal("PYTE008", "Closed now"))
        val screen = start(pix = true)

        screen.row("237").findViewById<View>(R.id.clInstitution).performClick()
        val error = shadowOf(screen).nextStartedActivity
        assertEquals(GenericErrorActivity::class.java.name, error.component?.className)
        assertEquals("Closed now", error.getStringExtra("keyDescription"))
        assertEquals(R.drawable.ic_out_of_time, error.getIntExtra("keyIllustration", 0))
        val home = error.getParcelableExtra<Intent>("keyButtonSecondaryClick")
        assertEquals("home", home?.action)
        assertFalse(home!!.getBooleanExtra("keyComingFromLogin", true))

        app.availability = Single.error(refusal("PYTE001", "Other"))
        val other = start(pix = true)
        other.row("237").findViewById<View>(R.id.clInstitution).performClick()
        assertEquals(TransferAccountFormActivity::class.java.name, shadowOf(other).nextStartedActivity.component?.className)
    }

    @Test
    fun `in Pix another institution asks for the account type and the savings account opens the Pix form`() {
        app.toggle = TransferInstitutionToggle(false, true, true, true, true)
        app.institutions = listOf(InstitutionBO(id = "60746948", code = "2", name = "Other"))
        val screen = start(pix = true)

        screen.row("2").findViewById<View>(R.id.clInstitution).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<SelectTypeAccountPixSheetDialog>().single()
        sheet.dialog!!.findViewById<View>(R.id.option_savings_account).performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TransferAccountFormActivity::class.java.name, next.component?.className)
        assertEquals(TypePixAccount.SAVINGS, next.getSerializableExtra("typePixAccount"))
        assertTrue(next.getBooleanExtra("isPixTransferFormActivity", false))
    }

    @Test
    fun `the bank-list tracking and the module's toggle read hidden strings, so they stop there`() {
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { start(pix = false) }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            TedTefModule.TedTefProvidingModule().provideTransferInstitutionToggle()
        }
    }
}
