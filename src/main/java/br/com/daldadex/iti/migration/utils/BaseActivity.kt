package br.com.daldadex.iti.migration.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.migration.di.MigrationKoinComponent
import br.com.daldadex.iti.migration.presentation.error.ErrorDialogFragment
import br.com.daldadex.iti.migration.presentation.error.ErrorUiState
import br.com.daldadex.iti.migration.presentation.error.toErrorVO

/**
 * The migration's screens: the binding the screen gives is set as its content, then setUpContent runs.
 * Injection resolves from the migration's own Koin graph.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), MigrationKoinComponent {

    var binding: T? = null

    abstract fun getViewBinding(): T

    open fun setUpContent() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding().also { setContentView(it.root) }
        setUpContent()
    }

    /**
     * Shows the error screen for the state: its button hands the error's action to actionNavigate,
     * its close button runs actionClose.
     */
    fun showErrorMessage(
        errorState: ErrorUiState,
        actionClose: () -> Unit,
        actionNavigate: (String) -> Unit
    ) {
        val vo = errorState.toErrorVO(this)
        ErrorDialogFragment.newInstance(vo)
            .setCallbacks(primary = { actionNavigate(vo.action) }, close = actionClose)
            .show(supportFragmentManager, ErrorDialogFragment::class.java.simpleName)
    }
}
