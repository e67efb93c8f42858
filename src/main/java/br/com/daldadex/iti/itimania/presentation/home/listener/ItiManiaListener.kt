/*
 * A listener interface that declares no methods; it is passed to the mission holders.
 */
package br.com.daldadex.iti.itimania.presentation.home.listener

interface ItiManiaListener
