/*
 * Runs the foreground check as a Callable; checker must be set before call.
 */
package br.com.daldadex.it.model.repositories.local

import java.util.concurrent.Callable

class ForegroundCheckerCallable : Callable<Any> {
    lateinit var checker: ForegroundChecker
    override fun call(): Any {
        return ForegroundChecker.isInForeground(checker)
    }
}
