/*
 * Records microphone audio into an AAC file inside a dialog, with one button toggling start and
 * stop. A main-looper Handler runs tick once a second to count and show seconds and to stop at
 * maxTime, and every end of recording frees the MediaRecorder through release. Recordings shorter
 * than minTime are deleted and the dialog stays open, while longer ones go to OnCompleListener
 * with their second count and path before the dialog dismisses. minTime and maxTime are read into
 * the hint text in onCreateView, so setting them afterwards changes the limits but not that text.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;

import java.io.File;

/**
 * 发动态用的录音弹窗：点一下开始，再点一下结束；不足最短时长不算，到最长时长自动结束。
 * 结束后把秒数和文件路径交给 OnCompleListener
 */
public class RecordAudioDialogCircleFragment extends DialogFragment {

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnCompleListener {
        void onComple(int second, String path);
    }

    /**
     * Seconds; a stop with second below this deletes the file, so with the default 1 a stop before
     * the first tick (second 0) is discarded.
     */
    private int minTime = 1;
    private int maxTime = 60;
    private OnCancelListener onCancelListener;
    private OnCompleListener onCompleListener;

    private TextView tvTime;
    private TextView tvRecord;
    private MediaRecorder recorder;
    private String path;
    /**
     * Counts ticks rather than measured time: stopping 2.7 s after start gives 2.
     */
    private int second;
    private boolean recording;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms; with maxTime 60 the 60th run calls stopRecord instead.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            second++;
            tvTime.setText(second + "s");
            if (second >= maxTime) {
                stopRecord();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static RecordAudioDialogCircleFragment newInstance() {
        return new RecordAudioDialogCircleFragment();
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    public void setOnCompleListener(OnCompleListener listener) {
        this.onCompleListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_record_audio_circle, container, false);
        tvTime = view.findViewById(R.id.tv_record_time);
        tvRecord = view.findViewById(R.id.tv_record);
        tvTime.setText(getString(R.string.circle_record_limit, minTime, maxTime));
        tvRecord.setOnClickListener(v -> {
            if (recording) {
                stopRecord();
            } else {
                startRecord();
            }
        });
        // stop() can throw when no valid audio was captured yet, so the error is ignored and the
        // partial file deleted; with a cancel listener set, dismissing is left to it.
        view.findViewById(R.id.tv_record_cancel).setOnClickListener(v -> {
            if (recording) {
                recording = false;
                try {
                    recorder.stop();
                } catch (Exception ignored) {
                }
                release();
                new File(path).delete();
            }
            release();
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            } else {
                dismiss();
            }
        });
        return view;
    }

    private void startRecord() {
        // getExternalCacheDir can return null when external storage is unavailable, so the
        // internal cache is the fallback.
        File dir = requireContext().getExternalCacheDir() != null ? requireContext().getExternalCacheDir() : requireContext().getCacheDir();
        // A millisecond timestamp gives each start its own file name.
        path = new File(dir, "circle_voice_" + System.currentTimeMillis() + ".aac").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            ToastshowUtils.showToastSafe(getString(R.string.circle_record_fail));
            return;
        }
        recording = true;
        second = 0;
        tvTime.setText("0s");
        tvRecord.setText(R.string.circle_record_stop);
        handler.postDelayed(tick, 1000);
    }

    private void stopRecord() {
        // Removed first so a pending tick can't call stopRecord a second time.
        handler.removeCallbacks(tick);
        recording = false;
        try {
            recorder.stop();
        } catch (Exception ignored) {
        }
        release();
        tvRecord.setText(R.string.circle_record_start);
        // Too short: the file is deleted and the button reset, leaving the dialog open for another
        // try.
        if (second < minTime) {
            ToastshowUtils.showToastSafe(getString(R.string.circle_record_short));
            new File(path).delete();
            return;
        }
        if (onCompleListener != null) {
            onCompleListener.onComple(second, path);
        }
        dismissAllowingStateLoss();
    }

    private void release() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }
}
