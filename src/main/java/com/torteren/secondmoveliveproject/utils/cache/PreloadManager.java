/*
 * Downloads videos in the background into a video-cache folder and hands back local paths for
 * finished files. addPreloadTask queues a url on one worker thread, and download writes to a .tmp
 * file that it then renames to the final name. getPlayUrl checks only the final name, so a
 * half-written file is never played. The set of pending urls is shared by callers and the worker,
 * and this object's lock guards it.
 */
package com.torteren.secondmoveliveproject.utils.cache;

import android.content.Context;
import android.text.TextUtils;

import com.torteren.secondmoveliveproject.utils.Md5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 短视频预加载：列表滑到某条时把视频下载到缓存目录，播放时优先用已下载好的本地文件
 */
public class PreloadManager {
    private static PreloadManager instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * One thread, so downloads run one at a time in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** 已排队或正在下载的地址，同一地址只下载一次 */
    private final Set<String> tasks = new HashSet<>();

    private PreloadManager(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context);
        }
        return instance;
    }

    /**
     * position 只用于排查，下载按加入的先后进行
     */
    public synchronized void addPreloadTask(String url, int position) {
        // A url is skipped when it is empty, already pending in tasks, or already renamed into
        // place, so it is never fetched twice at once.
        if (TextUtils.isEmpty(url) || tasks.contains(url) || cacheFile(url).exists()) {
            return;
        }
        tasks.add(url);
        executor.execute(() -> download(url));
    }

    /**
     * 下载完成的返回本地路径，否则返回原地址在线播放
     */
    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = cacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private File cacheFile(String url) {
        return new File(cacheDir, Md5Util.toMD5(url));
    }

    private void download(String url) {
        File target = cacheFile(url);
        // The temp name is the final name plus .tmp, so the final file appears only through the
        // rename.
        File temp = new File(cacheDir, target.getName() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Nothing is written when the status is not successful, there is no body or the folder
            // cannot be made; the url still leaves tasks in finally, so a later call may queue it
            // again.
            if (response.isSuccessful() && response.body() != null && (cacheDir.exists() || cacheDir.mkdirs())) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                temp.renameTo(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
            temp.delete();
        } finally {
            synchronized (this) {
                tasks.remove(url);
            }
        }
    }
}
