/*
 * Holds one reading in which every value is an optional Double, and exposes a Float view of each
 * value for consumers that work in Float. Each view folds both a null and a NaN value into
 * Float.NaN, so callers need a single isNaN check rather than separate null and NaN tests.
 */
package com.zalberia.app.data.model

/**
 * Every parameter defaults to null, so a reading can be built with any subset of values set.
 */
data class WindData(
    val ts: Double? = null,
    val rel_deg: Double? = null,
    val rel_kn: Double? = null,
    val true_deg: Double? = null,
    val true_kn: Double? = null,
    val heading_deg: Double? = null,
    val cog_deg: Double? = null,
    val sog_kn: Double? = null,
    val lat_deg: Double? = null,
    val lon_deg: Double? = null,
    val temp_c: Double? = null,
    val press_hpa: Double? = null,
    val rh_pct: Double? = null,
    val gust_rel_kn: Double? = null,
    val gust_true_kn: Double? = null,
) {
    /**
     * Example: rel_kn = 12.5 gives 12.5f, while null or Double.NaN gives Float.NaN. Narrowing to
     * Float can drop precision. The getters below repeat this pattern.
     */
    val relKnF get() = rel_kn?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val relDegF get() = rel_deg?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val trueKnF get() = true_kn?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val trueDegF get() = true_deg?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val sogF get() = sog_kn?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val headingF get() = heading_deg?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val cogF get() = cog_deg?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val tempF get() = temp_c?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val pressF get() = press_hpa?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val rhF get() = rh_pct?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val gustRelKnF get() = gust_rel_kn?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
    val gustTrueKnF get() = gust_true_kn?.takeIf { !it.isNaN() }?.toFloat() ?: Float.NaN
}
