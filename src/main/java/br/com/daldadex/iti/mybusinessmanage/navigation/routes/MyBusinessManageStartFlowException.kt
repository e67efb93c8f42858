/*
 * Wraps any failure raised while launching NavigationActivity, keeping it as the cause.
 */
package br.com.daldadex.iti.mybusinessmanage.navigation.routes

class MyBusinessManageStartFlowException(cause: Throwable) : Exception(cause)
