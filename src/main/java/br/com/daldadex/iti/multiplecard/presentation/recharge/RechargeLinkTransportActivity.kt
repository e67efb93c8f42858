/*
 * Screen that checks whether the user has a physical card and routes them to the matching card
 * screen. Tapping the card button logs analytics and asks the view model to check. The view
 * model's viewState flow is collected and drives the button spinner, navigation by card status, or
 * an error view with retry. A success flag is saved across recreation so that a Success state
 * replayed after rotation does not navigate a second time.
 */
package br.com.daldadex.iti.multiplecard.presentation.recharge

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.rechargeLinkAction
import br.com.daldadex.iti.multiplecard.analytics.rechargeLinkState
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType
import br.com.daldadex.iti.multiplecard.init.MultipleCard
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.errorview.showError
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsMainButton
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

internal class RechargeLinkTransportActivity : BaseInjectActivity(R.layout.activity_recharge_link_transport) {
  private val viewModel: RechargeLinkTransportViewModel by viewModel()
  private val cardButton: IdsMainButton by lazy {
    findViewById<View>(R.id.recharge_link_transport_btn_card) as IdsMainButton
  }
  private val headerView: ItiHeaderView by lazy {
    findViewById<View>(R.id.recharge_link_transport_iti_header) as ItiHeaderView
  }
  private val externalRoutes: MultipleCardExternalRoutes = get()
  private val analytics: ItauAnalytics by injectItiAnalytics()
  /**
   * Set from the saved bundle in onCreate and cleared by the first collected state, so it affects
   * one emission at most.
   */
  private var skipRetainedSuccess = false
  /**
   * Updated after every collected state and written to the bundle in onSaveInstanceState.
   */
  private var lastStateWasSuccess = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // True only if the previous instance last saw Success; on a first launch the bundle is null,
    // so this is false.
    skipRetainedSuccess = savedInstanceState?.getBoolean(KEY_LAST_STATE_SUCCESS) == true
    bindViews()
    onObserve()
    analytics.track(rechargeLinkState())
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(KEY_LAST_STATE_SUCCESS, lastStateWasSuccess)
  }

  private fun bindViews() {
    cardButton.setOnClickListener {
      analytics.track(rechargeLinkAction())
      viewModel.hasPhysicalCard()
    }
    headerView.apply {
      setIconLeftContentDescription(getString(R.string.card_presentation_back))
      setIconRightContentDescription(getString(R.string.card_presentation_faq_other_option))
      setOnIconLeftClickListener { onBackPressed() }
      setOnIconRightClickListener {
        startActivity(externalRoutes.openCardList(this@RechargeLinkTransportActivity))
      }
    }
  }

  /**
   * The collector starts once the activity reaches CREATED, after bindViews has wired the button,
   * and the lifecycle scope cancels it when the activity is destroyed.
   */
  private fun onObserve() = lifecycleScope.launchWhenCreated {
    viewModel.viewState.collect {
      // The flag is read and then cleared before the when. Example: rotation after Success saves
      // true, the replayed Success is ignored, and a Success from a later tap navigates normally.
      val retained = skipRetainedSuccess
      skipRetainedSuccess = false
      when (it) {
        is Result.Idle -> Unit
        is Result.Loading -> showLoading()
        is Result.Success -> if (!retained) handleCard(it.data)
        is Result.Error -> onError(it.throwable)
      }
      // Recorded after handling, so the saved value always reflects the latest emission, skipped
      // or not.
      lastStateWasSuccess = it is Result.Success
    }
  }

  private fun showLoading() {
    cardButton.setLoading(true)
  }

  /**
   * A null card sends the user to the logged-in home. Any status other than the four matched ones
   * only stops the spinner.
   */
  private fun handleCard(cardBO: CardBO?) {
    cardButton.setLoading(false)
    cardBO?.let {
      when (it.status) {
        CardStatus.WARNING -> openWarning(it)
        CardStatus.CREATED -> openCreateCard()
        CardStatus.NORMAL, CardStatus.BLOCKED -> openPlasticCard(it.id, it.status)
        else -> Unit
      }
    } ?: redirectToLogin()
  }

  private fun openWarning(cardBO: CardBO) {
    startActivity(externalRoutes.openCardWithDetails(this@RechargeLinkTransportActivity, cardBO))
  }

  private fun openCreateCard() {
    startActivity(externalRoutes.openCardHome(this@RechargeLinkTransportActivity))
  }

  /**
   * The card type is always PLASTIC here, and only the status varies.
   */
  private fun openPlasticCard(cardId: Long, cardStatus: CardStatus) {
    startActivity(
      externalRoutes.openCardByTypeAndStatus(
        this@RechargeLinkTransportActivity,
        cardId,
        CardType.PLASTIC,
        cardStatus
      )
    )
  }

  private fun redirectToLogin() {
    startActivity(MultipleCard.externalRoutesInitializer.startHomeLoggedIn(this))
  }

  /**
   * Retry calls the same view-model method as the button, but without tracking the action event.
   */
  private fun onError(error: Throwable) {
    cardButton.setLoading(false)
    this@RechargeLinkTransportActivity.showError(this, error,
      analytics = analytics,
      onTryAgainClicked = viewModel::hasPhysicalCard
    )
  }

  private companion object {
    const val KEY_LAST_STATE_SUCCESS = "recharge_link_transport_last_state_success"
  }
}
