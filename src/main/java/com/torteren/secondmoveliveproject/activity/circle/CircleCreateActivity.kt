/*
 * Drives a three-step wizard for creating a circle, with each step held by its own fragment inside
 * a ViewPager2 that cannot be swiped. The Next button asks the current step's fragment to validate
 * its input before moving forward. The back button and the back key step back one page, or close
 * the screen on the first page. On the last step, creation runs as a chain of callbacks: the first
 * fragment uploads the group image, then the third fragment uploads the cover images and video,
 * then a parameter map built from all three fragments is sent through CircleVM. The result
 * observed in initVM either closes the screen or shows the server message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.luck.picture.lib.utils.DoubleUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCreateCircleBinding
import com.torteren.secondmoveliveproject.fragment.circle.CreateOneFragment
import com.torteren.secondmoveliveproject.fragment.circle.CreateThreeFragment
import com.torteren.secondmoveliveproject.fragment.circle.CreateTwoFragment
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleCreateActivity : BaseActivityNew() {

    companion object {
        const val CIRCLE_TITLE = "circle_title"
        const val COVER_URL = "cover_url"
    }

    /**
     * Assigned in onCreate before any other method reads it.
     */
    private lateinit var binding: ActivityCreateCircleBinding

    private lateinit var vm: CircleVM

    var oneFragment: CreateOneFragment? = null

    var twoFragment: CreateTwoFragment? = null

    var threeFragment: CreateThreeFragment? = null

    //viewPage的数据
    val mFrags: ArrayList<Fragment> = ArrayList()

    private var imgPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCircleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)

        // The view model and its observers must exist before any click can reach createCircle.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        // On success the screen finishes, so the loading dialog is not hidden here; on failure it
        // is hidden and the server message is shown.
        vm.createCircleResult.observe(this) {
            if (it.code == 0) {
                println("创建成功: ${it.data}")
                finish()
            } else {
                hideLoading()
                ToastshowUtils.showToastSafe(it.msg)
            }

        }
        vm.updateCircleResult.observe(this) {
            if (it.code == 0) {
                finish()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        // Same navigation as onKeyDown: the first page closes the screen, and any other page goes
        // back one page and refreshes the step icons.
        binding.ivBack.setOnClickListener {
            if (binding.vpPage.getCurrentItem() == 0) {
                finish()
            } else {
                binding.vpPage.setCurrentItem(binding.vpPage.getCurrentItem() - 1)
                setTabStatus()
            }

        }
        // Each page advances only if its fragment's checkData passes. A failed check or a missing
        // fragment returns early, which skips setTabStatus.
        binding.tvNext.setOnClickListener {
            if (binding.vpPage.currentItem == 0) {
                if (null != oneFragment) {
                    if (oneFragment!!.checkData()) {
                        // The unary plus sets the page index to 1, so page 0 always moves to page
                        // 1.
                        binding.vpPage.currentItem = +1
                    } else {
                        return@setOnClickListener
                    }
                } else {
                    return@setOnClickListener
                }

            } else if (binding.vpPage.currentItem == 1) {
                if (null != twoFragment) {
                    if (twoFragment!!.checkData()) {
                        binding.vpPage.currentItem = 2
                    } else {
                        return@setOnClickListener
                    }
                } else {
                    return@setOnClickListener
                }
            } else {
                if (null != threeFragment) {
                    if (threeFragment!!.checkData()) {
                        // Rapid repeated taps are ignored so the upload chain is not started
                        // twice.
                        if (!DoubleUtils.isFastDoubleClick()) {
                            createCircle()
                        }
                    } else {
                        return@setOnClickListener
                    }

                } else {
                    return@setOnClickListener
                }
            }
            // On the last page the index does not change, so the icons stay as they are.
            setTabStatus()
        }
    }


    private fun initView() {
        // Looks for an instance of each page fragment already held by the fragment manager and
        // creates a new one only if none is found.
        oneFragment = supportFragmentManager.fragments.filterIsInstance<CreateOneFragment>().firstOrNull() ?: CreateOneFragment()
        twoFragment = supportFragmentManager.fragments.filterIsInstance<CreateTwoFragment>().firstOrNull() ?: CreateTwoFragment()
        threeFragment = supportFragmentManager.fragments.filterIsInstance<CreateThreeFragment>().firstOrNull() ?: CreateThreeFragment()
        // The order of insertion fixes the page indices 0, 1 and 2 that the navigation and
        // setTabStatus rely on.
        mFrags.add(oneFragment!!)
        mFrags.add(twoFragment!!)
        mFrags.add(threeFragment!!)
        // Swiping is disabled so pages change only through the buttons, which run validation.
        binding.vpPage.isUserInputEnabled = false
        //设置适配器
        binding.vpPage.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        //保留全部页面，切换页面时不重新加载数据
        binding.vpPage.offscreenPageLimit = mFrags.size
    }

    /**
     * Returning true consumes the back key so the default back handling does not also run; other
     * keys fall through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 点击返回键,view 层回退
            if (binding.vpPage.getCurrentItem() == 0) {
                finish()
            } else {
                binding.vpPage.setCurrentItem(binding.vpPage.getCurrentItem() - 1)
                setTabStatus()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only the current page's icon gets its active drawable. For example, index 1 gives iv1
     * ic_cc_11, iv2 ic_cc_2 and iv3 ic_cc_31, and any index other than 0 or 1 takes the last
     * branch.
     */
    private fun setTabStatus() {
        if (binding.vpPage.currentItem == 0) {
            binding.iv1.setImageResource(R.drawable.ic_cc_1)
            binding.iv2.setImageResource(R.drawable.ic_cc_21)
            binding.iv3.setImageResource(R.drawable.ic_cc_31)
        } else if (binding.vpPage.currentItem == 1) {
            binding.iv1.setImageResource(R.drawable.ic_cc_11)
            binding.iv2.setImageResource(R.drawable.ic_cc_2)
            binding.iv3.setImageResource(R.drawable.ic_cc_31)
        } else {
            binding.iv1.setImageResource(R.drawable.ic_cc_11)
            binding.iv2.setImageResource(R.drawable.ic_cc_21)
            binding.iv3.setImageResource(R.drawable.ic_cc_3)
        }
    }


    /**
     * Shows the loading dialog that stays up until a failure in either upload or a failed create
     * result hides it. imgPath is set here before createUploadCover runs, because submitData reads
     * it.
     */
    private fun createCircle() {
        showLoading()
        oneFragment?.uploadGroupImage(object : CreateOneFragment.IUploadImageListener {
            override fun uploadGroupImage(url: String) {
                imgPath = url
                createUploadCover()
            }

            override fun uploadFail() {
                ToastshowUtils.showToastSafe("上传图片失败")
                hideLoading()
            }
        })

    }

    /**
     * Runs only after the group image upload has succeeded.
     */
    private fun createUploadCover() {
        threeFragment?.uploadFile(object : CreateThreeFragment.IUploadFileListener {
            override fun uploadSuccess(imgs: ArrayList<String>, video: String) {
                // Joins the image URLs with commas and removes the trailing comma. For example,
                // ["a","b"] gives "a,b," and then "a,b", while an empty list gives "".
                val sb = StringBuilder()
                for (img in imgs) {
                    sb.append(img)
                    sb.append(",")
                }
                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                }
                submitData(sb.toString(), video)
            }

            override fun uploadFail(isVideo: Boolean) {
                if (isVideo) {
                    ToastshowUtils.showToastSafe("上传视频失败")
                } else {
                    ToastshowUtils.showToastSafe("上传图片失败")
                }
                hideLoading()
            }

        })

    }

    /**
     * 提交创建群圈请求
     */
    private fun submitData(imgs: String, videoUrl: String) {
        // The map is built from the current state of all three fragments, so every page must still
        // be attached, which the offscreen limit ensures.
        val params = HashMap<String, Any>()
        params["groupHeads"] = imgPath
        params["minGroupName"] = oneFragment!!.getMinGroupName()
        params["userId"] = UserBeanHelper.getUserBean(this).data.id
        // With select index 0, isMoney is 1 and moneyNum is "0" with cycleNum 0. With index 1,
        // isMoney is 2 and the fragment's price is sent with cycleNum 1. Any other index gives
        // isMoney 2 but the zero price.
        params["isMoney"] = if (twoFragment!!.getSelectIndex() == 0) 1 else 2
        if (twoFragment!!.getSelectIndex() == 1) {
            params["moneyNum"] = twoFragment!!.getPrice()
            params["cycleNum"] = 1
        } else {
            params["moneyNum"] = "0"
            params["cycleNum"] = 0
        }

        params["groupClass"] = twoFragment!!.getCircleLabel()

        params["groupBackground"] = imgs
        params["groupVideo"] = videoUrl

        params["content"] = threeFragment!!.getCircleContent()
        vm.createCircle(params)
    }

    /**
     * 更新群圈信息
     */
    private fun updateData(data: CircleBean) {
        val params = HashMap<String, Any>()
        params["groupId"] = data.id
        params["minGroupName"] = data.minGroupName
        params["groupHeads"] = data.groupHeads
        params["groupClass"] = data.groupClass
        params["isMoney"] = data.isMoney
        params["moneyNum"] = data.moneyNum
        params["cycleNum"] = data.cycleNum

        params["trendsLabel"] = twoFragment!!.getCircleLabel()

        params["trendsLimits"] = data.trendsLimits
        params["isOneDay"] = data.isOneDay
        params["isLookWechat"] = data.isLookWechat
        var coverImage = if (data.groupCoverImage != null) data.groupCoverImage!! else ""
        params["groupCoverImage"] = coverImage
        params["userId"] = UserBeanHelper.getUserBean(this).data.id
        params["content"] = threeFragment!!.getCircleContent()
        vm.updateCircleProfile(params)
    }

    private fun initData() {

    }

    //ViewPage 适配器
    inner class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Equals the three fragments added in initView.
         */
        override fun getItemCount(): Int {
            return mFrags.size
        }

        /**
         * Returns the prebuilt instances instead of creating new ones, so the activity's fragment
         * fields point at the pages actually displayed.
         */
        override fun createFragment(position: Int): Fragment {
            return mFrags.get(position)
        }

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }
    }
}
