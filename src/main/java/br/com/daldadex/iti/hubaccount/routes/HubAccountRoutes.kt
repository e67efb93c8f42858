package br.com.daldadex.iti.hubaccount.routes

/**
 * The account hub's routes for the app; the account hub has no screen of its own yet.
 */
interface HubAccountRoutes
