/*
 * Returns the most recent cached fix from the network and GPS providers without asking for a new
 * one, so the result can be stale or null. findLastKnownLocation fetches the LocationManager
 * first, then queries each enabled provider. The two private provider checks read that field, so
 * they depend on it being set first. getLocation wraps the lookup and turns the SecurityException
 * thrown when location permission is missing into null.
 */
package com.velnerex.zesthome.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

/**
 * 上次定位到的地址，可能不是当前位置。
 */
public class LastKnownLocator {

    private Context context;
    private LocationManager locationManager;

    public LastKnownLocator(Context context) {
        this.context = context;
    }

    private boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * findLastKnownLocation, with null also when location permission is missing.
     */
    public Location getLocation() {
        try {
            return findLastKnownLocation();
        } catch (SecurityException e) {
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    public Location findLastKnownLocation() {
        // The field is reassigned on every call. isNetworkEnabled and isGpsEnabled read it, so
        // they work only after this line.
        locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);  //较高精度
        criteria.setAltitudeRequired(false);  //不要求海拔
        criteria.setBearingRequired(false);  //不要求方位
        criteria.setCostAllowed(true);   //允许有花费
        criteria.setPowerRequirement(Criteria.POWER_LOW);  //低功耗
        Location networkLocation = null;
        // A disabled provider is skipped and its fix stays null.
        if (isNetworkEnabled())
            networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location gpsLocation = null;
        if (isGpsEnabled())
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        // Pick the newer of the two fixes, or whichever one exists
        Location location = null;
        if (gpsLocation != null || networkLocation != null) {
            if (gpsLocation != null && networkLocation != null) {
                // Ties go to GPS. With a GPS time of 1000 and a network time of 2000
                // (milliseconds), the network fix wins; if both are 2000, GPS wins.
                if (gpsLocation.getTime() >= networkLocation.getTime()) {
                    location = gpsLocation;
                } else {
                    location = networkLocation;
                }
            } else {
                if (gpsLocation != null)
                    location = gpsLocation;
                else
                    location = networkLocation;
            }
        }
        // Null when neither provider is enabled or neither has a cached fix.
        return location;
    }
}
