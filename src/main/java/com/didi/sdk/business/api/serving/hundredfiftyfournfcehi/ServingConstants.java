/*
 * String key names grouped by role: Params holds parameter key names and Actions holds action name
 * strings, both reached through the nested Keys interface.
 */
package com.didi.sdk.business.api.serving.hundredfiftyfournfcehi;

public interface ServingConstants {
    interface Keys {
        /**
         * Most values are snake_case, but isOrderPreFinished is camelCase, so copy each value
         * exactly instead of deriving it from its field name.
         */
        interface Params {
            String paramsOid = "params_oid";
            String paramsTravelId = "params_travel_id";
            String orderPassengerId = "order_passenger_id";
            String orderBusinessId = "order_business_id";
            String imProductId = "im_product_id";
            String paramsData = "params_data";
            String isOrderPreFinished = "isOrderPreFinished";
            String oState = "o_state";
            String paramsPayStatus = "params_pay_status";
        }

        /**
         * The value of actionGetPayment is upper-case while every other action value is
         * lower-case, so the field name does not predict the string's casing.
         */
        interface Actions {
            String actionGetPayment = "ACTION_GET_PAYMENT";
            String actionOrderStatusChanged = "action_order_status_changed";
            String actionOrderStatusError = "action_order_status_error";
            String actionOrderFinishSuccess = "action_order_finish_success";
            String actionOrderCancelByPassenger = "action_order_cancel_by_passenger";
            String actionOrderCanceledByDriver = "action_order_canceled_by_driver";
            String actionOrderServingActivityFinished = "action_order_serving_activity_finished";
        }
    }
}

// EOF
