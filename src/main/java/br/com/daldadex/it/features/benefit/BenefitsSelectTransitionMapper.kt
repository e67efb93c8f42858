package br.com.daldadex.it.features.benefit

/** The benefits selection's screen transitions (BenefitModule gives one per screen). */
class BenefitsSelectTransitionMapper
