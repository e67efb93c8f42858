package br.com.daldadex.iti.mybusiness

/**
 * What the app tells the feature about the user's session; [name] is read on each analytics event.
 */
interface MyBusinessSessionProvider {
    val name: () -> String
}

/** The session of the app that started the feature (set by MyBusinessKoinContext.initialize). */
internal lateinit var sessionProvider: MyBusinessSessionProvider
