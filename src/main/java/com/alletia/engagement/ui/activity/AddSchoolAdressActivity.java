/*
 * Collects the education level and the home province and city for the profile draft stored as JSON
 * under 'message', then moves on to AddHeaderNameActivity. The location comes from the draft, from
 * a single AMap location fix started when the draft has no city, or from a two-level province and
 * city picker. Both the fix and the picker look up names and codes in parallel lists filled once
 * by parseData. Education is chosen in a three-column grid with single selection. Every choice
 * updates messageRequest and re-evaluates isHave, which enables next only when both education and
 * city are set, and the draft is saved only when next is pressed.
 */
package com.alletia.engagement.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.EducationAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.bean.response.AreasBean;
import com.alletia.engagement.bean.response.CitysBean;
import com.alletia.engagement.bean.response.EducationBean;
import com.alletia.engagement.bean.response.ProvinceBean;
import com.alletia.engagement.util.AdressUtil;
import com.alletia.engagement.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class AddSchoolAdressActivity extends BaseMvpActivity implements AMapLocationListener {
    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient mLocationClient = null;

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rc)
    RecyclerView rc;
    private EducationAdapter educationAdapter;
    private List<EducationBean> data = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Province i's name is at options1Items[i] and its cities at options2Items[i].
     * options3Items[i][j] holds the areas of city j. The id lists below hold codes at exactly the
     * same indices.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private ArrayList<String> options1id = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2id = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3id = new ArrayList<>();
    private MessageRequest messageRequest;
    /**
     * Indices of the province and city matched by a successful location fix. The picker opens on
     * them, and they stay at 0 when no fix matched.
     */
    private int provinceposi = 0;
    private int cityposi = 0;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_school_adress;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity becomes visible, messageRequest is replaced with the copy stored
        // under 'message', keeping the education and city picked here, saved or not.
        MessageRequest shown = messageRequest;
        messageRequest = new Gson().fromJson(SPUtils.getInstance().getString("message", null), MessageRequest.class);
        messageRequest.setEducation(shown.getEducation());
        messageRequest.setBelongProvince(shown.getBelongProvince());
        messageRequest.setBelongCity(shown.getBelongCity());
        messageRequest.setBelongProvinceCode(shown.getBelongProvinceCode());
        messageRequest.setBelongCityCode(shown.getBelongCityCode());
    }

    @Override
    public void initView() {
        addTitle(toolbar, "");
        messageRequest = new Gson().fromJson(SPUtils.getInstance().getString("message", null), MessageRequest.class);
        tvNext.setSelected(isHave());
        // Must run before the location branch below, because setData is what creates
        // mLocationClient.
        setData();
        // A stored city means the draft already has a location, so no location fix is requested.
        if (!TextUtils.isEmpty(messageRequest.getBelongCity())) {
            // When the province and city names are equal, the name is shown once instead of twice.
            if (messageRequest.getBelongProvince().equals(messageRequest.getBelongCity())) {
                tvLocation.setText("" + messageRequest.getBelongProvince());
            } else {
                tvLocation.setText(messageRequest.getBelongProvince() + "，" + messageRequest.getBelongCity());
            }
        } else {
            //启动定位
            mLocationClient.startLocation();
        }

        educationAdapter = new EducationAdapter(this, data);
        // Education options are laid out three per row.
        rc.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rc.setAdapter(educationAdapter);
        // Single selection: the tapped item is marked, every other item is cleared, and its id
        // becomes the draft's education.
        educationAdapter.setOnClickListener(position -> {
            for (int i = 0; i < data.size(); i++) {
                EducationBean educationBean = data.get(i);
                if (i == position) {
                    educationBean.setSelect(true);
                    messageRequest.setEducation(educationBean.getId());
                    tvNext.setSelected(isHave());
                    SPUtils.getInstance().put("userEducation",educationBean.getName());
                } else {
                    educationBean.setSelect(false);
                }
                data.set(i, educationBean);
            }
            // The whole list is refreshed because the previously selected item may be anywhere in
            // it.
            educationAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.ll_location, R.id.tv_next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                selectCity();
                break;
            case R.id.tv_next:
                // Does nothing until both education and city are set, so an incomplete draft is
                // never stored.
                if (tvNext.isSelected()) {
                    SPUtils.getInstance().put("message", new Gson().toJson(messageRequest));
                    ActivityUtils.startActivity(AddHeaderNameActivity.class);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates stop when the screen goes away, even if no fix has arrived yet.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // An error code of 0 means the fix succeeded. Any other code only logs the error and
            // shows a toast, and the draft is left unchanged.
            if (aMapLocation.getErrorCode() == 0) {
                tvLocation.setText(aMapLocation.getProvince() + "，" + aMapLocation.getCity());
                // The names come straight from the fix, while the codes below are set only if a
                // list entry matches.
                messageRequest.setBelongProvince(aMapLocation.getProvince());
                messageRequest.setBelongCity(aMapLocation.getCity());
                // Uses contains rather than equals, because the names in the fix may carry text
                // that the list entries lack. There is no break, so the last matching province and
                // city win; if nothing matches, the codes and picker positions keep their previous
                // values.
                for (int i = 0; i < options1Items.size(); i++) {
                    if (aMapLocation.getProvince().contains(options1Items.get(i))) {
                        for (int j = 0; j < options2Items.get(i).size(); j++) {
                            if (aMapLocation.getCity().contains(options2Items.get(i).get(j))) {
                                provinceposi = i;
                                cityposi = j;
                                messageRequest.setBelongProvinceCode(options1id.get(i));
                                messageRequest.setBelongCityCode(options2id.get(i).get(j));
                                SPUtils.getInstance().put("userCityCode", options2id.get(i).get(j));
                                SPUtils.getInstance().put("userCity",options2Items.get(i).get(j));
                                SPUtils.getInstance().put("userProvince",options1Items.get(i));
                            }
                        }
                    }
                }
                // Stopping after a fix ensures no later fix overwrites this choice.
                tvNext.setSelected(isHave());
                if (null != mLocationClient) {
                    mLocationClient.stopLocation();
                }
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                CommonUtil.showToast("定位失败");
            }
        }
    }


    /**
     * Builds a new picker on every tap and opens it on the province and city found by the last
     * successful fix.
     */
    private void selectCity() {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1Items.get(options1).equals(options2Items.get(options1).get(option2))) {
                // Index options1 is the province and option2 is the city within it. The third
                // index is not used.
                tvLocation.setText("" + options1Items.get(options1));
            } else {
                tvLocation.setText(options1Items.get(options1) + "，" + options2Items.get(options1).get(option2));
            }
            // Names and codes are read at the same indices, which relies on parseData keeping each
            // name list aligned with its code list.
            messageRequest.setBelongProvince(options1Items.get(options1));
            messageRequest.setBelongCity(options2Items.get(options1).get(option2));
            messageRequest.setBelongProvinceCode(options1id.get(options1));
            messageRequest.setBelongCityCode(options2id.get(options1).get(option2));
            SPUtils.getInstance().put("userCityCode", options2id.get(options1).get(option2));
            SPUtils.getInstance().put("userCity",options2Items.get(options1).get(option2));
            SPUtils.getInstance().put("userProvince",options1Items.get(options1));
            tvNext.setSelected(isHave());

        }).setLayoutRes(R.layout.item_select_city, view -> {
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvSure = view.findViewById(R.id.tv_sure);
            tvCancel.setOnClickListener(v -> {
                //关闭
                pvOptions.dismiss();
            });
            tvSure.setOnClickListener(v -> {
                // returnData passes the current wheel positions to the selection callback above,
                // and only after that is the picker dismissed.
                pvOptions.returnData();
                pvOptions.dismiss();
            });
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setLineSpacingMultiplier(2.5f)
                .setTitleColor(0xff999999)//标题文字颜色
                .setSubmitColor(0xffff0000)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setItemVisibleCount(5)
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(provinceposi, cityposi, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//设置是否恢复上次"选中"时的Item
                .build();
        // Only provinces and cities are passed in, so the picker shows two wheels and the area
        // lists are not offered.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * 解析数据
     */
    public void parseData(Context con) {
        // Adds to the option lists without clearing them, so it must run once per activity;
        // setData is where it is called.
        List<ProvinceBean> jsonBean = AdressUtil.getInstance().getProvince(con);
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ProvinceBean provinceBean = jsonBean.get(i);
            options1Items.add(provinceBean.getName());
            options1id.add(provinceBean.getCode());

            // For each province, these collect the names and codes of its cities and, for each
            // city, the names and codes of its areas, in the same order.
            ArrayList<String> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> city_AreaidList = new ArrayList<>();//该省的城市编码列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表
            ArrayList<ArrayList<String>> province_AreaidList = new ArrayList<>();//该省的所有地区编码列表
            //该省的所有城市数据
            for (int c = 0; c < provinceBean.getCitys().size(); c++) {//遍历该省份的所有城市
                CitysBean cityBean = provinceBean.getCitys().get(c);
                city_AreaList.add(cityBean.getName());
                city_AreaidList.add(cityBean.getCode());
                ArrayList<String> city_areaList = new ArrayList<>();
                ArrayList<String> city_areaidList = new ArrayList<>();
                //该城市的所有地区列表
                for (int d = 0; d < cityBean.getAreas().size(); d++) {//遍历该城市的所有地区
                    AreasBean areasBean = cityBean.getAreas().get(d);
                    city_areaList.add(areasBean.getName());//添加该城市的地区数据
                    city_areaidList.add(areasBean.getCode());
                }
                province_AreaList.add(city_areaList);//添加该省所有地区数据
                province_AreaidList.add(city_areaidList);//添加该省所有地区编码数据
            }
            options2Items.add(city_AreaList);
            options2id.add(city_AreaidList);
            options3Items.add(province_AreaList);
            options3id.add(province_AreaidList);
        }
    }

    private boolean isHave() {
        // Next is enabled only when both an education id and a city name are present.
        return !TextUtils.isEmpty(messageRequest.getEducation()) && !TextUtils.isEmpty(messageRequest.getBelongCity());
    }

    /**
     * 初始化教育程度、地区数据和定位客户端
     */
    private void setData() {
        List<EducationBean> education = CommonUtil.getInstance().getEducationBeans();
        for (int i = 0; i < education.size(); i++) {
            EducationBean educationBean = education.get(i);
            // The education whose id matches the draft starts out selected, so returning to this
            // screen shows the earlier choice.
            if (educationBean.getId().equals(messageRequest.getEducation())) {
                educationBean.setSelect(true);
            } else {
                educationBean.setSelect(false);
            }
            data.add(educationBean);
        }

        // The province and city lists must be filled before the location listener is registered,
        // because the fix callback searches them.
        parseData(AddSchoolAdressActivity.this);

        // 初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        /**
         * 设置定位模式为高精度
         */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /**
         * 设置联网超时时间，只定位一次
         */
        mLocationOption.setHttpTimeOut(20000);
        // Each startLocation produces a single fix, and onLocationChanged still calls stopLocation
        // after a success.
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);
    }
}
