package br.com.daldadex.it.features.notification

import br.com.daldadex.it.model.usecases.DeeplinkUseCase
import com.daldadex.iti.core.base.BaseViewModel

/** The view model of the screen a notification opens: the deep links the app keeps come from [deeplinkUseCase]. */
class NotificationRedirectionViewModel(private val deeplinkUseCase: DeeplinkUseCase) : BaseViewModel()
