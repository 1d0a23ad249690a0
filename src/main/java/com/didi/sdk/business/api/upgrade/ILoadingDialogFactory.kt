package com.didi.sdk.business.api.upgrade

import android.app.Dialog

/**
 * @des  获取 loadingDialog 的工厂，用于创建 loading dialog
 */
interface ILoadingDialogFactory {
    /**
     * May return null, so callers must handle having no dialog to show.
     */
    fun create(): Dialog?
}
