/*
 * Lets the user pick a place. A one-shot, high-accuracy AMap fix supplies coordinates and a city
 * code. These seed a nearby POI search whose paged results fill the main list, and typing in the
 * search box runs a keyword POI search around the same point that fills a second list. Both
 * searches report to the single onPoiSearched callback, where the type field decides which list
 * gets the result. Choosing any row returns it under the "data" extra with result code 1000 and
 * finishes the activity.
 */
package com.alletia.engagement.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.LocationAdapter;
import com.alletia.engagement.adapter.LocationSearchAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.response.LocationBean;
import com.alletia.engagement.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own location listener, as POI listener for both searches, as refresh and load-more
 * listener for the main list, as row-tap callback for the main adapter and as text watcher for the
 * search box.
 */
public class LocationActivity extends BaseMvpActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener, OnRefreshLoadMoreListener, BaseCallBack<Integer, LocationBean>, TextWatcher {
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerview_search)
    RecyclerView recyclerviewSearch;
    @BindView(R.id.refreshLayout_search)
    SmartRefreshLayout refreshLayoutSearch;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;

    /**
     * Rows of the main list, shared with locationAdapter: cleared by onRefresh and extended page
     * by page in onPoiSearched.
     */
    private List<LocationBean> data = new ArrayList<>();
    private LocationAdapter locationAdapter;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Page of the nearby search, starting at 1: onLoadMore adds one and onRefresh resets it.
     */
    private int currentPage = 1;
    /**
     * Last successful fix, set in onLocationChanged, and also the centre used for every keyword
     * search.
     */
    private double lat, lon;
    private String cityCode, locationCity;

    /**
     * Rows of the search panel, shared with locationAdapterSearch: cleared on every edit of the
     * search box.
     */
    private List<LocationBean> dataSearch = new ArrayList<>();
    private LocationSearchAdapter locationAdapterSearch;
    private PoiSearch.Query querySearch;
    private PoiSearch poiSearchS;
    private int currentPageSearch = 1;
    private String locationCityCode;
    /**
     * Place passed in under the "select" extra, or null; when present it is marked selected and
     * pinned near the top of the main list.
     */
    private LocationBean locationBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        addTitle(toolbar, "所在位置");
        locationBean = (LocationBean) getIntent().getSerializableExtra("select");

        // Asks for one high-accuracy fix with a 20000 ms network timeout; the outcome arrives in
        // onLocationChanged.
        mLocationClient = new AMapLocationClient(this);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置联网超时时间
        mLocationOption.setHttpTimeOut(20000);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();

        // Taps on main-list rows come back through OnCallBack.
        locationAdapter = new LocationAdapter(this, data);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(locationAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mLocationClient.setLocationListener(this);
        locationAdapter.setBaseCallBack(this);
        etSearch.addTextChangedListener(this);

        locationAdapterSearch = new LocationSearchAdapter(this, dataSearch);
        recyclerviewSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerviewSearch.setAdapter(locationAdapterSearch);
        // A tap on a search result returns that place directly with result code 1000. The lambda's
        // locationBean parameter shadows the field, so the field is left unchanged.
        locationAdapterSearch.setBaseCallBack((BaseCallBack<Integer, LocationBean>) (position, locationBean) -> {
            Intent intent = new Intent();
            intent.putExtra("data", locationBean);
            setResult(1000, intent);
            finish();
        });

        refreshLayoutSearch.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The spinner closes at once and the page arrives later in onPoiSearched; with an
                // empty box nothing is fetched and the page number stays as it was.
                refreshLayoutSearch.finishLoadMore();
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    // Reuses the query built in afterTextChanged and only moves it to the next
                    // page.
                    currentPageSearch = currentPageSearch + 1;
                    if (querySearch != null && poiSearchS != null) {
                        querySearch.setPageNum(currentPageSearch);
                        poiSearchS.searchPOIAsyn();
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayoutSearch.finishRefresh();
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    // Starts over at page 1 with an empty list, re-running the current keyword
                    // query.
                    currentPageSearch = 1;
                    dataSearch.clear();
                    locationAdapterSearch.notifyDataSetChanged();
                    if (querySearch != null && poiSearchS != null) {
                        querySearch.setPageNum(currentPageSearch);
                        poiSearchS.searchPOIAsyn();
                    }
                }
            }
        });
    }

    /**
     * Which panel is showing, and so which list onPoiSearched fills: 1 for the nearby list, 2 for
     * the keyword search panel.
     */
    private int type = 1;

    /**
     * 打开键盘
     *
     * @param editText 输入框
     */
    public void openKeyBoard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // After 200 ms the keyboard is requested for the field and the cursor is moved to the end
        // of its text.
        editText.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                editText.setSelection(editText.getText().length());
            }
        }, 200);
    }

    /**
     * Each branch clears the search box. That fires afterTextChanged, which empties the search
     * list and hides the delete icon.
     */
    @OnClick({R.id.iv_search, R.id.tv_cancel, R.id.iv_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.iv_search:
                // Switches to the search panel and sets type to 2, so later POI results go to the
                // search list.
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
                type = 2;
                etSearch.setText("");
                openKeyBoard(etSearch);
                break;
            case R.id.tv_cancel:
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                type = 1;
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the base class tears down.
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the search panel is open, Back closes it the same way tv_cancel does; only with
        // the panel hidden does Back leave the activity.
        if (llTwo.getVisibility() == View.VISIBLE) {
            llTwo.setVisibility(View.GONE);
            llOne.setVisibility(View.VISIBLE);
            type = 1;
            etSearch.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A zero error code is the only case that starts a search; any other code is logged
            // and shown as a toast.
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();
                lon = aMapLocation.getLongitude();
                cityCode = aMapLocation.getCityCode();
                locationCity = aMapLocation.getCity();

                // Builds a query with an empty keyword and type in the fix's city, 20 items per
                // page, bounded to a radius of 20000 around the fix; results come to
                // onPoiSearched.
                locationCityCode = aMapLocation.getCityCode();
                query = new PoiSearch.Query("", "", locationCityCode);//keyWord表示搜索字符串，第二个参数表示POI搜索类型，cityCode表示POI搜索区域
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                query.setPageNum(currentPage);//设置查询页码
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 20000));//设置周边搜索的中心点以及区域
                poiSearch.searchPOIAsyn();//异步搜索
                // The fix is needed only once, so updates stop as soon as the search is sent.
                if (null != mLocationClient) {
                    //停止定位
                    mLocationClient.stopLocation();
                }
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                CommonUtil.showToast("定位失败");
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // For any code other than 1000, this stops both spinners of the main list and drops the
        // result, whichever panel is showing.
        if (rCode != 1000) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        if (type == 1) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // Taken before appending. An empty list means this is the first page since the fix or
            // a refresh, so the two fixed rows get added.
            boolean hasData = data.size() != 0;
            ArrayList<PoiItem> pois = poiResult.getPois();
            for (int j = 0; j < pois.size(); j++) {
                LocationBean locationBean = new LocationBean();
                locationBean.setLatitude(pois.get(j).getLatLonPoint().getLatitude());
                locationBean.setLongitude(pois.get(j).getLatLonPoint().getLongitude());
                locationBean.setAddress(pois.get(j).getCityName());
                locationBean.setAddressCode(pois.get(j).getCityCode());
                locationBean.setTitle(pois.get(j).getTitle());
                // Details join province, city and snippet with no separator; for example, "A" +
                // "B" + "C" gives "ABC".
                locationBean.setDetails(pois.get(j).getProvinceName() + pois.get(j).getCityName() + pois.get(j).getSnippet());
                locationBean.setSelect(false);
                data.add(locationBean);
            }
            // Index 0 becomes the "don't show location" row and index 1 the city row from the fix,
            // so POIs start at index 2.
            if (!hasData) {
                LocationBean bean = new LocationBean();
                bean.setTitle("不显示位置");
                bean.setDetails("");
                bean.setSelect(false);
                data.add(0, bean);

                LocationBean bean1 = new LocationBean();
                bean1.setTitle(locationCity);
                bean1.setLatitude(lat);
                bean1.setLongitude(lon);
                bean1.setAddressCode(cityCode);
                bean1.setDetails("");
                bean1.setSelect(false);
                data.add(1, bean1);
            }
            // Pins the incoming selection. If its title matches row 0 or row 1, it replaces that
            // row; otherwise it is inserted at index 2. Then later rows with the same title are
            // removed, walking backwards so each removal leaves unchecked indexes in place.
            // Example: [none, city, A, B, X] with selection X becomes [none, city, X, A, B, X],
            // and the loop removes the X at index 5.
            if (locationBean != null) {
                if (data.get(0).getTitle().equals(locationBean.getTitle())) {
                    data.remove(0);
                    locationBean.setSelect(true);
                    data.add(0, locationBean);
                } else if (data.get(1).getTitle().equals(locationBean.getTitle())) {
                    data.remove(1);
                    locationBean.setSelect(true);
                    data.add(1, locationBean);
                } else {
                    locationBean.setSelect(true);
                    data.add(2, locationBean);
                }
                for (int j = data.size() - 1; j >= 3; j--) {
                    if (data.get(j).getTitle().equals(locationBean.getTitle())) {
                        data.remove(j);
                    }
                }
            }
            locationAdapter.notifyDataSetChanged();
        } else {
            // Ignores any result whose query is not the current querySearch, so replies to text
            // typed earlier never land in the list.
            if (!poiResult.getQuery().equals(querySearch)) {
                return;
            }
            // Search results are appended as they come, with no fixed rows and no pinned
            // selection.
            ArrayList<PoiItem> pois = poiResult.getPois();
            for (int j = 0; j < pois.size(); j++) {
                LocationBean locationBean = new LocationBean();
                locationBean.setLatitude(pois.get(j).getLatLonPoint().getLatitude());
                locationBean.setLongitude(pois.get(j).getLatLonPoint().getLongitude());
                locationBean.setAddress(pois.get(j).getCityName());
                locationBean.setAddressCode(pois.get(j).getCityCode());
                locationBean.setTitle(pois.get(j).getTitle());
                locationBean.setDetails(pois.get(j).getProvinceName() + pois.get(j).getCityName() + pois.get(j).getSnippet());
                locationBean.setSelect(false);
                dataSearch.add(locationBean);
            }
            locationAdapterSearch.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The spinner is not closed here; onPoiSearched closes it when the page arrives.
        currentPage = currentPage + 1;
        if (query != null && poiSearch != null) {
            query.setPageNum(currentPage);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Empties the list before the new page 1 arrives, so onPoiSearched sees no data and adds
        // the two fixed rows again.
        currentPage = 1;
        data.clear();
        locationAdapter.notifyDataSetChanged();
        if (query != null && poiSearch != null) {
            query.setPageNum(currentPage);
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * The position argument is unused; the tapped place is kept in the field and returned under
     * "data" with result code 1000.
     */
    @Override
    public void OnCallBack(Integer integer, LocationBean bean) {
        this.locationBean = bean;
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        setResult(1000, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit clears the search list first, including edits made by setText(""), so stale
        // rows never mix with a new query.
        dataSearch.clear();
        locationAdapterSearch.notifyDataSetChanged();
        if (s.toString().length() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
            // Builds a fresh query at page 1, 20 items per page, in the fix's city and bounded
            // around lat and lon, then replaces poiSearchS. Replies to the older query then fail
            // the check in onPoiSearched.
            currentPageSearch = 1;
            querySearch = new PoiSearch.Query(s.toString(), "", locationCityCode);//keyWord表示搜索字符串，第二个参数表示POI搜索类型，cityCode表示POI搜索区域
            querySearch.setPageSize(20);// 设置每页最多返回多少条poiitem
            querySearch.setPageNum(currentPageSearch);//设置查询页码
            poiSearchS = new PoiSearch(this, querySearch);
            poiSearchS.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 20000));//设置周边搜索的中心点以及区域
            poiSearchS.setOnPoiSearchListener(this);
            poiSearchS.searchPOIAsyn();//异步搜索
            // The adapter also receives the current keyword.
            locationAdapterSearch.setKeyword(s.toString());
        } else {
            // Empty text only hides the delete icon; the list stays cleared and no search runs.
            ivDelete.setVisibility(View.GONE);
        }
    }
}
