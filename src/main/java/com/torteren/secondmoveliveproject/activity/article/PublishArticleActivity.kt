/*
 * Runs the screen where a user writes and submits an article with a title, a description, a body,
 * a category and one picture. Tapping the top-right button checks every field, then starts an
 * asynchronous chain: initialise OssUtils, compress the first picked image with Luban, upload it,
 * and pass the returned URL to ArticleVM.addArticle. The server result comes back through the
 * addArticleResult observer, which either closes the screen or clears the isPublishing flag so the
 * user can try again. The category list is fetched only on the first tap of the category row and
 * is cached for later taps.
 */
package com.torteren.secondmoveliveproject.activity.article

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.ToastUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.ArticleImageAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.ArticleModel
import com.torteren.secondmoveliveproject.bean.ArticleTypeBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.databinding.ActivityPublishArticleBinding
import com.torteren.secondmoveliveproject.dialog.DialogArticleType
import com.torteren.secondmoveliveproject.presenter.ArticleVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PublishArticleActivity : BaseActivityNew(), View.OnClickListener {
    lateinit var binding: ActivityPublishArticleBinding
    /**
     * Holds the picked images. Each picker result replaces the list as a whole, so only the latest
     * pick is kept.
     */
    private var mediaList: ArrayList<LocalMedia>? = null
    private var adapter: ArticleImageAdapter? = null
    private var userLoginInfo: MinePersonalBean.DataBean? = null
    private lateinit var articleVM: ArticleVM
    private var articleTypeList: ArrayList<ArticleTypeBean>? = null
    /**
     * Holds the category chosen in the dialog. Publishing is refused while this is null, which is
     * what makes the later !! in getArticleModel hold.
     */
    private var tempTypeBean: ArticleTypeBean? = null
    /**
     * Blocks a second submit while the upload chain runs. It is cleared when OSS init fails, when
     * the upload fails, or when the server returns a non-zero code.
     */
    private var isPublishing = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPublishArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.inTitle.tvTopTitle.text = "文章投稿"
        binding.inTitle.ivTopBack.visibility = View.VISIBLE
        binding.inTitle.ivTopBack.setOnClickListener(this)
        binding.inTitle.tvTopRight.visibility = View.VISIBLE
        binding.inTitle.tvTopRight.text = "发布"
        binding.inTitle.tvTopRight.setTextColor(resources.getColor(R.color.white))
        binding.inTitle.tvTopRight.setBackgroundResource(R.drawable.shape_rj_random)
        val layoutParams = binding.inTitle.tvTopRight.layoutParams
        layoutParams.height = ScreenUtil.dip2px(26f)
        layoutParams.width = ScreenUtil.dip2px(53f)
        binding.inTitle.tvTopRight.layoutParams = layoutParams
        binding.inTitle.tvTopRight.setOnClickListener(this)
        binding.llArticleType.setOnClickListener(this)
        userLoginInfo = UserBeanHelper.getUserBean(this).data
        initSelectPic()
        initViewModel()
    }

    private fun initViewModel() {
      // The ViewModel is scoped to this activity, so the observers below follow its lifecycle.
      articleVM = ViewModelProvider(this)[ArticleVM::class.java]
        // A code of 0 counts as success. Any other code re-enables publishing and shows the
        // server's msg.
        articleVM.addArticleResult.observe(this) {
            if(it.code == 0){
                ToastUtils.showToast(this, "发布成功")
                finish()
            }else{
                isPublishing = false
                ToastUtils.showToast(this, it.msg)
            }
        }
        // The list is cached here so later taps skip the network call. The dialog opens straight
        // away because this fetch only starts from a tap on the category row.
        articleVM.articleTypeListResult.observe(this){
            if(it.code == 0){
                articleTypeList = it.data
                showTypeDialog()
            }else{
                ToastUtils.showToast(this, it.desc)
            }
        }
    }

    private fun initSelectPic() {
        mediaList = ArrayList()
        adapter = ArticleImageAdapter(this, mediaList, 0)
        // Passes 4 to the adapter as its maximum, while the picker below runs in single-selection
        // mode.
        adapter!!.setMaxNum(4)
        adapter?.setData(mediaList)
        adapter?.setAddListhener { openpic() }
        adapter?.setOnImglickListhener { index: Int -> reveiew(index) }
        // Removes the image at the tapped position and hands the list back to the adapter so the
        // grid redraws.
        adapter?.setDeleteListhener { index: Int ->
            mediaList?.removeAt(
                index
            )
            adapter?.setData(mediaList)
        }
        binding.gvPicLayout.setAdapter(adapter)
    }

    fun openpic() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Assigns the picker's own list to mediaList and the adapter. This drops earlier
                // picks and also the list the adapter was built with.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    mediaList = result
                    adapter!!.setData(mediaList)
                    binding.gvPicLayout.setVisibility(View.VISIBLE)
                }

                override fun onCancel() {}
            })
    }

    fun reveiew(index: Int) {
    }

    override fun onClick(v: View?) {
        // Ignores taps that come too soon after the previous one, so quick double taps cannot open
        // two dialogs or start two publishes.
        if (DoubleUtils.isFastDoubleClick()) return
        when (v!!.id) {
            R.id.iv_top_back -> {
                finish()
            }
            R.id.ll_article_type ->{
                // A null list means it has not been fetched yet. The observer opens the dialog
                // once the data arrives.
                if(articleTypeList == null){
                    articleVM.getArticleTypeList()
                }else{
                    showTypeDialog()
                }

            }
            R.id.tv_top_right ->{
                onPublishBtnClick()
            }
        }
    }

    private fun onPublishBtnClick(){
        // Checks run in a fixed order (category, title, description, content, image), and only the
        // first failing one is reported to the user.
        if(isPublishing) return
        //文章分类
        if(tempTypeBean == null){
            ToastUtils.showToast(this, "请选择文章分类")
            return
        }
        //文章标题
        if(TextUtils.isEmpty(binding.etArticleTitle.text)){
            ToastUtils.showToast(this, "请输入文章标题")
            return
        }
        //文章简介
        if(TextUtils.isEmpty(binding.etArticleDesc.text)){
            ToastUtils.showToast(this, "请输入文章描述")
            return
        }
        //文章内容
        if(TextUtils.isEmpty(binding.etArticleContent.text)){
            ToastUtils.showToast(this, "请输入文章内容")
            return
        }
        //图片
        if(mediaList.isNullOrEmpty()){
            ToastUtils.showToast(this, "请上传配图")
            return
        }
        // The flag is set before the asynchronous work starts, so repeat taps return at the first
        // check in this method.
        isPublishing = true
        initOss()
    }
    //初始化oss上传工具
    private fun initOss() {
        OssUtils.getInstance()
            .init(object : OnOssInitSuccessListener() {
                override fun initSucess() {
                    super.initSucess()
                    // Only the first image is uploaded, read from its realPath on the device.
                    val path = mediaList!![0].realPath
                    photoCompress(path)
                }

                override fun initFail() {
                    super.initFail()
                    hideLoading()
                    isPublishing = false
                }
            })
    }

    //照片压缩
    private fun photoCompress(path: String) {
        // Luban is asked not to compress files below about 200 KB. Either way, onSuccess supplies
        // the file to upload.
        Luban.with(this)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    // The size is logged in whole kilobytes by integer division, so for example
                    // 153600 bytes shows as 150KB.
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    val fileNewPath = file.absolutePath
                    uploadImage(fileNewPath)
                }

                // If compression fails, the original file is uploaded instead, so publishing still
                // goes ahead.
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImage(path)
                }
            }).launch()
    }

    //上传图片
    private fun uploadImage(newPath: String) {
        // Uploads under the "image/" prefix. Only a success continues the chain; a failure resets
        // the state and shows a toast.
        OssUtils.getInstance()
            .uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    // The uploaded URL becomes image1 of the article. The server's reply arrives
                    // through the addArticleResult observer.
                    articleVM.addArticle(getArticleModel(url))
                }

                override fun failure() {
                    println("-----> failure")
                    hideLoading()
                    isPublishing = false
                    ToastshowUtils.showToastSafe("上传失败")
                }
            })
    }

    //发布信息
    private fun getArticleModel(imageUrl: String): ArticleModel {
        // Article is an inner class, so it is created from a separate ArticleModel instance and
        // then attached to content.
        val content = ArticleModel()
        val user: ArticleModel.Article = ArticleModel().Article()
        user.content = binding.etArticleContent.getText().toString()
        user.headline = binding.etArticleTitle.getText().toString()
        user.describe = binding.etArticleDesc.getText().toString()
        user.image1 = imageUrl
        // The user id is read again from the stored user bean at submit time, not from
        // userLoginInfo.
        user.userId = UserBeanHelper.getUserBean(this).data.id.toString()
        user.articleType = tempTypeBean!!.articleType
        content.article = user
        return content
    }

    private fun showTypeDialog(){
        // A new dialog is built on each call. Choosing an item stores the bean and shows its
        // articleType text in the category row.
        val dialogType = DialogArticleType(this)
        dialogType.setIClickItemListener(object : DialogArticleType.IClickItemListener{
            override fun clickItem(bean: ArticleTypeBean) {
                tempTypeBean = bean
                binding.tvArticleType.text = bean.articleType
            }

        })
        // Both callers only reach this point after articleTypeList has been assigned, either by
        // the observer or by the null check in onClick.
        dialogType.setData(articleTypeList!!)
        dialogType.d.show()
    }

    companion object {
        const val MAX_PIC_NUM = 1
    }
}
