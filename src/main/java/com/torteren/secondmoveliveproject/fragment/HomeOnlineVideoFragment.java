/*
 * Shows a paged two-column grid of online users for one channel type and lets the user play each
 * user's voice clip or place a voice or video call to them. Pages come from HomeListVM: refresh
 * and loadMore set pageNum, getHotDTData asks for that page, and the observer in initVM replaces
 * or appends rows, toggles load-more and calls check() to pick the list or the empty view. Voice
 * clips share one MediaPlayer, and mp3UrL, lastPos, playImg, isPlay and isComplete record which
 * item it belongs to and what state it is in. A call goes through three requests in a fixed order:
 * status check, then balance check, then busy check, then CallHelper, and each step starts only
 * from the previous step's success callback.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.by.im.utils.CallHelper;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.HomeOnlineUserAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.presenter.HomeListVM;
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeOnlineVideoFragment extends BaseFragment {

    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * 1-based page index. At 1 the observer replaces the rows and check() may show the empty view;
     * above 1 it appends.
     */
    private int pageNum = 1;
    private int PAGE_SIZE = 10;
    private String type = "6"; //默认频道，视频是6
    private HomeListVM vm;
    /**
     * Handed to the adapter in initView; onResume reads it to decide whether to fetch again.
     */
    private ArrayList<NearbyPeopleBean.DataBean> dataBeanList = new ArrayList<>();
    private HomeOnlineUserAdapter onlineUserAdapter;


    /**
     * Not bound by the view binding, yet the observer and check() call it, so it must be set
     * before the first page result arrives.
     */
    public SmartRefreshLayout mRefreshLayout;
    /**
     * One player for all items; startPlay releases the previous one before building another, and
     * onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The icon of the item that owns the player; startPlay loads the animated drawable into it and
     * stopAudio the idle one.
     */
    private ImageView playImg;
    /**
     * True from onPrepared until stop, pause or error; on a second tap of the same item it decides
     * between stopping and starting.
     */
    private boolean isPlay;
    /**
     * Empty until the first voice tap, so that tap takes the first branch of clickVoiceSign.
     */
    private String mp3UrL = "";
    /**
     * Adapter position of the item whose clip is in mp3UrL; -1 before any tap.
     */
    private int lastPos = -1;
    /**
     * While false, startPlay creates no new player. It turns false after prepareAsync and true
     * again in stopAudio, onPause, a switch to another item, a playback error or an IOException.
     */
    private boolean isComplete = true;
    /**
     * Set on each call click and again when the balance check passes. The busy check request
     * keeps its own copy, so a later click does not change the type of an earlier call.
     */
    private CallMediaType callType = CallMediaType.Video;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_online_video;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            // Read before initVM and the first fetch, so the first request already uses the passed
            // channel.
            type = getArguments().getString("type", "6");
        }
        initVM();
        getHotDTData();
    }

    @Override
    protected void initView() {
        recy_hotView.setNestedScrollingEnabled(true);
        recy_hotView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        onlineUserAdapter = new HomeOnlineUserAdapter(requireActivity(), dataBeanList);
        // Only "6" puts the adapter in video mode; every other type passes false.
        if (TextUtils.equals(type, "6")) {
            onlineUserAdapter.setVideo(true);
        } else {
            onlineUserAdapter.setVideo(false);
        }
        recy_hotView.setAdapter(onlineUserAdapter);
        onlineUserAdapter.setIClickListener(new HomeOnlineUserAdapter.IClickListener() {
            @Override
            public void clickVideo(int position, NearbyPeopleBean.DataBean item) {
                callType = CallMediaType.Video;
                //视频通话
                getUserChatStatus(true, item);
            }

            @Override
            public void clickVoice(int position, NearbyPeopleBean.DataBean item) {
                callType = CallMediaType.Audio;
                //语音通话
                getUserChatStatus(false, item);
            }

            @Override
            public void clickVoiceSign(int position, NearbyPeopleBean.DataBean item, ImageView img) {
                // Three cases. First tap on item 3: store its URL, lastPos 3, play. Tap item 3
                // again while playing: stopAudio. Tap item 5: switch to its URL and icon, stop or
                // reset item 3, then play.
                if (TextUtils.isEmpty(mp3UrL)) {
                    Log.e("语音播放", "mp3UrL===>" + 1);
                    mp3UrL = item.getVoiceSignature();
                    lastPos = position;
                    playImg = img;
                    startPlay();
                } else {
                    Log.e("语音播放", "mp3UrL===>" + 2);
                    if (position != lastPos) {
                        //切换播放
                        Log.e("语音播放", "mp3UrL===>" + 5);
                        mp3UrL = item.getVoiceSignature();
                        lastPos = position;
                        // While playing, stopAudio resets the old icon. While still preparing,
                        // isPlay is false and isComplete false, so the old icon is reset here and
                        // isComplete set so startPlay builds a new player.
                        if (isPlay) {
                            stopAudio();
                        } else if (!isComplete) {
                            Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playImg);
                            isComplete = true;
                        }
                        playImg = img;
                        startPlay();
                    } else {
                        // After stopAudio, completion or an error, isComplete is true, so
                        // startPlay here creates a fresh player for the same URL.
                        if (!isPlay) {
                            startPlay();
                            Log.e("语音播放", "mp3UrL===>" + 4);
                        } else {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>" + 3);
                        }

                    }
                }

            }


        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
            }

            @Override
            public void loginClick() {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the current page again whenever the list is still empty, such as after an empty
        // or failed first load.
        if (dataBeanList.isEmpty()) {
            getHotDTData();
        }
    }

    public void refresh() {
        // Back to page 1 so the observer replaces the rows instead of appending.
        pageNum = 1;
        getHotDTData();
    }

    public void loadMore() {
        // Advanced before the request and rolled back if it fails.
        pageNum++;
        getHotDTData();
    }

    private void initVM() {

        vm = new HomeListVM();
        // Bound to the fragment's lifecycle. Every result ends both the refresh and load-more
        // indicators, whatever its code. On failure pageNum steps back: a failed page 3 leaves
        // pageNum at 2.
        vm.getRecommendNewListResult().observe(this, bean -> {
            hideLoading();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (bean.code == 0) {
                if (pageNum == 1) {
                    onlineUserAdapter.getList().clear();
                    onlineUserAdapter.getList().addAll(bean.data);
                } else {
                    onlineUserAdapter.getList().addAll(bean.data);
                }
                onlineUserAdapter.notifyDataSetChanged();
                check();
                // An empty page turns load-more off; the next non-empty result turns it on again.
                // Example: page 4 returns no rows, so loadMore is not offered until a refresh
                // brings data.
                if (bean.data.isEmpty()) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }
            } else {
                // The success branch calls check() too. The empty view appears only when the
                // list is empty and pageNum is 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                check();
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
    }


    /**
     * 分页获取列表数据
     */
    private void getHotDTData() {
        // Sends the current pageNum and type; the result comes back through the observer set up in
        // initVM.
        vm.getNewList(pageNum, type);
    }

    private void check() {
        if (onlineUserAdapter != null) {
            // The empty view needs both an empty list and page 1; an empty later page keeps the
            // grid visible. A null adapter, before initView, always shows the grid.
            if (onlineUserAdapter.getList().size() == 0 && pageNum == 1) {
                this.mRefreshLayout.setVisibility(View.GONE);
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                }
            } else {
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.GONE);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("woolin----> " + isVisibleToUser + "   " + type);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("woolin---->onHiddenChanged " + hidden + "   " + type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void startPlay() {
        // The animated icon loads before the URL checks, so it appears even when an empty URL or
        // one containing "caf" makes the method return early.
        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(playImg);
        if (mp3UrL.isEmpty()) return;
        if (mp3UrL.equals("") || mp3UrL.contains("caf")) return;
        try {
            // A player is built only while isComplete is true. prepareAsync returns at once, and
            // playback starts later in onPrepared.
            if (isComplete) {
                Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                if (null != mediaPlayer) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mp3UrL);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                isComplete = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from setDataSource discards the player and restores the idle flags,
            // so the next tap can try again.
            if (null != mediaPlayer) {
                isPlay = false;
                isComplete = true;
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        // The listeners are set after prepareAsync. When isComplete was false they are set again
        // on the existing player.
        if (null != mediaPlayer) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion goes through stopAudio, so the icon and flags return to idle just
                    // as for a manual stop.
                    if (null != mediaPlayer) {
                        stopAudio();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    //发生错误时释放播放器
                    if (null != mediaPlayer) {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    isPlay = false;
                    isComplete = true;
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlay = true;
                    // Runs only after prepareAsync has finished; isPlay turns true here, not when
                    // startPlay returns.
                    mp.start();
                    mp.seekTo(0);
                }
            });
        }
    }

    private void stopAudio() {
        Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playImg);
        // Stops without releasing; the next startPlay sees isComplete true and releases this
        // player before creating a new one.
        mediaPlayer.stop();
        isPlay = false;
        isComplete = true;
    }

    public void pauseAudio() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            // Only isPlay is cleared; isComplete keeps its value.
            mediaPlayer.pause();
            isPlay = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面暂停时停止播放并重置状态
        if (null != mediaPlayer) {
            // The flags return to idle, but the icon in playImg is not changed.
            mediaPlayer.stop();
            isPlay = false;
            isComplete = true;
        }
    }

    /**
     * First step of a call: asks the server whether the target accepts the requested call type. A
     * failed request shows nothing.
     */
    private void getUserChatStatus(boolean isVideo, NearbyPeopleBean.DataBean item) {
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                .params("toUserId", "" + item.getTexcode())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.optInt("code") == 0) {
                                JSONObject data = object.optJSONObject("data");
                                //音频聊天状态，1为开启
                                String voiceStatus = data.optString("voiceStatus");
                                //视频聊天状态，1为开启
                                String videoStatus = data.optString("videoStatus");
                                // Each status is checked only for the requested type. Example:
                                // isVideo true, voiceStatus "1", videoStatus "0" ends in the
                                // "video not enabled" toast.
                                if ("1".equals(voiceStatus) && !isVideo) {
                                    checkHaveBalance(false, item);
                                } else if ("1".equals(videoStatus) && isVideo) {
                                    checkHaveBalance(true, item);
                                } else {
                                    ToastUtil.toastShortMessage(isVideo ? "对方未开通视频通话" : "对方未开通语音通话");
                                }
                            } else {
                                ToastUtil.toastShortMessage(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void checkHaveBalance(boolean isVideo, NearbyPeopleBean.DataBean item) {
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                .params("tengxuncode", "" + item.getTexcode())
                .params("type", isVideo ? "2" : "1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.optInt("code") == 0) {
                                JSONObject object1 = object.optJSONObject("data");
                                object1.optString("free");
                                String isEnoughVideo = object1.optString("isEnoughVideo"); //视频聊天余额，0 不足
                                String isEnoughVoice = object1.optString("isEnoughVoice");   //语音聊天余额，0 不足
                                // Only the exact string "0" counts as too little. A missing field
                                // reads as "", so the call goes ahead.
                                if ((isVideo && isEnoughVideo.equals("0")) || (!isVideo && isEnoughVoice.equals("0"))) {
                                    // The call is not placed. The user has to tap again after
                                    // topping up.
                                    DialogChargeDiamond diamond = new DialogChargeDiamond(requireActivity());
                                    diamond.setIPayListener(new DialogChargeDiamond.IPayListener() {
                                        @Override
                                        public void paySuccess() {
                                        }
                                    });
                                    diamond.getD().show();
                                } else {
                                    // Set again from isVideo, since another click may have changed
                                    // callType while this request was pending.
                                    callType = isVideo ? CallMediaType.Video : CallMediaType.Audio;
                                    getVideoOnlineData(item);
                                }
                            } else {
                                ToastUtil.toastShortMessage(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 视频的后台拨打
     */
    private void getVideoOnlineData(NearbyPeopleBean.DataBean item) {
        HttpParams params = new HttpParams();
        // getVideoOnlineData copies the type now, so a later click cannot change what this
        // response starts.
        final CallMediaType mediaType = callType;
        // Sends the code from userDataBean, not the selected item's.
        params.put("txCode", "" + userDataBean.getTengxuncode());
        // Hidden again in both callbacks.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====视频匹配onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====视频匹配onSuccess==", "==" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // getInt and getString throw JSONException on missing keys, which the
                            // catch below absorbs. A non-zero code does nothing visible.
                            if (object.getInt("code") == 0) {
                                String data1 = object.getString("data");
                                JSONObject object1 = new JSONObject(data1);
                                String jieguo = object1.getString("jieguo");
                                // Only "1" places the call. Any other value shows the busy toast.
                                if (jieguo.equals("1")) {
                                    //发起通话
                                    if (mediaType == CallMediaType.Video) {
                                        // The call target is the item's user id and texcode.
                                        CallHelper.INSTANCE.callsStartVideo(requireActivity(), "" + item.getUserid(), "" + item.getTexcode());
                                    } else {
                                        CallHelper.INSTANCE.callsStartAudio(requireActivity(), "" + item.getUserid(), "" + item.getTexcode());
                                    }
                                } else {
                                    ToastUtil.toastLongMessage("对方忙！");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


}
