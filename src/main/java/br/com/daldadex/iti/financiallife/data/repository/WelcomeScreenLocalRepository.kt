package br.com.daldadex.iti.financiallife.data.repository

interface WelcomeScreenLocalRepository {
}
