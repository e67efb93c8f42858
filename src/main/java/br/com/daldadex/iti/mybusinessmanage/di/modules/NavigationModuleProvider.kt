package br.com.daldadex.iti.mybusinessmanage.di.modules

import android.content.Context
import br.com.daldadex.iti.mybusinessmanage.navigation.NavigationHandler
import br.com.daldadex.iti.mybusinessmanage.navigation.routes.MyBusinessManageExternalRoutes
import org.koin.dsl.module

fun navigationModulesProvider(externalRoutes: MyBusinessManageExternalRoutes) =
    module {
        single { externalRoutes }

        // The Context comes in as a definition parameter at resolution time
        factory { (context: Context) -> NavigationHandler(context, get()) }
    }
