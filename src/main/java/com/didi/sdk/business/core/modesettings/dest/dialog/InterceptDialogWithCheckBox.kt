/*
 * A bottom-style dialog fragment that hides the inherited message text and passes its content
 * setup to a callback the caller supplies. The callback must be set through
 * setOnInterceptPageInitCallBack before the view is created, because onViewCreatedImpl calls it
 * with no check. The button layout first runs the parent's refresh, then sets the button group's
 * top margin according to whether a message view is shown.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment

/**
 * Description: 带复选框的拦截弹窗(去除原有的消息文本)
 */
class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) : KfDialogFragment(dialogInfo) {

    private lateinit var mOnInterceptPageInitcallback: OnInterceptPageInitCallBack




    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        this.mOnInterceptPageInitcallback = callback
    }


    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitcallback.onViewInit(this)
    }



    /**
     * All content arguments, including null, are ignored, so the message view stays hidden
     * whatever text arrives.
     */
    override fun refreshMsgView(
        content: String?, highlightColor: String?,
        contentGravity: Int, contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        msgTextView?.visibility = View.GONE
        return false
    }

    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        // The as? cast leaves the margin unchanged when the button group is absent or its params
        // are not LinearLayout params.
        val layoutParams = btnGroup?.layoutParams as? LinearLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.topMargin = resources.getDimensionPixelSize(
                if (msgViewShown) {
                    R.dimen._34_dp
                } else {
                    R.dimen._0_dp
                }
            )
            // Assigning the params again makes the view request a layout, so the new margin takes
            // effect.
            btnGroup?.layoutParams = layoutParams
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnInterceptPageInitCallBack {

        /**
         * dialog UI初始化完成后，中转初始化事件
         */
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }
}
