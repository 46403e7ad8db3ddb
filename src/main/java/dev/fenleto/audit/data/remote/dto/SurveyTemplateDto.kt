/*
 * A template whose settings, and their submit strategy, may both be absent.
 */
package dev.fenleto.audit.data.remote.dto

data class SurveyTemplateDto(val settings: SurveySettingsDto? = null)

data class SurveySettingsDto(val submitStrategy: String?)
