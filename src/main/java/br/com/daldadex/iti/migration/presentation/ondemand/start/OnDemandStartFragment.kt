/*
 * Drives the start screen from the view model's state flow. The view collects states while
 * started, requests the screen for the status passed in the arguments, and renders the loading
 * view, the content or the host activity's error screen. The primary button hands its action to
 * the navigation, which can call back onMigrate to open the loading screen with the modal's
 * messages.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.start

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import br.com.daldadex.iti.migration.databinding.ItiMigrationFragmentOnDemandStartBinding
import br.com.daldadex.iti.migration.domain.vo.OnDemandVO
import br.com.daldadex.iti.migration.navigation.OnDemandNavigation
import br.com.daldadex.iti.migration.utils.BaseFragment
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The on-demand migration's start screen: what the migration does and its buttons; "migrate" goes to
 * the loading screen with the modal's loading messages.
 */
class OnDemandStartFragment : BaseFragment<ItiMigrationFragmentOnDemandStartBinding>() {

    private val viewModel: OnDemandStartViewModel by viewModel()
    private val navigation: OnDemandNavigation by inject { parametersOf(this) }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ItiMigrationFragmentOnDemandStartBinding.inflate(inflater, container, false)

    override fun initialize() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and resumes
            // when it returns. Because the state flow holds its latest value, the current state is
            // rendered again on each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
        loadScreen()
    }

    private fun loadScreen() {
        // The status comes from the argument named OnDemandStatus. It is null when no arguments
        // were given.
        viewModel.getOnDemand(requireContext(), arguments?.getString("OnDemandStatus"))
    }

    private fun render(state: OnDemandStartViewModel.State) {
        val binding = binding ?: return
        when (state) {
            OnDemandStartViewModel.State.Idle -> Unit
            OnDemandStartViewModel.State.Loading -> binding.loading.root.visible()
            is OnDemandStartViewModel.State.Success -> showScreen(binding, state.data)
            is OnDemandStartViewModel.State.Error -> activityListener?.showErrorMessage(
                errorState = state.state,
                actionClose = { activity?.finish() },
                actionNavigate = { action -> navigation.handleErrorAction(action) { loadScreen() } }
            )
        }
    }

    private fun showScreen(binding: ItiMigrationFragmentOnDemandStartBinding, vo: OnDemandVO) {
        binding.loading.root.gone()
        binding.navHeader.setTitleLarge(vo.title)
        binding.textViewTitle.text = vo.title
        binding.textViewSubtitle.text = vo.subTitle
        binding.infoTag.text = vo.tagInfo
        binding.fixedButtonLayout.primaryButton.apply {
            text = vo.primaryButton?.title
            setOnClickListener {
                // A missing primary button or action is passed as an empty action. A missing modal
                // or loading list navigates with no messages. A missing button also leaves the
                // button text null.
                navigation.handleAction(vo.primaryButton?.action.orEmpty(), onMigrate = {
                    navigation.navigateToLoading(vo.modal?.loading.orEmpty())
                })
            }
        }
    }
}
