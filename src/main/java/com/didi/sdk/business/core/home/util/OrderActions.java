/*
 * Holds action strings for order events such as finish, cancel, status changes and grab success,
 * plus safety tip actions. DriverIntentActions extends this interface, so its users get these
 * names too.
 */
package com.didi.sdk.business.core.home.util;

public interface OrderActions {
    String orderFinishSuccessAction = "action_order_finish_success";
    String cancelTripAction = "action_cancel_trip";
    String endChargeSuccessAction = "action_end_charge_success";
    String orderStatusPreChangedAction = "action_order_status_pre_changed";
    String orderStatusChangedAction = "action_order_status_changed";
    String orderStateLoadingAction = "action_order_state_loading";
    String orderStatusErrorAction = "action_order_status_error";
    String orderStatusDeleteAction = "action_order_status_delete";

    String orderGrabSuccessAction = "action_order_grab_success";

    String showOrderSafetyTipsAction = "action_show_order_safety_tips";
    String showOrderSafetyDialogAction = "action_show_order_safety_dialog";
    String hideOrderSafetyDialogAction = "action_hidden_order_safety_dialog";
    /**
     * Uses a dotted format, unlike the underscore-prefixed names around it.
     */
    String getDayInfoAction = "action.get.dayinfo";
    /**
     * A key rather than an action, though it shares this interface.
     */
    String  currentOrderIdKey = "current_oid";
    String walkOrderModifyByServiceAction = "action_walk_order_modify_by_service";
}
