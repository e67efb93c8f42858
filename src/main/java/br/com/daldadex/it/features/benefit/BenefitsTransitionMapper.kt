package br.com.daldadex.it.features.benefit

/** The benefits list's screen transitions (BenefitModule gives one per screen). */
class BenefitsTransitionMapper
