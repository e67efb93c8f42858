/*
 * A routes interface of the itimania feature that declares no members.
 */
package br.com.daldadex.iti.itimania.routes

interface ItiManiaFeatureRoutes
