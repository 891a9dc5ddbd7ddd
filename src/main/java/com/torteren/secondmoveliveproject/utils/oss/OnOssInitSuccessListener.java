/*
 * Both callbacks are empty by default; OssUtils.init calls only initSucess.
 */
package com.torteren.secondmoveliveproject.utils.oss;

/**
 * 对象存储初始化结果，按需重写
 */
public class OnOssInitSuccessListener {

    public void initSucess() {
    }

    public void initFail() {
    }
}
