package br.com.daldadex.it.features.receive

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.content.Intent
import android.widget.EditText
import br.com.daldadex.it.R
import br.com.daldadex.it.di.module.RepositoryModule
import br.com.daldadex.it.features.receive.requestpayment.requestsent.ChargeManagementActivity
import br.com.daldadex.it.features.receive.requestpayment.requestsent.ChargeManagementActivity_MembersInjector
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptModule
import br.com.daldadex.it.model.domain.requestpayment.ChargeReceiptSuccessVO
import br.com.daldadex.it.model.usecases.ContactsUseCase
import com.daldadex.iti.data.recharge.InMemoryRechargeInfoRepository
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase
import br.com.daldadex.it.features.divisionaccounts.DivisionActivity
import br.com.daldadex.it.features.divisionaccounts.DivisionActivity_MembersInjector
import br.com.daldadex.it.features.divisionaccounts.DivisionModule
import br.com.daldadex.it.features.receive.link.LinkFragment
import br.com.daldadex.it.features.receive.link.LinkFragment_MembersInjector
import br.com.daldadex.it.features.receive.link.LinkModule
import br.com.daldadex.it.features.receive.requestpayment.PermissionContactsFragment
import br.com.daldadex.it.features.receive.value.QrCodeValueFragment
import br.com.daldadex.it.features.receive.value.QrCodeValueFragment_MembersInjector
import br.com.daldadex.it.features.receive.value.QrCodeValueModule
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.usecases.QrCodeUseCase
import br.com.daldadex.iti.sdk.customviews.tabviewpager.TabViewPager
import br.com.daldadex.sdk.android.core.SignedInSession
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.receive.AnsweringReceiveApi
import com.daldadex.iti.features.receive.ReceiveTestApplication
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileRequestMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeGeneratedRequestMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoRequestMapper
import com.daldadex.iti.features.receive.data.repository.ReceiveRepositoryImpl
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.types.QRCodeType
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeInfoUseCase
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the receive screen, its tabs and the division screen as the app component's ReceiveModule, QrCodeValueModule, LinkModule and DivisionModule bindings do. */
class ReceiveScreenTestApplication : Application(), HasAndroidInjector {
    val api = AnsweringReceiveApi()
    private val module = ReceiveModule()
    private val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModularizationRouter::class.java)) { _, _, _ -> null } as ModularizationRouter
    val backend by lazy { ItauBackend() }
    private val repository by lazy {
        ReceiveRepositoryImpl(
            api, QRCodeInfoMapper(), QRCodeInfoRequestMapper(), QRCodeGeneratedRequestMapper(),
            QRCodeExportMapper(), QRCodeExportFileRequestMapper(), QRCodeExportFileMapper()
        )
    }

    override fun androidInjector() = AndroidInjector<Any> { target ->
        when (target) {
            is ReceiveActivity -> ReceiveActivity_MembersInjector(
                Provider { module.provideQrCodeValueFragment() }, Provider { module.providePickItiContactFragment() },
                Provider { module.provideContactListFragment() }, Provider { module.providePermissionContactsFragment() },
                Provider { module.provideLinkFragment() },
                Provider { module.provideReceiveViewModel(GetQRCodeInfoUseCase(repository), module.provideContactsV2Enabled(), module.provideLinkV2Enabled()) }
            ).injectMembers(target)
            is QrCodeValueFragment -> QrCodeValueFragment_MembersInjector(
                Provider { QrCodeValueModule().providesQrCodeValueViewModel() }, Provider { router }
            ).injectMembers(target)
            is ChargeManagementActivity -> ChargeManagementActivity_MembersInjector(Provider {
                val local = RepositoryModule().let { it.provideLocalRepository(this, it.provideSecureSharedPreferences(this, backend.gson)) }
                TransferReceiptModule().transferReceiptViewModel(ContactsUseCase(backend.repository, local), FetchSavedContactUseCase(InMemoryRechargeInfoRepository()))
            }).injectMembers(target)
            is DivisionActivity -> DivisionActivity_MembersInjector(Provider { DivisionModule().provideViewModel() }).injectMembers(target)
            is LinkFragment -> LinkFragment_MembersInjector(
                Provider { LinkModule().provideQrCodeViewModel(QrCodeUseCase(backend.repository, backend.gson, false), false) }, Provider { router }
            ).injectMembers(target)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiveScreenTestApplication::class)
class ReceiveScreenTest {

    @get:Rule
    val session = SignedInSession()

    private val app get() = RuntimeEnvironment.getApplication() as ReceiveScreenTestApplication

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ReceiveTestApplication.signIn()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(): ReceiveActivity {
        app.api.answers["info"] = """{"type":"PIX","keys":[]}"""
        return Robolectric.buildActivity(ReceiveActivity::class.java).setup().get().also { idle() }
    }

    @Test
    fun `the receive screen asks the account's QR code and its value tab opens the Pix QR code with the value typed`() {
        val screen = screen()

        assertTrue(app.api.requestsOf("info").single().contains("12345"))
        val pager = screen.findViewById<TabViewPager>(R.id.receiveTabViewPager)
        assertEquals(listOf("QR code", "Link", "Contacts"), (0 until 3).map { pager.tabLayout.getTabAt(it)!!.text.toString() })
        screen.findViewById<EditText>(R.id.qrCodeValueInput).setText("10,50")
        screen.findViewById<View>(R.id.qrCodeValueGenerate).performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(GenerateQrCodePixActivity::class.java.name, opened.component!!.className)
        assertEquals(10.5.formatCurrency(), opened.getStringExtra("keyTransferValue"))
        assertEquals(QRCodeType.PIX, opened.getParcelableExtra<QRCodeInfoBO>("keyQRCodeInfo")!!.type)
    }

    @Test
    fun `the link tab asks the app's backend for the value's link and shares it`() {
        val screen = screen()
        app.backend.answer(200, """{"link":"https://iti.link/abc"}""")

        screen.findViewById<TabViewPager>(R.id.receiveTabViewPager).viewPager.currentItem = ReceiveActivity.TAB_LINK
        idle()
        screen.findViewById<EditText>(R.id.linkValueInput).setText("20,00")
        screen.findViewById<View>(R.id.linkGenerate).performClick()
        idle()

        val request = app.backend.server.takeRequest()
        assertEquals("POST /qrcodes", "${request.method} ${request.path}")
        assertTrue(request.body.readUtf8().contains("\"amount\":20.0"))
        assertEquals("https://iti.link/abc", screen.findViewById<TextView>(R.id.linkText).text.toString())
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity.action)
        app.backend.shutdown()
    }

    @Test
    fun `the contacts tab asks for the contacts permission first`() {
        val screen = screen()

        screen.findViewById<TabViewPager>(R.id.receiveTabViewPager).viewPager.currentItem = ReceiveActivity.TAB_CONTACTS
        idle()

        assertTrue(screen.supportFragmentManager.fragments.any { it is PermissionContactsFragment && it.isResumed })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnAllowContactAccess).visibility)
    }

    @Test
    fun `a sent charge's receipt shows who was charged and offers to save a contact the phone lacks`() {
        val receipt = ChargeReceiptSuccessVO(amount = "R$ 25,50", fullName = "Bruno Lima", phoneFormatted = "11 987654321", dateFormatted = "15/12/2026")
        val screen = Robolectric.buildActivity(
            ChargeManagementActivity::class.java,
            Intent(app, ChargeManagementActivity::class.java).putExtra(ChargeManagementActivity.KEY_CHARGE_RECEIPT, receipt)
        ).setup().get()

        assertEquals("Bruno Lima", screen.findViewById<TextView>(R.id.chargeManagementName).text.toString())
        assertEquals("R$ 25,50", screen.findViewById<TextView>(R.id.chargeManagementAmount).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.chargeManagementSaveContact).visibility)
    }
}
