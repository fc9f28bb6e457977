/*
 * One timestamped sample whose rel_kn and rel_deg may each be null.
 */
package com.zalberia.app.data.model

data class HistoryPoint(
    val ts: Double,
    val rel_kn: Double?,
    val rel_deg: Double?,
)
