package br.com.daldadex.it.features.timeline

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.di.TimelineModule
import br.com.daldadex.it.features.timeline.extract.TimelineExtractListActivity
import br.com.daldadex.it.features.timeline.extract.TimelineExtractListActivity_MembersInjector
import br.com.daldadex.it.features.timeline.extract.TimelineExtractSuccessActivity
import br.com.daldadex.it.features.timeline.extract.TimelineExtractViewModel
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity_MembersInjector
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawal
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptWithdrawal
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase
import android.content.Intent
import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsActivity
import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsActivity_MembersInjector
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptReasonsActivity
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptReasonsActivity_MembersInjector
import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.core.SignedInSession
import com.daldadex.iti.common.data.person.EmailDTO
import com.daldadex.iti.common.data.person.PersonDTO
import com.daldadex.iti.common.data.person.PersonStaticData
import com.daldadex.iti.common.domain.person.repository.PersonRequest
import com.daldadex.iti.core.di.DaggerViewModelFactory
import com.daldadex.iti.di.UnifiedDataModule
import com.google.gson.Gson
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import java.util.Calendar
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Injects the timeline screens as the app component's timeline bindings do, over TimelineModule. */
class TimelineTestApplication : Application(), HasAndroidInjector {
    val module = TimelineModule()
    val server by lazy { MockWebServer().apply { start() } }
    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(type.java)
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    val viewModel = module.providesTimelineViewModel(
        AccountInfoUseCase(unused(), unused()), TransactionUseCase(unused(), unused<LocalRepository>(), Gson()),
        module.provideTimelineViewMapper(), module.provideTimeLineEnabledFeatures(true, true, true, true, true)
    )

    /** The app's repository as the cancellation screens reach it (answers set by each test). */
    var api: ApiRepository = unused()

