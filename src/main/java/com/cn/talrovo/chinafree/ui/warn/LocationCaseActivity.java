/*
 * Shows a case location on a map, or lets the user pick one, and hands the pick back to the
 * caller. The static starters pack a point, an address, case values or a mode string into the
 * Intent, and initParam copies them into the fields that onCreate relies on. In choose mode, the
 * map's position listener keeps the latest picked point, address and geocode result in fields. The
 * title bar's confirm button then runs alertTips, which may push the change to the case through
 * the view model before returning the pick as the activity result.
 */
package com.cn.talrovo.chinafree.ui.warn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.aries.ui.view.title.TitleBarView;
import com.cn.talrovo.chinafree.R;
import com.lxj.xpopup.XPopup;
import com.vincent.abcl.library_core.base.CoreBaseActivity;
import com.vincent.abcl.library_core.base.IDisposable;
import com.vincent.abcl.library_map.location.MyMapView;
import com.vincent.abcl.library_map.utils.Converter;

/**
 * describe：案件地址查看
 */
public class LocationCaseActivity extends CoreBaseActivity implements IDisposable {

    private LatLng point;
    private String address;
    private String ajlxValue;
    private String cfZqxxId;
    private int position;
    private String type;
    private TitleBarView titleBar;
    private LatLonPoint latLonPoint;
    private String chooseAddress;
    private RegeocodeAddress allBean;
    private int resoursCaseId;
    private boolean isChooseLocation;
    private CaseDetailsViewModel viewModel;

    /**
     * 地图定位打开
     */
    public static void startLocationActivity(Activity mContext, LatLng point, String address, String ajlxValue, String cfZqxxId, int position) {
        Intent intent = new Intent(mContext, LocationCaseActivity.class);
        // The position goes in under the key "index", and initParam reads it back from that key
        // with a default of 0.
        intent.putExtra("point", point).putExtra("address", address).putExtra("ajlxValue", ajlxValue).putExtra("cfZqxxId", cfZqxxId).putExtra("index", position);
        mContext.startActivity(intent);
    }

    /**
     * 地图定位结果选取
     */
    public static void startLocationActivityForResult(Activity mContext, int requestCode) {
        // With no extras, point and type stay null, so onCreate opens in choose mode because
        // isChooseLocation falls back to point == null.
        Intent intent = new Intent(mContext, LocationCaseActivity.class);
        mContext.startActivityForResult(intent, requestCode);
    }

    public static void startLocationActivityForResult(Activity mContext, LatLng point, String address, String type, int requestCode) {
        Intent intent = new Intent(mContext, LocationCaseActivity.class);
        // A type other than "choose" makes initTitleView hide the left back button.
        intent.putExtra("point", point).putExtra("address", address).putExtra("type", type);
        mContext.startActivityForResult(intent, requestCode);
    }

    public static void startLocationActivityForResult(Activity mContext, String type, int requestCode) {
        Intent intent = new Intent(mContext, LocationCaseActivity.class);
        intent.putExtra("type", type);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Stays null when the starter passed no point, and that null is what selects choose mode.
        point = getIntent().getParcelableExtra("point");
        address = getIntent().getStringExtra("address");
        ajlxValue = getIntent().getStringExtra("ajlxValue");
        cfZqxxId = getIntent().getStringExtra("cfZqxxId");
        position = getIntent().getIntExtra("index", 0);
        type = getIntent().getStringExtra("type");
    }

    /**
     * With nothing picked, answering "是" ends with RESULT_OK and no data. With a pick and both
     * case values present, confirming first uploads the new location and then returns it. With a
     * pick but no case values, the pick is returned at once.
     */
    private void alertTips() {
        if (latLonPoint == null) {
            new XPopup.Builder(this).asConfirm("提醒", "您还未选取位置，是否确认放弃选择", "否", "是", () -> {
                setResult(RESULT_OK);
                finish();
            }, () -> {
            }, false).show();
        } else {
            if (ajlxValue != null && cfZqxxId != null) {
                new XPopup.Builder(this).asConfirm("提醒", "您需要修改该地址为案发地址？", "否", "是", () -> {
                    if (cfZqxxId != null && ajlxValue != null) {
                        uploadLocationToCase();
                    }
                    setResult();
                    finish();
                }, () -> {
                }, false).show();
            } else {
                setResult();
            }
        }
    }

