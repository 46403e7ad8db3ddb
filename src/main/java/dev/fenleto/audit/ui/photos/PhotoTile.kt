package dev.fenleto.audit.ui.photos

import dev.fenleto.audit.ui.audit.PhotoIssue

typealias TileIssue = PhotoIssue

/**
 * One thumbnail in the photo row: a saved photo loaded from [url], or a
 * local item that is still [pending] or has [failed].
 */
data class PhotoTile(
    val url: String,
    val originalName: String?,
    val pending: Boolean = false,
    val failed: Boolean = false,
    // Server id of a saved photo; null for a local tile.
    val remoteId: Int? = null,
    // On-device file of a local tile.
    val localPath: String? = null,
    // Open issues flagged for this photo. Empty when there are none.
    val issues: List<TileIssue> = emptyList(),
    val verified: Boolean = false,
) {
    /** At least one open issue blocks acceptance. */
    val hasBlockingIssue: Boolean
        get() = issues.any { it.blocksAcceptance }

    /** True when this tile carries any open issue, blocking or not. */
    val hasIssues: Boolean get() = issues.isNotEmpty()
}
