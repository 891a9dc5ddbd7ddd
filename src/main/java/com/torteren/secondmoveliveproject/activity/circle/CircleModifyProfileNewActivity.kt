/*
 * Runs a three-step pager for editing a circle's profile, where each page is a form fragment built
 * from the CircleBean passed in the "data" extra. Next checks the current page with checkData
 * before moving on. On the last page it chains the uploads: the first fragment's group image, then
 * the third fragment's files. updateData then builds the request map from all three fragments and
 * the bean and passes it to the view model. Back steps to the previous page and finishes only from
 * the first page.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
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

/**
 * 编辑圈子资料
 */
class CircleModifyProfileNewActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCreateCircleBinding
    /**
     * The adapter reads pages by position from this list, so index 0, 1 and 2 must match the pages
     * that the Next handler validates.
     */
    val mFrags = arrayListOf<Fragment>()
    var oneFragment: CreateOneFragment? = null
    var twoFragment: CreateTwoFragment? = null
    var threeFragment: CreateThreeFragment? = null
    private var data:CircleBean? = null
    /**
     * Set from the first fragment's upload callback before createUploadCover runs, so updateData
     * always sees the new group image URL.
     */
    private var imgPath = ""
    private lateinit var vm: CircleVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCircleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)

        // The extra is optional; without it, data stays null and updateData leaves out the group
        // id and the other fields copied from the bean.
        val data = intent.getSerializableExtra("data")
        if(data != null){
            this.data = data as CircleBean
        }

        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        // On failure the loading indicator is hidden and the message shown; on success it stays
        // up, because finish() closes the screen.
        vm.createCircleResult.observe(this){
            if(it.code == 0){
                println("创建成功: "+it.data)
                finish()
            }else{
                hideLoading()
               ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // This is the result of the request sent at the end of updateData; any non-zero code keeps
        // the user on the last page to retry.
        vm.updateCircleResult.observe(this){
            if(it.code == 0){
                ToastshowUtils.showToastSafe("修改成功")
                finish()
            }else{
                hideLoading()
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }


    private fun initListener() {
        binding.ivBack.setOnClickListener {
            if(binding.vpPage.currentItem == 0){
                finish()
            }else{
                binding.vpPage.currentItem = binding.vpPage.currentItem-1
                setTabStatus()
            }
        }

        binding.tvNext.setOnClickListener {
            if(binding.vpPage.currentItem == 0){
                // Comparing with true treats a null fragment like failed validation, so the pager
                // never advances past a page it could not check.
                if(oneFragment?.checkData() != true){
                    return@setOnClickListener
                }
                binding.vpPage.currentItem = 1
            }else if(binding.vpPage.currentItem == 1){
                if(twoFragment?.checkData() != true){
                    return@setOnClickListener
                }
                binding.vpPage.currentItem = 2
            }else{
                if(threeFragment?.checkData() != true){
                    return@setOnClickListener
                }
                createCircle()
            }
            // Runs after the page change; when the upload chain starts the pager stays on page 2,
            // so the icons stay the same.
            setTabStatus()
        }
    }




    private fun initView() {
        val bundle = Bundle()
        bundle.putSerializable("data",data)
        // FragmentStateAdapter tags fragments "f" plus the item id, which equals the position
        // here, so after recreation the restored instances are reused; otherwise new ones get the
        // shared bundle.
        oneFragment = (supportFragmentManager.findFragmentByTag("f0") as? CreateOneFragment)
            ?: CreateOneFragment().apply { arguments = bundle }
        twoFragment = (supportFragmentManager.findFragmentByTag("f1") as? CreateTwoFragment)
            ?: CreateTwoFragment().apply { arguments = bundle }
        threeFragment = (supportFragmentManager.findFragmentByTag("f2") as? CreateThreeFragment)
            ?: CreateThreeFragment().apply { arguments = bundle }

        mFrags.add(oneFragment!!)
        mFrags.add(twoFragment!!)
        mFrags.add(threeFragment!!)
        // Swiping is off, so pages change only through Next and back, which is what enforces each
        // page's checkData.
        binding.vpPage.isUserInputEnabled = false
        binding.vpPage.adapter =
            ViewPagerAdapter(
                supportFragmentManager,lifecycle
            )
        // A limit of 3 keeps every page alive, so the getters that updateData calls on all three
        // fragments read data the user has already entered.
        binding.vpPage.offscreenPageLimit = mFrags.size
    }

    private fun initData(){
        binding.tvTitle.text = "编辑圈子资料"
    }

    inner class ViewPagerAdapter(fragmentManager: FragmentManager,lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager,lifecycle) {
        override fun getItemCount(): Int {
            return mFrags.size
        }

        /**
         * Returns the prebuilt instances from mFrags instead of new ones, so the activity's
         * fragment fields and the pager share the same objects.
         */
        override fun createFragment(position: Int): Fragment {
            return mFrags[position]
        }

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the default back handling never runs. It follows the
        // same rule as the toolbar back button.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(binding.vpPage.currentItem == 0){
                finish()
            }else{
                binding.vpPage.currentItem = binding.vpPage.currentItem-1
                setTabStatus()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The current step gets its plain icon, and the other steps get the variants ending in 1. For
     * example, on page 1, iv2 shows ic_cc_2 while iv1 and iv3 show ic_cc_11 and ic_cc_31.
     */
    private fun setTabStatus(){
        if(binding.vpPage.currentItem == 0){
            binding.iv1.setImageResource(R.drawable.ic_cc_1)
            binding.iv2.setImageResource(R.drawable.ic_cc_21)
            binding.iv3.setImageResource(R.drawable.ic_cc_31)
        }else if(binding.vpPage.currentItem == 1){
            binding.iv1.setImageResource(R.drawable.ic_cc_11)
            binding.iv2.setImageResource(R.drawable.ic_cc_2)
            binding.iv3.setImageResource(R.drawable.ic_cc_31)
        }else{
            binding.iv1.setImageResource(R.drawable.ic_cc_11)
            binding.iv2.setImageResource(R.drawable.ic_cc_21)
            binding.iv3.setImageResource(R.drawable.ic_cc_3)
        }
    }

    private fun createCircle(){
        // Loading is hidden only by an upload failure callback or a non-zero result code.
        showLoading()
        oneFragment?.uploadGroupImage(object : CreateOneFragment.IUploadImageListener{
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

    private fun createUploadCover(){
        threeFragment?.uploadFile(object : CreateThreeFragment.IUploadFileListener{
            override fun uploadSuccess(
                imgs: ArrayList<String>,
                video: String
            ) {
                // Joins the uploaded URLs with commas and then drops the trailing comma: ["a","b"]
                // gives "a,b," and then "a,b". An empty list gives an empty string.
                val stringBuffer = StringBuilder()
                imgs.forEach {
                    stringBuffer.append(it)
                    stringBuffer.append(",")
                }
                if(stringBuffer.isNotEmpty()){
                    stringBuffer.deleteCharAt(stringBuffer.length - 1)
                }
                updateData(stringBuffer.toString(),video)
            }

            override fun uploadFail(isVideo: Boolean) {
                // The third fragment reports which upload failed, so the toast names video or
                // image.
                if(isVideo){
                    ToastshowUtils.showToastSafe("上传视频失败")
                }else{
                    ToastshowUtils.showToastSafe("上传图片失败")
                }
                hideLoading()
            }
        })
    }

    private fun submitData(imgs:String,videoUrl:String){
        var map: HashMap<String, Any?> = HashMap()
        map.put("groupHeads",imgPath)
        map.put("minGroupName",oneFragment!!.getMinGroupName())
        map.put("userId", UserBeanHelper.getUserBean(this).getData().id)
        map.put("isMoney",if(twoFragment!!.selectIndex == 0) 1 else 2)
        if(twoFragment!!.selectIndex == 1){
            map.put("moneyNum",twoFragment!!.getPrice())
            map.put("cycleNum",1)
        }else{
            map.put("moneyNum","0")
            map.put("cycleNum",0)
        }
        map.put("groupClass",twoFragment!!.getCircleLabel())
        map.put("groupBackground",imgs)
        map.put("groupVideo",videoUrl)
        map.put("content",threeFragment!!.getCircleContent())
    }

    private fun updateData(imgs:String,videoUrl:String){
        var map: HashMap<String, Any?> = HashMap()
        // Bean-derived fields are sent only when a bean was passed in. The existing settings for
        // limits, the one-day flag, WeChat visibility and the cover image go back unchanged.
        if(data != null){
            map.put("groupId",data!!.id)
            map.put("trendsLabel",twoFragment!!.getCircleLabel())
            map.put("trendsLimits",data!!.trendsLimits)
            map.put("isOneDay",data!!.isOneDay)
            map.put("isLookWechat",data!!.isLookWechat)
            // A null cover image is sent as an empty string rather than null.
            map.put("groupCoverImage",data!!.groupCoverImage ?: "")
        }
        map.put("userId", UserBeanHelper.getUserBean(this).getData().id)
        map.put("groupHeads",imgPath)
        map.put("minGroupName",oneFragment!!.getMinGroupName())
        map.put("userId", UserBeanHelper.getUserBean(this).getData().id)
        // selectIndex 0 maps to isMoney 1, and any other index maps to 2. Only index 1 sends the
        // fragment's price with cycleNum 1; for example, index 2 sends isMoney 2 but moneyNum "0"
        // and cycleNum 0.
        map.put("isMoney",if(twoFragment!!.selectIndex == 0) 1 else 2)
        if(twoFragment!!.selectIndex == 1){
            map.put("moneyNum",twoFragment!!.getPrice())
            map.put("cycleNum",1)
        }else{
            map.put("moneyNum","0")
            map.put("cycleNum",0)
        }
        // The same label from the second fragment fills both groupClass and trendsLabel.
        map.put("groupClass",twoFragment!!.getCircleLabel())
        map.put("groupBackground",imgs)
        map.put("groupVideo",videoUrl)
        map.put("content",threeFragment!!.getCircleContent())
        // The reply arrives through the updateCircleResult observer set up in initVM.
        vm.updateCircleProfile(map)
    }


}
