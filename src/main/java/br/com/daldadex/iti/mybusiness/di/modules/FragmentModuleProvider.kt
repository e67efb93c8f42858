/*
 * Builds the fragment Koin module from FragmentModuleDefinition, passing false for both Boolean
 * flags.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

public fun fragmentModuleProvider(): Module = module(false, false, FragmentModuleDefinition)
