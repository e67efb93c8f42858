package com.daldadex.iti.core.di

import javax.inject.Scope

/** Bindings that live as long as the feature's (sub)component: one instance per injected screen. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
