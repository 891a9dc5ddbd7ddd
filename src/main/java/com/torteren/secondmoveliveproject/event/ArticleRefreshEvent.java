/*
 * Carries an int index and a DynamicBean as one posted object; both fields are public and can be
 * reassigned.
 */
package com.torteren.secondmoveliveproject.event;

import com.torteren.secondmoveliveproject.bean.DynamicBean;

public class ArticleRefreshEvent {
    public int index;
    public DynamicBean bean;

    public ArticleRefreshEvent(int index, DynamicBean bean) {
        this.index = index;
        this.bean = bean;
    }
}
