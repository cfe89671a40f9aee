/*
 * Stand-in for AMap search (com.amap.api.services.poisearch): PoiSearch, written from the app's calls, over
 * android.location.Geocoder. searchPOIAsyn delivers one page (pageNum from 1, pageSize places) to the
 * listener on the main thread: with a keyword, the places Geocoder finds by that name that lie within the
 * bound's radius (anywhere without a bound); without one, the addresses Geocoder knows at the bound's centre.
 * Result code 1000 is success; a Geocoder failure gives an empty page with code 1900.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        /**
         * Type is never used, where AMap filters by category; city only ends up copied into each
         * item's city code, where AMap limits the search to that city.
         */
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private static final int OK = 1000;
    private static final int FAILED = 1900;

    private final Context context;
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final int pageNum = Math.max(1, query.pageNum);
        final int pageSize = Math.max(1, query.pageSize);
        // Geocoder is asked for pageNum × pageSize results and deliver cuts the page from them:
        // page 3 of 20 asks for 60 and keeps entries 41 to 60. Places outside the bound are
        // dropped before that cut, so a page can come back short or empty even when more places
        // lie within the radius.
        final int max = pageNum * pageSize;
        handler.post(() -> {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            boolean byName = !TextUtils.isEmpty(query.keyword);
            if (!byName && bound == null) {
                deliver(new ArrayList<Address>(), pageNum, pageSize, OK);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Geocoder.GeocodeListener answer = new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        handler.post(() -> deliver(addresses, pageNum, pageSize, OK));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        handler.post(() -> deliver(null, pageNum, pageSize, FAILED));
                    }
                };
                if (byName) {
                    geocoder.getFromLocationName(query.keyword, max, answer);
                } else {
                    // Without a keyword this gives the addresses Geocoder knows at the centre, not
                    // AMap's search for places of interest around it.
                    geocoder.getFromLocation(bound.center.getLatitude(), bound.center.getLongitude(), max, answer);
                }
            } else {
                try {
                    deliver(byName ? geocoder.getFromLocationName(query.keyword, max)
                                    : geocoder.getFromLocation(bound.center.getLatitude(), bound.center.getLongitude(), max),
                            pageNum, pageSize, OK);
                } catch (IOException | IllegalArgumentException e) {
                    deliver(null, pageNum, pageSize, FAILED);
                }
            }
        });
    }

    /** Hands one page of the places inside the bound (all places without one) to the listener. */
    private void deliver(List<Address> found, int pageNum, int pageSize, int code) {
        List<Address> inside = new ArrayList<>();
        if (found != null) {
            for (Address address : found) {
                if (bound == null || !address.hasLatitude() || !address.hasLongitude() || within(address)) {
                    inside.add(address);
                }
            }
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < inside.size() && i < pageNum * pageSize; i++) {
            page.add(toItem(inside.get(i)));
        }
        if (listener != null) {
            listener.onPoiSearched(new PoiResult(query, page), code);
        }
    }

    private boolean within(Address address) {
        float[] distance = new float[1];
        Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                address.getLatitude(), address.getLongitude(), distance);
        return distance[0] <= bound.radiusInMeters;
    }

    private PoiItem toItem(Address address) {
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
        String title = address.getFeatureName() != null ? address.getFeatureName() : line;
        String province = address.getAdminArea() != null ? address.getAdminArea() : "";
        String city = address.getLocality() != null ? address.getLocality()
                : address.getSubAdminArea() != null ? address.getSubAdminArea() : province;
        LatLonPoint point = new LatLonPoint(address.hasLatitude() ? address.getLatitude() : 0,
                address.hasLongitude() ? address.getLongitude() : 0);
        return new PoiItem(point, title, line != null ? line : "", province, city, query.city);
    }
}
