/*
 * Implements the empty HubAccountRoutes, giving the app an instance to hold.
 */
package br.com.daldadex.iti.hubaccount.routes

class HubAccountRoutesImpl : HubAccountRoutes
