package com.daldadex.iti.flows.deeplink

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import com.daldadex.iti.core.provider.DispatcherProvider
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
    private val dispatchers = object : DispatcherProvider {
        override fun io() = Dispatchers.Unconfined
    }
    private val viewModel = DeepLinkRedirectionViewModel(GetDeeplinkIntentUseCase(DeeplinkRepository(context, dispatchers)))

    @Test
    fun `a deeplink that a screen of the app handles redirects to that screen`() {
        val link = "iti://pix/receive"
        val screen = ComponentName(context.packageName, "ReceiveActivity")
        shadowOf(context.packageManager).addActivityIfNotPresent(screen)
        shadowOf(context.packageManager).addIntentFilterForActivity(screen, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("iti")
        })

        viewModel.redirect(link)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Uri.parse(link), viewModel.redirection.value?.data)
        assertEquals(context.packageName, viewModel.redirection.value?.`package`)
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
