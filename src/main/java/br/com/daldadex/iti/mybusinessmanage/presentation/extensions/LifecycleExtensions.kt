package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] while the screen's view is started; it stops with the view. */
internal fun Fragment.observeLiveData(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launchWhenStarted(block)

/** Runs [block] on this screen while its view exists (skipped before the view is created or after it is destroyed). */
internal inline fun <F : Fragment> F.withBinding(block: F.() -> Unit) {
    if (view != null) block()
}
