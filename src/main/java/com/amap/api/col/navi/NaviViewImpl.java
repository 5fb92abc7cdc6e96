/*
 * Hosts a map-based navigation view on a TextureMapView. It forwards host lifecycle calls to the
 * map and relays map touch, camera, marker and polyline events to a NaviOverlayController, to
 * registered AMapNaviViewListeners and to optional external map listeners. Three flags hold the
 * shared state: the car-lock flag, the overview flag and a combined cross-image flag. setCarLock
 * is the hub that ties them together and re-evaluates which attached widgets are shown. Widgets
 * such as traffic bars, buttons, compass, lane and cross views are attached later through setters,
 * and each is touched only when it is non-null. onMapLoaded re-applies the options once the map
 * can use them, and onDestroy detaches callbacks before it destroys the controller and the map.
 */
package com.amap.api.col.navi;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CrossOverlay;
import com.amap.api.maps.model.CrossOverlayOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.MyNaviViewListener;
import com.amap.api.navi.R;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.statusbar.StatusBarTimeBroadcastReceiver;
import com.autonavi.ae.gmap.gloverlay.AVectorCrossAttr;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NaviViewImpl extends AbstractNaviView {

    /**
     * Show mode as last reported to listeners, kept by updateShowMode. Overview outranks lock, so
     * overview gives 2, locked without overview gives 1, and unlocked without overview gives 3.
     * The constructor starts it at 1 to match carLocked starting true.
     */
    private int showMode;
    /**
     * setNaviMode accepts only 0 and 1. A value of 1 switches the overlay controller to north-up
     * mode and 0 switches it to car-up mode.
     */
    private int naviMode = 0;
    private TextureMapView mapView;
    /**
     * Last zoom passed to the overlay controller, so onCameraChange only notifies the controller
     * when the camera zoom actually differs from it.
     */
    private float lastCameraZoom = 0.0F;
    /**
     * Fractions of the map width and height where the locked car is placed.
     * setCustomizedLockCenter multiplies them by the measured map size to get a pixel point.
     */
    private double lockCenterRatioX = 0.5D;
    private double lockCenterRatioY = 0.6666666666666666D;
    /**
     * These start at Integer.MAX_VALUE so the first applyCameraZoomTilt finds the option values
     * different and moves the camera to them. After that they hold the zoom and tilt last pushed
     * to the camera.
     */
    private int lockTilt = 2147483647;
    private int lockZoom = 2147483647;
    /**
     * Set by onArrivedEnd and cleared by onNaviStart. While it is true, setCarLock still changes
     * the lock but no longer sends onLockMap to listeners.
     */
    private boolean arrivedEnd = false;
    /**
     * Only setCarLock writes this flag. While it is true, the traffic bar, lane view and cross
     * images may show and overlay refreshes are throttled. While it is false, the traffic button
     * may show instead.
     */
    private boolean carLocked = true;
    private boolean routeOverviewNow = false;
    private boolean laneInfoShown = false;
    /**
     * SystemClock.currentThreadTimeMillis reading at the last throttled overlay refresh in
     * onCameraChangeFinish. onTouch resets it to 0, so the first camera finish after a touch
     * always passes the throttle.
     */
    private long lastCameraChangeTime = 0L;
    /**
     * True while the map type is 4. checkDayAndNight derives it, and showModeCross copies it into
     * the cross attributes before each model update.
     */
    private boolean dayMode = true;
    private NaviOverlayController overlayController;
    private float zoomLevel = 18.0F;
    /**
     * Combined value realCrossVisible || modelCrossVisible as last handled by checkCrossView.
     * While it is true, the compass and the primary traffic bar are hidden.
     */
    private boolean crossVisible = false;
    /**
     * Whether the engine currently supplies a real cross image; showCross sets it and hideCross
     * clears it. The main cross view also needs the options and the lock before it becomes
     * visible.
     */
    private boolean crossShowing = false;
    private boolean realCrossVisible = false;
    private boolean modelCrossVisible = false;
    private List<AMapNaviViewListener> naviViewListeners;
    private AMapNaviViewOptions viewOptions;
    private AMapModelCross modelCross;
    private AMap aMap;
    private StatusBarTimeBroadcastReceiver timeReceiver;
    private AbstractNaviView.OnViewChangeListener viewChangeListener;
    private CarLockHandler uiHandler;
    private AMapNavi naviEngine;
    private Context context;
    /**
     * Padding handed to the controller when building the overview. It stays null until
     * setMapViewPadding is called.
     */
    private Rect mapPadding;
    private Activity activity;
    private CrossOverlay modelCrossOverlay;
    /**
     * Drawing attributes reused for every model cross update. layoutIntersectionView replaces the
     * area rectangle and showModeCross refreshes the day flag.
     */
    private AVectorCrossAttr crossAttr;
    private AMap.OnMapTouchListener mapTouchListener;
    private AMap.OnCameraChangeListener cameraChangeListener;
    private AMap.OnMapLoadedListener mapLoadedListener;
    /**
     * Traffic bars attached from outside. Only the primary slot has its visibility managed in this
     * class; the secondary one is only stored.
     */
    TrafficProgressBar trafficBarPrimary;
    TrafficProgressBar trafficBarSecondary;
    /**
     * Each widget type comes in a pair. The boolean passed to its setter chooses the slot (true
     * picks the first field, false the Alt or second one), and the two slots are treated
     * differently by the methods below.
     */
    private OverviewButtonView overviewButton;
    private OverviewButtonView overviewButtonAlt;
    private DirectionView directionView;
    private DirectionView backDirectionView;
    private TrafficButtonView trafficButton;
    private TrafficButtonView trafficButtonAlt;
    private ZoomButtonView zoomButtonView;
    private ZoomButtonView zoomButtonViewAlt;
    private DriveWayView driveWayView;
    private DriveWayView driveWayViewAlt;
    private AMap.OnPolylineClickListener polylineClickListener;
    private AMap.OnMarkerClickListener markerClickListener;
    private ZoomInIntersectionView intersectionView;
    private ZoomInIntersectionView intersectionSideView;
    private TextView speedView;


    public NaviViewImpl(Context context) {
        super(context);
        this.showMode = 1;
        this.viewChangeListener = null;
        this.activity = null;
        this.naviViewListeners = new ArrayList<>();
        try {
            // A NaviContextWrapper is unwrapped, so the navigation engine, resources and map are
            // all built on the wrapped base context.
            if (context instanceof NaviContextWrapper) {
                NaviContextWrapper contextWrapper = (NaviContextWrapper) context;
                this.context = contextWrapper.getBaseContext();
            } else {
                this.context = context;
            }
            MapsInitializer.setPolyline2Enable(false);
            this.viewOptions = new AMapNaviViewOptions();
            this.naviEngine = AMapNavi.getInstance(this.context);
            // The map view is given the application context rather than the stored context, which
            // may be an activity.
            this.mapView = new TextureMapView(this.context.getApplicationContext());
            addView(mapView);
            this.aMap = mapView.getMap();
            MyTrafficStyle trafficStyle = new MyTrafficStyle();
            // Traffic line colors are parsed as ARGB hex strings, so each one carries its own
            // transparency.
            trafficStyle.setRatio(0.7F);
            trafficStyle.setSmoothColor(Color.parseColor("#CC80CD65"));
            trafficStyle.setCongestedColor(Color.parseColor("#F2CB7257"));
            trafficStyle.setSlowColor(Color.parseColor("#F2D5C247"));
            trafficStyle.setSeriousCongestedColor(Color.parseColor("#CCA52A2A"));
            this.aMap.setMyTrafficStyle(trafficStyle);
            this.aMap.getUiSettings().setZoomControlsEnabled(false);
            this.aMap.setNaviLabelEnable(true, 10, 0);
            // The overlay controller has to exist before the listener block below, because that
            // block registers it with the navigation engine.
            this.overlayController = new NaviOverlayController(this.context, mapView, this);
            // The handler must be created before checkViewOptions or setCarLock run, because both
            // post to it or cancel its auto-lock message.
            this.uiHandler = new CarLockHandler(this);
            this.timeReceiver = StatusBarTimeBroadcastReceiver.getInstance();
            this.crossAttr = new AVectorCrossAttr();
            this.crossAttr.stAreaRect = new Rect();
            this.crossAttr.stAreaColor = Color.argb(217, 95, 95, 95);
            this.crossAttr.stArrowBorderColor = Color.argb(0, 0, 50, 20);
            this.crossAttr.stArrowLineColor = Color.argb(255, 255, 253, 65);
            this.crossAttr.stArrowLineColor = Color.argb(255, 255, 253, 65);
            // Arrow widths are given in dp and converted to pixels for the current screen density.
            this.crossAttr.fArrowBorderWidth = NaviUtils.dpToPx(this.context, 22);
            this.crossAttr.fArrowLineWidth = NaviUtils.dpToPx(this.context, 18);

            // Listener registration has its own try block. A failure there is logged under its own
            // label while the map, controller and handler built above are kept.
            try {
                this.aMap.addOnMapLoadedListener(this);
                this.aMap.addOnCameraChangeListener(this);
                this.aMap.addOnMapTouchListener(this);
                this.aMap.addOnMarkerClickListener(this);
                this.aMap.addOnPolylineClickListener(this);
                naviEngine.addAMapNaviListener(overlayController);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorLogger.logError(e, "BaseNaviView", "initListener()");
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "init");
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            // Forwards the host's saved state to the map view. Like the other lifecycle forwards
            // here, it logs failures instead of throwing them.
            mapView.onCreate(bundle);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "onCreate");
        }

    }

    @Override
    public final boolean isArrivedEnd() {
        return this.arrivedEnd;
    }

    public final double getLockCenterRatioX() {
        return this.lockCenterRatioX;
    }

    public final double getLockCenterRatioY() {
        return this.lockCenterRatioY;
    }

    @Override
    public final int getLockZoom() {
        return this.lockZoom;
    }

    @Override
    public final void setLockZoom(int lockZoom) {
        // A repeated value is skipped. Otherwise the option is written first, because
        // applyCameraZoomTilt reads the option, moves the camera to it and records it.
        // setZoomLevel then clamps the value into 14..18 and stores the clamped value in both
        // lockZoom and the options.
        if (lockZoom == this.lockZoom) {
            return;
        }
        if (this.viewOptions != null) {
            this.viewOptions.setZoom(lockZoom);
        }
        applyCameraZoomTilt();
        setZoomLevel(lockZoom);
    }

    @Override
    public final int getLockTilt() {
        return this.lockTilt;
    }

    @Override
    public final void setLockTilt(int lockTilt) {
        // Same pattern as setLockZoom but without clamping. The option is the value that
        // applyCameraZoomTilt compares against lockTilt before changing the camera tilt.
        if (lockTilt == this.lockTilt) {
            return;
        }
        if (this.viewOptions != null) {
            this.viewOptions.setTilt(lockTilt);
        }
        applyCameraZoomTilt();
    }

    @Override
    public final int getNaviMode() {
        return this.naviMode;
    }

    @Override
    public final void setNaviMode(int naviMode) {
        // Values other than 0 and 1 are ignored, and so is a repeat of the current mode. A real
        // switch re-locks the car first, then changes the controller's orientation mode, then
        // calls onNaviMapMode on every listener.
        if (naviMode != 1 && naviMode != 0)
            return;
        try {
            if (naviMode == this.naviMode) {
                return;
            }
            this.naviMode = naviMode;
            setCarLock(true);
            if (naviMode == 1) {
                this.overlayController.switchToNorthUpMode();
            } else {
                this.overlayController.switchToCarUpMode();
            }
            Iterator<AMapNaviViewListener> listenerIterator = naviViewListeners.iterator();
            while (listenerIterator.hasNext()) {
                AMapNaviViewListener listener = listenerIterator.next();
                listener.onNaviMapMode(this.naviMode);
            }
        } catch (Throwable e) {
            ErrorLogger.logError(e, "BaseNaviView", "setNaviMode");
            e.printStackTrace();
        }

    }

    public final boolean isAutoChangeZoom() {
        return this.viewOptions.isAutoChangeZoom();
    }

    @Override
    public final AMapNaviViewOptions getViewOptions() {
        return this.viewOptions;
    }

    @Override
    public final void setViewOptions(AMapNaviViewOptions viewOptions) {
        // A null argument keeps the current options. Otherwise the new object replaces them
        // outright, and checkViewOptions re-applies every setting from it.
        if (viewOptions == null) {
            return;
        }
        this.viewOptions = viewOptions;
        checkViewOptions();

    }

    @Override
    public final AMap getMap() {
        return this.aMap;
    }

    @Override
    public final void checkViewOptions() {
        // Re-applies the whole option set in this order: widget visibilities, day/night style,
        // camera zoom and tilt, default bitmaps, and then the overlay controller. The auto-lock
        // timer is handled last.
        try {
            updateRealCrossVisibility();
            updateModelCrossVisibility();
            updateCompassVisibility();
            updateTrafficBarVisibility();
            updateTrafficButtonVisibility();
            updateLaneInfoVisibility();
            updateDayNightMode();
            applyCameraZoomTilt();

            // Default end-point and car bitmaps are decoded only when none are set, so
            // caller-supplied bitmaps survive every later call.
            if (this.viewOptions.getEndMarker() == null) {
                this.viewOptions.setEndPointBitmap(BitmapFactory.decodeResource(ContextResolver.getResources(this.context), R.drawable.amap_navi_end_point));
            }

            if (this.viewOptions.getCarBitmap() == null) {
                this.viewOptions.setCarBitmap(BitmapFactory.decodeResource(ContextResolver.getResources(this.context), R.drawable.amap_navi_lbs_navi_car));
            }

            this.overlayController.applyViewOptions();
            // The timer starts only if auto lock is on, the car is unlocked and no message 0 is
            // pending. For example, a lock delay of 5000 schedules CarLockHandler to call
            // setCarLock(true) 5000 ms later. If auto lock has been turned off, a pending message
            // is cancelled.
            if (this.viewOptions.isAutoLockCar() && !this.carLocked && !this.uiHandler.hasMessages(0)) {
                this.uiHandler.sendEmptyMessageDelayed(0, (long) this.viewOptions.getLockMapDelayed());
            } else if (!this.viewOptions.isAutoLockCar() && this.uiHandler.hasMessages(0)) {
                this.uiHandler.removeMessages(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "checkViewOptions");
        }

    }

    @Override
    public final void updateDayNightMode() {
        // A custom style path overrides the built-in day/night switching, and checkDayAndNight
        // returns early while one is set. This view is registered for time-change callbacks only
        // when there is no custom path and automatic night mode is on; otherwise it is removed.
        String mapStylePath = this.viewOptions.getCustomMapStylePath();
        if (TextUtils.isEmpty(mapStylePath)) {
            this.checkDayAndNight();
        } else {
            this.aMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true).setStyleDataPath(mapStylePath));
        }

        if (TextUtils.isEmpty(mapStylePath) && this.viewOptions.isAutoNaviViewNightMode()) {
            this.timeReceiver.addOnTimeChangeCallBack(this.context, this);
        } else {
            this.timeReceiver.removeOnTimeChangeCallBack(this.context, this);
        }

    }

    @Override
    public final void onResume() {
        try {
            mapView.onResume();
        } catch (Throwable e2) {
            e2.printStackTrace();
            ErrorLogger.logError(e2, "BaseNaviView", "onResume");
        }

    }

    @Override
    public final void onPause() {
        try {
            mapView.onPause();
        } catch (Throwable e2) {
            e2.printStackTrace();
            ErrorLogger.logError(e2, "BaseNaviView", "onPause");
        }

    }

    @Override
    public final void onDestroy() {
        // Teardown order matters. The model cross overlay and all pending handler messages go
        // first, so no delayed re-lock reaches a destroyed map. The time callback and engine
        // listener are then detached before the controller and map view are destroyed and the
        // child views removed.
        try {
            if (this.modelCrossOverlay != null) {
                this.modelCrossOverlay.remove();
            }
            if (this.uiHandler != null) {
                this.uiHandler.removeCallbacksAndMessages(null);
            }
            if (this.timeReceiver != null) {
                this.timeReceiver.removeOnTimeChangeCallBack(this.context, this);
            }
            this.naviEngine.removeAMapNaviListener(this.overlayController);
            this.overlayController.destroy();
            mapView.onDestroy();
            removeAllViews();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "onDestroy");
        }


    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            mapView.onSaveInstanceState(savedInstanceState);
        } catch (Throwable e3) {
            e3.printStackTrace();
            ErrorLogger.logError(e3, "BaseNaviView", "onSaveInstanceState");
        }

    }

    @Override
    public final void onMapLoaded() {
        // When the map reports it has loaded, the options are applied again and the overlays are
        // redrawn before the controller is marked as loaded. The engine is then asked to resend
        // its navigation info, and only after that are listeners told: first onNaviViewLoaded,
        // then the external map-loaded listener.
        try {
            checkViewOptions();
            this.overlayController.refreshOverlays();
            this.overlayController.setMapLoaded(true);
            applyCameraZoomTilt();
            if (this.naviEngine != null) {
                this.naviEngine.refreshNaviInfo();
            }

            Iterator<AMapNaviViewListener> listenerIterator = naviViewListeners.iterator();
            while (listenerIterator.hasNext()) {
                AMapNaviViewListener listener = listenerIterator.next();
                listener.onNaviViewLoaded();
            }

            if (mapLoadedListener != null) {
                this.mapLoadedListener.onMapLoaded();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "onMapLoaded");
        }

    }

    /**
     * Pushes zoom and tilt from the options to the camera only when they differ from the recorded
     * values, so repeated calls do nothing. For example, option zoom 17 with lockZoom 18 moves the
     * camera to 17 and records 17, and a second call then finds no difference.
     */
    private void applyCameraZoomTilt() {
        try {
            if (this.viewOptions.getZoom() != this.lockZoom) {
                this.lockZoom = this.viewOptions.getZoom();
                this.aMap.moveCamera(CameraUpdateFactory.zoomTo((float) this.lockZoom));
            }
            if (this.viewOptions.getTilt() != this.lockTilt) {
                this.lockTilt = this.viewOptions.getTilt();
                this.aMap.moveCamera(CameraUpdateFactory.changeTilt((float) this.lockTilt));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "changeCamera");
        }

    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        try {
            // The controller hears about zoom only when it differs from the last forwarded zoom.
            // Bearing-only camera moves do not reach it.
            if (cameraPosition.zoom != this.lastCameraZoom) {
                this.lastCameraZoom = cameraPosition.zoom;
                this.overlayController.onZoomChanged(cameraPosition.zoom);
            }
            AMapNaviViewListener listener;
            Iterator<AMapNaviViewListener> listenerIterator;
            if (backDirectionView != null) {
                // Both compass views are drawn rotated by 360 minus the camera bearing; a bearing
                // of 90 gives a rotation of 270.
                backDirectionView.setRotate(360.0F - cameraPosition.bearing);
            }

            if (this.directionView != null) {
                this.directionView.setRotate(360.0F - cameraPosition.bearing);
            }

            if (zoomButtonViewAlt != null) {
                // Exact zoom 20 disables zoom-in and exact zoom 3 disables zoom-out. Any other
                // zoom enables both buttons.
                if (cameraPosition.zoom == 20.0F) {
                    zoomButtonViewAlt.getZoomInBtn().setEnabled(false);
                } else if (cameraPosition.zoom == 3.0F) {
                    zoomButtonViewAlt.getZoomOutBtn().setEnabled(false);
                } else {
                    zoomButtonViewAlt.getZoomInBtn().setEnabled(true);
                    zoomButtonViewAlt.getZoomOutBtn().setEnabled(true);
                }
            }

            if (zoomButtonView != null) {
                if (cameraPosition.zoom == 20.0F) {
                    zoomButtonView.getZoomInBtn().setEnabled(false);
                } else if (cameraPosition.zoom == 3.0F) {
                    zoomButtonView.getZoomOutBtn().setEnabled(false);
                } else {
                    zoomButtonView.getZoomInBtn().setEnabled(true);
                    zoomButtonView.getZoomOutBtn().setEnabled(true);
                }
            }

            // Only listeners that implement MyNaviViewListener receive camera positions. The
            // external camera listener is called after them.
            listenerIterator = this.naviViewListeners.iterator();
            while (listenerIterator.hasNext()) {
                listener = listenerIterator.next();
                if (listener instanceof MyNaviViewListener) {
                    ((MyNaviViewListener) listener).onCameraChange(cameraPosition);
                }
            }

            if (this.cameraChangeListener != null) {
                this.cameraChangeListener.onCameraChange(cameraPosition);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "onCameraChange");
        }

    }

    @Override
    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
        try {
            // While unlocked, every finished camera move refreshes the overlay controller. While
            // locked, a refresh runs only when the thread-time clock has advanced more than 1000
            // since the last one: readings of 5000 and then 5800 skip it, and 6100 runs it and
            // records 6100. The external listener is called either way.
            if (!this.carLocked) {
                if (this.overlayController != null) {
                    this.overlayController.onCameraChangeFinished();
                }
            } else if (SystemClock.currentThreadTimeMillis() - this.lastCameraChangeTime > 1000L) {
                if (this.overlayController != null) {
                    this.overlayController.onCameraChangeFinished();
                }
                this.lastCameraChangeTime = SystemClock.currentThreadTimeMillis();
            }

            if (this.cameraChangeListener != null) {
                this.cameraChangeListener.onCameraChangeFinish(cameraPosition);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "onCameraChangeFinish");
        }

    }

    private void updateRealCrossVisibility() {
        // The main cross view shows only when the layout option, the real-cross option, a current
        // image and the lock are all true. Afterwards the combined cross flag is recomputed from
        // both cross kinds. With no main view attached, nothing changes, not even
        // realCrossVisible.
        if (this.intersectionView != null) {
            this.realCrossVisible = this.viewOptions.isLayoutVisible() && this.viewOptions.isRealCrossDisplayShow() && this.crossShowing && this.carLocked;
            this.intersectionView.setVisibility(this.realCrossVisible ? VISIBLE : GONE);
            this.checkCrossView(this.realCrossVisible || this.modelCrossVisible);
        }

    }

    private void updateModelCrossVisibility() {
        // Same rule for the 3D model cross. It needs the overlay to exist and a model that
        // showModeCross has accepted, and it has no effect until the overlay has been created.
        if (this.modelCrossOverlay != null) {
            this.modelCrossVisible = this.viewOptions.isLayoutVisible() && this.viewOptions.isModelCrossDisplayShow() && this.modelCross != null && this.carLocked;
            this.modelCrossOverlay.setVisible(this.modelCrossVisible);
            this.checkCrossView(this.realCrossVisible || this.modelCrossVisible);
        }

    }

    final void showCross(AMapNaviCross naviCross) {
        // The side view shows the new image immediately. The main view only receives the image,
        // and its visibility is left to updateRealCrossVisibility.
        try {
            if (this.intersectionSideView != null) {
                this.intersectionSideView.setImageBitmap(naviCross.getBitmap());
                this.intersectionSideView.setVisibility(VISIBLE);
            }
            if (this.intersectionView != null) {
                this.intersectionView.setIntersectionBitMap(naviCross);
            }
            this.crossShowing = true;
            this.updateRealCrossVisibility();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "showCross");
        }

    }

    final void hideCross() {
        // The side view is hidden at once. The main view goes through updateRealCrossVisibility,
        // which now computes false because crossShowing is cleared.
        try {
            if (intersectionSideView != null) {
                intersectionSideView.setVisibility(GONE);
            }
            this.crossShowing = false;
            this.updateRealCrossVisibility();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "hideCross");
        }
    }

    @Override
    public final void showModeCross(AMapModelCross modeCross) {
        // The overlay is created with the arrow resource the first time a model arrives. Every
        // call then re-applies the attributes, picking up the current day mode and area, and loads
        // the model data. Only a setData result of 0 stores the model and updates visibility, so a
        // rejected model leaves the previous modelCross in place.
        try {
            this.crossAttr.dayMode = this.dayMode;
            if (this.modelCrossOverlay == null) {
                this.modelCrossOverlay = this.aMap.addCrossOverlay(
                        new CrossOverlayOptions().setAttribute(this.crossAttr)
                                .setRes(
                                        BitmapFactory.decodeResource(
                                                ContextResolver.getResources(this.context),
                                                R.drawable.amap_navi_vector3d_arrow_in)));
            }
            if (this.modelCrossOverlay != null) {
                this.modelCrossOverlay.setAttribute(this.crossAttr);
                int result = this.modelCrossOverlay.setData(modeCross.getPicBuf1());
                if (result == 0) {
                    this.modelCross = modeCross;
                    this.updateModelCrossVisibility();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "showModeCross");
        }

    }

    final void hideModeCross() {
        // Clearing the model makes updateModelCrossVisibility compute false. The overlay itself is
        // kept for reuse until onDestroy removes it.
        try {
            this.modelCross = null;
            this.updateModelCrossVisibility();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "hideModeCross");
        }

    }

    @Override
    public final void displayOverview() {
        // Entering overview goes through setRouteOverviewNow, which unlocks the car and reports
        // mode 2. The controller then receives mapPadding, which may still be null.
        try {
            this.setRouteOverviewNow(true);
            this.overlayController.showOverview(this.mapPadding);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "displayOverview");
        }

    }

    @Override
    public final void recoverLockMode() {
        try {
            this.setCarLock(true);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "recoverLockMode");
        }

    }

    @Override
    public final void setShowMode(int carLockMode) {
        // 1 = locked, 2 = overview, 3 = normal
        if (1 != carLockMode && 2 != carLockMode && 3 != carLockMode)
            return;
        // Mode 1 locks the car, and setCarLock(true) also clears overview. Mode 2 unlocks through
        // displayOverview. Mode 3 unlocks and leaves overview, so listeners end up seeing 3.
        if (1 == carLockMode) {
            this.setCarLock(true);
        } else if (2 == carLockMode) {
            this.displayOverview();
        } else {
            this.setCarLock(false);
            this.setRouteOverviewNow(false);
        }

    }

    @Override
    public final int getShowMode() {
        return this.showMode;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        try {
            // Each map touch is first handed to NaviUtils together with the cached activity. It
            // then leaves overview and unlocks the car, which restarts the auto-lock countdown,
            // and calls the external touch listener. Finally the throttle time is reset so the
            // next camera finish refreshes the overlays.
            NaviUtils.handleMapTouch(this.activity, this.aMap, motionEvent);
            this.setRouteOverviewNow(false);
            this.setCarLock(false);
            if (this.mapTouchListener != null) {
                this.mapTouchListener.onTouch(motionEvent);
            }

            this.lastCameraChangeTime = 0L;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "onTouch");
        }


    }

    @Override
    public final void setCarLock(boolean enabled) {
        try {
            // The auto-lock timer is restarted on every unlock request, before the equality check,
            // so repeated touches keep pushing the re-lock back. With a delay of 5000, touches at
            // 0 and at 3000 make the re-lock fire at 8000.
            if (!enabled && this.viewOptions.isAutoLockCar()) {
                this.uiHandler.removeMessages(0);
                this.uiHandler.sendEmptyMessageDelayed(0, (long) this.viewOptions.getLockMapDelayed());
            }

            if (this.carLocked == enabled) {
                return;
            }
            this.carLocked = enabled;
            // Only a real change of the lock reaches this point. It notifies listeners unless the
            // car has arrived, then switches the render frame rate between 10 and -1, and then
            // updates the controller.
            if (!this.arrivedEnd) {
                Iterator<AMapNaviViewListener> iterator = this.naviViewListeners.iterator();
                while (iterator.hasNext()) {
                    AMapNaviViewListener listener = iterator.next();
                    listener.onLockMap(enabled);
                }
            }

            if (this.aMap != null) {
                this.aMap.setRenderFps(enabled ? 10 : -1);
            }

            this.overlayController.setCarLock(enabled);
            // The show mode is first computed with the old overview flag. Locking then clears
            // overview inside setRouteOverviewNow, which produces the final mode 1. Unlocking
            // keeps overview as it was.
            this.updateShowMode(enabled, this.routeOverviewNow);
            if (enabled) {
                this.setRouteOverviewNow(false);
            }

            // Every lock-dependent widget is re-evaluated, because each visibility rule below
            // reads carLocked.
            this.updateRealCrossVisibility();
            this.updateModelCrossVisibility();
            this.updateTrafficBarVisibility();
            this.updateTrafficButtonVisibility();
            this.updateLaneInfoVisibility();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setCarLock");
        }

    }

    @Override
    public final void onClick(View v) {
        try {
            DirectionView directionViewl = this.directionView;
            if (directionViewl == v) {
                try {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.changeBearing(0.0F);
                    this.aMap.animateCamera(cameraUpdate);
                    this.setCarLock(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorLogger.logError(e, "BaseNaviView", "directionViewClickEvent");
                }

            } else if (this.overviewButton == v || this.overviewButtonAlt == v) {
                try {
                    if (this.routeOverviewNow) {
                        this.recoverLockMode();
                    } else {
                        this.displayOverview();
                    }

                    Iterator<AMapNaviViewListener> iterator = this.naviViewListeners.iterator();
                    while (iterator.hasNext()) {
                        AMapNaviViewListener listener = iterator.next();
                        listener.onScanViewButtonClick();
                    }
                } catch (Throwable e) {
                    ErrorLogger.logError(e, "BaseNaviView", "doOverViewClientEvent");
                    e.printStackTrace();
                }

            } else if (this.trafficButton == v || this.trafficButtonAlt == v) {
                this.setTrafficLine(!this.aMap.isTrafficEnabled());
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "onClick");
        }


    }

    @Override
    public final boolean onLongClick(View v) {
        // A long press on either overview button sets a shared flag in NaviUtils and consumes the
        // event. Any other view returns false so it is not consumed.
        if (this.overviewButton == v || this.overviewButtonAlt == v) {
            NaviUtils.overviewLongClicked = true;
            return true;
        }
        return false;
    }

    @Override
    public final boolean isTrafficLine() {
        return this.aMap != null && this.aMap.isTrafficEnabled();
    }

    @Override
    public final void setTrafficLine(boolean enabled) {
        // The option, the map layer and both traffic buttons are updated together. isTrafficLine
        // reads the map layer, so it stays consistent with the button state.
        try {
            this.viewOptions.setTrafficLine(enabled);
            this.aMap.setTrafficEnabled(enabled);
            if (this.trafficButton != null) {
                this.trafficButton.setIsTrafficOpen(enabled);
            }
            if (this.trafficButtonAlt != null) {
                this.trafficButtonAlt.setIsTrafficOpen(enabled);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setTrafficLine");
        }


    }

    @Override
    public final void addAMapNaviViewListener(AMapNaviViewListener listener) {
        // Null and duplicate listeners are ignored. The list keeps insertion order and is iterated
        // directly on every notification; nothing here removes entries.
        if (listener != null && !this.naviViewListeners.contains(listener)) {
            this.naviViewListeners.add(listener);
        }

    }

    @Override
    public final void setNaviViewChangeListener(AbstractNaviView.OnViewChangeListener onViewChangeListener) {
        this.viewChangeListener = onViewChangeListener;
    }

    @Override
    public final void updateGPSStrength(boolean isGPSLoss) {
        // Only a signal loss replaces the speed text. Regaining the signal leaves "--" showing
        // until the next setSpeed call.
        if (isGPSLoss) {
            this.setSpeed("--");
        }

    }

    @Override
    public final void onNaviStart() {
        this.arrivedEnd = false;
    }

    @Override
    public final void onArrivedEnd() {
        // Arrival marks the car as arrived, redraws the overlays and shows a speed of "0". It
        // hides only the primary traffic bar, the primary traffic button and the primary overview
        // button; the Alt widgets are not changed.
        try {
            this.arrivedEnd = true;
            this.overlayController.refreshOverlays();
            this.setSpeed("0");
            if (this.trafficBarPrimary != null) {
                this.trafficBarPrimary.setVisibility(GONE);
            }
            if (this.trafficButton != null) {
                this.trafficButton.setVisibility(GONE);
            }
            if (this.overviewButton != null) {
                this.overviewButton.setVisibility(GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "onArrivedEnd");
        }

    }

    @Override
    public final boolean isOrientationLandscape() {
        // The activity is looked up once and then cached. Landscape is reported if the activity
        // requested orientation 0, which is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, if its
        // configuration is landscape, or if the context's configuration is landscape. A failure
        // yields false.
        try {
            if (this.activity == null) {
                this.activity = NaviUtils.findActivity(this.context);
            }

            if (this.activity != null && (this.activity.getRequestedOrientation() == 0 || this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
                return true;
            }

            if (this.context != null && this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            }
        } catch (Throwable e) {
            ErrorLogger.logError(e, "BaseNaviView", "isLandscape");
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public final void setCustomizedLockCenter(double x, double y) {
        // A non-positive ratio keeps the stored one. The point is applied only once the map view
        // has been measured: on 1080 x 1920 with x 0.5 and y 0.75 the lock center is pixel (540,
        // 1440). Before layout, the ratios are only stored.
        try {
            int height = this.mapView.getHeight();
            int width = this.mapView.getWidth();
            if (x > 0.0D) {
                this.lockCenterRatioX = x;
            }
            if (y > 0.0D) {
                this.lockCenterRatioY = y;
            }
            if (height > 0 && width > 0) {
                this.aMap.setPointToCenter((int) ((double) width * this.lockCenterRatioX),
                        (int) ((double) height * this.lockCenterRatioY));
                this.overlayController.onLockCenterChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setCustomizedLockCenter");
        }

    }

    /**
     * Entering overview always unlocks the car through setCarLock(false), then reports the
     * show mode. Leaving overview leaves the lock unchanged and only recomputes the show mode. The
     * guard stops the mutual recursion with setCarLock: when setCarLock calls back here, the flag
     * already matches and nothing happens.
     */
    private void setRouteOverviewNow(boolean isOverviewNow) {
        try {
            if (this.routeOverviewNow != isOverviewNow) {
                this.routeOverviewNow = isOverviewNow;
                if (this.routeOverviewNow) {
                    this.setCarLock(false);
                    this.updateShowMode(this.carLocked, true);
                } else {
                    this.updateShowMode(this.carLocked, false);
                }
            }
        } catch (Throwable e2) {
            ErrorLogger.logError(e2, "BaseNaviView", "setIsRouteOverviewNow");
        }

    }

    /**
     * The caller passes the lock state in rather than this method reading the field, so setCarLock
     * and setRouteOverviewNow each decide which combination is reported.
     */
    private void updateShowMode(boolean isLocked, boolean isOverviewNow) {
        int mode;
        if (isOverviewNow) {
            mode = 2;
        } else if (isLocked) {
            mode = 1;
        } else {
            mode = 3;
        }

        if (this.showMode != mode) {
            this.showMode = mode;
            Iterator<AMapNaviViewListener> iterator = this.naviViewListeners.iterator();
            while (iterator.hasNext()) {
                AMapNaviViewListener listener = iterator.next();
                listener.onNaviViewShowMode(this.showMode);
            }
        }

    }

    @Override
    public final void setTrafficProgressBar(TrafficProgressBar trafficProgressBar, boolean viewPrimary) {
        try {
            if (viewPrimary) {
                this.trafficBarPrimary = trafficProgressBar;
            } else {
                this.trafficBarSecondary = trafficProgressBar;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setTrafficProgressBar");
        }

    }

    @Override
    public final void zoomIn() {
        // Zooming unlocks the car first, which also starts the auto-lock timer, and then animates
        // a single zoom step.
        try {
            this.setCarLock(false);
            this.aMap.animateCamera(CameraUpdateFactory.zoomIn());
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "zoomIn");
        }

    }

    @Override
    public final void zoomOut() {
        try {
            this.setCarLock(false);
            this.aMap.animateCamera(CameraUpdateFactory.zoomOut());
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "zoomOut");
        }

    }

    @Override
    public final boolean isRouteOverviewNow() {
        return this.routeOverviewNow;
    }

    private void checkCrossView(boolean isVisible) {
        // Reduces both cross kinds to one flag. Only a change re-evaluates the compass and the
        // traffic bar and calls the view-change listener.
        try {
            if (this.crossVisible == isVisible) {
                return;
            }
            this.crossVisible = isVisible;
            this.updateCompassVisibility();
            this.updateTrafficBarVisibility();
            if (this.viewChangeListener != null) {
                this.viewChangeListener.showOrHideCrossImage(this.crossVisible);
            }

            return;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "checkCrossView");
        }

    }

    private void updateTrafficBarVisibility() {
        try {
            // The primary traffic bar shows only when the layout and traffic-bar options are on,
            // the engine type is 0, the car is locked and no cross image is visible. Failures are
            // logged without a stack trace.
            if (this.trafficBarPrimary == null) {
                return;
            }

            if (!this.viewOptions.isLayoutVisible() || !this.viewOptions.isTrafficBarEnabled() || this.naviEngine.getEngineType() != 0 ||
                    !this.carLocked ||
                    this.crossVisible) {
                this.trafficBarPrimary.setVisibility(GONE);
                return;
            }
            this.trafficBarPrimary.setVisibility(VISIBLE);
            return;
        } catch (Throwable e) {
            ErrorLogger.logError(e, "BaseNaviView", "updateTMCBarVisibility");
        }


    }

    private void updateTrafficButtonVisibility() {
        // The traffic button mirrors the bar's lock rule: it shows only when the traffic layer
        // option is on and the car is unlocked.
        if (this.trafficButton != null) {
            this.trafficButton.setVisibility(!this.viewOptions.isTrafficLayerEnabled() || this.carLocked ? GONE : VISIBLE);
        }

    }

    private void updateCompassVisibility() {
        // The compass needs its option and no visible cross; the lock state does not matter for
        // it.
        if (this.directionView != null) {
            this.directionView.setVisibility(!this.viewOptions.isCompassEnabled() || this.crossVisible ? GONE : VISIBLE);
        }
    }

    private void updateLaneInfoVisibility() {
        // The first lane view needs the layout and lane options, lane data from showLaneInfo, and
        // the lock.
        if (this.driveWayView != null) {
            this.driveWayView.setVisibility(!this.viewOptions.isLayoutVisible() || !this.viewOptions.isLaneInfoShow() || !this.laneInfoShown ||
                    !this.carLocked ? GONE : VISIBLE);
        }

    }

    @Override
    public final void onUpdate() {
        this.checkDayAndNight();
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // The controller sees the marker before the external listener. true is returned in every
        // case, including when either call throws.
        try {
            if (this.overlayController != null) {
                this.overlayController.onMarkerClick(marker);
            }

            if (this.markerClickListener != null) {
                this.markerClickListener.onMarkerClick(marker);
            }
        } catch (Throwable e) {
            ErrorLogger.logError(e, "BaseNaviView", "onMarkerClick");
        }

        return true;
    }

    @Override
    public final void onPolylineClick(Polyline polyline) {
        // Same order as for markers: the controller first, then the external polyline listener.
        // Failures are only logged.
        try {
            if (this.overlayController != null) {
                this.overlayController.onPolylineClick(polyline);
            }

            if (this.polylineClickListener != null) {
                this.polylineClickListener.onPolylineClick(polyline);
            }

            return;
        } catch (Throwable e) {
            ErrorLogger.logError(e, "BaseNaviView", "onPolylineClick");
        }

    }

    @Override
    public final void setOnMarkerClickListener(AMap.OnMarkerClickListener onMarkerClickListener) {
        this.markerClickListener = onMarkerClickListener;
    }

    @Override
    public final void setOnPolylineClickListener(AMap.OnPolylineClickListener onPolylineClickListener) {
        this.polylineClickListener = onPolylineClickListener;
    }

    @Override
    public final void setOnMapLoadedListener(AMap.OnMapLoadedListener onMapLoadedListener) {
        this.mapLoadedListener = onMapLoadedListener;
    }

    @Override
    public final void setOnCameraChangeListener(AMap.OnCameraChangeListener onCameraChangeListener) {
        this.cameraChangeListener = onCameraChangeListener;
    }

    @Override
    public final void setOnMapTouchListener(AMap.OnMapTouchListener onMapTouchListener) {
        this.mapTouchListener = onMapTouchListener;
    }

    public final float getZoomLevel() {
        return this.zoomLevel;
    }

    public final void setZoomLevel(float level) {
        // Clamps the level into 14..18 before storing it. A level of 20 becomes 18 and 10.5
        // becomes 14. A level of 16.7 is kept as zoomLevel, while lockZoom and the option get 16.
        // Because lockZoom is written too, the next applyCameraZoomTilt finds no difference and
        // does not move the camera.
        float v = level;
        if (level < 14.0F) {
            v = 14.0F;
        }

        if (v > 18.0F) {
            v = 18.0F;
        }

        try {
            this.zoomLevel = v;
            this.lockZoom = (int) this.zoomLevel;
            this.viewOptions.setZoom((int) v);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setZoom");
        }
    }

    @Override
    public final void setTrafficButtonView(TrafficButtonView trafficButtonView, boolean lightOrDark) {
        if (trafficButtonView == null) {
            return;
        }
        try {
            trafficButtonView.setOnClickListener(this);
            if (lightOrDark) {
                this.trafficButton = trafficButtonView;
            } else {
                this.trafficButtonAlt = trafficButtonView;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setTrafficButtonView");
        }

    }

    @Override
    public final void setZoomButtonView(ZoomButtonView zoomButtonView, boolean lightOrDark) {
        if (zoomButtonView == null) {
            return;
        }
        try {
            zoomButtonView.getZoomInBtn().setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    NaviViewImpl.this.zoomIn();
                }
            });
            zoomButtonView.getZoomOutBtn().setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    NaviViewImpl.this.zoomOut();
                }
            });
            if (lightOrDark) {
                this.zoomButtonView = zoomButtonView;
            } else {
                this.zoomButtonViewAlt = zoomButtonView;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setZoomButtonView");
        }

    }

    @Override
    public final void setOverviewButtonView(OverviewButtonView overviewButtonView, boolean lightOrDark) {
        if (overviewButtonView == null) {
            return;
        }
        try {
            overviewButtonView.setOnClickListener(this);
            NaviUtils.bindLongClick(this.uiHandler, overviewButtonView, this);
            if (lightOrDark) {
                this.overviewButton = overviewButtonView;
            } else {
                this.overviewButtonAlt = overviewButtonView;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setOverviewButtonView");
        }

    }

    @Override
    public final void setDirectionView(DirectionView directionView, boolean lightOrDark) {
        if (directionView == null) {
            return;
        }
        try {
            if (lightOrDark) {
                this.directionView = directionView;
                directionView.setOnClickListener(this);
            } else {
                this.backDirectionView = directionView;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setDirectionView");
        }

    }

    @Override
    public final void setDriveWayView(DriveWayView driveWayView, boolean lightOrDark) {
        if (driveWayView == null) {
            return;
        }
        try {
            if (lightOrDark) {
                this.driveWayView = driveWayView;
            } else {
                this.driveWayViewAlt = driveWayView;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setDriveWayView");
        }

    }

    @Override
    public final void setZoomInIntersectionView(ZoomInIntersectionView zoomInIntersectionView, boolean lightOrDark) {
        if (zoomInIntersectionView == null) {
            return;
        }
        try {
            if (lightOrDark) {
                this.intersectionView = zoomInIntersectionView;
            } else {
                this.intersectionSideView = zoomInIntersectionView;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setZoomInIntersectionView");
        }

    }

    @Override
    public final void setCarOverlayVisible(boolean visible) {
        // This setter and the three after it only forward to the overlay controller when one
        // exists, and log any failure instead of throwing.
        try {
            if (this.overlayController != null) {
                this.overlayController.setCarOverlayVisible(visible);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setCarOverlayVisible");
        }


    }

    @Override
    public final void setTrafficLightsVisible(boolean visible) {
        try {
            if (this.overlayController != null) {
                this.overlayController.setTrafficLightsVisible(visible);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setTrafficLightsVisible");
        }
    }

    @Override
    public final void showArrowOnRoute(boolean show) {
        try {
            if (this.overlayController != null) {
                this.overlayController.showArrowOnRoute(show);
            } else {
                return;
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "showArrowOnRoute");
        }
    }

    @Override
    public final void setRouteMarkerVisible(boolean carNaviStartShow, boolean carNaviEndShow, boolean wayShow) {
        try {
            if (this.overlayController != null) {
                this.overlayController.setRouteMarkerVisible(carNaviStartShow, carNaviEndShow, wayShow);
            } else {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setRouteMarkerVisible");
        }


    }

    @Override
    public final void checkDayAndNight() {
        // Picks the map type. A forced night option wins; otherwise automatic mode asks
        // NightModeChecker; otherwise day is used. The type is written only when it differs.
        // dayMode then follows the resulting type, and only a change switches the controller's
        // night mode and reports the type to listeners.
        try {
            if (this.aMap == null) {
                return;
            }

            if (!TextUtils.isEmpty(this.viewOptions.getCustomMapStylePath())) {
                return;
            }

            // map type 3 is the night style, 4 the day style
            if (this.viewOptions.isNaviNight()) {
                if (this.aMap.getMapType() != 3) {
                    this.aMap.setMapType(3);
                }
            } else if (this.viewOptions.isAutoNaviViewNightMode()) {
                if (NightModeChecker.isNightTime()) {
                    if (this.aMap.getMapType() != 3) {
                        this.aMap.setMapType(3);
                    }
                } else if (this.aMap.getMapType() != 4) {
                    this.aMap.setMapType(4);
                }
            } else if (this.aMap.getMapType() != 4) {
                this.aMap.setMapType(4);
            }

            boolean dayAndNight = this.aMap.getMapType() == 4;
            if (this.dayMode != dayAndNight) {
                this.dayMode = dayAndNight;
                this.overlayController.setNightMode(!this.dayMode);
                Iterator<AMapNaviViewListener> iterator = this.naviViewListeners.iterator();
                while (iterator.hasNext()) {
                    AMapNaviViewListener listener = iterator.next();
                    listener.onMapTypeChanged(this.aMap.getMapType());
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "checkDayAndNight");
        }

    }

    @Override
    public final void showLaneInfo(AMapLaneInfo laneInfo) {
        // A null lane info is ignored. Both views load the bitmap, but only the second is made
        // visible here; the first depends on updateLaneInfoVisibility, which also requires the
        // lock.
        if (laneInfo == null) {
            return;
        }
        try {
            if (this.driveWayViewAlt != null) {
                this.driveWayViewAlt.loadDriveWayBitmap(laneInfo);
                this.driveWayViewAlt.setVisibility(VISIBLE);
            }

            if (this.driveWayView != null) {
                this.driveWayView.loadDriveWayBitmap(laneInfo);
            }

            this.laneInfoShown = true;
            this.updateLaneInfoVisibility();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "setMonitorBitmap");
        }

    }

    @Override
    public final void hideLaneInfo() {
        // The second view is hidden directly. Clearing laneInfoShown makes
        // updateLaneInfoVisibility hide the first.
        try {
            if (this.driveWayViewAlt != null) {
                this.driveWayViewAlt.setVisibility(GONE);
            }

            this.laneInfoShown = false;
            this.updateLaneInfoVisibility();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "BaseNaviView", "hideLaneInfo");
        }


    }

    @Override
    public final void setNaviSpeed(TextView speedView) {
        this.speedView = speedView;
    }

    @Override
    public final void setSpeed(String speed) {
        // Does nothing until setNaviSpeed has attached a view. updateGPSStrength and onArrivedEnd
        // write their text through this method.
        if (this.speedView != null) {
            this.speedView.setText(speed);
        }

    }

    @Override
    public final void setSpeedViewVisibility(int visibility) {
        if (this.speedView != null) {
            this.speedView.setVisibility(visibility);
        }

    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public final void layoutIntersectionView(boolean isLandscape, int width, int height) {
        RelativeLayout.LayoutParams lp;
        if (this.viewOptions.isRealCrossDisplayShow()) {
            lp = (RelativeLayout.LayoutParams) this.intersectionView.getLayoutParams();
            if (isLandscape) {
                lp.width = width / 2 - NaviUtils.dpToPx(this.context, 10);
                // -1 is RelativeLayout.LayoutParams.MATCH_PARENT.
                lp.height = -1;
                lp.topMargin = NaviUtils.dpToPx(this.context, 84);
                lp.bottomMargin = NaviUtils.dpToPx(this.context, 10);
            } else {
                lp.width = -1;
                lp.height = (int) ((double) height * 0.4D);
                lp.topMargin = NaviUtils.dpToPx(this.context, 50);
            }

            this.intersectionView.setLayoutParams(lp);
        }

        if (this.viewOptions.isModelCrossDisplayShow()) {
            if (isLandscape) {
                // A rectangle set in the options replaces the computed default for the model
                // cross.
                Rect landscapeCross = this.viewOptions.getLandscapeCross();
                if (landscapeCross != null) {
                    this.crossAttr.stAreaRect = landscapeCross;
                } else {
                    // heightDiff cancels out, so the bottom edge is always this view's own height
                    // minus 10dp. For example, with getHeight 1000, a passed height of 1080 and
                    // 10dp equal to 30 pixels, the bottom is 1080 - 30 - 80 = 970 = 1000 - 30.
                    int heightDiff = height - this.getHeight();
                    this.crossAttr.stAreaRect = new Rect(NaviUtils.dpToPx(this.context, 10), NaviUtils.dpToPx(this.context, 84), (int) ((double) width * 0.5D),
                            height - NaviUtils.dpToPx(this.context, 10) - heightDiff);
                }
            } else {
                Rect verticalCross = this.viewOptions.getVerticalCross();
                if (verticalCross != null) {
                    this.crossAttr.stAreaRect = verticalCross;
                } else {
                    // The portrait default covers the same area as the real cross view: from 50dp
                    // down to 40% of the height plus 50dp, inset 10dp on each side.
                    this.crossAttr.stAreaRect = new Rect(NaviUtils.dpToPx(this.context, 10), NaviUtils.dpToPx(this.context, 50),
                            width - NaviUtils.dpToPx(this.context, 10), (int) ((double) height * 0.4D) + NaviUtils.dpToPx(this.context, 50));
                }
            }

            // The current model is sent again so the new area rectangle takes effect at once.
            if (this.modelCross != null) {
                this.showModeCross(this.modelCross);
            }
        }

    }

    @Override
    public final void setMapViewPadding(Rect rect) {
        // In overview, the overview is rebuilt with the new padding. The rebuild is posted to the
        // main-thread handler, so it runs after the current call returns.
        this.mapPadding = rect;
        if (this.routeOverviewNow) {
            this.uiHandler.post(new Runnable() {
                public void run() {
                    NaviViewImpl.this.displayOverview();
                }
            });
        }

    }

    // Message 0 re-locks the car after the configured delay.
    static final class CarLockHandler extends Handler {
        /**
         * Held weakly, so a pending delayed message does not keep the view alive. onDestroy also
         * removes all messages.
         */
        private WeakReference<NaviViewImpl> ownerRef;

        CarLockHandler(NaviViewImpl naviViewImpl) {
            // Bound to the main looper, so the re-lock runs on the UI thread whichever thread
            // scheduled it.
            super(Looper.getMainLooper());
            this.ownerRef = new WeakReference<NaviViewImpl>(naviViewImpl);
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                NaviViewImpl impl = this.ownerRef.get();
                // A view that has already been collected makes the message a no-op.
                if (impl == null) {
                    return;
                }

                if (msg.what == 0) {
                    impl.setCarLock(true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorLogger.logError(e, "BaseNaviView", "handleMessage(android");
            }

        }
    }
}
