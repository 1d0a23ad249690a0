/*
 * Collects string keys for intent extras plus two dotted action names, and by extending three
 * constant interfaces exposes their order action strings and flag values under one type.
 */
package com.didi.sdk.business.core.home.util;

public interface DriverIntentActions extends OrderActions, Flags, MoreOrderActions {
    String orderChangeOidParam = "parameter_order_change_oid";
    String orderChangeStatusParam = "parameter_order_change_status";
    String orderStateLoadingBundleParam = "parameter_order_state_loading_bundle";
    String statusChangedBundleParam = "parameter_status_changed_bundle";
    String  orderPassengerIdParam = "order_passenger_id";
    String receiveMsgDataByPushParam = "parameter_receive_msg_data_by_push";
    String orderBillKeyExtra = "extra_data_order_bill_key";
    String newOrderParamsNeededKey = "new_order_params_needed";

    /**
     * Unlike the underscore-style action names inherited from OrderActions, these two use a dotted
     * action format.
     */
    String goToServiceAction = "driver.intent.action.go.to.service";
    String goToDetailAction = "driver.intent.action.go.to.detail";
}
