/*
 * The itimania tracker contract; it declares no members.
 */
package br.com.daldadex.iti.itimania.tracker

interface FeatureTracker
