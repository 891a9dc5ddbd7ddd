/*
 * Records microphone audio to an MPEG-4/AAC .m4a file in the app cache from one toggle button,
 * treating a non-null recorder as the recording flag. A main-looper tick counts seconds and calls
 * finishRecord at MAX_SECONDS; finishRecord, cancel and onDestroyView all go through
 * releaseRecorder, which stops the tick, stops and releases the recorder and nulls it. Only
 * recordings of at least one counted second reach OnCompleListener, after which the dialog
 * dismisses itself.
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
 * 录音弹窗：点一下开始，再点一下完成（最长 60 秒自动完成），完成后回调时长（秒）和文件路径
 */
public class RecordAudioDialogFragment extends DialogFragment {
    private static final int MAX_SECONDS = 60;

    private OnCancelListener onCancelListener;
    private OnCompleListener onCompleListener;
    private MediaRecorder recorder;
    private File audioFile;
    /**
     * Whole ticks only, so a recording stopped 0.8 s after start has 0 and is rejected.
     */
    private int seconds;
    private TextView tvTime, tvRecord;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            tvTime.setText(seconds + "s");
            if (seconds >= MAX_SECONDS) {
                finishRecord();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static RecordAudioDialogFragment newInstance() {
        return new RecordAudioDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_audio_dialog, container, false);
        tvTime = view.findViewById(R.id.tv_record_time);
        tvRecord = view.findViewById(R.id.tv_record_btn);
        tvRecord.setOnClickListener(v -> {
            if (recorder == null) {
                startRecord();
            } else {
                finishRecord();
            }
        });
        // audioFile survives a rejected short recording, so cancel then deletes that file; before
        // any start it is null and nothing is deleted. This handler doesn't dismiss the dialog.
        view.findViewById(R.id.tv_record_cancel).setOnClickListener(v -> {
            releaseRecorder();
            if (audioFile != null) audioFile.delete();
            if (onCancelListener != null) onCancelListener.onCancel();
        });
        return view;
    }

    private void startRecord() {
        audioFile = new File(requireContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a");
        // Created before the try so the catch can hand it to releaseRecorder; stop() then throws
        // on the unstarted recorder, is caught, and release plus nulling return the dialog to
        // idle.
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            ToastshowUtils.showToastSafe("录音失败，请检查录音权限");
            return;
        }
        // Counter and labels change only once start has succeeded.
        seconds = 0;
        tvTime.setText("0s");
        tvRecord.setText("完成");
        handler.postDelayed(tick, 1000);
    }

    /**
     * 不足 1 秒的录音作废
     */
    private void finishRecord() {
        // Stopping the recorder before the callback means the file is finished when its path is
        // passed on.
        releaseRecorder();
        tvRecord.setText("开始录音");
        if (seconds < 1) {
            ToastshowUtils.showToastSafe("录音时间太短");
            return;
        }
        if (onCompleListener != null) onCompleListener.onComple(seconds, audioFile.getAbsolutePath());
        dismissAllowingStateLoss();
    }

    private void releaseRecorder() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            try {
                // stop() throws if too little audio was captured; the catch lets release still
                // run.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDestroyView() {
        releaseRecorder();
        super.onDestroyView();
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnCompleListener(OnCompleListener onCompleListener) {
        this.onCompleListener = onCompleListener;
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnCompleListener {
        /**
         * duration is the tick count in seconds.
         */
        void onComple(int duration, String path);
    }
}
