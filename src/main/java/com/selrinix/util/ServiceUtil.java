/*
 * Formats a distance given in metres as a display string, in metres or in kilometres.
 */
package com.selrinix.util;

public class ServiceUtil {


    public static String getDistance(Double distance) {
        // A null or zero distance yields an empty string, so nothing is displayed.
        if (distance == null || distance == 0) {
            return "";
        } else {
            // For example, 1540 becomes 1.54 km and is rounded to "1.5km", while 850 stays in
            // metres as "850.0m" because a Double keeps its decimal when concatenated.
            if (distance >= 1000) {
                double d_km = distance / 1000;
                String s_km = TextHelper.getHsDistance(d_km);
                return s_km + "km";
            } else {
                return distance + "m";
            }
        }

    }

}
