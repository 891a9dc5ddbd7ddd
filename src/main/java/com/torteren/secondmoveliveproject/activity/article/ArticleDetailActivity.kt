/*
 * Shows one article and its comment thread. It reads an article id, an optional article bean and a
 * list index from the launching intent, draws the header from the bean, and pages comments through
 * ArticleVM. Each server action (comment list, new comment, article like, comment like, detail) is
 * requested on ArticleVM and answered by a LiveData observer set up in initViewModel. That
 * observer patches the local bean or adapter list rather than reloading. On destroy, the possibly
 * edited bean is posted on the default EventBus with the index the screen was opened with.
 */
package com.torteren.secondmoveliveproject.activity.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.adapter.CommentListAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.ArticleCommentBean
import com.torteren.secondmoveliveproject.bean.DynamicBean
import com.torteren.secondmoveliveproject.databinding.ActivityArticleDetailBinding
import com.torteren.secondmoveliveproject.event.ArticleRefreshEvent
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.presenter.ArticleVM
import com.torteren.secondmoveliveproject.utils.DateUtil
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.OnSoftKeyBoardChangeListener
import com.torteren.secondmoveliveproject.utils.SoftKeyBoardListener
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click listener, but onClick handles only the title bar back button.
 */
class ArticleDetailActivity : BaseActivityNew() ,View.OnClickListener{

    private lateinit var binding: ActivityArticleDetailBinding
    private lateinit var mContext:Context

    private lateinit var articleVM: ArticleVM
    /**
     * If the intent carries no id, this stays null, and the detail load, comment load and browse
     * call all do nothing.
     */
    private var articleId:String?=null
    /**
     * Comment page number, starting at 1. Refresh resets it to 1, load-more raises it before the
     * request, and a failed page rolls it back.
     */
    private var pageNum=1
    private lateinit var adapter: CommentListAdapter
    private lateinit var mlist:ArrayList<ArticleCommentBean>
    /**
     * Source for the header. It comes from the intent extra and is replaced by the detail result.
     * Like and comment counts are edited in place, and this object is what onDestroy posts.
     */
    private var bean:DynamicBean?=null

