/*
 * Shares the setup of the coach's screens: a subclass supplies its binding in inflateBinding and
 * overrides only the hooks it needs, which onViewCreated calls in a fixed order. The host activity
 * is picked up in onAttach as colour listener and background callback, and the view model is the
 * activity's, so every screen sees the same coach.
 */
package br.com.daldadex.iti.coach.presentation.home.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.coach.R
import br.com.daldadex.iti.coach.di.CoachKoinComponent
import br.com.daldadex.iti.coach.extension.isErrorShown
import br.com.daldadex.iti.coach.presentation.home.BrandBackgroundCallback
import br.com.daldadex.iti.coach.presentation.home.CoachColorListener
import br.com.daldadex.iti.coach.presentation.home.CoachViewModel
import br.com.daldadex.iti.coach.routes.CoachExternalRoutes
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.get

/**
 * The coach's screens: each inflates its binding and sets itself up in the same steps, and all share
 * the host's view model and colours.
 */
abstract class BaseCoachScreenFragment<B : ViewBinding> : Fragment(), CoachKoinComponent {

    /**
     * Non-null only between onCreateView and onDestroyView; subclasses reach it with ?. so a late
     * call after the view is gone does nothing.
     */
    protected var binding: B? = null

    /**
     * Scoped to the activity, not the fragment, so the screens share the state the host loaded.
     */
    internal val viewModel: CoachViewModel by sharedViewModel()

    protected var listener: CoachColorListener? = null

    protected var brandBackgroundCallback: BrandBackgroundCallback? = null

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe casts: a host that does not implement one of these interfaces leaves that field
        // null rather than failing.
        listener = context as? CoachColorListener
        brandBackgroundCallback = context as? BrandBackgroundCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hook order: colour argument first, then colours, paging, accessibility and listeners,
        // with onInit last so a screen's content is set after its listeners.
        checkChangeColorArgument()
        notifyColorChange()
        setupPagination()
        setupAccessibility()
        setupListeners()
        onInit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding
        // destroyed views.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        brandBackgroundCallback = null
    }

    protected open fun onInit() = Unit

    protected open fun checkChangeColorArgument() = Unit

    protected open fun notifyColorChange() = Unit

    protected open fun setupPagination() = Unit

    protected open fun setupAccessibility() = Unit

    protected open fun setupListeners() = Unit

    /** Leaves the coach for the app's home. */
    protected fun goToHome() {
        get<CoachExternalRoutes>().goToHome(requireActivity())
        requireActivity().finish()
    }

    /** The coach can't be shown: says so when the caller asked for it ("showError"), and leaves. */
    protected fun showError() {
        if (requireActivity().intent.isErrorShown()) {
            Toast.makeText(requireContext(), R.string.coach_error_message, Toast.LENGTH_LONG).show()
        }
        goToHome()
    }
}
