package br.com.daldadex.it.features.welcome