    /**
     * Stays -1 when no index extra was passed; it is only handed back in ArticleRefreshEvent.
     */
    private var selectIndex=-1
    companion object{
        const val ARTICLE_ID="article_id"
        const val ARTICLE_DATA="article_data"
        const val ARTICLE_INDEX="article_index"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Comment being replied to; null means the next send creates a top-level comment. It is
     * cleared after a successful send, or when the keyboard hides with an empty input.
     */
    private var tempComment:ArticleCommentBean?=null

    fun initView(){
        mContext=this
        binding.clTitleRoot.tvTopTitle.text="文章详情"
        binding.clTitleRoot.ivTopBack.visibility=View.VISIBLE
        binding.clTitleRoot.ivTopBack.setOnClickListener(this)
        selectIndex=intent.getIntExtra(ARTICLE_INDEX,-1)
        intent.getStringExtra(ARTICLE_ID)?.run {
            articleId=this
        }
        // The extra is cast straight to DynamicBean, so the caller must put that type under
        // ARTICLE_DATA.
        intent.getSerializableExtra(ARTICLE_DATA)?.run {
            bean=this as DynamicBean
        }

        // Opens a one-image preview of the cover, and only when both the bean and its image1 are
        // non-null.
        binding.inHeader.ivArticleCover.setOnClickListener {
            bean?.run {
                image1?.run {

                    val mInfo=ImageViewInfo().apply {
                        url=image1
                    }
                    GPreviewBuilder.from(this@ArticleDetailActivity)
                        .setSingleData(mInfo)
                        .setSingleFling(true)
                        .setSingleShowType(false)
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
                }
            }
        }

        initViewModel()


    }

    /**
     * Wires the adapter, refresh listener, every ArticleVM observer, keyboard and click handlers,
     * then starts the first detail and comment loads.
     */
    private fun initViewModel() {
        articleVM= ViewModelProvider(this).get(ArticleVM::class.java)

        mlist= arrayListOf()
        adapter= CommentListAdapter(this,mlist)
        binding.recyclerView.layoutManager= LinearLayoutManager(mContext)
        binding.recyclerView.adapter=adapter
        // Called before any network result, so the header shows the intent bean at once; the
        // detail observer calls it again later.
        getHeaderView()
        //开启上下拉加载功能
        binding.refreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum+=1
                getCommentList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum=1
                getCommentList()
            }
        })

        // Both finish calls run because the code does not track whether a refresh or a load-more
        // started the request. On success, page 1 replaces the list and later pages append. On
        // failure, pageNum steps back so the next load-more asks for the same page again, for
        // example 3 becomes 2.
        articleVM.commentListResult.observe(this,{
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (pageNum == 1) {
                    adapter.refresh(it.data)
                } else {
                    adapter.addData(it.data)
                }
            } else {
                if (pageNum > 1) {
                    pageNum -= 1
                }
                ToastshowUtils.showToastSafe(it.msg)
            }
        })

        // Success data is used as the new comment's id. locAddComment reads tempComment and the
        // input text, so it must run before both are cleared below.
        articleVM.addCommentResult.observe(this,{
            hideLoading()
            if (it.code == 0) {
                locAddComment(it.data.toString())
                ToastshowUtils.showToastSafe("评论成功")
                //清除输入框文字和之前的回复对象信息
                tempComment=null
                binding.etArticleReplyContent.hint="请说些有爱的评论～"
                binding.etArticleReplyContent.setText("")
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        })

        // Article like and unlike results only change the local bean and footer through
        // setLikeShow; nothing is reloaded.
        articleVM.articleAddLikeResult.observe(this,{
            if (it.code == 0) {
               setLikeShow(true)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        })

        articleVM.articleRemoveLikeResult.observe(this,{
            if (it.code == 0) {
                setLikeShow(false)

            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        })

        // The result data is parsed as an Int and used as the adapter position of the comment
        // whose like state changes.
        articleVM.articleCommentAddLikeResult.observe(this,{
            hideLoading()
            if (it.code == 0) {
                setCommentLike(it.data.toString().toInt(),true)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        })

        articleVM.articleCommentRemoveLikeResult.observe(this,{
            hideLoading()
            if (it.code == 0) {
                setCommentLike(it.data.toString().toInt(),false)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        })

        // Replaces the bean with the server copy and redraws the header, which also rebinds the
        // avatar and like click handlers.
        articleVM.articleDetailResult.observe(this,{
            if (it.code == 0) {
                this.bean=it.data
                getHeaderView()

            }
        })


        articleId?.run {

            // Sends the article id and the current user's id; no observer for this call is
            // registered here.
            articleVM.browseArticleResult(this,UserBeanHelper.getUserBean(this@ArticleDetailActivity).data.id.toString())

        }





        SoftKeyBoardListener.setListener(this,
            object : OnSoftKeyBoardChangeListener {
                override fun keyBoardShow() {
                }

                // Dropping the reply target only when the input is empty keeps a half-typed reply
                // aimed at the same comment.
                override fun keyBoardHide() {
                    //键盘隐藏的时候，判断是否需要清空之前选择的评论
                    val temptxt=binding.etArticleReplyContent.text.toString()
                    if(temptxt.isEmpty()){
                        tempComment=null
                        binding.etArticleReplyContent.hint="请说些有爱的评论～"
                    }
                }
            })


        adapter.setIClickListener(object :CommentListAdapter.IClickListener{
            override fun clickLike(position: Int, bean: ArticleCommentBean) {
                //评论进行点赞
               showLoading()
                // An action of 0 means not yet liked, so it adds a like; any other value removes
                // it. The loading shown here is hidden by the comment-like observers.
                if(bean.action == 0){
                    //点赞
                    articleVM.articleCommentAddLike(bean.id,1,position)
                }else{
                    articleVM.articleCommentRemoveLike(bean.id,1,position)
                }

            }

            // Makes the tapped comment the reply target, shows its nick in the hint, focuses the
            // input and opens the keyboard. It also clears the text so an earlier draft is not
            // sent as this reply.
            override fun clickItem(position: Int) {
                tempComment= adapter.list[position] as ArticleCommentBean
                binding. etArticleReplyContent?.hint="回复"+tempComment!!.nick+"的评论～"
                //输入框请求焦点
                binding. etArticleReplyContent?.requestFocus()
                //键盘弹出
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.showSoftInput(binding.etArticleReplyContent, 0)
                binding.etArticleReplyContent.setText("")
            }

        })

        binding.tvReplyBtn.setOnClickListener {
            //点击回复评论
            val commentTxt=binding.etArticleReplyContent.text.toString()
            // Uses isEmpty, so input made only of spaces is still sent.
            if(commentTxt.isEmpty()){
               ToastshowUtils.showToastSafe("请输入内容")
                return@setOnClickListener
            }

            //添加评论
            showLoading()
            // A reply sends the target's id as parent plus a root id. The root is the target's own
            // id when its superId is "0", otherwise its superId. Replying to comment 7 with
            // superId "0" sends 7 and 7; replying to comment 9 with superId "7" sends 9 and 7.
            if(tempComment==null){
                //新建评论
                articleVM.addComment(articleId!!,commentTxt, UserBeanHelper.getUserBean(this@ArticleDetailActivity).data.id.toString())
            }else{
                //回复评论(二级)
                articleVM.addComment(articleId!!,commentTxt, UserBeanHelper.getUserBean(this@ArticleDetailActivity).data.id.toString(),tempComment!!.id,
                  if(tempComment!!.superId=="0") tempComment!!.id else tempComment!!.superId)

            }

        }




        // First load with pageNum at 1, so the comment observer replaces the list.
        getArticleDetail()
        getCommentList()
    }

    private fun getArticleDetail() {
        articleId?.run {
            articleVM.getArticleDetail(articleId!!)
        }
    }

    private fun getCommentList() {
        articleId?.run {
            articleVM.getCommentList(articleId!!,pageNum, UserBeanHelper.getUserBean(this@ArticleDetailActivity).data.id)
        }
    }

    /**
     * Fills the header from bean. When bean is null, only the like handler is set, and it does
     * nothing without a bean.
     */
    private fun getHeaderView() {
        val tvArticleTitle =   binding.inHeader.tvArticleTitle
        val tvArticleDetail =    binding.inHeader.tvArticleDetail
        val tvDesc =   binding.inHeader.tvDesc
        val civDyHeader = binding.inHeader.inInfo.civDyHeader
        val tvName = binding.inHeader.inInfo.tvName
        val ivSex =  binding.inHeader.inInfo.ivSex
        val ivAttr =  binding.inHeader.inInfo.ivAttr

        bean?.run {

            val picArticleCover = binding.inHeader.ivArticleCover
            val url=image1
            GlideUtils.loadNormal(url,picArticleCover)
            tvArticleTitle.text=headline
            tvArticleDetail.text=content
            tvDesc.text=describe
            binding.inHeader.inFooter.tvReplyNum.text=commentNum.toString()
            binding.inHeader.inFooter.tvLikeNum.text=laudCount.toString()
            binding.inHeader.inFooter.ivArticleLike.setImageResource(if(action==1) R.mipmap.icon_article_like_new
            else R.mipmap.icon_article_like_normal_new)
            binding.inHeader.inFooter.tvScanNum.text=browseCount.toString()+"阅读"
            // Keeps only the text before the first space, the date part of a "date time" value.
            binding.inHeader.inFooter.tvArticleTime.text=createTime.split(" ")[0]

            GlideUtils.loadReduceAvatar(pic,civDyHeader)
            tvName.text=nick
            if(sex==2){
                ivSex.setImageResource(R.drawable.ic_article_woman)
            }else{
                ivSex.setImageResource(R.drawable.ic_article_man)
            }

            // The check ignores case by uppercasing both sides. "Sado" and "Dom" both show the dom
            // icon; any other non-empty value shows the sub icon.
            if (TextUtils.isEmpty(definition)) {
                ivAttr.visibility = View.GONE
            } else {
                ivAttr.visibility = View.VISIBLE
                if (TextUtils.equals(
                        "Sado".uppercase(Locale.getDefault()),
                        definition.uppercase(Locale.getDefault())
                    )
                ) {
                    ivAttr.setImageResource(R.drawable.ic_type_dom)
                } else if (TextUtils.equals(
                        "Dom".uppercase(Locale.getDefault()),
                        definition.uppercase(Locale.getDefault())
                    )
                ) {
                    ivAttr.setImageResource(R.drawable.ic_type_dom)
                } else {
                    ivAttr.setImageResource(R.drawable.ic_type_sub)
                }
            }

            // Marks the profile as "self" only when the author id equals the current user's id as
            // a string.
            civDyHeader.setOnClickListener {
                startActivity(Intent(this@ArticleDetailActivity,PersonalDetailsActivity::class.java)
                    .putExtra("userid",userId)
                    .putExtra("isSelfOrOther",if(userId != UserBeanHelper.getUserBean(this@ArticleDetailActivity).data.id.toString()) "other" else"self"))
            }
        }

        binding.inHeader.inFooter.ivArticleLike.setOnClickListener {
        //点赞或者取消点赞
        bean?.run {
            // An action of 1 means the article is already liked, so a tap removes the like; any
            // other value adds one.
            if(action==1){
                articleVM.articleRemoveLike(articleId!!,1)
            }else{
                articleVM.articleAddLike(articleId!!,1)
            }
        }
    }

    }

    override fun onDestroy() {

        super.onDestroy()
        // Runs after super.onDestroy and posts even when bean is null, carrying whatever local
        // like and comment edits were made.
        EventBus.getDefault().post(ArticleRefreshEvent(selectIndex,bean))
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_top_back -> finish()
        }
    }


    /**
     * Builds the new comment locally from the current user, the input text and today's date, puts
     * it at the top of the list, and raises the article's comment count, so no reload is needed.
     */
    private fun locAddComment(commentId:String){
        val temp=ArticleCommentBean()
        temp.id=commentId
        val user=UserBeanHelper.getUserBean(this@ArticleDetailActivity).data
        temp.nick=user.nick
        temp.vipState=user.vipMap.isVip.toInt()
        temp.sex=user.sex
        temp.userheads=user.pic
        temp.userId=user.id.toString()
        temp.content=binding.etArticleReplyContent.text.toString()
        temp.createTime=DateUtil.formatDate(System.currentTimeMillis(),"yyyy-MM-dd")
        // Reply fields use the same root rule as the send: a target with superId "0" becomes the
        // root itself.
        tempComment?.run {
            temp.parentId=id
            temp.superId=if(superId=="0") id else superId
            temp.replyNick=nick
        }
            adapter.list.add(0,temp)
            adapter.notifyDataSetChanged()
        bean?.run {
            commentNum+=1
            binding.inHeader.inFooter.tvReplyNum.text=commentNum.toString()

        }
    }

    /**
     * Flips the article's like state and count by one, clamping the count at 0 so an unlike on a
     * zero count still shows 0.
     */
    private fun setLikeShow(addLike:Boolean){
        bean?.run {
            action = if(addLike) 1 else 0
            laudCount=if(addLike) laudCount+1 else laudCount-1
            if(laudCount<0){
                laudCount=0
            }
            binding.inHeader.inFooter.tvLikeNum.text=laudCount.toString()
            binding.inHeader.inFooter.ivArticleLike.setImageResource(if(addLike) R.mipmap.icon_article_like_new else
                R.mipmap.icon_article_like_normal_new )
        }
    }

    /**
     * Only the comment's action flag changes; the whole list is redrawn with notifyDataSetChanged.
     */
    private fun setCommentLike(position:Int,addLike:Boolean){
        adapter.list[position].action = if(addLike) 1 else 0
        adapter.notifyDataSetChanged()
    }
}
