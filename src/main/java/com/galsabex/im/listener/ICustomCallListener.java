/*
 * Four callbacks, none taking arguments or returning a value, that an implementer supplies
 * together.
 */
package com.galsabex.im.listener;

/**
 * 通话界面按钮回调：接听、拨打、拒绝、挂断
 */
public interface ICustomCallListener {
    void accept();

    void call();

    void reject();

    void hangup();
}
