/*
 * One timestamped press_hpa sample, never null unlike HistoryPoint's values.
 */
package com.zalberia.app.data.model

data class PressHistoryPoint(
    val ts: Double,
    val press_hpa: Double,
)
