// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): callback with result code and value.
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
