/*
 * Starts a location fix, or, when the gps provider is off, offers the settings screen instead, and
 * at the same time fetches the user's saved common addresses. The location and the address list
 * come back through the EventBus handlers below, registered from onCreate to onDestroy. Choosing
 * the current fix or a searched place sets locType and the coordinates, then asks for confirmation
 * in a dialog whose OK listener takes over. Server answers reach every subscriber, so the handlers
 * keep only those whose request came from this class.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cytavo.lbs.R;
import com.cytavo.official.adapters.CommonAddressAdapter;
import com.cytavo.official.adapters.PoiInfoAdapter;
import com.cytavo.official.bean.BDLocationReceivedEvent;
import com.cytavo.official.bean.LbsCommonAddressRequestBean;
import com.cytavo.official.bean.LbsCommonAddressResponseBean;
import com.cytavo.official.bean.LbsDelAddressBean;
import com.cytavo.official.bean.LbsSaveCommonAddress;
import com.cytavo.official.bean.LbsshowAddressResponseBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.location.LocationCacheManager;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.widget.PositionDetailDialog;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the place the near-job list searches around: the current location, one of the user's
 * common addresses (kept on the server; delete from the row), or a place found by keyword in the
 * city. The choice goes back as the result (lat, lng, name, cityName, cityId, locType,
 * switchAddFlag, fromActivity).
 */
public class LbsCommonAddressActivity extends BaseActivity implements CommonAddressAdapter.CommonAddressListener {

	EditText searchEditText;
	TextView cityView, addressView;
	View tipView, hintView, clearView, commonView, resultView;

	/**
	 * When true, requestLocation asks the location manager to refresh instead of starting.
	 */
	boolean locationReset;
	/**
	 * Coordinates of the current choice, set either by a location fix or by a searched place, so
	 * the later of these wins.
	 */
	double latitude, longitude;
	/**
	 * Street of the latest successful fix. It is null until then, which makes a tap on the current
	 * address ask for a location again.
	 */
	String addressName;
	String cityName;
	int cityId;
	/** 1 the current location, 2 a common address, 3 a searched place. */
	int locType;
	int switchAddFlag;
	/**
	 * Row index remembered by onDeleteClick for the delete answer.
	 */
	int selectedPosition;
	/**
	 * Name of the searched place last chosen.
	 */
	String address;
	String keyword = "";

