/*
 * Registers the caller's analytics object and a tracker built on it, bound to the
 * PixQuestionsHelpTracker interface.
 */
package br.com.daldadex.iti.pix.questionsHelp.di.modules

import br.com.daldadex.iti.pix.questionsHelp.tracker.PixQuestionsHelpAnalytics
import br.com.daldadex.iti.pix.questionsHelp.tracker.PixQuestionsHelpTracker
import br.com.daldadex.iti.pix.questionsHelp.tracker.PixQuestionsHelpTrackerImpl
import org.koin.dsl.module

class TrackerModule(private val analytics: PixQuestionsHelpAnalytics) {

    private val module = module {
        single { analytics }
        // get() resolves the analytics single above, so removing it breaks tracker creation.
        single<PixQuestionsHelpTracker> {
            PixQuestionsHelpTrackerImpl(analytics = get())
        }
    }

    fun getModules() = listOf(module)

}
