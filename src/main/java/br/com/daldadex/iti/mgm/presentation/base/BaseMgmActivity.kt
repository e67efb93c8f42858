package br.com.daldadex.iti.mgm.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.mgm.routes.MgmExternalRoutes
import org.koin.android.ext.android.get

/**
 * Base of the member-get-member screens: shows [layout] when one is given and reaches the app's
 * screens through the [MgmExternalRoutes] that the app registers in Koin.
 */
open class BaseMgmActivity(
    private val layout: Int? = null
) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout?.let { setContentView(it) }
    }

    fun externalRoutes(): MgmExternalRoutes = get()

    fun navigateToHome() {
        startActivity(externalRoutes().homeIntent(this))
    }
}
