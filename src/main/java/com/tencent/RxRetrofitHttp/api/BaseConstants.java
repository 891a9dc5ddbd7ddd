package com.tencent.RxRetrofitHttp.api;

import android.os.Environment;

import java.io.File;

/**
 * 本地文件位置
 */
public class BaseConstants {
    /** 礼物动画文件的下载目录（以 / 结尾） */
    public static final String Save_gift_path =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "gifts" + File.separator;
}