    private void uploadLocationToCase() {
        // Only the picked point is converted to WGS84; the old point is printed as received. Both
        // latLonPoint and point must be non-null here.
        LatLonPoint newLatLon = Converter.INSTANCE.toWGS84Point(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        String content = "事发地址由【" + address + "】变更为【" + chooseAddress + "】\n" +
                "坐标由【" + point.longitude + "," + point.latitude + "】变更为【" +
                newLatLon.getLongitude() + "," + newLatLon.getLatitude() + "】\n" +
                "发送人：" + viewModel.getUserEntity().getReal_name() + viewModel.getUserEntity().getDept_name();
        if (viewModel.getUserEntity().getZwmc() != null) {
            content += viewModel.getUserEntity().getZwmc();
        }

        // Builds the change note with longitude before latitude. For example, address "A", pick
        // "B" and an old point at lng 116.3, lat 39.9 give
        // "事发地址由【A】变更为【B】\n坐标由【116.3,39.9】变更为【…】\n发送人：name(dept-zwmc)". The "-zwmc" part appears
        // only when zwmc is non-null.
        StringBuilder sp = new StringBuilder();
        sp.append("事发地址由【");
        sp.append(address);
        sp.append("】变更为【");
        sp.append(chooseAddress);
        sp.append("】\n坐标由【");
        sp.append(point.longitude);
        sp.append(",");
        sp.append(point.latitude);
        sp.append("】变更为【");
        sp.append(newLatLon.getLongitude());
        sp.append(",");
        sp.append(newLatLon.getLatitude());
        sp.append("】\n发送人：");
        sp.append(viewModel.getUserEntity().getReal_name());
        sp.append("(");
        sp.append(viewModel.getUserEntity().getDept_name());
        if (viewModel.getUserEntity().getZwmc() != null) {
            sp.append("-");
            sp.append(viewModel.getUserEntity().getZwmc());
        }
        sp.append(")");
        // updateLocal takes latitude before longitude, which is the reverse of the order in the
        // note.
        viewModel.updateLocal(cfZqxxId, newLatLon.getLatitude(), newLatLon.getLongitude(), chooseAddress, sp.toString());

    }

    /**
     * Returns the pick as a two-element array holding latitude and then longitude. Both are 0.0
     * when nothing was picked. Unlike the upload, these are the map's own coordinates without
     * WGS84 conversion. The method also finishes the activity.
     */
    private void setResult() {
        Intent intent = new Intent();
        double[] locations = new double[2];
        if (latLonPoint != null) {
            locations[0] = latLonPoint.getLatitude();
            locations[1] = latLonPoint.getLongitude();
        }
        intent.putExtra("point", locations);
        intent.putExtra("address", chooseAddress);
        intent.putExtra("allBean", allBean);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_map_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new CaseDetailsViewModel();
        // When both case values are present, choose mode is always on. Otherwise it is on only
        // when no point was passed, and the type "choose" forces it on below.
        isChooseLocation = (ajlxValue != null && cfZqxxId != null) ? true : this.point == null;
        if ("choose".equals(type)) {
            isChooseLocation = true;
        }
        // Must run after isChooseLocation is settled, because the title text and the confirm
        // button depend on it.
        initTitleView();

        MyMapView mapView = findViewById(R.id.map_view);
        View iv_image = findViewById(R.id.iv_image);
        mapView.initMap(savedInstanceState, getLifecycle());
        if (!isChooseLocation) {
            // Display-only mode marks the given point, centres the camera on it, and hides
            // iv_image.
            mapView.addMarkersToMap(point).moveCamera(point);
            iv_image.setVisibility(View.GONE);
        } else {
            iv_image.setVisibility(View.VISIBLE);
            // Each pick overwrites the three fields and the subtitle. latLonPoint stays null until
            // the first callback, and alertTips reads that null as nothing chosen.
            mapView.openLocation(true).setOperatePosListener((addressName, chosenPoint, allBean) -> {
                titleBar.setTitleSubText(addressName);
                latLonPoint = chosenPoint;
                chooseAddress = addressName;
                this.allBean = allBean;
            }).moveCamera().operatePos(true);
            if (point != null)
                mapView.addMarkersToMap(point).moveCamera(point);
        }

        // When a case type is set, the passed point also gets the fire2 marker and the camera
        // centres on it.
        if (isChooseLocation && ajlxValue != null) {
            resoursCaseId = R.drawable.fire2;
            mapView.addMarkersToMap(point, R.drawable.fire2).moveCamera(point);
        }
    }

    @Override
    public void initView() {

    }

    private void initTitleView() {
        TitleBarView titleBar = findViewById(R.id.titleBar_headFastLib);
        // Kept in a field so the map listener can update the subtitle after each pick.
        this.titleBar = titleBar;
        titleBar.setTitleMainTextMarquee(true);
        titleBar.setTitleMainTextColor(getResources().getColor(R.color.white));
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.main_color));
        // Back ends with RESULT_OK but no extras, the same as declining in alertTips, so callers
        // must check the data before reading it.
        titleBar.setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        if (!isChooseLocation) {
            // An empty or null address shows "无详细地址" in its place.
            titleBar.setTitleMainText(TextUtils.isEmpty(address) ? "无详细地址" : address);
        } else {
            titleBar.setTitleMainText("选取地址").setRightText("确定").setTitleSubTextSize(10f).setOnRightTextClickListener(v -> {
                alertTips();
            });
        }
        // Applies only when a type was passed and it is not "choose", which leaves the confirm
        // button as the title bar's only exit.
        if (type != null && !"choose".equals(type)) {
            titleBar.setLeftVisible(false);
        }
    }
}
