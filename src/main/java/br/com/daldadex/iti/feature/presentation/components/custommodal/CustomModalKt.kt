package br.com.daldadex.iti.feature.presentation.components.custommodal
