/*
 * Only one chapter runs at a time; starting another banks the running one first.
 */
package dev.fenleto.audit.ui.audit

// Sums the time each chapter was open, from a clock in milliseconds.
class ChapterTimer(private val clock: () -> Long = System::currentTimeMillis) {
    private val millis = mutableMapOf<Int, Long>()
    private var current: Int? = null
    private var startedAt = 0L

    fun startChapter(index: Int) {
        pauseChapter()
        current = index
        startedAt = clock()
    }

    fun pauseChapter() {
        // A chapter started at 2000 and paused at 5500 gains 3500 ms; a second pause adds nothing,
        // because current is then null.
        current?.let { millis.merge(it, clock() - startedAt, Long::plus) }
        current = null
    }

    fun totalSeconds() = millis.values.sum() / 1000

    fun chapterSecondsSnapshot() = millis.mapValues { it.value / 1000 }
}
