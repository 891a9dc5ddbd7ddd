/*
 * Builds a 60dp round pink TextView, adds it to parent near the top right and makes it draggable
 * inside parent. One touch listener handles both dragging and clicking: it consumes every event
 * and moves the view once the finger passes the touch slop. On release it calls performClick,
 * which runs the given listener, only if no drag happened. The caller gets the view back to set
 * its text.
 */
package com.torteren.secondmoveliveproject.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 可拖动的悬浮圆形文字按钮，加在 parent 的右上方；拖动时不算点击
 */
public class FloatDragView {

    @SuppressLint("ClickableViewAccessibility")
    public static TextView addFloatDragView(Activity activity, ViewGroup parent, View.OnClickListener listener) {
        TextView view = new TextView(activity);
        int size = SizeUtils.dp2px(60f);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor("#FF6A8A"));
        view.setBackground(bg);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(11);
        view.setOnClickListener(listener);

        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(size, size);
        parent.addView(view, lp);
        // Placed by screen width: on a 1080px screen at 3x density, 1080 - 180 - 30 = 870.
        view.setX(activity.getResources().getDisplayMetrics().widthPixels - size - SizeUtils.dp2px(10f));
        view.setY(SizeUtils.dp2px(120f));

        int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY, startX, startY;
            private boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the view itself moves, which
                        // would shift view-relative ones.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = v.getX();
                        startY = v.getY();
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // Once dragged is set it stays true until the next down, so small
                        // movements after crossing the slop still move the view.
                        if (dragged || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            dragged = true;
                            // 限制在 parent 范围内
                            v.setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - v.getWidth())));
                            v.setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - v.getHeight())));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!dragged) {
                            v.performClick();
                        }
                        break;
                    default:
                        break;
                }
                // Returning true for every event stops the click listener from firing on its own,
                // so clicks come only from performClick.
                return true;
            }
        });
        return view;
    }
}
