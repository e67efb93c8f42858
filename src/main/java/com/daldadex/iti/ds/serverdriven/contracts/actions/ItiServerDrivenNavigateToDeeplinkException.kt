/*
 * Wraps any failure from a deeplink navigation so it can be logged.
 */
package com.daldadex.iti.ds.serverdriven.contracts.actions

class ItiServerDrivenNavigateToDeeplinkException(cause: Throwable): Throwable(cause)
