/*
 * IOExceptions map to a fixed no-connection text; other errors show their own message or a
 * fallback.
 */
package dev.fenleto.audit.core.errors

import java.io.IOException

object ErrorMapper {
    fun toUserMessage(e: Throwable): String =
        if (e is IOException) "Sin conexión a internet."
        else e.message ?: "Error inesperado."
}
