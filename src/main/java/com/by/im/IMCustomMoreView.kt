/*
 * Builds the panel of extra chat actions and passes taps to an outside listener. The host sets
 * isSingle and isShowCircle, then calls init. init fills a CustomMoreAdapter and binds it to a
 * four-column grid. In single mode each entry depends on stored flags and the user's data;
 * otherwise a fixed set of five is shown. A tap reaches CustomMoreAdapter, which reports the
 * entry's tag, and init's listener passes that tag on to iClickListener.
 */
package com.by.im

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.by.im.adapter.CustomMoreAdapter
import com.torteren.secondmoveliveproject.bean.CustomMoreBean
import com.torteren.secondmoveliveproject.databinding.ImFragmentCustomMoreBinding
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.shulu.ntgf.R
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils

class IMCustomMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0):
    FrameLayout(context,attrs, defStyleAttr){
    var iClickListener: IClickListener? = null
    /**
     * Read only inside init, so it must be set before init is called; changing it afterwards
     * leaves the built entries as they are.
     */
    var isSingle:Boolean = false
    var isShowCircle:Boolean = false
    companion object{
        const val IS_SHOW_CIRCLE: String="is_show_circle"
        const val IS_SINGLE: String="is_single"
        const val cm_circle = 0
        const val cm_red_pack = 1
        const val cm_image = 2
        const val cm_custom_image = 3
        const val cm_adventure = 4
        const val cm_exchange = 5
        const val cm_camera = 6
        const val cm_mini_circle = 7
        const val cm_wish_list = 9
    }
    /**
     * Inflated and attached to this layout while the view is constructed, so rvMore exists before
     * init runs.
     */
    private var binding = ImFragmentCustomMoreBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var adapter: CustomMoreAdapter

    fun init(activity: Activity) {
        adapter = CustomMoreAdapter(activity)
        if(isSingle){
            // Each flag shows its entry only when it equals 1, and the default of 2 keeps the
            // entry hidden when nothing is stored for that key.
            val instantPhoto = SharedPreferencesUtils.getInt(context, "instant_photo", 2)
            val photoExchange = SharedPreferencesUtils.getInt(context, "photo_exchange", 2)
            val wishList=SharedPreferencesUtils.getInt(context,"wish_list",2)
            if(photoExchange==1){
                adapter.list.add(CustomMoreBean("拍照交换", R.drawable.ic_custom_6, cm_exchange))
            }
            if(instantPhoto==1){
                adapter.list.add(CustomMoreBean("现拍", R.drawable.ic_custom_7, cm_camera))
            }
            //心愿单，只对女性用户开放
            if (UserBeanHelper.getUserBean(activity).data.sex==2){
                if (wishList==1){
                    adapter.list.add(CustomMoreBean("心愿单", R.drawable.ic_custom_9, cm_wish_list))
                }
            }
            if(isShowCircle){
                adapter.list.add(CustomMoreBean("发送小圈", R.drawable.ic_custom_8, cm_mini_circle))
            }
        }else {
            // Five entries fill a row of four, so the last one wraps onto a second row.
            adapter.list.add(CustomMoreBean("圈子", R.drawable.ic_custom_3, cm_circle))
            adapter.list.add(CustomMoreBean("表情", R.drawable.ic_custom_2, cm_custom_image))
            adapter.list.add(CustomMoreBean("红包", R.drawable.ic_custom_4, cm_red_pack))
            adapter.list.add(CustomMoreBean("图片", R.drawable.ic_custom_1, cm_image))
            adapter.list.add(CustomMoreBean("大冒险", R.drawable.ic_custom_5, cm_adventure))

        }
        binding.rvMore.adapter = adapter
        binding.rvMore.layoutManager = GridLayoutManager(context, 4)
        adapter.iClickListener = object : CustomMoreAdapter.IClickListener {
            override fun onClickPosition(tag: Int) {
                // Tags 0 to 3 are sent as the same number and every other tag passes through
                // unchanged, so a wish list tap arrives at onOperate as 9.
                when (tag) {
                    cm_circle -> {
                        iClickListener?.onOperate(0)
                    }
                    cm_red_pack -> {
                        iClickListener?.onOperate(1)
                    }
                    cm_image -> {
                        iClickListener?.onOperate(2)

                    }
                    cm_custom_image -> {
                        iClickListener?.onOperate(3)

                    }
                    else->{
                        iClickListener?.onOperate(tag)
                    }
                }
            }
        }

    }

    interface IClickListener {
        fun onOperate(type:Int)
    }
}
