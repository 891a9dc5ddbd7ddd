// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.classicui.widget.input): the input
// bar, built in code: voice switch, text field, hold-to-talk recording, more button, send button and the
// panel (ll_bottom_more) that shows custom views.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

import java.io.File;

public class InputView extends LinearLayout {
    public interface OnRecordListener {
        void recordSuccess(boolean isSuccess, String path, int duration);
    }

    public OnRecordListener onRecordListener;
    public Button mSendTextButton;
    public FrameLayout ll_bottom_more;
    private final EditText mTextInput;
    private final ImageView mAudioInputSwitchButton;
    private final TextView mRecordButton;
    private final ImageView mMoreInputButton;
    private View shownPanel;
    private MediaRecorder recorder;
    private String recordPath;
    private long recordStart;

    @SuppressLint("ClickableViewAccessibility")
    public InputView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int size = ScreenUtil.dip2px(40);

        mAudioInputSwitchButton = new ImageView(context);
        mAudioInputSwitchButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        mAudioInputSwitchButton.setContentDescription("语音");
        row.addView(mAudioInputSwitchButton, new LayoutParams(size, size));

        mTextInput = new EditText(context);
        row.addView(mTextInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mRecordButton = new TextView(context);
        mRecordButton.setText("按住 说话");
        mRecordButton.setGravity(Gravity.CENTER);
        mRecordButton.setVisibility(GONE);
        row.addView(mRecordButton, new LayoutParams(0, size, 1));

        mMoreInputButton = new ImageView(context);
        mMoreInputButton.setImageResource(android.R.drawable.ic_input_add);
        mMoreInputButton.setContentDescription("更多输入");
        row.addView(mMoreInputButton, new LayoutParams(size, size));

        mSendTextButton = new Button(context);
        mSendTextButton.setText("发送");
        row.addView(mSendTextButton);
        addView(row);

        ll_bottom_more = new FrameLayout(context);
        ll_bottom_more.setVisibility(GONE);
        addView(ll_bottom_more);

        mAudioInputSwitchButton.setOnClickListener(v -> {
            boolean toVoice = mRecordButton.getVisibility() != VISIBLE;
            mRecordButton.setVisibility(toVoice ? VISIBLE : GONE);
            mTextInput.setVisibility(toVoice ? GONE : VISIBLE);
        });
        mMoreInputButton.setOnClickListener(v -> {
            if (ll_bottom_more.getChildCount() > 0) {
                ll_bottom_more.setVisibility(ll_bottom_more.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        mRecordButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecord();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecord();
            }
            return true;
        });
    }

    public EditText getInputText() {
        return mTextInput;
    }

    public void disableMoreInput(boolean disable) {
        mMoreInputButton.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableAudioInput(boolean disable) {
        mAudioInputSwitchButton.setVisibility(disable ? GONE : VISIBLE);
    }

    /** This input bar has no face panel, so there is nothing to hide. */
    public void disableShowCustomFace(boolean disable) {
    }

    /** Shows the view in the panel under the bar; showing the same view again closes the panel. */
    public void showCustomMorePanel(View view) {
        if (shownPanel == view && ll_bottom_more.getVisibility() == VISIBLE) {
            ll_bottom_more.setVisibility(GONE);
            return;
        }
        ll_bottom_more.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        ll_bottom_more.addView(view);
        ll_bottom_more.setVisibility(VISIBLE);
        shownPanel = view;
    }

    private void startRecord() {
        try {
            recordPath = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
            mRecordButton.setText("松开 结束");
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            if (onRecordListener != null) onRecordListener.recordSuccess(false, null, 0);
        }
    }

    /** Under a second is too short: the hint shows and no recording is reported. */
    private void stopRecord() {
        if (recorder == null) return;
        mRecordButton.setText("按住 说话");
        int duration = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        boolean ok = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            ok = false;
        }
        releaseRecorder();
        if (onRecordListener == null) return;
        if (ok && duration >= 1) {
            onRecordListener.recordSuccess(true, recordPath, duration);
        } else {
            Toast.makeText(getContext(), "说话时间太短", Toast.LENGTH_SHORT).show();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
