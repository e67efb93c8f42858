package br.com.daldadex.iti.migration.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.migration.di.MigrationKoinComponent

/**
 * The migration's fragments: the binding the fragment creates is its view, and initialize runs once
 * the view is created. Error screens are shown by the host activity (activityListener).
 */
abstract class BaseFragment<T : ViewBinding> : Fragment(), MigrationKoinComponent {

    var binding: T? = null

    protected val activityListener: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun initialize() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createViewBinding(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
