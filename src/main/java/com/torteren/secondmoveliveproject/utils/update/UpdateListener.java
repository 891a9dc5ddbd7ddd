/*
 * Optional download callbacks that UpdateApp fires alongside IUpdateListener; downFail receives
 * the ApiException.
 */
package com.torteren.secondmoveliveproject.utils.update;

/**
 * 安装包下载回调
 */
public interface UpdateListener {
    void start();

    void downFail(Throwable throwable);

    void progress(int progress);

    void downFinish();
}
