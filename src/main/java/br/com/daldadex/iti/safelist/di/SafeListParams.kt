package br.com.daldadex.iti.safelist.di

import android.app.Application
import br.com.daldadex.iti.safelist.domain.repository.SafeListRepository
import br.com.daldadex.iti.safelist.routes.external.SafeListExternalRouter

/** What the app hands the safe list when it starts it. */
class SafeListParams(
    val application: Application,
    val repository: SafeListRepository,
    val externalRouter: SafeListExternalRouter
)
