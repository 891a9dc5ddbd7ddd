/*
 * Runs a report screen where the user picks one of six report categories, writes a description,
 * attaches up to three images and optionally leaves contact details, then submits. On submit each
 * picked image is compressed, or kept as is if compression fails, then uploaded to OSS; only when
 * every upload has reported back is the report posted together with the comma-joined uploaded
 * URLs. The image grid shares one list, selectList, which always ends with an empty "add"
 * placeholder, so the real image count is its size minus one. The counters tempList, tempSize and
 * selectImageSize tie the asynchronous compress and upload callbacks together, and they are reset
 * on each submit.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.NewGlideEngine;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.ConfigHelper;
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.xinyue.a30seconds.utils.oss.OssUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Expects the extras "JubaoID", "leixing" and "identity" from the starting Intent. It reads
 * "identity" but does not use it in the code shown.
 */
public class ReportActivity extends BaseActivity  {

    @BindView(R.id.tv_queding)
    TextView tvSubmitBtn;
    @BindView(R.id.tv_image_number)
    TextView tvImageNumber;
    @BindView(R.id.recy_reportView)
    RecyclerView recy_reportView;
    @BindView(R.id.recy_imageView)
    RecyclerView recy_imageView;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_informant_center_btn)
    TextView tvInformantCenterBtn;

    @BindView(R.id.et_contact_information)
    EditText etContactInformation;

    /**
     * Labels of the report categories. The selected label's index, not its text, is what gets sent
     * as "feedbacktype".
     */
    private List<String> list=new ArrayList<>();
    /**
     * Starts at 0, so the first category is highlighted before the user taps anything.
     */
    private int positionItem=0; //举报类型的索引
    private String JubaoID;  //被举报人的ID
    private String leixing; //被举报人的类型
    private String identity; //身份
    private BaseRVAdapter baseRVAdapter;

    /*---------------------上传OSS使用------------------------*/
   private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> mCurrentSelectedPath = new ArrayList<>();//选择图片的path的集合
    /**
     * Number of real images captured at submit time. It is the target count that both the compress
     * callbacks and the upload callbacks wait for.
     */
    private int selectImageSize = 0;
    /**
     * Paths ready to upload, whether compressed or original. Filled one by one by compression
     * callbacks.
     */
    private final ArrayList<String> tempList = new ArrayList<>();
    /**
     * OSS URLs returned by successful uploads, joined with commas into the "img" parameter.
     */
    private final ArrayList<String> uploadSuccessPath = new ArrayList<>();
    /**
     * Number of upload callbacks received so far, counting successes and failures alike.
     */
    private int tempSize = 0;
    /**
     * Set by any failed upload, so the whole submission is abandoned once all uploads have
     * reported.
     */
    private boolean uploadFail = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }


    @Override
    protected void initData() {
        tv_title.setText("举报");
        JubaoID= getIntent().getStringExtra("JubaoID");
        leixing= getIntent().getStringExtra("leixing");
        identity= getIntent().getStringExtra("identity");
        // Fires the category request, but its response does not change this list, so the six
        // labels added below are the ones shown.
        getJuBaoleixingtData();
        list.add("恶意骚扰");
        list.add("诈骗");
        list.add("政治暴恐");
        list.add("盗用侵权");
        list.add("传播谣言");
        list.add("其他");
        selectList.clear();
        // Seeds the grid with only the placeholder, giving an image count of 0 and the text 0/3.
        selectList.add(new LocalMedia());
    }

    @OnClick(R.id.rl_back)
    public void rl_back(){
        finishExit();
    }
    //设置返回键 - 返回 上一个界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finishExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishExit() {
        ReportActivity.this.finish();

    }

    @Override
    protected void initView() {
        statusbar(true);
        recy_imageView.setLayoutManager(new GridLayoutManager(this, 3));
        recy_reportView.setLayoutManager(new GridLayoutManager(this, 3));
//-----------------------------举报类型列表------------------------------------------------------------

        recy_reportView.setAdapter(new BaseRVAdapter(this,list){
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_report_item =holder.getTextView(R.id.tv_report_item);
                tv_report_item.setText(list.get(position));
                if (positionItem==position){  //选中项高亮
                tv_report_item.setBackground(getResources().getDrawable(R.drawable.bg_purple_9e_round_100));
                tv_report_item.setTextColor(getResources().getColor(R.color.white));
                }else {
                    tv_report_item.setBackground(getResources().getDrawable(R.drawable.shape_round_100_white8));
                    tv_report_item.setTextColor(getResources().getColor(R.color.white75));
                }

                tv_report_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positionItem=position;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_report_item;
            }
        });


        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed text, so a string of only spaces counts as 0. The 200 limit
                // itself is not enforced here; the toast appears only when the trimmed length is
                // exactly 200.
                String submiteditname =s.toString().trim();
                if (submiteditname.length()>0){
                    if (submiteditname.length()==200){
                        ToastshowUtils.showToastSafe("最多输入200字");
                    }

                }
                // Updated on every change, so clearing the text shows 0/200.
                tv_textNum.setText(submiteditname.length()+"/200");
                // Re-evaluates the submit button because emptying the text must disable it again.
                isClickSubmitBtn();
            }
        });



        // Grid adapter over selectList. Because the last slot is the placeholder, removing,
        // previewing and picking all depend on comparing position with selectList.size()-1.
        baseRVAdapter = new BaseRVAdapter(this,selectList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView iv_image =holder.getImageView(R.id.iv_image);
                ImageView iv_remove =holder.getImageView(R.id.iv_remove);
                RelativeLayout rl_all =(RelativeLayout) holder.getView(R.id.rl_all);


                // The last item is always the placeholder, so it shows the add icon and has no
                // remove button.
                if (position==selectList.size()-1) {
                    iv_remove.setVisibility(View.GONE);
                    iv_image.setImageResource(R.drawable.ic_informant_add_picture_icon);
                    iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                }else {
                    iv_remove.setVisibility(View.VISIBLE);
                    HelperGlide.loadRound(ReportActivity.this, selectList.get(position).getPath(),iv_image,10);
                    iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Slot 3 exists only when three images are picked, and it is then the placeholder,
                // so hiding it stops the user from adding a fourth image.
                if (position==3) {
                    iv_image.setVisibility(View.GONE);
                }else {
                    iv_image.setVisibility(View.VISIBLE);
                }

                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured at bind time, then redraws and
                        // recounts. The placeholder stays last because only non-last items show a
                        // remove button.
                        selectList.remove(position);
                        notifyDataSetChanged();
                        tvImageNumber.setText("图片或视频（"+(selectList.size()-1)+"/3）");
                        isClickSubmitBtn();
                    }
                });
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectList.size()>0){
                            if (position==selectList.size()-1) {
                                // Tapping the placeholder opens the image picker, with request
                                // code 188 matched in onActivityResult.
                                if (requestStoragePermission()) {
                                    Matisse.from(ReportActivity.this)
                                            .choose(MimeType.ofImage(), false)
                                            .countable(true)
                                            .capture(false)
                                            .theme(R.style.Matisse_Dracula)
                                            .captureStrategy(new CaptureStrategy(true, "com.asiacircle.yqapp.provider"))
                                            .maxSelectable(4-selectList.size())
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new NewGlideEngine())
                                            .showSingleMediaType(true)
                                            .originalEnable(true)
                                            .maxOriginalSize(1)
                                            .autoHideToolbarOnSingleTap(true)
                                            .forResult(188);
                                }
                            }else {
                                // Tapping a real image previews all real images, leaving out the
                                // placeholder, starting at the tapped one.
                                List<ImageViewInfo> infoList = new ArrayList<>();
                                infoList.clear();
                                for (int j=0;j<selectList.size()-1; j++) {
                                    ImageViewInfo info = new ImageViewInfo();
                                    info.setUrl(String.valueOf(selectList.get(j).getPath()));
                                    infoList.add(info);
                                }
                                GPreviewBuilder.from(ReportActivity.this)
                                        .setData(infoList)
                                        .setSingleFling(true)
                                        .setSingleShowType(false)
                                        .setCurrentIndex(position)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();
                            }
                        }
                    }
                });



            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_informant_add_picture;
            }
        };
        recy_imageView.setAdapter(baseRVAdapter);
        isClickSubmitBtn();

        // Hides the informant-center entry when the server config value is 3. A non-numeric value
        // would make parseInt throw here.
        if (Integer.parseInt(ConfigHelper.getSystemConfig().getReportListShow()) == 3) {
            tvInformantCenterBtn.setVisibility(View.GONE);
        } else {
            tvInformantCenterBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding(){
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入举报内容");
            return;
        }
        showLoading("上传中...");
        tempList.clear();
        tempSize = 0;
        uploadFail = false;
        uploadSuccessPath.clear();
        // Freezes the target count before the async chain starts. For example, two images plus the
        // placeholder give selectImageSize 2.
        selectImageSize = selectList.size()-1;
        initOss();
    }
    private void initOss() {
        // Compression and upload start only after OSS initialises. If initialisation fails, the
        // loading indicator is hidden and nothing is sent.
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                super.initSucess();
                // Compresses every real image, stopping before the trailing placeholder.
                for (int j=0;j<(selectList.size()-1); j++) {
                    if (!TextUtils.isEmpty(selectList.get(j).getPath())) {
                        photoCompress(selectList.get(j).getPath());
                    }
                }
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }


        });
    }
    private void photoCompress(String url) {
        final String path = url;
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("zq", "开始压缩");
                    }
                    @Override
                    public void onSuccess(File file) {
                        Log.e("zq", "压缩成功，"
                                + "压缩后图片位置:" + file.getPath()
                                + " 压缩后图片大小:" + file.length() / 1024 + "KB");
                        // Whichever compression finishes last triggers the upload. With two
                        // images, the second callback makes tempList.size() reach 2 and starts
                        // uploadImage.
                        tempList.add(file.getAbsolutePath());
                        if (tempList.size() == selectImageSize) {
                            uploadImage();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("zq", "压缩失败，原图上传");
                        // Falls back to the original file, so a failed compression still adds to
                        // the count and the upload still starts.
                        tempList.add(path);
                        if (tempList.size() == selectImageSize) {
                            uploadImage();
                        }
                    }
                }).launch();

    }
    private void uploadImage() {
        // Starts one upload per prepared path. The callbacks may come back in any order, so
        // completion is detected by counting rather than by the order of the loop.
        for (String path : tempList) {
            OssUtils.Companion.getInstance().uploadByPath("image/", path, new OssUtils.IOssCallBack() {
                @Override
                public void progress(int progress) {
                    System.out.println("-----> " + progress);

                }

                @Override
                public void success(String url) {
                    System.out.println("-----> " + url);
                    uploadSuccessPath.add(url);
                    tempSize++;
                    // The last callback to arrive decides the result. The report is posted only
                    // when tempSize reaches the total and no upload has set uploadFail.
                    if (tempSize == selectImageSize) {
                        if (uploadFail) {
                            hideLoading();
                            ToastshowUtils.showToastSafe("上传失败");
                        } else {
                            // Upload callbacks may not arrive on the main thread, so the request
                            // that reads the EditTexts and shows loading is moved to the UI
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getUpJuBaotData();//提交接口
                                }
                            });
                        }
                    }
                }

                @Override
                public void failure() {
                    System.out.println("-----> failure");
                    // A failure also counts toward the total, so a failure that arrives last still
                    // ends the loading state.
                    tempSize++;
                    uploadFail = true;
                    if (tempSize == selectImageSize) {
                        hideLoading();
                        ToastshowUtils.showToastSafe("上传失败");
                    }
                }
            });
        }

    }

    private void getUpJuBaotData(){
        HttpParams params = new HttpParams();
        UIProgressResponseCallBack listener = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                //上传进度回调,可根据文件大小及当前上传位置绘制进度条

                int data = (int) ((100 * bytesRead) / contentLength);
                Log.e("====IMage=jsonObject==", data + "==");
            }
        };
        params.put("bjbid", "" + JubaoID);  //被举报人  ID
        // Maps the screen type to the server's numeric code. If leixing matches none of the four
        // values, no "leixing" parameter is sent, and a missing extra makes equals throw.
        if (leixing.equals("room")){
            params.put("leixing","2");  // 类型  1=动态 2=房间  3=用户  4=亲友圈
        } else  if (leixing.equals("dongtai")) {
            params.put("leixing","1");  // 类型  1=动态 2=房间  3=用户  4=亲友圈
        }else if (leixing.equals("user")){
            params.put("leixing","3");  // 类型  1=动态 2=房间  3=用户  4=亲友圈
        }else if (leixing.equals("jiazu")){
            params.put("leixing","4");  // 类型  1=动态 2=房间  3=用户  4=亲友圈
        }
        // Sends the category index (0 to 5), not the label.
        params.put("feedbacktype", ""+positionItem);  // 举报类型
        params.put("img", TextUtils.join(",", uploadSuccessPath));
        params.put("message",edit_commit.getText().toString());  //  举报内容
        params.put("contact",etContactInformation.getText().toString());  //  联系方式

        Log.i("====举报参数==", params.toString()+"===");
        showLoading("正在提交");
        PostRequest Report =  EasyHttp.post(BaseNetWorkAllApi.APP_addFeedback);
        Report
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====举报onError==", "==" + e.getMessage());
                        ToastshowUtils.showToastSafe("提交失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====举报onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Closes the screen only when code is 0. The server's "msg" is shown
                            // as a toast in both cases.
                            if (jsonObject.getInt("code")==0) {
                                Gson gson = new Gson();
                                  ReportActivity.this.finish();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @OnClick(R.id.tv_informant_center_btn)
    public void skipInformantCenter() {
        startActivity(new Intent(this, InformantCenterTabAct.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent means the picker was cancelled, so the list is left unchanged.
        if (data == null) {
            return ;
        }
        switch (requestCode) {
            case 188:
                //选择的图片的path集合
                mCurrentSelectedPath = Matisse.obtainPathResult(data);
                List<LocalMedia> selectPathList = new ArrayList<>();
                for (String path : mCurrentSelectedPath) {
                    LocalMedia localMediaData = new LocalMedia();
                    localMediaData.setPath(path);
                    selectPathList.add(localMediaData);
                    Log.e("=====path==", path + "==");
                }

                // Appends the existing items after the new picks, so newly picked images come
                // first and the placeholder stays last.
                for (int i=0;i<selectList.size();i++){
                    selectPathList.add(selectList.get(i));
                }

                selectList.clear();
                // 多选时将新选好的图片拼接入集合
                selectList.addAll(selectPathList);
                baseRVAdapter.notifyDataSetChanged();
                tvImageNumber.setText("图片或视频（"+(selectList.size()-1)+"/3）");
                isClickSubmitBtn();
                break;
            default:
                break;
        }
    }

    //----------------------举报类型接口--------------------------
    private void getJuBaoleixingtData(){
        HttpParams params = new HttpParams();
        // Posts without parameters. A response with code 0 is parsed but does nothing; any other
        // code shows the server's "msg".
        PostRequest Report =  EasyHttp.post(BaseNetWorkAllApi.APP_addFeedback_list);
        Report
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====举报类型onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====举报类型onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code")==0) {
                                Gson gson = new Gson();
                            }else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }




    /**
     * Enables submit only with non-empty text and at least one real image (selectList.size()-1 >
     * 0); otherwise it greys the button out and disables it. It runs after text changes, image
     * picks and removals.
     */
    private void isClickSubmitBtn() {
        String submiteditname =edit_commit.getText().toString();
        int selectImageSize = selectList.size()-1;
        if (!TextUtils.isEmpty(submiteditname) && selectImageSize > 0) {
            tvSubmitBtn.setTextColor(getResources().getColor(R.color.white));
            tvSubmitBtn.setEnabled(true);
            tvSubmitBtn.setBackgroundResource(R.drawable.bg_purple_9e_round_100);
        } else {
            tvSubmitBtn.setTextColor(getResources().getColor(R.color.white45));
            tvSubmitBtn.setEnabled(false);
            tvSubmitBtn.setBackgroundResource(R.drawable.shape_round_100_white12);
        }
    }



}
