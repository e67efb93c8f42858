/*
 * Navigation helper for the on-demand start screen: it opens the loading destination through the
 * fragment's NavController, starts activities by name through the injected MigrationRoutes, and
 * sends action strings to callbacks. handleAction checks two fixed names before falling back to
 * the inherited handleDefaultAction. The second name is built at call time by the companion's
 * decode routine, whose loop counters live in DecodeState and are guarded by a shared lock.
 */
package br.com.daldadex.iti.migration.navigation

import android.app.Activity
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.migration.domain.vo.LoadingItemVO
import br.com.daldadex.iti.migration.presentation.ondemand.start.OnDemandStartFragment
import br.com.daldadex.iti.migration.presentation.ondemand.start.OnDemandStartFragmentDirections
import br.com.daldadex.iti.migration.routes.MigrationRoutes
import o.DecodeState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The fragment may have no activity before it is attached, so the safe cast passes a null Activity
 * to the base class in that case.
 */
internal class OnDemandNavigation(private val fragment: OnDemandStartFragment) : BaseNavigation(fragment.activity as? Activity), KoinComponent {

    /**
     * Resolved lazily from Koin, so the graph must provide MigrationRoutes before navigateToRoute
     * first runs.
     */
    private val routes : MigrationRoutes by inject()

    fun navigateToLoading(loadingMessage: List<LoadingItemVO>) {
        // The Safe Args action takes an array, so the list is copied into one in the same order.
        val direction = OnDemandStartFragmentDirections.actionToLoading(loadingMessage.toTypedArray())
        fragment.findNavController().navigate(direction)
    }

    fun navigateToRoute(name: String) {
        // requireContext throws if the fragment is not attached, so call this only while the
        // fragment is added.
        val context = fragment.requireContext()
        val route = routes.createIntent(context, name)
        fragment.startActivity(route)
    }

    // "migrate" runs onMigrate, the second known action runs onSecondaryAction, anything else goes to the base handler.
    fun handleAction(action: String, onMigrate: (() -> Unit)?, onSecondaryAction: (() -> Unit)? = null) {
        if (action == "migrate") {
            onMigrate?.invoke()
            return
        }
        // The name to compare against is rebuilt by decode on every call, and the result depends
        // on which branch the companion flags select.
        if (action == decode(byteArrayOf(), ExpandableListView.getPackedPositionType(0L) + 127, null, null).intern()) {
            onSecondaryAction?.invoke()
        } else {
            handleDefaultAction(action, onMigrate)
        }
    }

    companion object {
        private var readFromBytes = true
        private var table = charArrayOf()
        private var tableOffset = 265
        private var readFromChars = true

        // Decodes an obfuscated string by reading the lookup table backwards through the given indices.
        private fun decode(bytes: ByteArray?, shift: Int, chars: CharArray?, ints: IntArray?): String {
            // DecodeState.length and index are shared fields, so the lock stops concurrent decodes
            // from overwriting each other's loop position.
            synchronized(DecodeState.lock) {
                val source = table
                val offset = tableOffset
                if (readFromBytes) {
                    DecodeState.length = bytes!!.size
                    val out = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Output slot i reads input element length-1-i, so for three elements
                        // out[0] comes from element 2. That element plus shift indexes the table,
                        // and the char code found there minus tableOffset becomes the output char.
                        out[DecodeState.index] = (source[bytes[DecodeState.length - 1 - DecodeState.index] + shift].code - offset).toChar()
                        DecodeState.index++
                    }
                    return String(out)
                }
                // Reached only when readFromBytes is false. This branch and the int branch below
                // subtract shift from the element instead of adding it.
                if (readFromChars) {
                    DecodeState.length = chars!!.size
                    val out = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        out[DecodeState.index] = (source[chars[DecodeState.length - 1 - DecodeState.index].code - shift].code - offset).toChar()
                        DecodeState.index++
                    }
                    return String(out)
                }
                DecodeState.length = ints!!.size
                val out = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] = (source[ints[DecodeState.length - 1 - DecodeState.index] - shift].code - offset).toChar()
                    DecodeState.index++
                }
                return String(out)
            }
        }
    }
}
