/*
 * Shows the dress-up mall: the user's avatar is loaded into the head image, three shop and
 * inventory pages sit behind tabs set up by AccountDetailactivity.showTabs, and a frame picked in
 * either frame fragment is drawn over the avatar through sendHeadFramValue.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.widget.ImageView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyMountShopFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyPictureFrameFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.PictureFrameFragment;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.HelperGlide;

/**
 * 装扮商城：头像框商城、我的头像框、我的座驾；选中的头像框戴在头像上预览
 */
public class DressUpMallActivity extends BaseActivity implements PictureFrameFragment.HeadFramListener, MyPictureFrameFragment.HeadFramListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dress_up_mall;
    }

    @Override
    protected void initView() {
        initTitle("装扮商城", "", true);
        // Concatenating with the empty string turns the picture value into a String for the
        // loader.
        HelperGlide.loadHead(this, "" + userDataBean.getPic(), findViewById(R.id.head_image_mine));
        AccountDetailactivity.showTabs(this, new String[]{"头像框", "我的头像框", "我的座驾"},
                new PictureFrameFragment(), new MyPictureFrameFragment(), new MyMountShopFragment());
    }

    @Override
    protected void initData() {
    }

    /**
     * One method satisfies both HeadFramListener interfaces because they share this signature;
     * each call loads the new frame into the same iv_headFram view, replacing the previous one.
     */
    @Override
    public void sendHeadFramValue(String headImgUrl) {
        HelperGlide.loadNoErrorImage(this, headImgUrl, (ImageView) findViewById(R.id.iv_headFram));
    }
}
