package com.daldadex.iti.features.useterms

import android.app.Application
import android.content.Intent
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import com.daldadex.iti.domain.models.data.useterms.TermsResponse
import com.daldadex.iti.domain.scrterms.ScrTermsRepository
import com.daldadex.iti.domain.useterms.UseTermsRepository
import com.daldadex.iti.features.useterms.di.UseTermsModule
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProgressDialog

/** Injects the screen as the app component's UseTermsModule subcomponent does, counting the requests. */
class UseTermsTestApplication : Application(), HasAndroidInjector {
    val requests = mutableListOf<String>()

    override fun androidInjector() = AndroidInjector<Any> { activity ->
        if (activity is CompleteUseTermsActivity) {
            val module = UseTermsModule.ProvidingModule()
            val viewModel = module.provideUseTermsViewModel(
                module.provideGetCompleteUseTermsUseCase(object : UseTermsRepository {
                    override fun getCompleteUseTerms(): Single<TermsResponse> = Single.never<TermsResponse>().also { requests += "use" }
                }),
                module.provideGetScrTermsUseCase(object : ScrTermsRepository {
                    override fun getScrTerms(): Single<TermsResponse> = Single.never<TermsResponse>().also { requests += "scr" }
                })
            )
            CompleteUseTermsActivity_MembersInjector(Provider { viewModel }, Provider { SystemErrorDialog() }).injectMembers(activity)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = UseTermsTestApplication::class)
class CompleteUseTermsScreenTest {

    @Test
    fun `the screen asks for the chosen terms behind a progress dialog, then stops at the header's hidden extra name`() {
        val app = RuntimeEnvironment.getApplication() as UseTermsTestApplication
        val intent = Intent(app, CompleteUseTermsActivity::class.java).putExtra("", "KEY_SCR_TERMS")
        val controller = Robolectric.buildActivity(CompleteUseTermsActivity::class.java, intent)

        val stop = assertThrows(Throwable::class.java) { controller.create() }

        assertTrue(generateSequence(stop) { it.cause }.any { it is ArrayIndexOutOfBoundsException })
        assertEquals(listOf("scr"), app.requests)
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing)
    }
}
