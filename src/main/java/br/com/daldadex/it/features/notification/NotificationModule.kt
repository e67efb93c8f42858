/*
 * Wires the notification objects in a chain. The manager feeds the push repository, which feeds
 * the in-app card's view model, which feeds its view slice. Separately, the local repository feeds
 * the deep link use case behind the redirection view model.
 */
package br.com.daldadex.it.features.notification

import br.com.daldadex.it.model.repositories.local.ItiNotificationManager
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.repositories.pushnotification.PushNotificationRepository
import br.com.daldadex.it.model.usecases.DeeplinkUseCase
import com.daldadex.iti.data.session.SessionUtil
import dagger.Module
import dagger.Provides

/** The notifications' module: the in-app notification card and the redirection a notification opens. */
@Module
class NotificationModule {

    /**
     * No method here is scoped, so each request wraps the injected manager in a new repository.
     */
    @Provides
    fun providePushNotificationRepository(itiNotificationManager: ItiNotificationManager): PushNotificationRepository =
        PushNotificationRepository(itiNotificationManager)

    @Provides
    fun provideInAppNotificationViewModel(pushNotificationRepository: PushNotificationRepository): InAppNotificationViewModel =
        InAppNotificationViewModel(pushNotificationRepository)

    /**
     * The slice gets its own view model instance, built through the provider above.
     */
    @Provides
    fun provideInAppNotificationViewSlice(inAppNotificationViewModel: InAppNotificationViewModel): InAppNotificationViewSlice =
        InAppNotificationViewSlice(inAppNotificationViewModel)

    @Provides
    fun provideDeeplinkUseCase(repository: LocalRepository): DeeplinkUseCase = DeeplinkUseCase(repository)

    @Provides
    fun provideNotificationRedirectionViewModel(deeplinkUseCase: DeeplinkUseCase): NotificationRedirectionViewModel =
        NotificationRedirectionViewModel(deeplinkUseCase)

    /** Whether the pushes' opening is tracked (the session's toggle). */
    @Provides
    fun provideTrackingPushFeatureEnabled(): Boolean = SessionUtil.isFeatureEnabled(TRACKING_PUSH_TOGGLE)

    /**
     * The key the session's feature list is queried with; being private, only this module reads
     * it.
     */
    private companion object {
        const val TRACKING_PUSH_TOGGLE = "tracking_push"
    }
}
