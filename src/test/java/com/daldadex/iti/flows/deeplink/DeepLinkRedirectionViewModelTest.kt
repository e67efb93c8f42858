/*
 * Checks that DeepLinkRedirectionViewModel turns each app link into an intent the package manager
 * resolves to the expected activity. An unknown link sets failure instead. The view model goes
 * through GetDeeplinkIntentUseCase to DeeplinkRepository, whose io dispatcher is Unconfined here,
 * so the work starts in the calling thread. The main looper is then idled so any result posted to
 * redirection or failure arrives before the assertions.
 */
package com.daldadex.iti.flows.deeplink

import android.net.Uri
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.flows.deeplink.domain.failure.DeepLinkFailure
import com.daldadex.iti.flows.deeplink.domain.repository.DeeplinkRepository
import com.daldadex.iti.flows.deeplink.domain.usecase.GetDeeplinkIntentUseCase
import com.daldadex.iti.flows.deeplink.viewmodel.DeepLinkRedirectionViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class DeepLinkRedirectionViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Only io() is provided. Dispatchers.Unconfined runs the repository work without switching
     * threads.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun io() = Dispatchers.Unconfined
    }
    /**
     * One view model serves every link in the loop, and each redirect replaces the previous
     * redirection value.
     */
    private val viewModel = DeepLinkRedirectionViewModel(GetDeeplinkIntentUseCase(DeeplinkRepository(context, dispatchers)))

    @Test
    fun `each link of the app redirects to the screen that declares it`() {
        val links = listOf(
            DeeplinkHost.HOME_LG.link to "br.com.daldadex.iti.home.ui.HomeActivity",
            "iti://contatos" to "br.com.daldadex.iti.contacts.ui.AttendanceContactActivity",
            "iti://adicionardinheirotransferencia" to "br.com.daldadex.iti.addmoney.presentation.transfer.AddMoneyTransferActivity",
            "iti://criarminhasmetas" to "br.com.daldadex.iti.mygoals.presentation.mygoals.start.MyGoalsStartActivity",
            "iti://novoopbconsentimento" to "com.daldadex.iti.features.openbankinguserconsent.ui.welcomeopenbank.WelcomeOpenBankActivity",
            "iti://cartaocreditoajustelimite" to "br.com.daldadex.iti.creditcard.features.limitmanagement.ui.LimitAdjustActivity",
            "iti://cartaocreditovirtual" to "com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity",
            DeeplinkHost.CREDITCARD.link to "com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity",
            DeeplinkHost.PAY_NOW_CONTACTS.link to "com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsActivity",
            DeeplinkHost.ADD_CARD.link to "br.com.daldadex.iti.cardonfile.ui.activity.registercard.RegisterCardActivity",
            DeeplinkHost.PAY_NOW_QRCODE.link to "br.com.daldadex.iti.paymentbarcode.presentation.camera.PaymentBarcodeCameraActivity",
            DeeplinkHost.TIMELINE.link to "br.com.daldadex.it.features.timeline.TimelineActivity",
            DeeplinkHost.INSERT_MANUAL_PIX_KEY.link to "com.daldadex.iti.features.pixkey.ui.choosekey.InsertManualPixKeyActivity",
            DeeplinkHost.FAQ_PIX.link to "br.com.daldadex.iti.pix.questionsHelp.presentation.home.PixQuestionsHelpActivity",
            DeeplinkHost.PIX_LIMIT.link to "com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity",
            DeeplinkHost.LIMITS_SAFELIST.link to "br.com.daldadex.iti.safelist.presentation.SafeListActivity"
        )
        // For each link, the intent must carry the parsed link as its data and the app's own
        // package, and must resolve to the listed activity. The link is passed as the assertion
        // message, so a failure names which link broke.
        for ((link, screen) in links) {
            viewModel.redirect(link)
            shadowOf(Looper.getMainLooper()).idle()

            val intent = viewModel.redirection.value!!
            assertEquals(Uri.parse(link), intent.data)
            assertEquals(context.packageName, intent.`package`)
            assertEquals(link, screen, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        }
        // None of the listed links set a failure.
        assertNull(viewModel.failure.value)
    }

    @Test
    fun `a deeplink that no screen handles fails as not found`() {
        viewModel.redirect("iti://nowhere")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DeepLinkFailure.DeeplinkNotFound, viewModel.failure.value)
        assertNull(viewModel.redirection.value)
    }
}
