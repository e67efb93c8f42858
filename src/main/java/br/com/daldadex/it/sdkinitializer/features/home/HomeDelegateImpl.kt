package br.com.daldadex.it.sdkinitializer.features.home

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.home.common.providers.HomeAuthenticationProvider
import br.com.daldadex.iti.home.common.providers.HomeDelegateProvider
import br.com.daldadex.iti.home.common.providers.HomeProfileProvider
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import com.daldadex.iti.common.domain.authentication.usecase.RefreshAuthTokenUseCase
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity
import com.daldadex.iti.features.profilepicture.domain.usecase.RetrieveIfProfilePictureUpdateUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase
import com.daldadex.iti.flows.deeplink.viewmodel.DeepLinkRedirectionViewModel
import dagger.android.HasAndroidInjector
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The app's side of the home: what the home asks when it opens (the screen a deep link of its intent leads to,
 * the location consent bound to it, the geolocation awareness screen), whether the profile picture changed,
 * and the session token's renewal. Its members come from the app's injector (HomeDelegateModule's subcomponent).
 */
class HomeDelegateImpl(application: Application) : HomeDelegateProvider, HomeProfileProvider, HomeAuthenticationProvider {

    @Inject
    lateinit var deepLinkRedirectionViewModel: DeepLinkRedirectionViewModel

    @Inject
    lateinit var consent: ConsentLocation

    @Inject
    lateinit var saveIfProfilePictureUpdatedUseCase: SaveIfProfilePictureUpdatedUseCase

    @Inject
    lateinit var retrieveIfProfilePictureUpdateUseCase: RetrieveIfProfilePictureUpdateUseCase

    @Inject
    lateinit var refreshAuthTokenUseCase: RefreshAuthTokenUseCase

    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    @Inject
    lateinit var qrCodeRoute: PixQrCodeRoute

    private var activity = WeakReference<AppCompatActivity>(null)

    init {
        (application as HasAndroidInjector).androidInjector().inject(this)
    }

    override fun onCreate(activity: AppCompatActivity) {
        this.activity = WeakReference(activity)
        consent.attachActivity(activity)
    }

    override fun onInitExternalServices(activity: AppCompatActivity) {
        consent.initialize(activity.applicationContext)
    }

    /** The screen the deep link the home was opened with leads to; nothing when it has none or no screen takes it. */
    override fun getIntentToRedirect(callback: (Intent) -> Unit) {
        val home = activity.get() ?: return
        val deeplink = home.intent?.data?.toString()?.takeIf { it.isNotEmpty() } ?: return
        deepLinkRedirectionViewModel.redirection.observe(home) { callback(it) }
        deepLinkRedirectionViewModel.redirect(deeplink)
    }

    override fun showExternalModal(context: Context, shouldShowModal: Boolean) {
        if (shouldShowModal) context.startActivity(Intent(context, GeolocationAwareActivity::class.java))
    }

    override fun shouldUpdateProfilePicture(): Boolean = retrieveIfProfilePictureUpdateUseCase.execute()

    /** The home showed the changed picture: it no longer has to. */
    override fun saveProfilePictureUpdated() {
        saveIfProfilePictureUpdatedUseCase.execute(false)
    }

    override fun refreshToken(callback: (Result<*>) -> Unit) {
        refreshAuthTokenUseCase().subscribe(
            { token -> callback(Result.success(token)) },
            { error -> callback(Result.failure<String>(error)) }
        ).let { }
    }
}
