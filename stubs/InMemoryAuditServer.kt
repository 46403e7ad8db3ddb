/*
 * One in-memory object serves both repositories and the photo DAO: unknown ids throw from
 * fetchTemplate, and recorded durations turn an audit's status to completed.
 */
package dev.fenleto.audit.stubs

import dev.fenleto.audit.data.local.PendingPhotoDao
import dev.fenleto.audit.data.local.entity.PendingPhotoEntity
import dev.fenleto.audit.data.remote.dto.AuditDetailDto
import dev.fenleto.audit.data.remote.dto.SurveyTemplateDto
import dev.fenleto.audit.data.repository.AnswersRepository
import dev.fenleto.audit.data.repository.AuditsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

// Stand-in for the audit server and the phone's photo queue, held in memory.
class InMemoryAuditServer(private val templates: Map<Int, SurveyTemplateDto>) :
    AuditsRepository, AnswersRepository, PendingPhotoDao {
    val durations = mutableMapOf<Int, Pair<Long, Map<Int, Long>>>()
    val submitted = mutableSetOf<Int>()
    val queue = MutableStateFlow(emptyList<PendingPhotoEntity>())

    override suspend fun fetchTemplate(auditId: Int) = templates[auditId] ?: error("Auditoría $auditId no encontrada")

    override suspend fun fetchDetail(auditId: Int): AuditDetailDto {
        fetchTemplate(auditId)
        val status = if (auditId in durations) "completed" else "in_progress"
        return AuditDetailDto(status, queue.value.count { it.auditId == auditId && it.state == "uploaded" })
    }

    override suspend fun completeAudit(auditId: Int, totalSeconds: Long, perChapter: Map<Int, Long>) = runCatching {
        fetchTemplate(auditId)
        durations[auditId] = totalSeconds to perChapter
    }

    override suspend fun submitAll(auditId: Int) {
        submitted += auditId
    }

    override fun observeByAudit(auditId: Int) = queue.map { photos -> photos.filter { it.auditId == auditId } }
}
