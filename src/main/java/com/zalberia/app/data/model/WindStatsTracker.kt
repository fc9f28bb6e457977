package com.zalberia.app.data.model

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Rolling-window wind statistics: mean vector, direction σ, and peak gust kn for the window.
 */
class WindStatsTracker(private val windowMs: Long = 600_000L) {
    data class Sample(val t: Long, val speedKn: Float, val dirDeg: Float)

    private val readings = ArrayDeque<Sample>()
    /**
     * This latches true the first time a sample is pruned and stays true until reset().
     */
    private var windowFull = false

    fun add(speedKn: Float, dirDeg: Float, nowMs: Long = System.currentTimeMillis()) {
        if (!speedKn.isNaN() && !dirDeg.isNaN()) {
            readings.addLast(Sample(nowMs, speedKn, dirDeg))
        }
        val cutoff = nowMs - windowMs
        while (readings.isNotEmpty() && readings.first().t < cutoff) {
            readings.removeFirst()
            windowFull = true
        }
    }

    fun reset() {
        readings.clear()
        windowFull = false
    }

    /** 0 if empty; up to the window length in minutes while filling; fixed full window once a sample ages out. */
    fun windowMinutes(nowMs: Long = System.currentTimeMillis()): Int {
        if (readings.isEmpty()) return 0
        if (windowFull) return (windowMs / 60_000L).toInt()
        // The clamp keeps the span between 0 and windowMs even if nowMs is earlier than the first
        // sample.
        val spanMs = (nowMs - readings.first().t).coerceIn(0L, windowMs)
        // A single sample reports 0 minutes; two or more samples report at least 1.
        val minMinutes = if (readings.size >= 2) 1 else 0
        val m = (spanMs / 60_000L).toInt()
        return if (m < minMinutes) minMinutes else m
    }

    /** Peak instantaneous wind speed (kn) in the window. */
    fun maxGust(): Float {
        if (readings.isEmpty()) return Float.NaN
        var m = readings.first().speedKn
        // Starting from a real sample keeps the result a measured speed rather than 0.
        for (s in readings) m = maxOf(m, s.speedKn)
        return m
    }

    /**
     * Mean horizontal wind vector: speed = |ΣV|/n, direction from grand mean (0–360, from).
     * Both NaN if empty.
     */
    fun vectorMean(): Pair<Float, Float> {
        if (readings.isEmpty()) return Pair(Float.NaN, Float.NaN)
        var sx = 0.0
        var sy = 0.0
        for (s in readings) {
            val rad = Math.toRadians(s.dirDeg.toDouble())
            // Using sin for x and cos for y makes atan2(mx, my) a compass bearing clockwise from
            // north. For example, 10 kn from 350° and 10 kn from 10° average to 9.85 kn from 0°,
            // not 180°.
            sx += sin(rad) * s.speedKn.toDouble()
            sy += cos(rad) * s.speedKn.toDouble()
        }
        val n = readings.size.toDouble()
        val mx = sx / n
        val my = sy / n
        val speed = sqrt(mx * mx + my * my).toFloat()
        // Adding 360 before the modulo maps atan2's range of −180 to 180 onto 0 to 360.
        var deg = (Math.toDegrees(atan2(mx, my)) + 360.0) % 360.0
        return Pair(speed, deg.toFloat())
    }

    /**
     * Direction spread σ_θ (°): κ = mean resultant length of the unit direction vectors,
     * σ = √(−2 ln κ) × (180°/π), clamped to 0–180; 180 if κ is 0.
     * NaN if fewer than 2 samples.
     */
    fun sigmaTheta(): Float {
        if (readings.size < 2) return Float.NaN
        var cx = 0.0
        var sy = 0.0
        for (s in readings) {
            val rad = Math.toRadians(s.dirDeg.toDouble())
            cx += cos(rad)
            sy += sin(rad)
        }
        val n = readings.size.toDouble()
        val mx = cx / n
        val my = sy / n
        val kappa = sqrt(mx * mx + my * my).coerceAtMost(1.0)
        // A kappa of 0 means the directions cancel out completely; ln(0) would give −∞.
        if (kappa <= 0.0) return 180f
        // For example, kappa = 0.9 gives √(0.2107) = 0.459 rad, which is about 26.3°.
        val sigma = sqrt(-2.0 * ln(kappa)) * (180.0 / PI)
        // Kappa is at most 1, so sigma is never negative. The upper bound only applies when kappa
        // falls below about 0.0072.
        return sigma.toFloat().coerceIn(0f, 180f)
    }
}
