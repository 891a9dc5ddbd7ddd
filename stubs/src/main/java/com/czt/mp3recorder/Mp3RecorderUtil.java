// Stand-in for Mp3Recorder (com.czt.mp3recorder.Mp3RecorderUtil): the recorder's one-time set-up. The app's own record dialog records, so there is nothing to set up.
package com.czt.mp3recorder;

import android.content.Context;

public class Mp3RecorderUtil {
    public static void init(Context context, boolean showLog) {
    }
}
