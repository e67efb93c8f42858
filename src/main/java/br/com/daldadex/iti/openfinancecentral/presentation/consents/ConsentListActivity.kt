/*
 * Lists the user's consents. onCreate inflates the layout, sets up the header, subscribes to the
 * view model's consent state and then asks it to fetch. Each state switches which of the loading
 * view, the RecyclerView and the empty-state view is visible, and errors also show a snackbar.
 * Tapping a row opens the consent details screen with the consent id as an extra. The header's
 * right icon opens the help intent from the injected external routes.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.consents

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consent.ConsentVO
import br.com.daldadex.iti.openfinancecentral.domain.state.consent.ConsentOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseActivity
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consent.ConsentListAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.snackbar.CustomSnackBar
import br.com.daldadex.iti.openfinancecentral.presentation.consentdetails.ConsentDetailsOpenFinanceActivity
import br.com.daldadex.iti.openfinancecentral.presentation.consents.viewmodel.ConsentListViewModel
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsentListActivity : OpenFinanceCentralBaseActivity() {

  /**
   * Obtained through Koin's viewModel delegate, so the same instance is kept across configuration
   * changes and the state survives rotation.
   */
  private val viewModel by viewModel<ConsentListViewModel>()
  private val externalRoutes by inject<OpenFinanceCentralExternalRoutes>()
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.opfc_consent_list_activity)
    setupHeader()
    setupLiveData()
    viewModel.fetchConsents()
  }

  private fun setupHeader() {
    findViewById<TextView>(R.id.opfc_tv_subtitle).setAccessibilityHeading()
    findViewById<ItiHeaderView>(R.id.opfc_header_timeline).apply {
      setIconLeftContentDescription(getString(R.string.opfc_timeline_defense_header_back_desc))
      setIconRightContentDescription(getString(R.string.opfc_timeline_defense_header_help_desc))
      // The left icon behaves like the system back action; the right icon opens help.
      setOnIconLeftClickListener {
        onBackPressed()
      }
      setOnIconRightClickListener {
        openExternalRoutes()
      }
    }
  }

  private fun openExternalRoutes() {
    startActivity(externalRoutes.helpIntent(this))
  }

  /**
   * Error and NetworkError share one handler, so the screen does not tell them apart.
   */
  private fun setupLiveData() = viewModel.consentState.observeNonNull(this) { state ->
    when (state) {
      is ConsentOpenFinanceState.Loading -> displayLoading()
      is ConsentOpenFinanceState.Error -> displayNetworkError()
      is ConsentOpenFinanceState.NetworkError -> displayNetworkError()
      is ConsentOpenFinanceState.Success -> {
        // Only a non-null empty list shows the empty state. A null list goes to the else branch
        // and is passed as an empty list, so the RecyclerView becomes visible with no rows
        // instead.
        if (state.consents.consents?.isEmpty() == true) {
          displayEmptyState()
        } else {
          showConsents(state.consents.consents ?: emptyList())
        }
      }
    }
  }

  private fun showConsents(list: List<ConsentVO>) {
    findViewById<View>(R.id.loading).visibility = View.GONE
    findViewById<RecyclerView>(R.id.rv_recurrence_list).visibility = View.VISIBLE
    // A new adapter is built on every Success and replaces the previous one. The lambda receives
    // the id of the tapped consent.
    ConsentListAdapter(list) { consentId ->
      openConsentDetails(consentId)
    }.apply {
      findViewById<RecyclerView>(R.id.rv_recurrence_list).adapter = this
      notifyDataSetChanged()
    }
  }

  private fun openConsentDetails(consentId: String) {
    Intent(this, ConsentDetailsOpenFinanceActivity::class.java).apply {
      // The extra key is a literal here, so whatever reads it must use exactly the same string.
      putExtra("consent_id_key", consentId)
      startActivity(this)
    }
  }

  private fun displayEmptyState() {
    findViewById<RecyclerView>(R.id.rv_recurrence_list).visibility = View.GONE
    findViewById<View>(R.id.loading).visibility = View.GONE
    // Inside the apply block, findViewById is called on the empty-state View, so both banner text
    // views are looked up within that view, not across the whole activity.
    findViewById<View>(R.id.empty_state_view).also {
      it.visibility = View.VISIBLE
    }.apply {
      findViewById<TextView>(R.id.opfc_empty_items_banner_title)
        .text = getString(R.string.opfc_consent_list_empty_title)
      findViewById<TextView>(R.id.opfc_empty_items_banner_title_description)
        .text = getString(R.string.opfc_consent_list_empty_description)
    }
  }

  private fun displayLoading() {
    findViewById<RecyclerView>(R.id.rv_recurrence_list).visibility = View.GONE
    findViewById<View>(R.id.loading).visibility = View.VISIBLE
  }

  /**
   * Hides the list and the loader but leaves the empty-state view as it was; the snackbar is the
   * only error feedback.
   */
  private fun displayNetworkError() {
    findViewById<RecyclerView>(R.id.rv_recurrence_list).visibility = View.GONE
    findViewById<View>(R.id.loading).visibility = View.GONE
    CustomSnackBar.make(
      this,
      title = R.string.opfc_title_snack_bar_network,
      icon = R.string.opfc_icon_alert
    ).show()
  }
}
