/*
 * Shows a full-screen, swipeable ViewPager2 of images whose settings all arrive as Intent extras
 * under the KEY_ constants that GPreviewBuilder writes. An inline adapter makes one ImageView per
 * page and loads its URL with Glide, and a page-change callback keeps the "n/total" text in step
 * with the pager.
 */
package com.torteren.secondmoveliveproject.lookimage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览：左右滑动翻页，顶部显示 "当前/总数"（IndicatorType.Number 时）
 */
public class GPreviewActivity extends AppCompatActivity {
    /**
     * Package-private so GPreviewBuilder writes the same keys this activity reads.
     */
    static final String KEY_IMAGES = "imagePaths";
    static final String KEY_INDEX = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_SINGLE_SHOW_TYPE = "isSingleShowType";
    static final String KEY_TYPE = "type";

    /**
     * Stays empty when the extra is absent or not a List, giving zero pages.
     */
    private List<ImageViewInfo> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        Object data = getIntent().getSerializableExtra(KEY_IMAGES);
        if (data instanceof List) {
            images = (List<ImageViewInfo>) data;
        }
        boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        boolean singleShowType = getIntent().getBooleanExtra(KEY_SINGLE_SHOW_TYPE, false);
        Object type = getIntent().getSerializableExtra(KEY_TYPE);

        TextView tvIndicator = findViewById(R.id.tv_indicator);
        // 只有数字指示器；一张图时由 singleShowType 决定显不显示
        boolean showIndicator = type == GPreviewBuilder.IndicatorType.Number
                && (images.size() > 1 || singleShowType);
        // For instance 3 images with Number shows it, 1 image needs singleShowType, and Dot or no
        // type hides it; == is valid because a deserialized enum resolves to its existing
        // constant.
        tvIndicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);

        ViewPager2 vpPreview = findViewById(R.id.vp_preview);
        vpPreview.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewPager2 requires pages that fill it, hence MATCH_PARENT both ways.
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.itemView;
                Glide.with(imageView).load(images.get(position).getUrl()).into(imageView);
                // Set on every bind, so when singleFling is false a tap does nothing.
                imageView.setOnClickListener(singleFling ? v -> finish() : null);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        vpPreview.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based: the first of 5 shows "1/5".
                tvIndicator.setText((position + 1) + "/" + images.size());
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        // A valid non-zero index jumps without animation, and the resulting onPageSelected writes
        // the text. Index 0, negative or past the end keeps the first page, so the text is set
        // here: 7 with 5 images shows "1/5", and no images leaves it blank.
        if (index > 0 && index < images.size()) {
            vpPreview.setCurrentItem(index, false);
        } else {
            tvIndicator.setText(images.isEmpty() ? "" : "1/" + images.size());
        }
    }
}
