/*
 * Shows a no-network item in a multitype RecyclerView list. The binder inflates a view-binding
 * layout into its ViewHolder, fills the title and content from the item, and wires a button that
 * opens network settings. StateDetectReport is called both when a row is bound and when the button
 * is clicked.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemNoNetLayoutBinding
import com.didi.sdk.business.core.statedetection.report.StateDetectReport
import com.didi.sdk.tools.utils.NetworkSettingHelper
import me.drakeet.multitype.ItemViewBinder

class NetWorkBlockViewBinder : ItemViewBinder<StateDetectNoNet, NetWorkBlockViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemViewBinding = HhStateDetectionItemNoNetLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(itemViewBinding)
    }

    /**
     * This report runs on every bind, so a recycled or rebound row reports again, not just its
     * first display.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectNoNet) {
        StateDetectReport.report(1, 1)
        with(holder.binding) {
            txTitle.text = item.title
            txContent.text = item.content
            // The click uses the application context from ContextProviderService rather than the
            // row's view, then sends a report with an extra label string.
            btnSetting.setOnClickListener {
                NetworkSettingHelper.openNetworkSetting(
                    ContextProviderService.getInstance().appContext,
                    null
                )
                StateDetectReport.report(
                    1,
                    1,
                    "\u7f51\u7edc\u8bbe\u7f6e"
                )
            }

        }
    }

    /**
     * Holds the binding so binding code reaches the views directly.
     */
    class ViewHolder(val binding: HhStateDetectionItemNoNetLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
