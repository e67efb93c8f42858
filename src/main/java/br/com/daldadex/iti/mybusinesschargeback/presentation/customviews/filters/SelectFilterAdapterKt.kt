package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.filters
