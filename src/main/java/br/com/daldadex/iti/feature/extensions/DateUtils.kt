/*
 * Declares a singleton object named DateUtils that has no members.
 */
package br.com.daldadex.iti.feature.extensions

object DateUtils
