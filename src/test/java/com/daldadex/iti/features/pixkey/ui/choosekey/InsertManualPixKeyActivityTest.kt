package com.daldadex.iti.features.pixkey.ui.choosekey

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.iti.pix.core.domain.entity.KeyTypeBO
import com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsMaxRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.OwnerBO
import com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.common.domain.pixkey.usecase.PixAvailableTransactionUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.PixKeyValidateUseCase
import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.ResourcesIdentifiers
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.presenter.DDIProviderImpl
import com.daldadex.iti.features.pixkey.presenter.TransferInfiniteCarouselViewModel
import com.daldadex.iti.features.pixkey.presenter.TransferPixInputKeyManualViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stands in for the app's Dagger component: injects what PixKeyModule provides through the screen's injector. */
class InsertManualPixKeyTestApplication : Application(), HasAndroidInjector {
    val validated = mutableListOf<String>()
    val openedDetails = mutableListOf<PixKeyBO>()
    val key = PixKeyBO(null, "maria@example.com", OwnerBO(name = "Maria"), null, null, null, KeyTypeBO.EMAIL, null, null, null, false)

    private val repository = object : PixKeyRepository {
        override fun fetchLimits(): Single<LimitsResponseBO> = Single.never()
        override fun adjustLimits(limitsRequestBO: LimitsRequestBO): Single<LimitsResponseBO> = Single.never()
        override suspend fun increaseLimits(limitsMaxRequestBO: LimitsMaxRequestBO): LimitsResponseBO = error("unused")
        override fun validatePixKey(request: PixKeyValidateRequestBO): Single<PixKeyBO> = Single.just(key).also { validated += request.key }
        override fun validatePixContact(idBeneficiary: String): Single<PixContactValidatedBO> = Single.never()
        override fun getAvailableTransferOptions() = Single.just(AvailableTransferOptionsBO(true, false, false, false, false))
    }

    private val router = object : DictKeysRouter {
        override fun openKeyDetail(activity: Activity, pixKey: PixKeyBO, showDetail: Boolean, name: String?) {
            openedDetails += pixKey
        }
        override fun showDialog(activity: Activity, resourcesAlertDialog: ResourcesIdentifiers, backPosition: Int) = Unit
        override fun navigateToMessage(activity: Activity, backPosition: Int) = Unit
    }

    override fun androidInjector() = AndroidInjector<Any> { activity ->
        if (activity is InsertManualPixKeyActivity) {
            InsertManualPixKeyActivity_MembersInjector.injectCarouselViewModel(activity, TransferInfiniteCarouselViewModel(PixAvailableTransactionUseCase(repository)))
            InsertManualPixKeyActivity_MembersInjector.injectViewModel(activity,
                TransferPixInputKeyManualViewModel(PixKeyValidateUseCase(repository), false, DDIProviderImpl(this)))
            InsertManualPixKeyActivity_MembersInjector.injectErrorHandler(activity, ErrorHandler(router))
            InsertManualPixKeyActivity_MembersInjector.injectRouter(activity, router)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InsertManualPixKeyTestApplication::class)
class InsertManualPixKeyActivityTest {

    @Test
    fun typedKeyOfTheAllowedTypeIsLookedUpAndOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication() as InsertManualPixKeyTestApplication
        val activity = Robolectric.buildActivity(InsertManualPixKeyActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.findViewById<ViewPager>(R.id.vpKeyTypes).adapter!!.count)
        activity.findViewById<EditText>(R.id.etPixKey).setText(" Maria@Example.com ")
        activity.findViewById<Button>(R.id.btContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("maria@example.com"), app.validated)
        assertEquals(listOf(app.key), app.openedDetails)
    }
}
