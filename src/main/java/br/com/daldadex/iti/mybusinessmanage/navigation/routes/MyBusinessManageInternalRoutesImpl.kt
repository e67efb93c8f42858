/*
 * Launches NavigationActivity for four entry points that share one pattern. If either the uri or
 * the action is null, the injected Deeplink is marked inactive and a plain explicit intent is
 * built. Otherwise it is marked active and the intent also carries the action and data uri. Each
 * method then adds one extra (BACK_PRESSED_TAG, SELLING_DETAIL, STATEMENT_ID or DEFAULT_TAB) and
 * calls startActivity. Any exception is rethrown wrapped in MyBusinessManageStartFlowException.
 * The Deeplink flag is set before startActivity, so it keeps the latest value even when the launch
 * fails.
 */
package br.com.daldadex.iti.mybusinessmanage.navigation.routes

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.navigation.NavigationActivity
import br.com.daldadex.iti.mybusinessmanage.navigation.data.Deeplink
import org.koin.core.component.inject

internal class MyBusinessManageInternalRoutesImpl :
    MyBusinessManageInternalRoutes,
    MyBusinessManageKoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens inside the try blocks, so a
     * missing binding surfaces as MyBusinessManageStartFlowException.
     */
    private val deeplink: Deeplink by inject()

    /**
     * Starts the NavigationActivity flow
     * @param uri the deeplink uri
     * @param action the deeplink action
     */
    override fun startMyBusinessManageFlow(
        context: Context,
        flags: Int,
        uri: Uri?,
        action: String?,
        backPressed: BackPressed?
    ) {
        try {
            val intent =
                if (uri == null || action == null) {
                    // A uri without an action, or an action without a uri, also lands here, so the
                    // uri is dropped and the deeplink counts as inactive.
                    deeplink.setActive(false)
                    Intent(context, NavigationActivity::class.java)
                        .putExtra("BACK_PRESSED_TAG", backPressed)

                } else {
                    deeplink.setActive(true)
                    // This constructor sets both action and data while still targeting
                    // NavigationActivity explicitly.
                    Intent(action, uri, context, NavigationActivity::class.java)
                        .putExtra("BACK_PRESSED_TAG", backPressed)
                }
            // addFlags ORs onto the existing flags, so the default of 0 leaves the intent
            // unchanged.
            intent.addFlags(flags)
            context.startActivity(intent)
        } catch (ex: Exception) {
            // Wrapping keeps the original failure as the cause for callers.
            throw MyBusinessManageStartFlowException(ex)
        }
    }


    /**
     * Starts the NavigationActivity on the selling detail
     * @param uri the deeplink uri
     * @param action the deeplink action
     */

    override fun startMyBusinessSellingDetail(
        context: Context,
        additionalFlags: String,
        uri: Uri?,
        action: String?
    ) {
        try {
            val intent =
                if (uri == null || action == null) {
                    deeplink.setActive(false)
                    Intent(context, NavigationActivity::class.java)
                } else {
                    deeplink.setActive(true)
                    Intent(action, uri, context, NavigationActivity::class.java)
                }
            // When callers omit the argument, the interface default stores an empty string here
            // rather than null.
            intent.putExtra("SELLING_DETAIL", additionalFlags)
            context.startActivity(intent)
        } catch (ex: Exception) {
            throw MyBusinessManageStartFlowException(ex)
        }
    }

    override fun startMyBusinessCancellation(
        context: Context,
        additionalFlags: String,
        uri: Uri?,
        action: String?
    ) {
        try {
            val intent =
                if (uri == null || action == null) {
                    deeplink.setActive(false)
                    Intent(context, NavigationActivity::class.java)
                } else {
                    deeplink.setActive(true)
                    Intent(action, uri, context, NavigationActivity::class.java)
                }
            // Stored as a String extra, and empty when the interface default is used.
            intent.putExtra("STATEMENT_ID", additionalFlags)
            context.startActivity(intent)
        } catch (ex: Exception) {
            throw MyBusinessManageStartFlowException(ex)
        }
    }

    override fun startManageCharge(
        context: Context,
        defaultTab: Int,
        uri: Uri?,
        action: String?
    ) {
        try {
            val intent =
                if (uri == null || action == null) {
                    deeplink.setActive(false)
                    Intent(context, NavigationActivity::class.java)
                } else {
                    deeplink.setActive(true)
                    Intent(action, uri, context, NavigationActivity::class.java)
                }
            // Stored as an Int extra, and 0 when the interface default is used.
            intent.putExtra("DEFAULT_TAB", defaultTab)
            context.startActivity(intent)
        } catch (ex: Exception) {
            throw MyBusinessManageStartFlowException(ex)
        }
    }
}
