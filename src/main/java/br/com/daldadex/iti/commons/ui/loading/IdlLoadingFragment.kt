/*
 * A loading-screen fragment that inflates a binding holding an IdsLoading component, tags a
 * loading-screen analytics event when its view is created, and shows a title passed in its
 * arguments. Callers build those arguments with createArguments, which writes the title under the
 * same key that onViewCreated reads. Later they call showLoadingSuccess or showLoadingError to
 * switch the component to a final state whose callback runs the given action. Pressing back
 * finishes the host activity.
 */
package br.com.daldadex.iti.commons.ui.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.cardonfile.analytics.RegisterCardAnalytics
import br.com.daldadex.iti.cardonfile.base.CardOnFileBaseViewBindingFragment
import br.com.daldadex.iti.cardonfile.ui.activity.RegisterImportedCardActivity
import br.com.daldadex.iti.managecards.databinding.CommonsViewIdsLoadingScreenBinding
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsLoading
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class IdlLoadingFragment : CardOnFileBaseViewBindingFragment<CommonsViewIdsLoadingScreenBinding>() {

    /**
     * Resolved from the binding on first access, so it must not be read before the binding has
     * been inflated.
     */
    private val loadingView: IdsLoading by lazy {
        binding.commonsIdsLoadingScreen
    }
    val analytics: ItauAnalytics by lazy {
        provideAnalytics(requireActivity()) as ItauAnalytics
    }
    /**
     * Resolving this forces the analytics lazy, which calls requireActivity, so the fragment must
     * be attached at that point.
     */
    private val registerCardAnalytics: RegisterCardAnalytics by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(analytics)
    }
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonsViewIdsLoadingScreenBinding = inflateLoadingBinding(inflater, container)

    fun inflateLoadingBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = CommonsViewIdsLoadingScreenBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is true only when the host activity is a RegisterImportedCardActivity.
        registerCardAnalytics.tagLoadingScreen(requireActivity() is RegisterImportedCardActivity)

        // If the key is missing or holds null, the component keeps its own title.
        arguments?.getString(
            "IDL_LOADING_TITLE",
            null
        )?.also {
            loadingView.setLoadingTitle(it)
        }
    }

    // Closes the host activity instead of navigating back.
    override fun onBackPressed(): Boolean {
        activity?.finish()

        return false
    }

    fun showLoadingSuccess(screenTitle: String, action: () -> Unit) {
        loadingView
            .showSuccess(screenTitle) {
                action()
            }
    }

    fun showLoadingError(screenTitle: String, action: () -> Unit) {
        loadingView
            .showError(screenTitle) {
                action()
            }
    }

    companion object {
        /**
         * A null title is stored as null, which onViewCreated treats the same as no title.
         */
        fun createArguments(
            screenTitle: String?
        ): Bundle {
            return Bundle().apply {
                putString("IDL_LOADING_TITLE", screenTitle)
            }
        }
    }
}
