/*
 * Turns the label chosen in a string item dialog into a view model request on CircleDetailActivity
 * for one dynamic post. Each request sends the post id and the current user id as strings. Labels
 * that match no branch do nothing.
 */
package com.torteren.secondmoveliveproject.activity.circle

import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleDetailClickMoreListener(private val activity: CircleDetailActivity,private val bean: CircleDynamicBean)
    : DialogStringItemType.IClickItemListener{
    override fun clickItem(name: String) {
        when(name){
            "删除" ->{
                activity.vm.circleDeleteDynamic("${bean.id}","${UserBeanHelper.getUserBean(activity).data.id}")
            }
            "置顶","取消置顶" ->{
                // Toggles the current state. If isTop is 2 the request sends 1; if it is 1 or any
                // other value it sends 2. The essence branch below uses the same rule on
                // isEssence.
                activity.vm.circleDynamicTop("${bean.id}","${UserBeanHelper.getUserBean(activity).data.id}",if(bean.isTop != 2)2 else 1)
            }
            "精华","取消精华" ->{
                activity.vm.circleDynamicRecommend("${bean.id}","${UserBeanHelper.getUserBean(activity).data.id}",if(bean.isEssence != 2)2 else 1)
            }
        }
    }

}
