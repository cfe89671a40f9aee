/*
 * Stand-in for AMap location (com.amap.api.location): AMapLocationClient, written from the app's calls.
 * startLocation takes the newest last-known fix of Android's LocationManager (gps, network, passive),
 * reverse-geocodes its province and city (and, as city code, the postal code: the only code Geocoder
 * gives) with android.location.Geocoder, and delivers it to the listener on the main thread; with no fix
 * (no permission, or no known location) it delivers errorCode 12. Unless the option asks for one fix
 * only, it repeats every 2 seconds until stopLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static final long INTERVAL = 2000;
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(locate, INTERVAL);
        }
        // No fresh fix is ever requested, unlike AMap, which locates actively: if no provider has
        // a fix on record yet, every round delivers error 12.
        Location best = lastKnown();
        if (best == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.setErrorCode(12);
            failed.setErrorInfo("缺少定位权限或没有可用的定位");
            deliver(failed);
            return;
        }
        final AMapLocation location = new AMapLocation(best);
        // Address parts come from the platform Geocoder, not AMap's own reverse geocoding; where
        // Geocoder finds nothing or fails, province, city and city code stay empty.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(best.getLatitude(), best.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    handler.post(() -> deliver(withAddress(location, addresses)));
                }

                @Override
                public void onError(String errorMessage) {
                    handler.post(() -> deliver(location));
                }
            });
        } else {
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            } catch (IOException | IllegalArgumentException e) {
                // the fix stands without its address parts
            }
            deliver(withAddress(location, addresses));
        }
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : PROVIDERS) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // no permission for, or no such, provider
                }
            }
        }
        return best;
    }

    private static AMapLocation withAddress(AMapLocation location, List<Address> addresses) {
        if (addresses != null && !addresses.isEmpty()) {
            Address address = addresses.get(0);
            String province = address.getAdminArea() != null ? address.getAdminArea() : "";
            String city = address.getLocality() != null ? address.getLocality()
                    : address.getSubAdminArea() != null ? address.getSubAdminArea() : province;
            location.setProvince(province);
            location.setCity(city);
            // AMap's own city code is the city's telephone area code, not a postal code.
            location.setCityCode(address.getPostalCode() != null ? address.getPostalCode() : "");
        }
        return location;
    }
}
