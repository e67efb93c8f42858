/*
 * Provides canned data and recording fakes for the limits tests. These are a home screen and a
 * cards screen built from DTOs, a repository that replays answers and logs its calls, and a router
 * and an analytics object that only record what they receive. Tests pass a Repository into
 * LimitsParams, then read adjusted, cardsAsked, opened and events to check what the feature did.
 */
package br.com.daldadex.iti.limits

import android.content.Context
import br.com.daldadex.iti.limits.data.model.InnerScreenComponent
import br.com.daldadex.iti.limits.data.model.LimitCardsScreenDTO
import br.com.daldadex.iti.limits.data.model.LimitsHomeScreenDTO
import br.com.daldadex.iti.limits.data.model.OptionDTO
import br.com.daldadex.iti.limits.data.model.OtherOptionsDTO
import br.com.daldadex.iti.limits.data.model.PagesDTO
import br.com.daldadex.iti.limits.data.model.ScreenComponent
import br.com.daldadex.iti.limits.domain.model.ChangeLimitBO
import br.com.daldadex.iti.limits.domain.model.CompletionScreenBO
import br.com.daldadex.iti.limits.domain.repository.LimitsRepository
import br.com.daldadex.iti.limits.routes.LimitsExternalRouter
import br.com.daldadex.iti.limits.tracker.LimitsAnalytics

object LimitsFixtures {
    /**
     * Builds an inner component whose shown title is Inner followed by its key; for example,
     * inner(2, "SAFELIST") has order 2 and shows Inner SAFELIST.
     */
    fun inner(order: Int, key: String) = InnerScreenComponent(null, "icon", key, order, "Inner $key", false)

    /**
     * The options list order 2 before order 1, and the first one also lists its inner components
     * out of order, so tests can see the feature sort both.
     */
    val home = LimitsHomeScreenDTO(
        deeplinkFaq = "faq",
        description = "Seus limites",
        info = "Os limites valem por dia",
        options = listOf(
            ScreenComponent("Pix e transferências", "d2", "i2", listOf(inner(2, "SAFELIST"), inner(1, "SAME_OWNER")), 2, "Transferências"),
            ScreenComponent("Limites diários", "d1", "i1", listOf(inner(1, "SAME_OWNER")), 1, "Limites diários da conta")
        ),
        title = "Limites"
    )

    /**
     * Every option shares 100.0 and 1000.0 alongside its current value, and tests read them back
     * as ValuesBO(current, 100.0, 1000.0).
     */
    fun option(order: Int, name: String, current: Double) = OptionDTO(
        order, "ids_illustration_spoticon_home", name, "06h às 20h", current, 100.0, 1000.0, false, "SAFELIST", "PIX",
        "DAY", PagesDTO("Confirmar", "Acima do máximo", "Entre 100 e 1000", "Abaixo do mínimo", "Limite do $name")
    )

    /**
     * TED (order 2) comes first in the list, so the shown order Pix then TED can only come from
     * sorting by order.
     */
    val cards = LimitCardsScreenDTO(
        "Contatos seguros", "Limites para contatos seguros", listOf(option(2, "TED", 300.0), option(1, "Pix", 500.0)),
        OtherOptionsDTO("Outros limites")
    )

    /** Answers from [answers] in turn (a Throwable is thrown); the last answer repeats. */
    class Repository(vararg answers: Any) : LimitsRepository {
        // toMutableList makes a new list, so consuming answers leaves the caller's array
        // untouched.
        private val queue = answers.toMutableList()
        // Every adjustLimit argument is recorded before the answer is given, so calls that then
        // throw are kept too.
        val adjusted = mutableListOf<ChangeLimitBO>()
        // Holds either a CompletionScreenBO to return or a Throwable to throw; if it is left null,
        // the cast to CompletionScreenBO throws.
        var adjustAnswer: Any? = null
        // Records every ownership the cards fetch was asked for, in call order.
        val cardsAsked = mutableListOf<String>()
        var cardsAnswer: Any? = null

        // Removes the head only while more than one answer remains: with (error, home), the first
        // call gets the error and every later call gets home. With no answers at all, first()
        // throws NoSuchElementException.
        private fun next(): Any = if (queue.size > 1) queue.removeAt(0) else queue.first()

        // Only the home fetch uses the queue; the cards and adjust calls answer from their own
        // fields.
        override suspend fun fetchLimitsHomeScreen(): LimitsHomeScreenDTO = when (val answer = next()) {
            is Throwable -> throw answer
            else -> answer as LimitsHomeScreenDTO
        }

        override suspend fun fetchLimitCardsScreen(ownership: String): LimitCardsScreenDTO {
            cardsAsked += ownership
            when (val answer = cardsAnswer) {
                is Throwable -> throw answer
                else -> return answer as LimitCardsScreenDTO
            }
        }

        override suspend fun adjustLimit(changeLimit: ChangeLimitBO): CompletionScreenBO {
            adjusted += changeLimit
            when (val answer = adjustAnswer) {
                is Throwable -> throw answer
                else -> return answer as CompletionScreenBO
            }
        }
    }

    class Router : LimitsExternalRouter {
        /**
         * Records every external URL that was opened, in order.
         */
        val opened = mutableListOf<String>()
        override fun openExternal(context: Context, url: String) {
            opened += url
        }
    }

    class Analytics : LimitsAnalytics {
        val events = mutableListOf<String>()
        /**
         * Joins module, key and action with |, while trackEvent joins only module and action, so
         * the number of parts in an event shows which call made it.
         */
        override fun trackEventDetailed(moduleName: String, publicKey: String, actionTitle: String) {
            events += "$moduleName|$publicKey|$actionTitle"
        }

        override fun trackEvent(moduleName: String, actionTitle: String) {
            events += "$moduleName|$actionTitle"
        }
    }
}
