package br.com.daldadex.iti.help.tracker

/** The analytics paths of the help screens: help, the subject, then the FAQ or the button. */
object AnalyticsEvents {
    private const val HELP = "Ajuda"

    object HelpListActivity {
        fun onOpen(subject: String) = listOf(HELP, subject)
        fun onBack(subject: String) = listOf(HELP, subject, "Voltar")
        fun onFaqClick(subject: String, faq: String) = listOf(HELP, subject, faq)
        fun onContact(subject: String) = listOf(HELP, subject, "Contatos")
    }

    object HelpListDetailActivity {
        fun screen(subject: String, faq: String) = listOf(HELP, subject, faq)
        fun back(subject: String, faq: String) = listOf(HELP, subject, faq, "Voltar")
    }
}
