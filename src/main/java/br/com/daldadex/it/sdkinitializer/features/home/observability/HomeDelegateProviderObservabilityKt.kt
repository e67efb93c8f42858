/*
 * Holds the message texts for the home delegate provider's logged steps, and JvmName fixes the
 * facade class name that Java callers see.
 */
@file:JvmName("HomeDelegateProviderObservabilityKt")

package br.com.daldadex.it.sdkinitializer.features.home.observability

const val TAG_ON_CREATE_METHOD = "Home Delegate initialized"

const val METHOD_ON_INIT_EXTERNAL_SERVICES = "EXTERNAL SERVICES INITIALIZED"

const val METHOD_SHOW_EXTERNAL_MODAL = "Request Open Geolocation awareness"

const val METHOD_GET_INTENT_TO_REDIRECT = "Get intent to redirect"
