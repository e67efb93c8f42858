package com.daldadex.iti.features.pixkey.ui.deeplink

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import br.com.daldadex.iti.pix.core.domain.entity.KeyTypeBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsMaxRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.OwnerBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.common.domain.pixkey.usecase.PixKeyValidateUseCase
import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.ResourcesIdentifiers
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler
import com.daldadex.iti.features.pixkey.presenter.DDIProvider
import com.daldadex.iti.features.pixkey.presenter.TransferPixInputKeyManualViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stands in for the app's Dagger component (last issue): injects what PixKeyModule provides. */
class PixPaymentDeepLinkTestApplication : Application(), HasAndroidInjector {
    var answer: Single<PixKeyBO> = Single.never()
    val validated = mutableListOf<String>()
    val openedDetails = mutableListOf<Pair<PixKeyBO, String?>>()
    val dialogs = mutableListOf<Int>()

    private val repository = object : PixKeyRepository {
        override fun fetchLimits(): Single<LimitsResponseBO> = Single.never()
        override fun adjustLimits(limitsRequestBO: LimitsRequestBO): Single<LimitsResponseBO> = Single.never()
        override suspend fun increaseLimits(limitsMaxRequestBO: LimitsMaxRequestBO): LimitsResponseBO = error("unused")
        override fun validatePixKey(request: PixKeyValidateRequestBO): Single<PixKeyBO> {
            validated += request.key
            return answer
        }
        override fun validatePixContact(idBeneficiary: String): Single<com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO> = Single.never()
        override fun getAvailableTransferOptions(): Single<com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO> = Single.never()
    }

    private val router = object : DictKeysRouter {
        override fun openKeyDetail(activity: Activity, pixKey: PixKeyBO, showDetail: Boolean, name: String?) {
            openedDetails += pixKey to name
        }
        override fun showDialog(activity: Activity, resourcesAlertDialog: ResourcesIdentifiers, backPosition: Int) {
            dialogs += backPosition
        }
        override fun navigateToMessage(activity: Activity, backPosition: Int) = Unit
    }

    override fun androidInjector() = AndroidInjector<Any> { activity ->
        if (activity is PixPaymentDeepLinkActivity) {
            activity.router = router
            activity.errorHandler = ErrorHandler(router)
            activity.transferPixViewModel = TransferPixInputKeyManualViewModel(
                PixKeyValidateUseCase(repository),
                false,
                object : DDIProvider {
                    override fun getDdiList() = listOf("+55")
                }
            )
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PixPaymentDeepLinkTestApplication::class)
class PixPaymentDeepLinkActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as PixPaymentDeepLinkTestApplication

    private val key = PixKeyBO(
        null, "maria@example.com", OwnerBO(name = "Maria"), null, null, null, KeyTypeBO.EMAIL,
        null, null, null, false
    )

    private fun start(link: String?): PixPaymentDeepLinkActivity {
        val intent = Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))
            .setClass(RuntimeEnvironment.getApplication(), PixPaymentDeepLinkActivity::class.java)
        val activity = Robolectric.buildActivity(PixPaymentDeepLinkActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun linkQueryIsValidatedAndOpensTheKeyDetail() {
        app.answer = Single.just(key)

        val activity = start("iti://pix/payment?maria@example.com")

        assertEquals(listOf("maria@example.com"), app.validated)
        assertEquals(listOf(key to "Maria"), app.openedDetails)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedValidationShowsTheCheckFailedDialogAndRetriesOnOk() {
        app.answer = Single.error(IOException("offline"))

        val activity = start("iti://pix/payment?11999990000")

        assertEquals(listOf(300), app.dialogs)
        app.answer = Single.just(key)
        // the dialog's OK comes back for request code 300 (onActivityResult is protected)
        activity.javaClass.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, 300, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("11999990000", "11999990000"), app.validated)
        assertEquals(listOf(key to "Maria"), app.openedDetails)
    }

    @Test
    fun linkWithoutQuerySendsAnEmptyKey() {
        start(null)

        assertEquals(listOf(""), app.validated)
    }
}
