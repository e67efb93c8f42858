/*
 * Empty singleton object named Router; it declares no members.
 */
package com.daldadex.iti.features.tedtef.helper

object Router
