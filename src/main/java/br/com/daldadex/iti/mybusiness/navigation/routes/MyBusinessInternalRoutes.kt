package br.com.daldadex.iti.mybusiness.navigation.routes

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.daldadex.iti.mybusiness.navigation.NavigationActivity

/** How the app opens this feature. */
interface MyBusinessInternalRoutes {
    /**
     * Opens the feature at its start; with a deep link [uri] (such as the card machine's
     * "?workflow=" link) the navigation graph routes it to its screen.
     */
    fun startMyBusinessFlow(context: Context, flags: Int = 0, uri: Uri? = null)
}

internal class MyBusinessInternalRoutesImpl : MyBusinessInternalRoutes {
    override fun startMyBusinessFlow(context: Context, flags: Int, uri: Uri?) {
        val intent = Intent(context, NavigationActivity::class.java).addFlags(flags)
        uri?.let { intent.action = Intent.ACTION_VIEW; intent.data = it }
        context.startActivity(intent)
    }
}
