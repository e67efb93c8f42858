/*
 * Static setters that write each dependency straight into HomeDelegateImpl's lateinit fields.
 * Dagger's code for the HomeDelegateImpl subcomponent calls them when HomeDelegateImpl's init
 * block asks the application's AndroidInjector to inject it. Until they run, reading any of those
 * fields throws UninitializedPropertyAccessException.
 */
package br.com.daldadex.it.sdkinitializer.features.home;

import br.com.daldadex.iti.consent.support.features.ConsentLocation;
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import com.daldadex.iti.common.domain.authentication.usecase.RefreshAuthTokenUseCase;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.profilepicture.domain.usecase.RetrieveIfProfilePictureUpdateUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase;
import com.daldadex.iti.flows.deeplink.viewmodel.DeepLinkRedirectionViewModel;

/**
 * Sets the members of HomeDelegateImpl that the app component injects (each static inject method sets one field).
 */
public final class HomeDelegateImpl_MembersInjector {

    /**
     * Sets the view model that getIntentToRedirect observes and asks to redirect.
     */
    public static void injectDeepLinkRedirectionViewModel(HomeDelegateImpl instance, DeepLinkRedirectionViewModel value) {
        instance.deepLinkRedirectionViewModel = value;
    }

    /**
     * onCreate and onInitExternalServices read this, so it must be set before the home calls them.
     */
    public static void injectConsent(HomeDelegateImpl instance, ConsentLocation value) {
        instance.consent = value;
    }

    /**
     * saveProfilePictureUpdated calls this use case with false.
     */
    public static void injectSaveIfProfilePictureUpdatedUseCase(HomeDelegateImpl instance, SaveIfProfilePictureUpdatedUseCase value) {
        instance.saveIfProfilePictureUpdatedUseCase = value;
    }

    /**
     * Backs shouldUpdateProfilePicture.
     */
    public static void injectRetrieveIfProfilePictureUpdateUseCase(HomeDelegateImpl instance, RetrieveIfProfilePictureUpdateUseCase value) {
        instance.retrieveIfProfilePictureUpdateUseCase = value;
    }

    /**
     * refreshToken subscribes to what this use case returns.
     */
    public static void injectRefreshAuthTokenUseCase(HomeDelegateImpl instance, RefreshAuthTokenUseCase value) {
        instance.refreshAuthTokenUseCase = value;
    }

    public static void injectModularizationRouter(HomeDelegateImpl instance, ModularizationRouter value) {
        instance.modularizationRouter = value;
    }

    public static void injectQrCodeRoute(HomeDelegateImpl instance, PixQrCodeRoute value) {
        instance.qrCodeRoute = value;
    }
}
