/*
 * Maps a wind speed in knots to a Beaufort level from 0 to 12, and exposes two 13-entry lists,
 * Italian names and knot ranges, indexed by that level.
 */
package com.zalberia.app.data.model;

import java.util.List;

import unnamed.ListUtils;

public final class WindDataKt {

    public static final int beaufortLevel(float speedKn) {
        if (Float.isNaN(speedKn) || speedKn < 0.0f) {
            return 0;
        }
        // Each bound is the exclusive upper limit of its level, and NaN or negative speeds give 0.
        // For example, 16.9 gives 4, 17 gives 5, and anything from 64 up gives 12.
        return speedKn < 1.0f ? 0 : (speedKn < 4.0f ? 1 : (speedKn < 7.0f ? 2 : (speedKn < 11.0f ? 3 : (speedKn < 17.0f ? 4 : (speedKn < 22.0f ? 5 : (speedKn < 28.0f ? 6 : (speedKn < 34.0f ? 7 : (speedKn < 41.0f ? 8 : (speedKn < 48.0f ? 9 : (speedKn < 56.0f ? 10 : (speedKn < 64.0f ? 11 : 12)))))))))));
    }

    public static final List<String> getBEAUFORT_NAMES() {
        return BEAUFORT_NAMES;
    }

    public static final List<String> getBEAUFORT_RANGES_KN() {
        return BEAUFORT_RANGES_KN;
    }

    private static final List<String> BEAUFORT_NAMES = ListUtils.asList(new String[]{"Calma", "Bava di vento", "Brezza leggera", "Brezza tesa", "Vento moderato", "Vento teso", "Vento fresco", "Vento forte", "Burrasca moderata", "Burrasca forte", "Tempesta", "Fortunale", "Uragano"});
    private static final List<String> BEAUFORT_RANGES_KN = ListUtils.asList(new String[]{"<1", "1-3", "4-6", "7-10", "11-16", "17-21", "22-27", "28-33", "34-40", "41-47", "48-55", "56-63", "≥64"});
}
