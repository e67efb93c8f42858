/*
 * Shows the placed order's success: the MigrationOrderCardSuccessModel extra goes through
 * MigrationSuccessViewModel, which picks a MigrateSuccessUiState by card status, and the state
 * fills the title and one inflated menu row per information item. The close button is set up
 * whether or not the extra is present.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.success

import android.os.Bundle
import android.widget.LinearLayout
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardSuccessModel
import br.com.daldadex.iti.debitcardmigration.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.databinding.ItemMigrationSuccessInformationMenuBinding
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.resolveStringAttr
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The order's success: its title and what to know about the iti card; the button closes it. */
class MigrationSuccessActivity : BaseInjectActivity(R.layout.activity_migration_success) {

    private val viewModel: MigrationSuccessViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra key is the literal "MigrationSuccessActivity", so the launcher must use the
        // same string; without the extra, the title and menu are left as inflated.
        intent.getParcelableExtra<MigrationOrderCardSuccessModel>("MigrationSuccessActivity")?.let {
            bindState(viewModel.toUiState(it))
        }
        findViewById<IdsMainButton>(R.id.dcm_migration_success_button).run {
            setText(getString(R.string.migration_success_button))
            setOnClickListener { finish() }
        }
    }

    private fun bindState(state: MigrateSuccessUiState) {
        findViewById<IdsText>(R.id.dcm_migration_success_title).setText(state.title)
        val menu = findViewById<LinearLayout>(R.id.dcm_migration_success_menu)
        // Each row is attached to the menu as it is inflated, so calling bindState again would add
        // the rows a second time.
        state.informationMenu.forEach { item ->
            ItemMigrationSuccessInformationMenuBinding.inflate(layoutInflater, menu, true).run {
                // iconId is a theme attribute name; orEmpty keeps setIcon from receiving null when
                // the attribute does not resolve.
                icon.setIcon(resolveStringAttr(item.iconId).orEmpty())
                text.setText(getString(item.labelId))
            }
        }
    }
}
