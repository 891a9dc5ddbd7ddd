/*
 * Collects a new user's profile after login (sex, birthday, a chosen attribute string, optional
 * avatar, invite code and, in one case, a password) and submits it to the server. Choosing a sex
 * drives which rows are shown and enabled. Confirming validates the inputs. If an avatar was
 * picked it is uploaded through OssUtils first, and the returned URL is passed to upWanShanData. A
 * successful submit updates the local greenDAO user row and the stored MinePersonalBean. It then
 * starts a ConfigVM call chain whose observers route to the main screen or to LauncherPayActivity.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.DbOpenHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean;
import com.torteren.secondmoveliveproject.dialog.DatePickerDialog;
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType;
import com.torteren.secondmoveliveproject.helper.MainHelper;
import com.torteren.secondmoveliveproject.presenter.ConfigVM;
import com.torteren.secondmoveliveproject.presenter.UserInfoVM;
import com.torteren.secondmoveliveproject.utils.DateUtil;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.Md5Util;
import com.torteren.secondmoveliveproject.utils.NewGlideEngine;
import com.torteren.secondmoveliveproject.utils.NicknameRandom;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.galsabex.common.QyCommon;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.xinyue.a30seconds.utils.oss.OssUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class PerfecttheinformationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfecttheinformation;
    }

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_head_tip)
    TextView tv_head_tip;
    @BindView(R.id.tv_yaoqingma)
    TextView tv_yaoqingma;
    @BindView(R.id.et_yaoqingma)
    EditText et_yaoqingma;
    @BindView(R.id.et_Name)
    EditText et_Name;
    @BindView(R.id.tv_sm)
    TextView tvSM;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_manBtn)
    ImageView iv_manBtn;
    @BindView(R.id.tv_manText)
    TextView tv_manText;
    @BindView(R.id.iv_girlBtn)
    ImageView iv_girlBtn;
    @BindView(R.id.tv_girlText)
    TextView tv_girlText;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.image_heard)
    SimpleDraweeView image_heard;
    @BindView(R.id.ll_girl_btn)
    LinearLayout ll_girl_btn;
    @BindView(R.id.ll_man_btn)
    LinearLayout ll_man_btn;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.rl_invite)
    RelativeLayout rl_invite;
    @BindView(R.id.rlPassword)
    RelativeLayout rlPassword;
    /**
     * 0 means no sex chosen yet and is rejected by tv_queding; 2 selects the branch with name and
     * password rows, and any other value (1 here) selects the other layout.
     */
    private int sexType = 0;
    /**
     * Request code for the Matisse picker; onActivityResult only handles results carrying this
     * code.
     */
    private final int REQUEST_CODE_CHOOSE_Head = 17;
    private Dialog dateDialog;

    private List<String> mCurrentSelectedPath = new ArrayList<>();

    /**
     * Local file path of the picked avatar; when empty, upWanShanData sends a default avatar URL
     * chosen by sex instead of uploading.
     */
    private String headPath;
    /**
     * type comes from the launching intent's "type" extra; inviteUid is filled from OpenInstall
     * install data and stays "" when none arrives.
     */
    private String type, inviteUid = "";

    /**
     * Kept only when the pay config reports frontPay == 1, so it can be handed to
     * LauncherPayActivity if the status call answers 1002.
     */
    private LauncherPayConfigBean launcherPayConfigBean;


    @Override
    protected void initData() {
        // Clipboard reading is enabled before init so OpenInstall can use it when resolving the
        // install parameters delivered to getInstall.
        OpenInstall.clipBoardEnabled(true);
        OpenInstall.init(this);
        //获取OpenInstall携带的动态参数
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                String channelCode = appData.getChannel();
                //获取动态参数
                String bindData = appData.getData();
                // Missing or empty install data skips parsing; a JSON error is only logged and
                // leaves inviteUid unchanged.
                if (!TextUtils.isEmpty(bindData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(bindData);
                        inviteUid = jsonObject.optString("inviteCode");
                        // The code is written into the hidden EditText as well because
                        // upWanShanData reads the invite value from et_yaoqingma, not from
                        // tv_yaoqingma.
                        if (!TextUtils.isEmpty(inviteUid)) {
                            et_yaoqingma.setText(inviteUid);
                            tv_yaoqingma.setText(inviteUid);
                            et_yaoqingma.setVisibility(View.GONE);
                            tv_yaoqingma.setVisibility(View.VISIBLE);
                        }
                        Log.d("OpenInstall", "inviteUid" + inviteUid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                Log.d("OpenInstall", "getInstall : = " + appData.toString());
            }
        });
    }

    @Override
    protected void initView() {
        // A non-empty type shows the password row here, but setSexLayout, run next through
        // ll_man_btn, sets that row's visibility again.
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            rlPassword.setVisibility(View.VISIBLE);
        } else {
            rlPassword.setVisibility(View.GONE);
        }
        setSexLayout();
        // Preselects the male option, so sexType is 1 from the start unless the user switches.
        ll_man_btn();
        // On the qd_huawei build flag the invite row is hidden, so the invite value sent is empty
        // unless OpenInstall filled it.
        if (QyCommon.qd_huawei) {
            rl_invite.setVisibility(View.GONE);
        }
        initVM();
    }

    private UserInfoVM userInfoVM;
    private ConfigVM configVM;

    /**
     * Creates both view models and wires their LiveData observers to this activity's lifecycle
     * before any request is started.
     */
    private void initVM() {
        userInfoVM = new UserInfoVM();

        // Fires after getDefinitionList completes and picks a random entry from
        // BaseAppLication.definitionList, e.g. size 5 gives an index 0 to 4. This prefills tvSM so
        // the attribute check in tv_queding passes without user input; an empty list leaves tvSM
        // untouched.
        userInfoVM.getGetFriendResult().observe(this, bean -> {
            if (!BaseAppLication.definitionList.isEmpty()) {
                Random random = new Random();
                int nextInt = random.nextInt(BaseAppLication.definitionList.size());
                if (nextInt >= BaseAppLication.definitionList.size()) {
                    tvSM.setText(BaseAppLication.definitionList.get(0));
                } else {
                    tvSM.setText(BaseAppLication.definitionList.get(nextInt));
                }
            }

        });
        userInfoVM.getDefinitionList();

        configVM = new ConfigVM();
        // Result of getLauncherPayConfig, requested after a successful submit. With code 0 and
        // frontPay 1 it stores the config and asks for the pay status. Any other frontPay goes
        // straight to the main screen. A non-zero code only shows the message and keeps the user
        // here.
        configVM.getOpenPayResult().observe(this, bean -> {
            if (bean.code == 0) {
                if (bean.data.frontPay == 1) {
                    launcherPayConfigBean = bean.data;
                    configVM.getLauncherPayStatus();
                } else {
                    MainHelper.jumpMain(this);
                    finish();
                }
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
        // Pay status result: 0 goes to the main screen, 1002 opens LauncherPayActivity with the
        // stored config, and anything else shows the server message; both navigations finish this
        // activity.
        configVM.getOpenPayStatusResult().observe(this, bean -> {
            if (bean.code == 0) {
                MainHelper.jumpMain(this);
                finish();
            } else if (bean.code == 1002) {
                startActivity(new Intent(this, LauncherPayActivity.class).putExtra("pay_data", launcherPayConfigBean));
                finish();
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume. Only a stored user with sex 2 gets the attribute text and
        // birthday prefilled, with "2000-10-10" used when no birthday is stored.
        MinePersonalBean userBean = UserBeanHelper.getUserBean(this);
        if (userBean.getData() != null) {
            if (userBean.getData().getSex() == 2) {
                if (!TextUtils.isEmpty(userBean.getData().definition)) {
                    tvSM.setText(userBean.getData().definition);
                }
                tv_birthday.setText(TextUtils.isEmpty(userBean.getData().getBirthday()) ? "2000-10-10" : userBean.getData().getBirthday());

            }
        }
    }

    /**
     * Must be registered before the activity reaches STARTED, which is why registration happens in
     * the constructor rather than in a click handler.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    public PerfecttheinformationActivity() {
        // 注册一个PickVisualMedia合约
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                // 获取选中的图片的URI
                Log.d("PhotoPicker", "选中的图片 URI: " + uri.toString());
                // getPathFromUri can return null, which leaves headPath empty and makes the submit
                // fall back to the default avatar.
                headPath = getPathFromUri(this, uri);
                HelperGlide.loadHead(this, headPath, image_heard);
            } else {
                Log.d("PhotoPicker", "用户没有选择图片");
            }
        });
    }

    /**
     * For sexType 2 the name and password rows are shown and enabled. Otherwise they become
     * INVISIBLE, which keeps their layout space, they are disabled, and the keyboard is hidden.
     * The password row's visibility here overrides the type-based choice made in initView.
     */
    private void setSexLayout() {
        if (sexType == 2) {
            tv_head.setVisibility(View.GONE);
            tv_head_tip.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.VISIBLE);
            rl_head.setEnabled(true);
            tv_head.setEnabled(true);
            rl_name.setEnabled(true);
            rlPassword.setEnabled(true);
        } else {
            tv_head.setVisibility(View.VISIBLE);
            tv_head_tip.setVisibility(View.GONE);
            rl_name.setVisibility(View.INVISIBLE);
            rlPassword.setVisibility(View.INVISIBLE);
            rl_head.setEnabled(false);
            tv_head.setEnabled(false);
            rl_name.setEnabled(false);
            rlPassword.setEnabled(false);
            SoftKeyBoardUtil.hideKeyBoard(et_Name.getWindowToken());
        }

        // The qd_huawei flag forces the head tip hidden; both branches above already hide it as
        // well.
        if (QyCommon.qd_huawei) {
            tv_head_tip.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.image_heard})
    public void image_heard() {
        // API 34 and above use the system photo picker, which needs no storage permission. Older
        // versions open Matisse only when requestStoragePermission returns true, limited to one
        // image, with the result returning to onActivityResult.
        if (Build.VERSION.SDK_INT > 33) {
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else {
            if (requestStoragePermission()) {
                // 使用Matisse选择头像
                Matisse.from(this).choose(MimeType.ofImage(), false).countable(true).capture(false).
                        theme(R.style.Matisse_Dracula)
                        .captureStrategy(new CaptureStrategy(true, "com.asiacircle.yqapp.provider"))
                        .maxSelectable(1).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f).imageEngine(new NewGlideEngine()).
                        showSingleMediaType(true).originalEnable(true).
                        maxOriginalSize(1).autoHideToolbarOnSingleTap(true).forResult(REQUEST_CODE_CHOOSE_Head);
            }
        }

    }

    @OnClick({R.id.ll_man_btn})
    public void ll_man_btn() {
        // Clears the name and swaps the preview to the male placeholder; headPath is not reset, so
        // an avatar picked earlier is still uploaded on confirm.
        et_Name.setText("");
        sexType = 1;
        setSexLayout();
        ll_man_btn.setBackground(getResources().getDrawable(R.drawable.nanshen_bg_text));
        iv_manBtn.setSelected(true);
        tv_manText.setTextColor(getResources().getColor(R.color.white));
        ll_girl_btn.setBackground(getResources().getDrawable(R.drawable.wanshan_ziliao_bg));
        iv_girlBtn.setSelected(false);
        tv_girlText.setTextColor(getResources().getColor(R.color.black));
        image_heard.setImageResource(R.mipmap.ic_head_man);
    }

    @OnClick({R.id.ll_girl_btn})
    public void ll_girl_btn() {
        // Switching to this option fills the name field with a random nickname from
        // NicknameRandom.
        et_Name.setText(NicknameRandom.getNickname());
        sexType = 2;
        setSexLayout();
        ll_girl_btn.setBackground(getResources().getDrawable(R.drawable.nanshen_bg_text));
        iv_girlBtn.setSelected(true);
        tv_girlText.setTextColor(getResources().getColor(R.color.white));
        ll_man_btn.setBackground(getResources().getDrawable(R.drawable.wanshan_ziliao_bg));
        iv_manBtn.setSelected(false);
        tv_manText.setTextColor(getResources().getColor(R.color.black));
        image_heard.setImageResource(R.mipmap.ic_head_girl);
    }

    @OnClick({R.id.tv_birthday})
    public void tv_birthday() {
        // The picker always opens positioned at 1994-01-01, whatever birthday is currently shown.
        List<Integer> date = DateUtil.getDateForString("1994-01-01");
        showDateDialog(date);
    }

    @OnClick({R.id.tv_sm})
    public void tvSM() {
        // Lists BaseAppLication.definitionList; tapping an item writes it into tvSM and dismisses
        // the dialog.
        DialogStringItemType dialog = new DialogStringItemType(this);
        dialog.getBinding().tvTitle.setText("选择类型");
        dialog.setData(BaseAppLication.definitionList);
        dialog.setIClickItemListener(new DialogStringItemType.IClickItemListener() {
            @Override
            public void clickItem(String item) {
                tvSM.setText(item);
                dialog.getD().dismiss();
            }
        });
    }

    @OnClick({R.id.tv_queding})
    public void tv_queding() {
        // Checks run in order and stop at the first failure: sex, then birthday text, then
        // attribute text. The birthday text can already be set by onResume for a stored user with
        // sex 2.
        if (sexType == 0) {
            ToastUtil.toastLongMessage("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(tv_birthday.getText().toString())) {
            ToastUtil.toastLongMessage("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(tvSM.getText().toString())) {
            ToastUtil.toastLongMessage("请选择属性");
            return;
        }

        // Both branches show the loading state. It is hidden by an OSS init failure, an upload
        // failure, or the HTTP callbacks in upWanShanData.
        if (!TextUtils.isEmpty(headPath)) {
            showLoading();
            OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
                @Override
                public void initSucess() {
                    super.initSucess();
                    ossUploadAvatar(headPath);
                }

                @Override
                public void initFail() {
                    super.initFail();
                    hideLoading();
                }
            });
        } else {
            showLoading();
            // An empty head tells upWanShanData to substitute the default avatar for the current
            // sex.
            upWanShanData("");
        }


    }

    private void ossUploadAvatar(String path) {
        // Uploads under the "image/" prefix. On success the returned URL goes straight into the
        // submit, and the loading state stays up until the HTTP reply. On failure a toast is shown
        // and loading ends.
        OssUtils.Companion.getInstance().uploadByPath("image/", path, new OssUtils.IOssCallBack() {
            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }

            @Override
            public void success(String url) {
                System.out.println("-----> " + url);
                upWanShanData(url);
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastshowUtils.showToastSafe("上传失败");
                hideLoading();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_CHOOSE_Head == requestCode) {
            // A cancelled picker returns null data and leaves the previous avatar in place.
            if (data == null) {
                return;
            }
            mCurrentSelectedPath = Matisse.obtainPathResult(data);
            // The loop leaves headPath set to the last returned path. maxSelectable(1) means at
            // most one path, and an empty list keeps the previous headPath.
            for (String s : mCurrentSelectedPath) {
                headPath = s;
            }
            HelperGlide.loadHead(this, headPath, image_heard);

        }

    }

    /**
     * Resolves a content URI by querying the MediaStore DATA column of its first row; a file URI
     * yields its path. Any other scheme, an empty cursor, a missing column or a query exception
     * returns null. The cursor is closed in finally on every path.
     */
    private String getPathFromUri(Context context, Uri uri) {


        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                    if (columnIndex >= 0) {
                        return cursor.getString(columnIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }


    private void upWanShanData(String head) {

        HttpParams httpParams = new HttpParams();
        // Picks the avatar field: the uploaded URL when present, otherwise the default woman
        // avatar for sexType 2 and the default man avatar for anything else.
        if (TextUtils.isEmpty(head)) {
            if (sexType == 2) {
                head = QyCommon.DEFAULT_WOMAN_AVATAR;
            } else {
                head = QyCommon.DEFAULT_MAN_AVATAR;
            }
            httpParams.put("ossImage", head);
        } else {
            httpParams.put("ossImage", head);
        }
        httpParams.put("shengri", tv_birthday.getText().toString());
        if (sexType == 2) {
            httpParams.put("nicheng", "");
            httpParams.put("yaoqingma", et_yaoqingma.getText().toString());
            // A password is sent only when sexType is 2 and the launch type is exactly
            // "quickLogin". It is MD5-hashed before sending, so an empty field still produces a
            // hash.
            if ("quickLogin".equals(type)) {
                String passwordMd5 = Md5Util.toMD5(etPassword.getText().toString());
                httpParams.put("password", passwordMd5);
            }
        } else {
            httpParams.put("nicheng", "");
            httpParams.put("yaoqingma", et_yaoqingma.getText().toString());
        }
        // Sex is sent as its string form, "1" or "2".
        httpParams.put("sex", sexType + "");
        httpParams.put("comeFrom", QyCommon.comeFrom + "");

        httpParams.put("definition", tvSM.getText().toString());
        httpParams.put("appName", "com.shulu.ntgf");
        // The ANDROID_ID value is sent both as the equipmentId parameter and as an equipmentId
        // header.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        httpParams.put("equipmentId", deviceId);

        String url = BaseNetWorkAllApi.APP_completeMaterial;
        // The endpoint depends on the sex of the already stored user, not on the sexType chosen on
        // this screen: a stored sex of 2 selects APP_COMPLETEMATERIAL_TWO.
        MinePersonalBean userBean = UserBeanHelper.getUserBean(this);
        if (userBean.getData() != null) {
            if (userBean.getData().getSex() == 2) {
                url = BaseNetWorkAllApi.APP_COMPLETEMATERIAL_TWO;
            }
        }

        EasyHttp.post(url)
                .params(httpParams)
                .headers("equipmentId", deviceId).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    // Errors only end the loading state; no message is shown and the user stays on
                    // this screen.
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // On code 0 the first local row with States == 1 gets the new sex (as
                            // a string) and is updated. The stored user bean then takes that sex
                            // and, when such a row exists, its userId. Only after this does
                            // getLauncherPayConfig start the routing chain in initVM.
                            if (code == 0) {
                                DbOpenHelper dbOpenHelper = new DbOpenHelper(PerfecttheinformationActivity.this, "USER_DATA_BEAN");
                                DaoMaster master = new DaoMaster(dbOpenHelper.getWritableDatabase());
                                DaoSession daoSession = master.newSession();
                                UserDataBeanDao dataBeanDao = daoSession.getUserDataBeanDao();
                                QueryBuilder<UserDataBean> userBeanQueryBuilder = dataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1));
                                List<UserDataBean> userBeans = userBeanQueryBuilder.list();
                                if (userBeans != null && !userBeans.isEmpty()) {
                                    userBeans.get(0).setSex(sexType + "");
                                    dataBeanDao.update(userBeans.get(0));
                                }

                                MinePersonalBean minePersonalBean = UserBeanHelper.getUserBean(PerfecttheinformationActivity.this);
                                minePersonalBean.getData().setSex(sexType);
                                if (userBeans != null && !userBeans.isEmpty()) {
                                    minePersonalBean.getData().setId(userBeans.get(0).getUserId());
                                }
                                UserBeanHelper.saveUserBean(PerfecttheinformationActivity.this, minePersonalBean);

                                configVM.getLauncherPayConfig();
                            } else {
                                // A non-zero code shows the server message; a reply that is not
                                // valid JSON is only logged, and loading is already hidden at that
                                // point.
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private long exitTime = 0;

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses are consumed on ACTION_DOWN, so the user cannot leave before
        // submitting; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void showDateDialog(List<Integer> date) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectedDate) {
                // Formats the picked date as year-month-day, zero-padding single-digit parts, e.g.
                // [1994, 3, 7] becomes "1994-03-07" and [2001, 12, 25] becomes "2001-12-25".
                tv_birthday.setText(selectedDate[0] + "-" + (selectedDate[1] > 9 ? selectedDate[1] : "0" + selectedDate[1]) + "-" + (selectedDate[2] > 9 ? selectedDate[2] : "0" + selectedDate[2]));
            }

            @Override
            public void onCancel() {

            }

        })
                .setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);
        // The upper bounds come from today's year, month and day, read through DateUtil.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        // The dialog is kept in a field; a new one is built on every tap.
        dateDialog = builder.create();
        dateDialog.show();
    }
}
