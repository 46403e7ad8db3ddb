/*
 * Immutable snapshot of the audit execution screen: loading and error flags, the fetched detail
 * and template, the current chapter index, answers and validation errors keyed by string, and
 * photo upload and verification progress.
 */
package dev.fenleto.audit.ui.audit

import dev.fenleto.audit.data.remote.dto.AuditDetailDto
import dev.fenleto.audit.data.remote.dto.SurveyTemplateDto

/**
 * Defaults describe the state before the first load: isLoading starts true and every map and set
 * is empty.
 */
data class AuditExecutionState(
    val isLoading: Boolean = true,
    val detail: AuditDetailDto? = null,
    val template: SurveyTemplateDto? = null,
    val error: String? = null,
    val currentChapter: Int = 0,
    val answers: Map<String, String> = emptyMap(),
    val acting: Boolean = false,
    val submitting: Boolean = false,
    val uploading: Boolean = false,
    val photosUploaded: Int = 0,
    val validationErrors: Map<String, String> = emptyMap(),
    val photoIssues: Map<String, List<PhotoIssue>> = emptyMap(),
    val verifiedPhotos: Set<String> = emptySet(),
)
