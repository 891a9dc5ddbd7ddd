/*
 * Records the user reading one of several preset sentences, lets them replay the take, then
 * uploads the file to object storage and posts the returned URL to the voice-auth endpoint. One
 * MediaRecorder and one MediaPlayer live in fields and are released after a stop, before a replay,
 * and on destroy; the recording flag decides whether a tap on the start icon begins or ends a
 * take. Each take overwrites one cache file, which is deleted on restart or on a failed stop and
 * must exist before submit goes ahead. Submit chains storage init, upload, then the HTTP post,
 * hiding the loading indicator on upload failure or on the HTTP result.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.xinyue.a30seconds.utils.oss.OssUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * 语音认证：朗读文案并录音，试听后上传提交审核
 */
public class VoiceRecordActivity extends BaseActivity {

    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ivStart)
    ImageView ivStart;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.llGoing)
    LinearLayout llGoing;
    @BindView(R.id.tvRestart)
    TextView tvRestart;
    @BindView(R.id.tvListen)
    TextView tvListen;
    @BindView(R.id.llEnd)
    LinearLayout llEnd;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Prompt sentences cycled by the switch button; contentIndex picks the one shown.
     */
    private final String[] contents = {"今天天气真好，想和你一起出去走走。", "你好呀，很高兴在这里认识你。", "愿你每天都有好心情。"};
    private int contentIndex = 0;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private File voiceFile;
    /**
     * True between a successful recorder start and the next stop, so one button can both start and
     * end a take.
     */
    private boolean recording = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText("语音认证");
        tvContent.setText(contents[contentIndex]);
        tvStart.setText("点击开始录音");
        // The same file name is used for every take, so a new recording replaces the last one.
        voiceFile = new File(getCacheDir(), "voice_auth.m4a");
    }

    @Override
    protected void initData() {
    }

    /**
     * ButterKnife binds each listed id to this method, so every id handled in the switch must also
     * appear in this list.
     */
    @OnClick({R.id.rl_back, R.id.tvSwitch, R.id.ivStart, R.id.tvRestart, R.id.tvListen, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvSwitch:
                // The index wraps around: with three prompts, index 2 becomes (2 + 1) % 3 = 0.
                contentIndex = (contentIndex + 1) % contents.length;
                tvContent.setText(contents[contentIndex]);
                break;
            case R.id.ivStart:
                // Recording starts only when the permission check returns true; otherwise this tap
                // does nothing more.
                if (recording) {
                    stopRecord();
                } else if (requestAudioPermission()) {
                    startRecord();
                }
                break;
            case R.id.tvRestart:
                // Restart puts the start control back and deletes the file, so submit refuses
                // until a new take exists.
                llEnd.setVisibility(View.GONE);
                ivStart.setVisibility(View.VISIBLE);
                tvStart.setText("点击开始录音");
                voiceFile.delete();
                break;
            case R.id.tvListen:
                play();
                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    private void startRecord() {
        try {
            // MediaRecorder must be set up in this order (source, format, encoder, output file,
            // prepare, start), or it throws an illegal state error.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A recorder that failed part-way through setup is released here, so it does not keep
            // holding the microphone.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            ToastshowUtils.showToastSafe("录音失败");
            return;
        }
        // State and UI change only after start has succeeded; the chronometer base set to now
        // makes it count from zero.
        recording = true;
        tvStart.setText("点击结束录音");
        llGoing.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    private void stopRecord() {
        // The flag is cleared first, so the next tap starts a fresh take even if stop fails.
        recording = false;
        chronometer.stop();
        llGoing.setVisibility(View.GONE);
        try {
            // stop throws when no valid audio has been captured, for example after a very short
            // press, so that take is discarded and its file deleted.
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            voiceFile.delete();
            tvStart.setText("点击开始录音");
            ToastshowUtils.showToastSafe("录音失败");
            return;
        }
        // After a good stop the recorder is released and the end controls (restart, listen,
        // submit) replace the start icon.
        recorder.release();
        recorder = null;
        tvStart.setText("录音完成");
        ivStart.setVisibility(View.GONE);
        llEnd.setVisibility(View.VISIBLE);
    }

    private void play() {
        // Any earlier player is released before a new one is built, so repeated listens reuse one
        // field and do not pile up players.
        if (player != null) {
            player.release();
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(voiceFile.getAbsolutePath());
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传录音，再把地址提交审核；code 0 才返回 RESULT_OK
     */
    private void submit() {
        // The file is missing after a restart or a failed stop, and also before any take.
        if (!voiceFile.isFile()) {
            ToastshowUtils.showToastSafe("请先录音");
            return;
        }
        // The loading indicator stays up through the upload and is hidden by the upload failure
        // callback or by the HTTP response.
        showLoading();
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                // The storage client is initialised first, and the upload starts only in its
                // success callback, under the voice/ prefix.
                OssUtils.Companion.getInstance().uploadByPath("voice/", voiceFile.getAbsolutePath(), new OssUtils.IOssCallBack() {
                    @Override
                    public void progress(int progress) {
                    }

                    @Override
                    public void success(String url) {
                        // A successful upload leads straight into the HTTP submit, which hides the
                        // loading indicator itself.
                        submitVoice(url);
                    }

                    @Override
                    public void failure() {
                        hideLoading();
                        ToastshowUtils.showToastSafe("上传失败");
                    }
                });
            }
        });
    }

    private void submitVoice(String url) {
        // The request carries the uploaded URL as voice and asks the client to add the access
        // token and a timestamp.
        EasyHttp.post(BaseNetWorkAllApi.APP_voiceAuth)
                .params("voice", url)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            // Only code 0 counts as success; the caller then receives RESULT_OK
                            // and this screen closes, while any other code shows the server's msg.
                            if (json.optInt("code") == 0) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                ToastshowUtils.showToastSafe(json.optString("msg"));
                            }
                        } catch (Exception e) {
                            // A response that cannot be parsed is only logged, and the screen
                            // stays open.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The recorder and player are released here in case the screen closes during a take or
        // during playback.
        super.onDestroy();
        if (recorder != null) {
            recorder.release();
        }
        if (player != null) {
            player.release();
        }
    }
}
