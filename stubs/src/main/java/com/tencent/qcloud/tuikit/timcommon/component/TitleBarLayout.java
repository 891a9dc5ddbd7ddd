// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.timcommon.component): the chat title bar,
// built in code: back, title with the online state and page type, the intimacy entry (llQm) and a right group.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

/**
 * Views are built in code here with platform icons, unlike the kit's title bar, which inflates its
 * own layout and images. The back arrow finishes the host only when the context is an Activity,
 * and otherwise does nothing.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    public TextView tv_state;
    public TextView tv_state_mj;
    public TextView pageTitleType;
    public LinearLayout llQm;
    public ImageView ivQm;
    public TextView tvQm;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;
    private final LinearLayout rightGroup;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = ScreenUtil.dip2px(8);
        setPadding(pad, pad, pad, pad);

        ImageView back = icon(context, android.R.drawable.ic_media_previous);
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        addView(back);
        leftTitle = new TextView(context);
        addView(leftTitle);

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        middle.setGravity(Gravity.CENTER);
        middleTitle = new TextView(context);
        middleTitle.setTextSize(17);
        middleTitle.setTextColor(Color.BLACK);
        middle.addView(middleTitle);
        LinearLayout state = new LinearLayout(context);
        state.setGravity(Gravity.CENTER);
        tv_state = new TextView(context);
        tv_state.setVisibility(GONE);
        state.addView(tv_state);
        tv_state_mj = new TextView(context);
        tv_state_mj.setText("在线");
        tv_state_mj.setTextColor(Color.parseColor("#3FE33F"));
        tv_state_mj.setVisibility(GONE);
        state.addView(tv_state_mj);
        pageTitleType = new TextView(context);
        state.addView(pageTitleType);
        middle.addView(state);
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        llQm = new LinearLayout(context);
        llQm.setGravity(Gravity.CENTER_VERTICAL);
        llQm.setVisibility(GONE);
        ivQm = icon(context, android.R.drawable.btn_star);
        llQm.addView(ivQm);
        tvQm = new TextView(context);
        llQm.addView(tvQm);
        addView(llQm);

        rightTitle = new TextView(context);
        addView(rightTitle);
        rightGroup = new LinearLayout(context);
        rightGroup.addView(icon(context, android.R.drawable.ic_menu_more));
        addView(rightGroup);
    }

    private static ImageView icon(Context context, int res) {
        ImageView iv = new ImageView(context);
        iv.setImageResource(res);
        int size = ScreenUtil.dip2px(32);
        iv.setLayoutParams(new LayoutParams(size, size));
        return iv;
    }

    @Override
    public void setTitle(String title, Position position) {
        switch (position) {
            case LEFT:
                leftTitle.setText(title);
                break;
            case RIGHT:
                rightTitle.setText(title);
                break;
            default:
                middleTitle.setText(title);
        }
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }
}
