package br.com.daldadex.it.features.timeline.details
