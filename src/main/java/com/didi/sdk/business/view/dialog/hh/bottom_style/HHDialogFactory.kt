/*
 * Makes a new HHDialogFragment from the given DialogInfo on each create call, for
 * DialogServiceProvider.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider

class HHDialogFactory :  DialogServiceProvider.DialogFactory{
    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): HHDialogFragment {
        return HHDialogFragment(dialogInfo)
    }
}
