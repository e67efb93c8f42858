/*
 * Shows a selectable bond list for the salary portability flow and routes the user from it to
 * either the revision or the CNPJ step. onViewCreated binds the views, wires listeners, starts
 * collecting the shared view model's bondStateFlow and then asks that view model to load the list.
 * A Success state fills the selector list. Checking an item asks the view model whether the
 * primary button may be enabled. View references live in nullable fields that are dropped in
 * onDestroyView.
 */
package br.com.daldadex.iti.portability.presentation.feature.bond

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityBoundAnalytics
import br.com.daldadex.iti.portability.data.SalaryPortabilityRequestHelper
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.navigation.navigateWithEditName
import br.com.daldadex.iti.portability.presentation.extensions.applyButtonSpacing
import br.com.daldadex.iti.portability.presentation.extensions.navigateTo
import br.com.daldadex.iti.portability.presentation.extensions.setMainButtonEnabled
import br.com.daldadex.iti.portability.presentation.extensions.setupNavHeader
import br.com.daldadex.iti.portability.presentation.feature.bond.state.BondUiState
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import br.com.daldadex.iti.sdk.analytics.core.analyticsOf
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showToast
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.ids.components.selectorList.IdsSelectorList
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SalaryPortabilityBondFragment :
    BaseComponentCoreFragment(R.layout.fragment_salary_portability_bond),
    SalaryPortabilityKoinComponent {

    /**
     * Each view field is set in bindViews and nulled in clearViews, so every use goes through a
     * safe call and does nothing once the view is destroyed.
     */
    private var navHeader: IdsNavigationHeader? = null
    private var selectorList: IdsSelectorList? = null
    private var fixedButtonLayout: IdsFixedButtonLayout? = null
    private var linearLayout: LinearLayoutCompat? = null
    private var analytics: ItauAnalytics? = null

    /**
     * sharedViewModel scopes the view model to the host activity, so the chosen company and
     * request data are shared with the other screens of the flow.
     */
    private val viewModel: SalaryPortabilityCreateViewModel by sharedViewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must come first, because the listener and observer setup below reads the view
        // fields, and initAnalytics must run before the screen-view track.
        bindViews(view)
        initAnalytics()
        setListeners()
        registerObserver()
        analytics?.track(SalaryPortabilityBoundAnalytics.screenView())
        disableMainButton()
    }

    private fun disableMainButton() {
        // The primary button stays disabled until onItemChecked enables it.
        fixedButtonLayout?.primaryButton?.isEnabled = false
        // The loaded list arrives asynchronously through bondStateFlow, which registerObserver has
        // already started collecting.
        viewModel.getBoundListToSelector()
    }

    private fun registerObserver() {
        // Collection runs only while the view lifecycle is resumed and is cancelled with that
        // lifecycle, so the selector list is touched only while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.bondStateFlow.collect { state ->
                when (state) {
                    is BondUiState.Success -> {
                        selectorList?.let {
                            // Clearing first makes each Success emission replace the shown items
                            // with state.bondList; all other states are ignored.
                            it.clearItems()
                            it.setItems(state.bondList)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun setListeners() {
        navHeader?.let {
            it.setOnBackClick(::onBackClick)
            it.setupNavHeader()
        }
        fixedButtonLayout?.let { fb ->
            fb.primaryButton.setDebouncedClickListener {
                analytics?.track(SalaryPortabilityBoundAnalytics.editClick())
                // The revision screen is reached through navigateWithEditName with the
                // "IS_HIDE_EDIT_ITEMS" key.
                navigateWithEditName(
                    "IS_HIDE_EDIT_ITEMS",
                    R.id.action_salaryPortabilityBondFragment_to_salaryPortabilityRevisionFragment,
                )
            }
            fb.secondaryButton.setDebouncedClickListener {
                analytics?.track(SalaryPortabilityBoundAnalytics.continueClick())
                // The previous company choice and request data are reset before moving to the CNPJ
                // step.
                SalaryPortabilityRequestHelper.clearCompanySelection()
                viewModel.resetRequestData()
                findNavController().navigateTo(
                    R.id.action_salaryPortabilityBondFragment_to_salaryPortabilityCnpjFragment,
                )
            }
            // The button layout's measured height is needed, so wait for layout if it hasn't happened yet.
            if (ViewCompat.isLaidOut(fb) && !fb.isLayoutRequested) {
                // applyButtonSpacing receives the fixed button layout's measured height so the
                // content can be spaced around the buttons.
                linearLayout?.applyButtonSpacing(requireContext(), fb.measuredHeight)
            } else {
                fb.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // The listener removes itself on its first call, so the spacing is
                            // applied only once.
                            v.removeOnLayoutChangeListener(this)
                            linearLayout?.applyButtonSpacing(requireContext(), fb.measuredHeight)
                        }
                    },
                )
            }
        }
        selectorList?.setOnItemCheckedChangeListener(::onItemChecked)
    }

    private fun onBackClick(v: View) {
        analytics?.track(SalaryPortabilityBoundAnalytics.backClick())
        // Back finishes the whole host activity instead of popping back to an earlier fragment.
        activity?.finish()
    }

    private fun onItemChecked(
        position: Int,
        isChecked: Boolean,
    ) {
        // getItem can yield null here, and the toast then formats a null label.
        val item = selectorList?.getItem(position)

        context?.showToast(
            getString(R.string.salary_portability_selected_item, item?.label),
        )
        // The Boolean returned by selectCompanyFromItem decides whether the primary button is
        // enabled, so the view model controls that rule.
        val enabled = viewModel.selectCompanyFromItem(item)
        fixedButtonLayout?.primaryButton?.setMainButtonEnabled(enabled)
    }

    private fun bindViews(view: View) =
        view.apply {
            navHeader = findViewById(R.id.salary_portability_fragment_bond_navHeader)
            selectorList = findViewById(R.id.salary_portability_fragment_bond_selectorList)
            fixedButtonLayout =
                findViewById(R.id.salary_portability_fragment_bond_fixedButtonLayout)
            linearLayout = findViewById(R.id.salary_portability_fragment_bond_linearLayout)
        }

    private fun initAnalytics() {
        activity?.let {
            // If analyticsOf returns null, analytics stays null and every track call in this class
            // does nothing.
            it.analyticsOf()?.let { itauAnalytics ->
                analytics = itauAnalytics
            }
        }
    }

    private fun clearViews() {
        navHeader = null
        selectorList = null
        linearLayout = null
        fixedButtonLayout = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearViews runs after super.onDestroyView so the fragment keeps no views after its view
        // is destroyed.
        clearViews()
    }
}
