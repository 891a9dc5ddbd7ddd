/*
 * Builds styled text in a SpannableStringBuilder. The builder remembers where the most recently
 * appended segment starts, setProportion spans from there to the current end, and into() hands the
 * result to a TextView.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * 分段设置样式的文字：append 一段，随后的 setXxx 只作用于刚 append 的这一段
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text, Context context) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Starts at 0, so calling setProportion right after getBuilder scales the initial text.
         */
        private int start;

        private Builder(CharSequence text) {
            builder.append(text);
        }

        public Builder append(CharSequence text) {
            start = builder.length();
            builder.append(text);
            return this;
        }

        /**
         * 当前段文字按比例缩放
         */
        public Builder setProportion(float proportion) {
            // Example: getBuilder("¥").append("99").setProportion(1.5f) spans indices 1 to 3,
            // enlarging only "99".
            builder.setSpan(new RelativeSizeSpan(proportion), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView textView) {
            textView.setText(builder);
        }
    }
}
