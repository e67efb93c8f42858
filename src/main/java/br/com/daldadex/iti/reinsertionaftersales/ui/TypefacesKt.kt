package br.com.daldadex.iti.reinsertionaftersales.ui
