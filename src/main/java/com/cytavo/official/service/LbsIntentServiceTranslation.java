/*
 * Looks up nearby subway stations, then nearby bus stops, around coordinates passed by intent, and
 * reports both in one bean. Each start replaces the search object and begins a subway search
 * within 1000 m. The subway listener stores its stations on result and calls searchBus, whose
 * listener adds the bus stops and posts the report. The result bean and the coordinates are the
 * state shared between these steps.
 */
package com.cytavo.official.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cytavo.official.bean.LbsTranslationBean;

import java.util.List;

/**查询附近的地铁和公交站点并上报**/
public class LbsIntentServiceTranslation extends Service {

    private PoiSearch           poiSearch = null;
    LbsTranslationBean result    = new LbsTranslationBean();

    double                      latitude;
    double                      longitude;

    private List<LbsTranslationBean> stations;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // Missing extras read as 0.0, so a start without coordinates still searches around
            // that point.
            latitude = intent.getExtras().getDouble("Latitude");
            longitude = intent.getExtras().getDouble("Longitude");
            // The previous search object is destroyed first, so only one is kept per service.
            if (poiSearch != null) {
                poiSearch.destroy();
            }
            poiSearch = PoiSearch.newInstance();
            PoiNearbySearchOption option = new PoiNearbySearchOption();
            option.keyword("地铁");
            option.location(new LatLng(latitude, longitude));
            option.radius(1000);
            poiSearch.searchNearby(option);
            poiSearch.setOnGetPoiSearchResultListener(new SubwayPoiListener(this));

            return super.onStartCommand(intent, flags, startId);
        } else
            return super.onStartCommand(intent, flags, startId);
    }

    final void searchBus() {
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword("公交");
        option.location(new LatLng(latitude, longitude));
        // Bus stops use a smaller 800 m radius on the same search object, whose listener is
        // swapped for the bus handler.
        option.radius(800);
        poiSearch.searchNearby(option);
        poiSearch.setOnGetPoiSearchResultListener(new BusPoiListener(this));
    }

}
