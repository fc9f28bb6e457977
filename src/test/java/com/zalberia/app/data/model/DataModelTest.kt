/*
 * Checks the wind data model's plain rules: NaN for missing values, Beaufort levels and their
 * label lists, the speed trend over timed readings, the statistics tracker's vector mean,
 * direction spread, gust and window length, and parsing of local links.
 */
package com.zalberia.app.data.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataModelTest {
    @Test
    fun windDataReadsMissingAndNaNAsNaN() {
        val data = WindData(rel_kn = 12.5, rel_deg = Double.NaN)
        assertEquals(12.5f, data.relKnF)
        // An explicit NaN reads as NaN, just as the pressure left unset does.
        assertTrue(data.relDegF.isNaN())
        assertTrue(data.pressF.isNaN())
    }

    @Test
    fun beaufortLevelsAndTheirLists() {
        // The step from level 3 to 4 lies between 10.9 and 11 kn.
        assertEquals(3, WindDataKt.beaufortLevel(10.9f))
        assertEquals(4, WindDataKt.beaufortLevel(11f))
        // 64 kn and anything above it are level 12.
        assertEquals(12, WindDataKt.beaufortLevel(64f))
        assertEquals(12, WindDataKt.beaufortLevel(99f))
        // NaN and negative speeds both give level 0.
        assertEquals(0, WindDataKt.beaufortLevel(Float.NaN))
        assertEquals(0, WindDataKt.beaufortLevel(-1f))
        // Thirteen names and ranges, one for each level 0 to 12.
        assertEquals(13, WindDataKt.getBEAUFORT_NAMES().size)
        assertEquals("Brezza tesa", WindDataKt.getBEAUFORT_NAMES()[3])
        assertEquals("≥64", WindDataKt.getBEAUFORT_RANGES_KN()[12])
    }

    @Test
    fun speedTrendComparesTheLastThreeMinutesWithTheThreeBefore() {
        val history = WindSpeedHistory()
        for (i in 0 until 5) history.add(10f, i * 60_000L)
        // Five readings over four minutes give no trend yet.
        assertEquals("", history.trend())
        history.add(14f, 5 * 60_000L)
        history.add(14f, 6 * 60_000L)
        // Two readings of 14 kn make the latest minutes higher than the ones before: rising.
        assertEquals("↑", history.trend())
        val falling = WindSpeedHistory()
        for (i in 0..6) falling.add(if (i < 4) 14f else 10f, i * 60_000L)
        assertEquals("↓", falling.trend())
        val steady = WindSpeedHistory()
        for (i in 0..6) steady.add(10f, i * 60_000L)
        assertEquals("→", steady.trend())
        // Old readings are pruned even while only NaN arrives.
        steady.add(Float.NaN, 30 * 60_000L)
        assertEquals("", steady.trend())
    }

    @Test
    fun statsTrackerVectorMeanSigmaGustAndWindow() {
        val stats = WindStatsTracker()
        // With no readings the window is 0 minutes.
        assertEquals(0, stats.windowMinutes(0L))
        stats.add(10f, 350f, 0L)
        stats.add(10f, 10f, 60_000L)
        val (speed, dir) = stats.vectorMean()
        // 350° and 10° average to north, not 180°; the vector speed is 10 × cos 10° ≈ 9.85, below
        // either reading.
        assertEquals(9.85f, speed, 0.01f)
        assertTrue(dir < 0.01f || dir > 359.99f)
        assertEquals(10.03f, stats.sigmaTheta(), 0.05f)
        // A steady direction spreads 0°, even where rounding puts kappa a hair above 1.
        val steady = WindStatsTracker()
        for (i in 0 until 10) steady.add(10f, 45f, i * 1000L)
        assertEquals(0f, steady.sigmaTheta(), 0.001f)
        stats.add(15f, 0f, 120_000L)
        assertEquals(15f, stats.maxGust())
        // First reading at 0 ms, so 200,000 ms is 3.33 minutes, counted as 3.
        assertEquals(3, stats.windowMinutes(200_000L))
        stats.add(5f, 0f, 700_000L)
        // 700,000 ms would be 11.67 minutes, yet the window reads 10.
        assertEquals(10, stats.windowMinutes(700_000L))
        stats.reset()
        // After reset there is no gust (NaN) and the window is 0 again.
        assertTrue(stats.maxGust().isNaN())
        assertEquals(0, stats.windowMinutes(700_000L))
    }

    @Test
    fun localDeepLinkParsing() {
        val link = LocalDeepLink.parse("zalberia://local?ip=10.0.0.5&port=8080&ssid=Boat&pass=secret")!!
        // The pass parameter is parsed along with ip, port and ssid.
        assertEquals(LocalDeepLink("10.0.0.5", 8080, "Boat", "secret"), link)
        assertEquals("http://10.0.0.5:8080/", link.baseUrl)
        // A missing or non-numeric port makes the whole link unparseable.
        assertNull(LocalDeepLink.parse("zalberia://local?ip=10.0.0.5"))
        assertNull(LocalDeepLink.parse("zalberia://local?ip=10.0.0.5&port=x"))
        // A blank ssid is read as none, and the link itself still parses.
        assertNull(LocalDeepLink.parse("zalberia://local?ip=10.0.0.5&port=1&ssid=%20")!!.ssid)
        // Only the zalberia scheme with the local host is accepted.
        assertNull(LocalDeepLink.parse("http://local?ip=1&port=2"))
        assertNull(LocalDeepLink.parse("zalberia://remote?ip=1&port=2"))
    }
}
