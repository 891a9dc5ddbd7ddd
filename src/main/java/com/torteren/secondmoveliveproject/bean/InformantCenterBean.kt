package com.torteren.secondmoveliveproject.bean

import java.io.Serializable

data class InformantCenterBean(
    val code: Int,
    val msg: String,
    val data: List<DataBean>
) {
    /**
     * Implements Serializable, so every field must stay a serializable type; today all are
     * strings, ints or a boolean. Only createtime is a var and can be reassigned after
     * construction.
     */
    data class DataBean(
        val id: Int,
        val feedbacktype: String,   //反馈类型
        val feedbacktypeText: String,   //反馈类型
        val message: String,    //反馈描述
        val img: String,        //反馈图片
        val phone: String,      //联系电话
        val contact: String,    //联系人
        val state: Int,     //状态
        val stateText: String,  //状态
        val canWithdraw: Boolean,   //是否撤销 true：可以，false：不可以
        val clcontrent: String,     //处理内容
        var createtime: String,     //创建时间
        val bjbid: String,      //被举报用户id
        val bjbuserid: String,  //被举报用户userid
        val bjbusercode: String,    //被举报用户code
        val bjbnick: String,    //被举报用户昵称
        val nrbiaoti: String,   //作品标题
        val nick: String,   //举报人昵称
        val userid: String, //举报人id
        val leixing: Int    //类型
    ) : Serializable {

    }
}
