/*
 * A shared base for the app's screens: before each screen's UI is set up it decides whether to
 * block screenshots, styles the status bar, loads the active local user and sets up the global
 * HTTP client with that user's token. It also offers a lazily created loading dialog and helpers
 * that check camera, storage and microphone permissions. Each permission check either returns true
 * at once or shows a top tip dialog and starts a system request; the answer comes back through
 * onRequestPermissionsResult, which may send the user to the app's system settings page.
 */
package com.torteren.secondmoveliveproject.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.DbOpenHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.LoadingUtils;
import com.torteren.secondmoveliveproject.dialog.PermissionRequestTipDialog;
import com.torteren.secondmoveliveproject.dialog.PermissionRequestTipTopDialog;
import com.torteren.secondmoveliveproject.utils.OAIDUtils;
import com.torteren.secondmoveliveproject.utils.StatusBarKt;
import com.torteren.secondmoveliveproject.utils.StatusBarUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.ConfigHelperCommon;
import com.galsabex.common.QyCommon;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public abstract class BaseActivityNew extends AppCompatActivity {
    /**
     * The one permission tip shared by all the request methods; each request dismisses a showing
     * tip before replacing it, so only one is visible at a time.
     */
    PermissionRequestTipTopDialog dialog;

    private LoadingUtils mLoading;//加载等待弹出
    public boolean isTranslucentBar() {
        return isTranslucentBar;
    }

    /**
     * Never reassigned here, so subclasses change the status bar style by overriding
     * isTranslucentBar() instead.
     */
    private boolean isTranslucentBar = true;
    /**
     * Filled by getUserData(); after that call it is never null, at worst an empty bean.
     */
    public UserDataBean userDataBean;

    /**
     * The order matters: FLAG_SECURE is added before super.onCreate, and getUserData() runs before
     * initNetwork() because the token headers read userDataBean.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //防止截屏
        if(!ConfigHelperCommon.isIsMainAPK()){
            if(!QyCommon.CS_SJ_MODE){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else if((UserBeanHelper.getUserBean(this).getData() == null ||UserBeanHelper.getUserBean(this).getData().getSex()!=2) ){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
        EasyHttp.getInstance().setBaseUrl(BaseNetWorkAllApi.baseUrlIP);
        statusBar(isTranslucentBar());
        getUserData();
        initNetwork();
    }
    /**
     * Fields 75 and 76 are static, so every screen shares one open helper rather than opening the
     * database again each time.
     */
    protected UserDataBeanDao userInfoDao;
    private static DbOpenHelper sUserDbHelper;
    private static Context sUserDbContext;
    public void getUserData() {
        // One helper per application, so a new application does not reuse another one's database.
        if (sUserDbHelper == null || sUserDbContext != getApplicationContext()) {
            // A helper is kept only while the application context is the same; a different context
            // builds a new helper on the "USER_DATA_BEAN" database.
            sUserDbContext = getApplicationContext();
            sUserDbHelper = new DbOpenHelper(sUserDbContext, "USER_DATA_BEAN");
        }
        SQLiteDatabase db = sUserDbHelper.getWritableDatabase();
        // Each call builds a new DaoSession on the shared database, so entities are not cached
        // between screens.
        DaoSession daoSession = new DaoMaster(db).newSession();
        userInfoDao = daoSession.getUserDataBeanDao();
        QueryBuilder<UserDataBean> dataQueryBuilder = userInfoDao.queryBuilder();
        // Takes the first row whose States equals 1; rows beyond the first are ignored, and the
        // order comes from the query.
        List<UserDataBean> userList = dataQueryBuilder.where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (userList != null && userList.size() > 0) {
            userDataBean = userList.get(0);
        }
        System.out.println("-------->userDataBean1----> "+(userDataBean==null));
        // With no matching row, an empty bean stands in so callers can read fields without a null
        // check.
        if (userDataBean == null) {
            userDataBean = new UserDataBean();
        }
        System.out.println("-------->userDataBean2----> "+(userDataBean==null));
    }

    /**
     * Headers that do not depend on the user; initNetwork() adds the token to them.
     */
    protected HttpHeaders getRequestHeader() {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("platform", "Android");
        httpHeaders.put("sysNum",QyCommon.systemNum+"");
        httpHeaders.put("comefrom",QyCommon.comeFrom+"");
        // The same value goes out under both "comefrom" and "comeFrom", so either spelling can be
        // read on the receiving end.
        httpHeaders.put("comeFrom",QyCommon.comeFrom+"");
        httpHeaders.put("appName","com.shulu.ntgf");
        httpHeaders.put("version", String.valueOf(425));
        httpHeaders.put("shellNum",QyCommon.SHELL_NUM);
        // The device OAID is read again on every call rather than cached here.
        String oaid = OAIDUtils.getOAID(this);
        httpHeaders.put("oaid", oaid);
        return httpHeaders;
    }

    protected void initNetwork() {
        // 这里可以统一设置公共请求头
        HttpHeaders httpHeaders = getRequestHeader();
        // Because getUserData() has just run, this check passes from onCreate; a null token is
        // sent as the text "null", since Java string concatenation turns null into that text.
        if(userDataBean!=null){
            httpHeaders.put("token", ""+ userDataBean.getToken());
        }
        //这里可以统一设置公共请求参数
        HttpParams httpParams = new HttpParams();
        if(userDataBean!=null){
            httpParams.put("token", ""+userDataBean.getToken());
        }

        // Settings go on the shared EasyHttp singleton, so each new screen resets them and adds
        // its headers and params again.
        EasyHttp.getInstance().debug("RxEasyHttp", false)
                .setReadTimeOut(30 * 1000)
                .setWriteTimeOut(30 * 1000)
                .setConnectTimeout(30 * 1000)
                .setRetryCount(3)//默认网络不好自动重试3次
                .setRetryDelay(500)//每次延时500ms重试
                .setRetryIncreaseDelay(500)//每次延时叠加500ms
                .setBaseUrl(BaseNetWorkAllApi.baseUrlIP)
                .setCacheDiskConverter(new SerializableDiskConverter())
                .setCacheMaxSize(50 * 1024 * 1024)
                .setCacheVersion(1)//缓存版本为1
                .setHostnameVerifier(new BaseAppLication.UnSafeHostnameVerifier(BaseNetWorkAllApi.baseUrlIP))
                .addCommonHeaders(httpHeaders)//设置全局公共头
                .addCommonParams(httpParams); //设置全局公共参数
    }

    /**
     * The LoadingUtils instance is created on first use and reused, so repeated calls show the
     * same dialog again.
     */
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingUtils(this);
        }
        mLoading.showLoadingDialog();
    }

    /**
     * The title is set on the shared instance, so it stays for later showLoading() calls without a
     * title too.
     */
    public void showLoading(String title) {
        if (mLoading == null) {
            mLoading = new LoadingUtils(this);
        }
        mLoading.setTitle(title);
        mLoading.showLoadingDialog();
    }

    /**
     * Does nothing if no loading dialog was ever shown.
     */
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }

    /**
     * Reads the profile kept by UserBeanHelper, which is separate from the greenDAO userDataBean.
     */
    public MinePersonalBean.DataBean getUserinfo() {
        return UserBeanHelper.getUserBean(this).getData();
    }


    /**
     * The translucent mode lets content draw under a transparent status bar; screens using it can
     * call setTopPadding() so their content sits below the bar.
     */
    public void statusBar(boolean isTranslucent) {
        if (isTranslucent) {
            Window window = getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE extends the layout under the status bar while
            // keeping the insets stable.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Otherwise the status bar is made white with dark icons.
            initStatusBar();
        }
    }


    /**
     * 初始化沉浸式状态栏
     */
    protected void initStatusBar() {
        //改变状态栏字体颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //更改状态栏颜色为白色
        StatusBarUtils.setStatusBarColor(this, R.color.white);
    }


    /**
     * 设置顶部距离 上移
     *
     * @param viewGroup
     */
    protected void setTopPadding(ViewGroup viewGroup) {
        // Sets only the top padding to the status bar height and keeps the other three paddings.
        viewGroup.setPadding(viewGroup.getPaddingLeft(), StatusBarKt.getStatusBarHeight(this),
                viewGroup.getPaddingRight(), viewGroup.getPaddingBottom());
    }


    /////////////////////////权限检查开始////////////////////////////////////////////////////////////
    /**
     * 权限检查
     *
     * @return {@link boolean}
     */
    public boolean checkPermissionSJ() {
        // With CS_SJ_MODE only storage is checked.
        if (QyCommon.CS_SJ_MODE) {
            return requestStoragePermission();
        }
        // && stops early: if camera permission is missing, its request starts and storage is not
        // checked in this call, so callers call again after the result.
        return requestCameraPermission() && requestStoragePermission();
    }
    /**
     * 相机权限申请检查
     * @return {@link boolean}
     */
    public boolean requestCameraPermission() {
        // 已获得相机权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // A true result needs no dialog or request; false means a request has started and the
            // outcome arrives in onRequestPermissionsResult.
            return true;
        }
        // 拒绝权限
        if (isFinishing()) return false;
        // A tip still showing from an earlier request is dismissed before a new one is made.
        if (dialog != null && dialog.getDialog().isShowing()) {
            dialog.getDialog().dismiss();
            dialog = null;
        }
        // The tip appears while the system permission prompt is on screen and is dismissed in
        // onRequestPermissionsResult.
        dialog = new PermissionRequestTipTopDialog(this);
        dialog.setTitle("获取相机权限")
                .setContent("理由：为了方便用户更换头像，发送动态，上传举报图片及聊天过程中发送图片使用");
        dialog.getDialog().show();
        // 申请权限
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 10);
        return false;
    }

    /**
     * 读取和保存到存储中权限
     * @return {@link boolean}
     */
    public boolean requestStoragePermission() {
        // Android 14 and later: partial access to chosen photos counts as enough.
        if (Build.VERSION.SDK_INT >= 34) { // Android 14 及以上
            // 已获得媒体读写权限
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED ) { // 用户已选择可读取视频和分享的相册照片及选中的图片相册权限
                return true;
            }
            // 读取设备上图片、视频的权限
            if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED)) {
                return true;
            }
            // 拒绝权限
            if (isFinishing()) return false;
            if (dialog != null && dialog.getDialog().isShowing()) {
                dialog.getDialog().dismiss();
                dialog = null;
            }
            dialog = new PermissionRequestTipTopDialog(this);
            dialog.setTitle("存储权限使用说明")
                    .setContent("理由：为了读取设备中的图片和视频，用于头像、动态、聊天等场景");
            dialog.getDialog().show();
            // READ_MEDIA_VISUAL_USER_SELECTED is asked along with images and video so the user can
            // grant access to only some media.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}, 10);
            return false;
        } else if (Build.VERSION.SDK_INT >= 33) { // Android 13 及以上
            // 读取设备上图片、视频的权限
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            // 拒绝权限
            if (isFinishing()) return false;
            // Both SDK 33+ branches return early, so the code after this if-chain only runs below
            // SDK 33 when WRITE_EXTERNAL_STORAGE is missing.
            if (dialog != null && dialog.getDialog().isShowing()) {
                dialog.getDialog().dismiss();
                dialog = null;
            }
            dialog = new PermissionRequestTipTopDialog(this);
            dialog.setTitle("存储权限使用说明")
                    .setContent("理由：为了读取设备中的图片和视频，用于头像、动态、聊天等场景");
            dialog.getDialog().show();
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO}, 10);
            return false;
        } else {
            // 读取和保存到存储中权限
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        // 拒绝权限
        if (isFinishing()) return false;
        if (dialog != null && dialog.getDialog().isShowing()) {
            dialog.getDialog().dismiss();
            dialog = null;
        }
        dialog = new PermissionRequestTipTopDialog(this);
        dialog.setTitle("存储权限使用说明")
                .setContent("理由：为了读取和保存在使用软件过程中涉及的图片或视频");
        dialog.getDialog().show();
        // 申请权限
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        // Request code 10 is shared with the camera request, and the result handler does not tell
        // them apart.
        return false;
    }
    /**
     * 语音权限申请检查
     * @return {@link boolean}
     */
    public boolean requestAudioPermission() {
        // 已获得麦克风权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // 拒绝权限
        if (isFinishing()) return false;
        if (dialog != null && dialog.getDialog().isShowing()) {
            dialog.getDialog().dismiss();
            dialog = null;
        }
        dialog = new PermissionRequestTipTopDialog(this);
        dialog.setTitle("语音权限使用说明")
                .setContent("理由：语音录制需要以下权限，便于后续使用录制相关功能");
        dialog.getDialog().show();
        // 申请权限
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 110);
        // Request code 110, though onRequestPermissionsResult handles every code the same way.
        return false;
    }

    /**
     * The result handler never looks at requestCode.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tip is dismissed but the field keeps the dialog; the next request checks isShowing()
        // before replacing it.
        if (dialog != null && dialog.getDialog().isShowing()) {
            dialog.getDialog().dismiss();
        }
        boolean isAllowed = false; // 是否允许权限申请 默认一个都没有获取成功
        boolean isHalfAllowed = false; // 是否半数允许，半数允许分Android14及以上和其他
        // One granted entry is enough for isAllowed; an empty result, as when the request is
        // cancelled, leaves it false and leads to the settings prompt.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // Example on SDK 34: only READ_MEDIA_VISUAL_USER_SELECTED granted gives
                // isHalfAllowed = true, so the method returns without a prompt.
                if (Build.VERSION.SDK_INT >= 34) {
                    if (android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED.equals(permissions[i])) {
                        isHalfAllowed = true;
                        isAllowed = true;
                    } else {
                        isAllowed = true;
                    }
                } else {
                    isAllowed = true;
                }
            }
        }
        if (isHalfAllowed){ // 半数允许时
            return;
        }
        // The settings prompt appears only when no permission in the request was granted.
        if (!isAllowed) { // 全部不允许 弹窗提示到设置页面手动打开
            hasPermanentlyDenied();
        } // 全部允许无需提示
    }

    public void hasPermanentlyDenied() {
        // This local dialog hides the dialog field, so the field still holds the last request tip.
        PermissionRequestTipDialog dialog = new PermissionRequestTipDialog(this);
        dialog.setTitle("权限申请")
                .setContent("您已拒绝相关权限，请前往设置页面手动开启");
        dialog.getBinding().tvConfirm.setText("去设置");
        dialog.getBinding().tvConfirm.setOnClickListener(view -> {
            dialog.getDialog().dismiss();
            Intent intent = new Intent();
            // The app details settings page for this package, where the user can turn permissions
            // on by hand.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        });
        dialog.getBinding().tvCancel.setOnClickListener(view -> dialog.getDialog().dismiss());
        dialog.getDialog().show();
    }

}
