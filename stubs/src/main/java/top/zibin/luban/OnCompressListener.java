// Stand-in for Luban 1.x (top.zibin.luban.OnCompressListener): the compression callbacks, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
