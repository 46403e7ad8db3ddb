/*
 * Audit fetches return plain values, so their failures surface as exceptions, while completeAudit
 * wraps its outcome in a Result; answers go through a separate interface.
 */
package dev.fenleto.audit.data.repository

import dev.fenleto.audit.data.remote.dto.AuditDetailDto
import dev.fenleto.audit.data.remote.dto.SurveyTemplateDto

interface AuditsRepository {
    suspend fun fetchDetail(auditId: Int): AuditDetailDto
    suspend fun fetchTemplate(auditId: Int): SurveyTemplateDto
    suspend fun completeAudit(auditId: Int, totalSeconds: Long, perChapter: Map<Int, Long>): Result<Unit>
}

interface AnswersRepository {
    suspend fun submitAll(auditId: Int)
}
