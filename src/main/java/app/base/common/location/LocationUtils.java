/*
 * Reads this device's last known position from the first enabled provider that has one, and
 * formats the straight-line distance to another user's position for display. getLatitude and
 * getLongitude each call getLastLocation on their own, so the two values can come from different
 * fixes if a provider updates in between. Both fall back to 0, and formatDistance treats 0,0 as an
 * unknown position.
 */
package app.base.common.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.location.LocationManagerCompat;

import app.common.AppContextHolder;
import cn.miyu.chat.R;

/**
 * This device's last known position and the distance from it to a user's position.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static boolean isLocationEnabled(Context context) {
        return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Opens the system's location settings.
     */
    public static void openLocationSetting(Context context) {
        // NEW_TASK lets this start from a context that is not an activity, such as the application
        // context.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Latitude of the last known location, 0 when there is none.
     */
    public static double getLatitude() {
        Location location = getLastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    /**
     * Longitude of the last known location, 0 when there is none.
     */
    public static double getLongitude() {
        Location location = getLastLocation();
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * "" when either position is unknown (empty lat/lon, or 0,0 for this device); metres under
     * 1 km, else km with one decimal.
     */
    public static String formatDistance(String lat, String lon, double myLat, double myLon, Context context) {
        // A real position at exactly 0,0 is also taken as unknown here.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || (myLat == 0 && myLon == 0)) {
            return "";
        }
        float[] results = new float[1];
        // lat and lon must be decimal strings, because Double.parseDouble throws
        // NumberFormatException on anything else and nothing here catches it.
        Location.distanceBetween(Double.parseDouble(lat), Double.parseDouble(lon), myLat, myLon, results);
        float meters = results[0];
        // Example: 850.6 m gives distance_m with 850, truncated rather than rounded. 1234 m gives
        // distance_km with 1.234, which the string's format then rounds.
        return meters < 1000 ? context.getString(R.string.distance_m, (int) meters)
                : context.getString(R.string.distance_km, meters / 1000);
    }

    private static Location getLastLocation() {
        LocationManager manager = (LocationManager) AppContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            // Providers are tried in the order the system lists them, and the first non-null fix
            // wins even if a later provider holds a newer one.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // Location permission not granted: no known position.
        }
        return null;
    }
}
