/*
 * Reads the result that the question screen's directions put under the key result, and fills the
 * title from it.
 */
package br.com.daldadex.iti.migration.presentation.truthormyth.success

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import br.com.daldadex.iti.migration.databinding.ItiMigrationFragmentTruthOrMythSuccessBinding
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythResultVO
import br.com.daldadex.iti.migration.navigation.TruthOrMythSuccessNavigation
import br.com.daldadex.iti.migration.utils.BaseFragment
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/** The quiz's result: its title; the header's close leaves the quiz. */
class TruthOrMythSuccessFragment : BaseFragment<ItiMigrationFragmentTruthOrMythSuccessBinding>() {

    private val navigation: TruthOrMythSuccessNavigation by inject { parametersOf(this) }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ItiMigrationFragmentTruthOrMythSuccessBinding.inflate(inflater, container, false)

    @Suppress("DEPRECATION")
    override fun initialize() {
        val binding = binding ?: return
        // Android 13 added the typed getParcelable, and older versions use the deprecated untyped
        // call, hence the suppression on the method.
        val result: TruthOrMythResultVO? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("result", TruthOrMythResultVO::class.java)
        } else {
            arguments?.getParcelable("result")
        }
        // With no arguments or no result, the title is set to null and shows no text. The close
        // icon is wired in every case.
        binding.itiMigrationTruthOrMythSuccessTitle.text = result?.title
        binding.itiMigrationTruthOrMythSuccessHeader.setFirstIconClick { navigation.close() }
    }
}
