/*
 * A photo problem's message and whether it blocks the tile's acceptance.
 */
package dev.fenleto.audit.ui.audit

data class PhotoIssue(val message: String, val blocksAcceptance: Boolean)