	List<LbsshowAddressResponseBean.CommonAddress> commonAddresses = new ArrayList<LbsshowAddressResponseBean.CommonAddress>();
	List<PoiInfo> searchResults = new ArrayList<PoiInfo>();
	List<PoiInfo> poiList;
	PoiInfoAdapter resultAdapter;
	private CommonAddressAdapter commonAdapter;
	PoiSearch poiSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lbs_common_address);
		EventBus.getDefault().register(this);
		cityName = getIntent().getStringExtra("cityName");
		searchEditText = (EditText) findViewById(R.id.address_search);
		cityView = (TextView) findViewById(R.id.address_city);
		addressView = (TextView) findViewById(R.id.address_current);
		tipView = findViewById(R.id.address_tip);
		hintView = findViewById(R.id.address_hint);
		clearView = findViewById(R.id.address_clear);
		commonView = findViewById(R.id.address_common);
		resultView = findViewById(R.id.address_results);
		cityView.setText(cityName);

		poiSearch = PoiSearch.newInstance();
		searchEditText.addTextChangedListener(new LbsCommonAddressSearchTextWatcher(this));
		searchEditText.setOnEditorActionListener(new AddressSearchEditorListener(this));
		clearView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchEditText.setText("");
			}
		});
		addressView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmCurrentLocation();
			}
		});

		ListView commonList = (ListView) findViewById(R.id.address_common_list);
		commonAdapter = new CommonAddressAdapter(this, commonAddresses);
		commonAdapter.setListener(this);
		commonList.setAdapter(commonAdapter);
		commonList.setOnItemClickListener(new LbsCommonAddressItemClickListener(this));

		ListView resultList = (ListView) resultView;
		resultAdapter = new PoiInfoAdapter(this, searchResults);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				choosePlace(searchResults.get(position));
			}
		});

		// The fix is started only when the gps provider is on. Common addresses are loaded in
		// either case.
		if (!Settings.Secure.isLocationProviderEnabled(getContentResolver(), "gps")) {
			PositionDetailDialog dialog = new PositionDetailDialog(this);
			dialog.setTitleText("定位服务未开启");
			dialog.setMsgText("请在设置中打开定位服务");
			dialog.setCancelButton(R.string.picker_view_btn_cancel, new DismissDialogListener3(this, dialog));
			dialog.setOkButton("设置", new OpenLocationSettingsListener(this, dialog));
			dialog.show();
		} else {
			requestLocation();
		}
		loadCommonAddresses();
	}

	void requestLocation() {
		// The tip stays visible until a location event arrives; that handler schedules
		// LbsCommonAddressHideRunnable 500 ms later.
		tipView.setVisibility(View.VISIBLE);
		if (locationReset) {
			LocationCacheManager.getInstance(mContext).refresh();
		} else {
			LocationCacheManager.getInstance(mContext).startLocation();
		}
	}

	public void onEventMainThread(BDLocationReceivedEvent event) {
		// Posted before the result is checked, so it runs after a failure as well as after a fix.
		mHandler.postDelayed(new LbsCommonAddressHideRunnable(this), 500);
		// A fix without an address string counts as a failure. The stored coordinates and street
		// stay as they were, and the dialog offers a retry.
		if (event.location == null || event.location.getAddrStr() == null) {
			PositionDetailDialog dialog = new PositionDetailDialog(this);
			dialog.setTitleText("定位失败");
			dialog.setMsgText("无法获取当前位置");
			dialog.setCancelButton(R.string.picker_view_btn_cancel, new DismissDialogListener3(this, dialog));
			dialog.setOkButton("重试", new LbsCommonAddressRetryClickListener(this, dialog));
			dialog.show();
			return;
		}
		latitude = event.location.getLatitude();
		longitude = event.location.getLongitude();
		// The confirm dialog names the street; the full address string goes on screen.
		addressName = event.location.getStreet();
		addressView.setText(event.location.getAddrStr());
	}

	private void confirmCurrentLocation() {
		// No fix yet, so ask for one instead of confirming.
		if (addressName == null) {
			requestLocation();
			return;
		}
		// Set before the dialog, so it stays 1 even if the user cancels, until another choice sets
		// it.
		locType = 1;
		PositionDetailDialog dialog = new PositionDetailDialog(this);
		dialog.setTitleText("提示");
		dialog.setMsgText("使用当前位置 " + addressName + "？");
		dialog.setCancelButton(R.string.picker_view_btn_cancel, new DismissDialogListener3(this, dialog));
		dialog.setOkButton("确定", new ConfirmAddressResultListener(this, dialog));
		dialog.show();
	}

	/** A searched place: kept as a common address, then offered as the choice. */
	private void choosePlace(PoiInfo poi) {
		locType = 3;
		address = poi.name;
		latitude = poi.location.latitude;
		longitude = poi.location.longitude;
		// Drops a trailing 市 from the city, e.g. 北京市 becomes 北京; a name without it is kept as is.
		cityName = poi.city.endsWith("市") ? poi.city.substring(0, poi.city.length() - 1) : poi.city;
		LbsSaveCommonAddress bean = new LbsSaveCommonAddress();
		bean.address = address;
		bean.cityName = cityName;
		// Built from Double.toString so the decimal is the short form of the double, e.g. 31.23,
		// not the long exact binary value that new BigDecimal(double) would give.
		bean.lat = new BigDecimal(Double.toString(latitude));
		bean.lng = new BigDecimal(Double.toString(longitude));
		// The place is saved as a common address before the user confirms the switch, so it is
		// saved even if the dialog is cancelled.
		mHttpExecutor.postRequest(ApiConfig.saveAddressUrl, bean, LbsCommonAddressResponseBean.class, this, new RequestOptions());
		PositionDetailDialog dialog = new PositionDetailDialog(this);
		dialog.setTitleText("提示");
		dialog.setMsgText("切换到 " + address + "？");
		dialog.setCancelButton(R.string.picker_view_btn_cancel, new DismissDialogListener3(this, dialog));
		dialog.setOkButton("确定", new LbsCommonAddressConfirmClickListener(this, dialog));
		dialog.show();
	}

	private void loadCommonAddresses() {
		mHttpExecutor.postRequest(ApiConfig.commonAddressListUrl, new LbsCommonAddressRequestBean(),
				LbsshowAddressResponseBean.class, this, new RequestOptions());
	}

	public void onEventMainThread(LbsshowAddressResponseBean bean) {
		// Only answers to requests from this class, with code 0 and an address list, replace the
		// rows; any other bean leaves them unchanged.
		if (bean.requestParams != null && bean.requestParams.contextClass == getClass() && bean.code == 0
				&& bean.data != null && bean.data.addressList != null) {
			commonAddresses.clear();
			commonAddresses.addAll(bean.data.addressList);
			commonAdapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(LbsDelAddressBean bean) {
		if (bean.requestParams != null && bean.requestParams.contextClass == getClass()) {
			// Closes the loading dialog on a failure too; only code 0 removes the row.
			closeLoadingDialog();
			if (bean.code == 0) {
				// Removes by the index saved in onDeleteClick, so the list must not change between
				// the confirm and this answer.
				commonAddresses.remove(selectedPosition);
				commonAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onDeleteClick(int position) {
		selectedPosition = position;
		PositionDetailDialog dialog = new PositionDetailDialog(this);
		dialog.setTitleText("提示");
		dialog.setMsgText("删除常用地址 " + commonAddresses.get(position).address + "？");
		dialog.setCancelButton(R.string.picker_view_btn_cancel, new DismissDialogListener3(this, dialog));
		dialog.setOkButton("删除", new DeleteCommonAddressListener(this, dialog));
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super and destroys the POI search that onCreate created.
		EventBus.getDefault().unregister(this);
		poiSearch.destroy();
		super.onDestroy();
	}
}
