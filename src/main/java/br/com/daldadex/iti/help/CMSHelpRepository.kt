/*
 * Fetches FAQ entries and FAQ subjects from the CMS as GraphQL searches and hands each result to a
 * caller-supplied lambda. Both loads build the same parameters apart from the query and target
 * class. Token and environment switch between production and homologation from the config provider
 * on each call. The result comes back through a callback object that passes a model to the lambda
 * in every case, with error set instead of data on failure.
 */
package br.com.daldadex.iti.help

import br.com.daldadex.iti.help.util.HelpConfigProvider
import br.com.daldadex.sdk.cms.CMSApplication
import br.com.daldadex.sdk.cms.model.CMSParameters
import br.com.daldadex.sdk.cms.model.enums.CMSTypeSearch
import br.com.daldadex.sdk.cms.model.enums.Environment

internal class CMSHelpRepository(
    private val configProvider: HelpConfigProvider,
    private val cmsApplication: CMSApplication = CMSApplication
) {

    companion object

    /**
     * Asks for each item's text, tag fields, user type and linked FaqAction title/action pairs;
     * names must match the model's SerializedName keys to be mapped.
     */
    private val allFaqsQuery = "{ all_faqs_nl(locale: \"pt-br\"){ total items{ title subject content iti_client on_screen_view on_button_click_tag_action on_button_click_tag_page user_type actionConnection { edges { node { ... on FaqAction { title action } } } } } } }"
    private val allFaqsSubjectQuery = "{ all_faqs_nl_subject(locale: \"pt-br\"){ items{ title description posi_o } } }"

    fun loadFAQs(response: (LoggedOutFAQsModel) -> Unit) = cmsApplication.search<LoggedOutFAQsModel>(
        CMSParameters(content = "",
        apiKey = "CMS_API_KEY_PLACEHOLDER",
        accessToken = if (isProduction()) "CMS_PROD_TOKEN_PLACEHOLDER" else "CMS_HOMOL_TOKEN_PLACEHOLDER",
        environment = if (isProduction()) Environment.PROD else Environment.HOMOL,
        typeSearch = CMSTypeSearch.GRAPHQL,
        entryId = null,
        query = allFaqsQuery,
        clazz = LoggedOutFAQsModel::class.java),
        callback = LoggedOutFAQsCallback(response)
    )

    fun loadFAQsSubjects(response: (LoggedOutFAQsSubjectModel) -> Unit) = cmsApplication.search<LoggedOutFAQsSubjectModel>(
        CMSParameters(content = "",
            apiKey = "CMS_API_KEY_PLACEHOLDER",
            accessToken = if (isProduction()) "CMS_PROD_TOKEN_PLACEHOLDER" else "CMS_HOMOL_TOKEN_PLACEHOLDER",
            environment = if (isProduction()) Environment.PROD else Environment.HOMOL,
            typeSearch = CMSTypeSearch.GRAPHQL,
            entryId = null,
            query = allFaqsSubjectQuery,
            clazz = LoggedOutFAQsSubjectModel::class.java),
        callback = LoggedOutFAQsSubjectCallback(response)
    )

    /**
     * Read on every load, so a changed environment flag applies at the next call.
     */
    private fun isProduction() = configProvider.isProductionEnvironment()
}
