/*
 * Shows a paged list of nearby people loaded from a server, with pull-to-refresh and load-more,
 * and plays a voice clip for one list item at a time. getNearbyData fills dataBeanListFans, the
 * list the adapter reads, and check then swaps between the list and the empty view. The adapter's
 * playMusic callback drives startPlay and stopAudio, which share mediaPlayer, mp3UrL, lastPos,
 * isPlay and isComplete. Playback is stopped whenever the fragment pauses or becomes invisible.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.NearPeronRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近的人 fragment
 */
public class NearbyFragment extends BaseFragment {

    @BindView(R.id.recy_fujinView)
    RecyclerView recy_fujinView;
    @BindView(R.id.smartrefreshlayout_nearby)
    SmartRefreshLayout smartrefreshlayout_nearby;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private NearPeronRecyclerAdapter nearPeronRecyclerAdapter;
    /**
     * Owned by the fragment but handed to the adapter, so it is changed in place (clear/addAll)
     * rather than replaced.
     */
    private List<NearbyPeopleBean.DataBean> dataBeanListFans = new ArrayList<>();
    /**
     * Page requested next, 1-based; rolled back on a failed load-more so the same page is asked
     * for again.
     */
    private int pageNum = 1;
    /**
     * URL of the clip last chosen; stays set after playback stops, so it is empty only before the
     * first tap.
     */
    private String mp3UrL = "";
    private MediaPlayer mediaPlayer;
    private ImageView playImg;
    /**
     * True from onPrepared until the player is stopped, released or fails.
     */
    private boolean isPlay;
    private RelativeLayout rlSexBg;
    /**
     * Adapter position of the clip in mp3UrL, used to tell a second tap on the same item from a
     * tap on another.
     */
    private int lastPos = -1;
    /**
     * While false a player already exists, and startPlay will not create another one.
     */
    private boolean isComplete = true;
    /**
     * Only the most recently fetched page; its size decides whether load-more asks for a further
     * page.
     */
    private List<NearbyPeopleBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void initView() {
        recy_fujinView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
            }

