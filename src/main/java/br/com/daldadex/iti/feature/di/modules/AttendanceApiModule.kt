/*
 * Binds four attendance and chat API interfaces as Koin singletons, each built by the supplied
 * ServiceApiBuilder from its class.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.repository.AttendanceApi
import br.com.daldadex.iti.feature.data.repository.AttendanceSearchApi
import br.com.daldadex.iti.feature.data.repository.AttendanceWarnApi
import br.com.daldadex.iti.feature.data.repository.ChatSessionApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.dsl.module

internal class AttendanceApiModule(private val apiBuilder: ServiceApiBuilder) {

    private val module = module {
        // The single lambda runs on first lookup, so createService is called at most once per
        // interface within one Koin context.
        single<AttendanceApi> {
            apiBuilder.createService(AttendanceApi::class)
        }

        single<AttendanceSearchApi> {
            apiBuilder.createService(AttendanceSearchApi::class)

        }

        single<AttendanceWarnApi> {
            apiBuilder.createService(AttendanceWarnApi::class)

        }

        single<ChatSessionApi> {
            apiBuilder.createService(ChatSessionApi::class)

        }
    }

    /**
     * Wrapping the module in a list lets it be combined with other module lists when loading Koin.
     */
    fun getModules() = listOf(module)
}
