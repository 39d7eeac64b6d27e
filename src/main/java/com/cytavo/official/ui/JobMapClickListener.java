/*
 * Handles taps on the job's map. A POI tap is not handled. A tap anywhere else posts a map-open
 * count request for the current job, then opens the full map screen with the job's coordinates,
 * address and city.
 */
package com.cytavo.official.ui;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.cytavo.official.bean.MapClickCountReaquestBean;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;

class JobMapClickListener implements
        BaiduMap.OnMapClickListener {
    final LbsJobInfoActivity activity;

    JobMapClickListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onMapPoiClick(MapPoi arg0) {
        // Returning false leaves POI taps unhandled by this listener.
        return false;
    }

    @Override
    public void onMapClick(LatLng arg0) {

        {
            MapClickCountReaquestBean mapClickCountReaquestBean = new MapClickCountReaquestBean();
            RequestOptions options = new RequestOptions();

            mapClickCountReaquestBean.from = activity.jobId;

            // The job id goes both into the URL path and into the body's from field. The map
            // screen below opens without waiting for this request's reply.
            activity.mHttpExecutor.postRequest(ApiConfig.openMapUrl + "/" + activity.jobId, mapClickCountReaquestBean, BaseResponseBean.class, this, options);
        }

        Intent intent = new Intent(activity, JobLocateMapActivity.class);
        intent.putExtra("key_lat", activity.latitude);
        intent.putExtra("key_lon", activity.longitude);
        intent.putExtra("key_addr", activity.address);
        intent.putExtra("key_cityname", activity.cityName);
        activity.startActivity(intent);
    }
}
