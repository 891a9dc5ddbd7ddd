// Stand-in for MarqueeView (com.sunfusheng.marqueeview.MarqueeView): a ViewFlipper that shows each notice in its own TextView, one after another.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {
    private List<T> notices = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** Keeps the given list as its notices (the caller may add to it later) and starts showing them. */
    public void startWithList(List<T> notices) {
        this.notices = notices != null ? notices : new ArrayList<>();
        stopFlipping();
        removeAllViews();
        for (T notice : this.notices) {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(notice instanceof CharSequence ? (CharSequence) notice : String.valueOf(notice));
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (this.notices.size() > 1) {
            startFlipping();
        }
    }

    public List<T> getNotices() {
        return notices;
    }
}