            @Override
            public void loginClick() {
            }
        });
        smartrefreshlayout_nearby.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes onSuccess replace the whole
                // list instead of appending.
                pageNum = 1;
                getNearbyData();
                smartrefreshlayout_nearby.finishRefresh(true);
            }
        });
        smartrefreshlayout_nearby.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A page with fewer than 20 items is taken as the last one, so no further request
                // is sent; e.g. a last page of 12 items ends load-more here.
                if (dataBeans.size() >= 20) {
                    pageNum++;
                    getNearbyData();
                    check();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // onSuccess calls notifyDataSetChanged on the adapter, so initSetData must have created it
        // before the response is handled.
        getNearbyData();
        initSetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initSetData() {
        // Falls back to 0 when no user id is stored.
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        nearPeronRecyclerAdapter = new NearPeronRecyclerAdapter(dataBeanListFans, getActivity(), userId);

        recy_fujinView.setAdapter(nearPeronRecyclerAdapter);
        nearPeronRecyclerAdapter.setOnItemListener(new NearPeronRecyclerAdapter.OnItemListener() {
            @Override
            public void playMusic(int pos, ImageView playImg, String mp3UrL) {
                if (TextUtils.isEmpty(NearbyFragment.this.mp3UrL)) {
                    Log.e("语音播放", "mp3UrL===>" + 1);
                    NearbyFragment.this.mp3UrL = mp3UrL;
                    lastPos = pos;
                    NearbyFragment.this.playImg = playImg;
                    startPlay();
                } else {
                    Log.e("语音播放", "mp3UrL===>" + 2);
                    if (pos == lastPos) {
                        if (!isPlay) {
                            startPlay();
                            Log.e("语音播放", "mp3UrL===>" + 4);
                        } else {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>" + 3);
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>" + 5);
                        NearbyFragment.this.mp3UrL = mp3UrL;
                        lastPos = pos;
                        if (isPlay) {
                            stopAudio();
                        }
                        NearbyFragment.this.playImg = playImg;
                        startPlay();

                    }
                }
            }

            @Override
            public void heartbeat(String userId) {

            }

            @Override
            public void refreshData() {

            }
        });
    }

    private void startPlay() {
        // No clip chosen yet, so there is nothing to play.
        if (mp3UrL.isEmpty()) {
            return;
        }
        // URLs containing "caf" are not played at all.
        if (!mp3UrL.equals("") && !mp3UrL.contains("caf")) {
            try {
                // Only creates a player when none is active; playback begins later in onPrepared,
                // not here.
                if (isComplete) {
                    Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(mp3UrL);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Prepares in the background; the listeners set below are attached right after
                    // this call.
                    mediaPlayer.prepareAsync();
                    isComplete = false;
                }

            } catch (IOException e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            // Null when setDataSource failed above.
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        if (mediaPlayer != null) {
                            // Releasing on completion sets isComplete back to true, so the next
                            // tap builds a fresh player.
                            stopAudio();
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        isPlay = false;
                        isComplete = true;
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        // Returning true marks the error as handled, so the completion listener is
                        // not called as well.
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // isPlay only turns true once preparation finishes, so a tap during
                        // preparation on the same item counts as not playing.
                        isPlay = true;
                        mp.start();
                        mp.seekTo(0);
                    }
                });
            }

        }
    }

    private void stopAudio() {
        // Does nothing when no player exists, so it can be called from lifecycle hooks at any
        // time.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            isPlay = false;
            isComplete = true;
        }

    }

    /**
     * Pauses without releasing; isComplete stays false, so startPlay will not create a new player
     * afterwards.
     */
    private void pauseAudio() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = false;
        }

    }

    private void getNearbyData() {
        HttpParams params = new HttpParams();
        // The page number is sent as a string form parameter.
        params.put("pageno", pageNum + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list).params(params)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====附近的人onError==", "==" + e.getMessage());
                // A failed first page only ends the refresh animation; a failed later page also
                // rolls pageNum back by one.
                if (pageNum == 1) {
                    if (smartrefreshlayout_nearby != null) {
                        smartrefreshlayout_nearby.finishRefresh(true);
                    }
                } else {
                    pageNum--;
                    if (smartrefreshlayout_nearby != null) {
                        smartrefreshlayout_nearby.finishLoadMore();
                    }
                }

                if (stateLayout != null) {
                    // Network errors on any page replace the content with the no-network view.
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String responseBean) {
                hideLoading();
                JSONObject obj = null;
                try {
                    obj = new JSONObject(responseBean);
                    int code = obj.getInt("code");
                    // A code of 0 marks success; any other code shows the server's msg as a toast.
                    if (code == 0) {
                        NearbyPeopleBean nearbyPeopleBean = new Gson().fromJson(responseBean, NearbyPeopleBean.class);
                        // Kept even when empty, so the next load-more sees a size below 20 and
                        // sends no request.
                        dataBeans = nearbyPeopleBean.getData();
                        if (pageNum == 1) {
                            // Page 1 replaces everything, so old rows do not stay after a refresh.
                            dataBeanListFans.clear();
                            dataBeanListFans.addAll(dataBeans);
                            if (smartrefreshlayout_nearby != null) {
                                smartrefreshlayout_nearby.finishRefresh(true);
                            }

                        } else {
                            // An empty later page tells the refresh layout there is no more data.
                            if (dataBeans.size() == 0) {
                                if (smartrefreshlayout_nearby != null) {
                                    smartrefreshlayout_nearby.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataBeanListFans.addAll(dataBeans);
                            if (smartrefreshlayout_nearby != null) {
                                smartrefreshlayout_nearby.finishLoadMore();
                            }
                        }
                        nearPeronRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        if (pageNum == 1) {
                            if (smartrefreshlayout_nearby != null) {
                                smartrefreshlayout_nearby.finishRefresh(true);
                            }

                        } else {
                            if (smartrefreshlayout_nearby != null) {
                                smartrefreshlayout_nearby.finishLoadMore();
                            }
                        }
                        ToastshowUtils.showToastSafe(obj.getString("msg"));
                    }
                    // Runs after every parsed response, success or not, so the empty view follows
                    // the current list.
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON is treated like a network failure, but the refresh is
                    // finished as failed.
                    if (pageNum == 1) {
                        if (smartrefreshlayout_nearby != null) {
                            smartrefreshlayout_nearby.finishRefresh(false);
                        }
                    } else {
                        pageNum--;
                        if (smartrefreshlayout_nearby != null) {
                            smartrefreshlayout_nearby.finishLoadMore();
                        }
                    }
                    if (stateLayout != null) {
                        stateLayout.showNoNetworkView();
                    }
                }
            }
        });
    }

    private void check() {
        // Whether the list or the empty view shows depends on all items loaded in dataBeanListFans.
        if (dataBeanListFans.isEmpty()) {
            // Hiding the refresh layout also hides the list inside it.
            smartrefreshlayout_nearby.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
            return;
        }
        if (stateLayout != null) {
            stateLayout.setVisibility(View.GONE);
        }
        if (smartrefreshlayout_nearby != null) {
            smartrefreshlayout_nearby.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops audio when the fragment is hidden, e.g. when the user swipes away from it.
        if (!isVisibleToUser) {// 不可见的时候
            Log.i("hidden", "----isVisibleToUser:------" + isVisibleToUser);
            stopAudio();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releases the player when the fragment pauses, so a clip does not keep playing in the
        // background.
        stopAudio();
    }

}
