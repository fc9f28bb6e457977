package com.zalberia.app.data.model

/**
 * In-memory 10-minute wind speed history for trend detection.
 */
class WindSpeedHistory(private val maxMs: Long = 600_000L) {

    private val readings = ArrayDeque<Pair<Long, Float>>()

    fun add(speedKn: Float, nowMs: Long = System.currentTimeMillis()) {
        // A NaN speed is not stored, but pruning still runs, so old readings age out even while
        // speed is missing.
        if (!speedKn.isNaN()) readings.addLast(nowMs to speedKn)
        val cutoff = nowMs - maxMs
        while (readings.isNotEmpty() && readings.first().first < cutoff) readings.removeFirst()
    }

    fun reset() = readings.clear()

    /**
     * Returns ↑, ↓, or → based on comparing the last 3 min vs the prior 3 min.
     * Returns "" if there is insufficient history (< 6 readings).
     */
    fun trend(): String {
        if (readings.size < 6) return ""
        // Both windows are measured from the newest reading's timestamp, not from the current
        // time.
        val cutoff3 = readings.last().first - 180_000L
        val cutoff6 = readings.last().first - 360_000L
        val recent = readings.filter { it.first >= cutoff3 }.map { it.second }
        // The range is half-open, so a reading exactly at cutoff3 counts only as recent.
        val older = readings.filter { it.first in cutoff6 until cutoff3 }.map { it.second }
        if (recent.isEmpty() || older.isEmpty()) return ""
        // For example, a recent mean of 12 kn against an older mean of 10 kn gives a delta of 2,
        // which returns "↑".
        val delta = recent.average() - older.average()
        return when {
            delta > 1.5 -> "↑"
            delta < -1.5 -> "↓"
            else -> "→"
        }
    }
}