    override fun androidInjector() = AndroidInjector<Any> { target ->
        when (target) {
            is TimelineChargesManagementDetailsActivity -> TimelineChargesManagementDetailsActivity_MembersInjector
                .injectViewModelTimelineChargesManagementDetail(target,
                    module.provideChargesManagementDetailsViewModel(module.provideTimeLineDetailsCancelCharge(api)))
            is TimelineItemReceiptActivity -> TimelineItemReceiptActivity_MembersInjector.injectViewModelDetail(
                target, module.provideTimeLineItemDetailViewModel(DownloadPdfBankSlipUseCase(unused()),
                    PaymentBarcodeCancelScheduleUseCase(unused()), module.provideAttendanceUseCase(api), true, true,
                    false, true, module.provideTimeLineDetailsCancelCharge(api), true))
            is CancellationReceiptReasonsActivity -> CancellationReceiptReasonsActivity_MembersInjector.injectViewModel(
                target, module.provideCancellationReceiptViewModel(module.providesTransferReversalUseCase(api, Gson())))
            is TimelineActivity -> TimelineActivity_MembersInjector.injectViewModel(target, viewModel)
            is TimelineOpenChargesActivity -> TimelineOpenChargesActivity_MembersInjector.injectViewModel(target, viewModel)
            is TimelineChargesListFragment -> TimelineChargesListFragment_MembersInjector.injectViewModel(target, viewModel)
            is TimelineExtractListActivity -> {
                val repository = UnifiedDataModule.provideTimelineExtractRepository(apiBuilder)
                val useCase = module.provideSendExtractUseCase(repository)
                TimelineExtractListActivity_MembersInjector.injectViewModelFactory(
                    target, DaggerViewModelFactory { TimelineExtractViewModel(useCase) })
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TimelineTestApplication::class)
class TimelineScreensTest {

    @get:Rule
    val session = SignedInSession()

    private val app get() = RuntimeEnvironment.getApplication() as TimelineTestApplication

    private fun posting(type: String, timestamp: String) = Gson().fromJson(
        """{"id":"$timestamp","timestamp":"$timestamp","amount":{"value":12.5},"transaction":{"type":"$type"}}""",
        TimelineItemVO::class.java
    )

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @After
    fun stopServer() = app.server.shutdown()

    @Test
    fun timelineShowsTheViewModelRows() {
        val activity = Robolectric.buildActivity(TimelineActivity::class.java).setup().get()
        app.viewModel.showPostings(listOf(posting("SALARY_PORTABILITY_CREDIT", "2024-05-02T10:00:00")))
        val list = activity.findViewById<RecyclerView>(R.id.rvTimeline).laidOut()

        assertEquals(1, list.childCount)
        assertEquals(activity.getString(R.string.timeline_salary_portability_title),
            list.getChildAt(0).findViewById<TextView>(R.id.tvItemTimelineTitle).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvTimelineEmpty).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btTimelineExtract).visibility)
    }

    @Test
    fun openChargesListTheRowsUnderTheirYears() {
        app.viewModel.showPostings(listOf(
            posting("SALARY_PORTABILITY_CREDIT", "2024-05-02T10:00:00"),
            posting("SALARY_PORTABILITY_CREDIT", "2024-01-02T10:00:00"),
            posting("SALARY_PORTABILITY_CREDIT", "2023-12-02T10:00:00")
        ))
        val activity = Robolectric.buildActivity(TimelineOpenChargesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvTimelineCharges).laidOut()

        assertEquals(3, list.childCount)
        val years = (0 until 3).map { list.getChildAt(it).findViewById<View>(R.id.layoutTimelineItemYear).visibility }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), years)
        assertEquals("2023", list.getChildAt(2).findViewById<TextView>(R.id.tvTimelineYear).text.toString())
    }

    @Test
    fun extractOffersThisYearsMonthsAndSendsThePickedOneToTheMainEmail() {
        PersonStaticData.keep(PersonRequest("", "F"), PersonDTO("1990-03-10", listOf(
            EmailDTO("1", false, "old@mail.com", null), EmailDTO("2", true, "main@mail.com", null))))
        app.server.enqueue(MockResponse().setResponseCode(200))
        val activity = Robolectric.buildActivity(TimelineExtractListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val months = activity.findViewById<LinearLayout>(R.id.llExtractMonths)
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, months.childCount)
        assertEquals("main@mail.com", activity.findViewById<TextView>(R.id.tvExtractEmail).text.toString())

        months.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btExtractSend).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val request = app.server.takeRequest()
        assertEquals("/timeline/extract", request.path)
        assertTrue(request.body.readUtf8().contains("main@mail.com"))
        assertEquals(TimelineExtractSuccessActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun extractSuccessStopsAtItsHiddenCloseButtonDescription() {
        // The close button's description id is a 24-char hidden string read to packageName.length + 9 chars.
        val controller = Robolectric.buildActivity(TimelineExtractSuccessActivity::class.java)
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
    }

    @Test
    fun receiptShowsAWithdrawalsLinesAndTellsWhenSharingIsOff() {
        val vo = Gson().fromJson("""{"details":{"counterpartyName":"ana souza"},"transaction":{"type":"WITHDRAWAL_DEBIT"}}""", TimelineItemVO::class.java)
        val receipt = TimelineItemReceiptWithdrawal(TimelineItemWithdrawal(vo))
        val intent = Intent(app, TimelineItemReceiptActivity::class.java).putExtra(TimelineItemReceiptActivity.EXTRA_RECEIPT, receipt)
        val activity = Robolectric.buildActivity(TimelineItemReceiptActivity::class.java, intent).setup().get()
        val lines = activity.findViewById<TimelineReceiptView>(R.id.receiptView)

        assertTrue(receipt.getTitle().isNotEmpty())
        assertEquals(receipt.getTitle(), lines.lineText("receipt_title")?.toString())
        assertEquals(receipt.getFormattedAmount(), lines.lineText("receipt_amount")?.toString())
        activity.findViewById<View>(R.id.btShare).performClick()
        assertEquals(DisabledFeatureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
