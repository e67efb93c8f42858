package br.com.daldadex.iti.sdk.customviews.utils
