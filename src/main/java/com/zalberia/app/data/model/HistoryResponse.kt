/*
 * Bundles a source string with separate HistoryPoint and PressHistoryPoint series.
 */
package com.zalberia.app.data.model

data class HistoryResponse(
    val source: String,
    val points: List<HistoryPoint>,
    val press_points: List<PressHistoryPoint>,
)
