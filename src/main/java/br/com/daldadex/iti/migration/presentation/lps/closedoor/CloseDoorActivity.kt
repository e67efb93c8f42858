/*
 * Builds the close-door page from an LpsVO that the view model emits. The activity starts
 * collecting the view model's UI state, then asks for the page with the new agency, the new
 * account and two flags read from the launching intent. On success it stacks the header and the
 * two step sections into one list. Every action, whether from a section row or from the fixed
 * button, goes through the same navigation's navigateToAction.
 */
package br.com.daldadex.iti.migration.presentation.lps.closedoor

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.migration.databinding.ItiMigrationActivityCloseDoorBinding
import br.com.daldadex.iti.migration.domain.vo.LpsVO
import br.com.daldadex.iti.migration.navigation.CloseDoorNavigation
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.StepsAdapter
import br.com.daldadex.iti.migration.presentation.lps.adapters.section.HeaderAdapter
import br.com.daldadex.iti.migration.utils.BaseActivity
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The close-door page shown once the account has moved: the header, the steps showing the new agency
 * and account, and the button whose action the navigation opens.
 */
class CloseDoorActivity : BaseActivity<ItiMigrationActivityCloseDoorBinding>() {

    private val viewModel: CloseDoorViewModel by viewModel()
    private val navigation: CloseDoorNavigation by inject { parametersOf(this) }

    override fun getViewBinding() = ItiMigrationActivityCloseDoorBinding.inflate(layoutInflater)

    override fun setUpContent() {
        lifecycleScope.launch {
            // Only Success states are rendered. Any other state the view model emits is ignored
            // here, so this screen shows nothing for loading or errors.
            viewModel.getUiState.collect { state ->
                if (state is CloseDoorUiState.Success) render(state.data)
            }
        }
        // Missing string extras are passed as empty strings, and missing flags are passed as
        // false.
        viewModel.getCloseDoor(
            this,
            intent.getStringExtra(EXTRA_NEW_AGENCY).orEmpty(),
            intent.getStringExtra(EXTRA_NEW_ACCOUNT).orEmpty(),
            intent.getBooleanExtra(EXTRA_NEW_GROUPS_PRODUCT, false),
            intent.getBooleanExtra(EXTRA_ATTEMPT_CLI_SGMT, false)
        )
    }

    private fun render(data: LpsVO) {
        val binding = binding ?: return
        // Sections are added in a fixed order: header, how-to-access steps, then more info. A null
        // section is simply left out, and with all three null the list is empty.
        val concatAdapter = ConcatAdapter()
        data.headerSection?.let { concatAdapter.addAdapter(HeaderAdapter(it, navigation::navigateToAction)) }
        data.howAccessSection?.let {
            concatAdapter.addAdapter(StepsAdapter(it.steps, onActionClickListener = navigation::navigateToAction))
        }
        data.moreInfoSection?.let {
            concatAdapter.addAdapter(StepsAdapter(it.steps, onActionClickListener = navigation::navigateToAction))
        }
        binding.itiMigrationCloseDoorRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.itiMigrationCloseDoorRecyclerView.adapter = concatAdapter
        // The fixed button sits outside the list. A null button hides its whole layout, and a
        // present one opens its action through the same navigation as the rows.
        data.button?.let { button ->
            binding.itiMigrationCloseDoorFixedButtonLayout.visible()
            binding.itiMigrationCloseDoorFixedButtonLayout.primaryButton.apply {
                text = button.title
                setOnClickListener { navigation.navigateToAction(button.action) }
            }
        } ?: binding.itiMigrationCloseDoorFixedButtonLayout.gone()
    }

    companion object {
        const val EXTRA_NEW_AGENCY = "NEW_AGENCY"
        const val EXTRA_NEW_ACCOUNT = "NEW_ACCOUNT"
        const val EXTRA_NEW_GROUPS_PRODUCT = "NEW_GROUPS_PRODUCT"
        const val EXTRA_ATTEMPT_CLI_SGMT = "ATTEMPT_CLI_SGMT"
    }
}
