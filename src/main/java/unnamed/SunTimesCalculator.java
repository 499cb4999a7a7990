package unnamed;

public final class SunTimesCalculator {

    public static SunTimesCalculator instance;
    // Results of the last computation
    public long sunriseTime;
    public long sunsetTime;
    public int polarState;

    /**
     * Sets sunriseTime, sunsetTime and polarState for the given moment. Times are epoch
     * milliseconds, and -1 means there is no crossing that day.
     */
    public final void computeSunTimes(double latitude, double longitude, long now) {
        // Days since 2000-01-01 12:00:00 UTC (946728000000L in milliseconds)
        float daysSinceJan2000 = (now - 946728000000L) / 86400000F;
        // Mean solar anomaly:
        float meanSolarAnomaly = 0.01720197F * daysSinceJan2000 + 6.24006F;
        // True solar longitude:
        double solarLng = meanSolarAnomaly + 0.03341960161924362D * Math.sin(meanSolarAnomaly) + 3.4906598739326E-4D * Math.sin(2.0F * meanSolarAnomaly) + 5.236000106378924E-6D * Math.sin(3.0F * meanSolarAnomaly) + 1.796593063D + 3.141592653589793D;
        // Solar noon in days since January 1, 2000:
        double n_iter = Math.round(daysSinceJan2000 - 9.0E-4F + longitude / 360.0D) + 9.0E-4F - longitude / 360.0D;
        // This is the equation-of-time correction to the solar noon estimate.
        double n_prime = n_iter + 0.0053D * Math.sin(meanSolarAnomaly) - 0.0069D * Math.sin(2.0D * solarLng);
        // Sun declination, needed for hour angle.
        double sunDeclination = Math.asin(Math.sin(solarLng) * Math.sin(0.4092797040939331D));
        // Cosine of the hour angle at which the Sun is 6 degrees below the horizon.
        double cosHourAngle = (Math.sin(-0.10471975803375244D) - Math.sin(0.01745329238474369D * latitude) * Math.sin(sunDeclination)) / (Math.cos(0.01745329238474369D * latitude) * Math.cos(sunDeclination));

        // A cosine of 1 or more means the sun never reaches the threshold that day. A cosine of -1
        // or less means it never drops below it.
        if (cosHourAngle >= 1.0D) {
            polarState = 1; // sun down
            sunriseTime = -1L;
            sunsetTime = -1L;
        } else if (cosHourAngle <= -1.0D) {
            polarState = 0; // sun up
            sunriseTime = -1L;
            sunsetTime = -1L;
        } else {
            // Hour angle as a fraction of a day
            double omega0 = (float) (Math.acos(cosHourAngle) / 6.283185307179586D);
            // Round and convert to milliseconds:
            sunriseTime = 946728000000L + Math.round(86400000.0D * (n_prime - omega0));
            sunsetTime = 946728000000L + Math.round(86400000.0D * (n_prime + omega0));
            // Check whether now lies between the two times
            if (sunriseTime < now && sunsetTime > now) {
                polarState = 0; // sun up
            } else {
                polarState = 1; // sun down
            }
        }
    }
}
