/*
 * Open activity base implementing WayoutComponent; getKoin forwards to the interface's own
 * implementation, which subclasses inherit.
 */
package br.com.daldadex.iti.wayout.presentation

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.wayout.di.WayoutComponent
import org.koin.core.Koin

open class BaseInjectActivity : AppCompatActivity(), WayoutComponent {
    override fun getKoin(): Koin = super.getKoin()
}
