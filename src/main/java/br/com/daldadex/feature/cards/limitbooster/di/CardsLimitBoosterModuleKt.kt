/*
 * Koin module that wires the limit booster follow-up feature: a view model gets a repository and a
 * converter built from image and status factories. Every other definition is a factory, so each
 * injection gets a new instance.
 */
package br.com.daldadex.feature.cards.limitbooster.di

import br.com.daldadex.feature.cards.limitbooster.analytics.tracker.LimitBoosterTracker
import br.com.daldadex.feature.cards.limitbooster.analytics.tracker.LimitBoosterTrackerImpl
import br.com.daldadex.feature.cards.limitbooster.factory.LimitBoosterImageFactory
import br.com.daldadex.feature.cards.limitbooster.factory.LimitBoosterStatusFactory
import br.com.daldadex.feature.cards.limitbooster.interactor.LimitBoosterFollowUpConverter
import br.com.daldadex.feature.cards.limitbooster.repository.LimitBoosterRepository
import br.com.daldadex.feature.cards.limitbooster.repository.LimitBoosterRepositoryImpl
import br.com.daldadex.feature.cards.limitbooster.view.viewModel.LimitBoosterFollowUpViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val cardsLimitBoosterModule: Module = module {
  // The cast registers this definition under the LimitBoosterRepository interface, so get() calls
  // asking for the interface resolve to it.
  factory { LimitBoosterRepositoryImpl(service = get()) as LimitBoosterRepository }

  factory { LimitBoosterImageFactory() }

  // Needs the Koin application started with an Android context, or resolution fails.
  factory { LimitBoosterStatusFactory(context = androidContext()) }

  factory { LimitBoosterFollowUpConverter(
    imageFactory = get(),
    statusFactory = get()) }

  factory { LimitBoosterTrackerImpl(
    analytics = get(),
    resources = androidApplication().resources
  ) as LimitBoosterTracker }

  // The viewModel DSL lets the instance follow Android ViewModel lifecycle.
  viewModel {
    LimitBoosterFollowUpViewModel(
      application = get(),
      repository = get(),
      converter = get())
  }
}
