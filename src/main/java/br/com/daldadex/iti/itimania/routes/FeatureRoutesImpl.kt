/*
 * Implements ItiManiaFeatureRoutes, which declares no members, so this class has no body.
 */
package br.com.daldadex.iti.itimania.routes

class FeatureRoutesImpl : ItiManiaFeatureRoutes
