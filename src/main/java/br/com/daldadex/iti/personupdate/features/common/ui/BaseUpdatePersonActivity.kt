package br.com.daldadex.iti.personupdate.features.common.ui

import android.view.View
import br.com.daldadex.iti.personupdate.features.common.analytics.CommonAnalytics
import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import org.koin.core.Koin
import org.koin.core.component.inject

/** The update screens: their layout, the feature's Koin, a progress view's visibility and the screen's back and dialog tracking. */
abstract class BaseUpdatePersonActivity(layoutId: Int) :
    BaseComponentCoreActivity(layoutId, false), PersonUpdateComponent {

    private val commonAnalytics: CommonAnalytics by inject()
    private val personUpdateAnalytics: PersonUpdateAnalytics by inject()

    /** The screen name the back and dialog events are tracked under. */
    var screenName: String = ""

    override fun getKoin(): Koin = super<PersonUpdateComponent>.getKoin()

    protected fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun trackBackExit() = commonAnalytics.trackBack(screenName)

    fun trackDialogShown() = personUpdateAnalytics.sendPage(personUpdateAnalytics.joinLabels("MeusDados", screenName, "Sucesso"))
}
