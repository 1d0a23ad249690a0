package com.kf.universal.base.track;

/**
 * 埋点事件Key以及参数Key
 */
public class TrackKeys {

    /**
     * 事件Key
     */
    public static class EventKeys {

        /**
         * 金额框-账单退款点击
         */
        public static final String kf_pay_page_bill_refund_ck = "kf_pay_page_bill_refund_ck";
        /**
         * 金额框-账单点击
         */
        public static final String kf_pay_page_bill_ck = "kf_pay_page_bill_ck";


        /**
         * 支付页-默认支付渠道
         */
        public static final String kf_pay_default_channel = "kf_pay_default_channel";
        /**
         * 支付页-支付方式
         */
        public static final String kf_pay_payWay_ck = "kf_pay_payWay_ck";
        /**
         * 支付页-去支付按钮
         */
        public static final String kf_pay_payIt_ck = "kf_pay_payIt_ck";
        /**
         * 支付页-费用提示曝光
         */
        public static final String kf_pay_feewarning_sw = "kf_pay_feewarning_sw";
        /**
         * 支付页-费用提示点击
         */
        public static final String kf_pay_feewarning_ck = "kf_pay_feewarning_ck";
        /**
         * 支付页-明细入口
         */
        public static final String kf_pay_bill_sw = "kf_pay_bill_sw";
        /**
         * 支付页-支付成功曝光
         */
        public static final String kf_pay_payIt_success_sw = "kf_pay_payIt_success_sw";


        /**
         * 气泡支付-打开
         */
        public static final String kf_bubble_payWay_sw = "kf_bubble_payWay_sw";
        /**
         * 气泡支付-支付方式item点击
         */
        public static final String kf_bubble_payWay_item_ck = "kf_bubble_payWay_item_ck";
        /**
         * 气泡支付-确定
         */
        public static final String kf_bubble_payWay_ok_ck = "kf_bubble_payWay_ok_ck";

        /**
         * 气泡预授权-打开
         */
        public static final String kf_bubble_prePay_sw = "kf_bubble_prePay_sw";
        /**
         * 气泡预授权-item点击
         */
        public static final String kf_bubble_prePay_item_ck = "kf_bubble_prePay_item_ck";
        /**
         * 气泡预授权-同意点击
         */
        public static final String kf_bubble_prePay_agree_ck = "kf_bubble_prePay_agree_ck";
        /**
         * 气泡预授权-确定
         */
        public static final String kf_bubble_prePay_ok_ck = "kf_bubble_prePay_ok_ck";
        /**
         * 气泡预授权-包月曝光
         */
        public static final String kf_bubble_prePay_monthPay_sw = "kf_bubble_prePay_monthPay_sw";

        /**
         * 经济卡-曝光
         */
        public static final String kf_pay_economic_card_sw = "kf_pay_economic_card_sw";
        /**
         * 经济卡-按钮点击
         */
        public static final String kf_pay_economic_card_button_ck = "kf_pay_economic_card_button_ck";


        /**
         * 端价-说明弹框曝光
         */
        public static final String kf_end_price_explain_sw = "kf_end_price_explain_sw";
        /**
         * 端价-说明弹框点击
         */
        public static final String kf_end_price_explain_ck = "kf_end_price_explain_ck";
        /**
         * 端价-疑问弹框曝光
         */
        public static final String kf_end_price_questions_sw = "kf_end_price_questions_sw";
        /**
         * 端价-疑问弹框点击
         */
        public static final String kf_end_price_questions_ck = "kf_end_price_questions_ck";

        /**
         * 商品tag曝光
         */
        public static final String kf_pay_goods_tag_sw = "kf_pay_goods_tag_sw";
        /**
         * 商品icon点击
         */
        public static final String kf_pay_goods_icon_ck = "kf_pay_goods_icon_ck";


        /**
         * 收银台曝光
         */
        public static final String fin_pay_xzyf_cashier_sw = "fin_pay_xzyf_cashier_sw";
        /**
         * 收银台合同点击
         */
        public static final String fin_pay_xzyf_cashier_contract_ck = "fin_pay_xzyf_cashier_contract_ck";
        /**
         * 收银台合同曝光
         */
        public static final String fin_pay_xzyf_cashier_contract_sw = "fin_pay_xzyf_cashier_contract_sw";
        /**
         * 收银台协议选择框点击
         */
        public static final String fin_pay_xzyf_cashier_policy_selectbox_ck = "fin_pay_xzyf_cashier_policy_selectbox_ck";
    }

    /**
     * 参数Key
     */
    public static class ParamKeys {

        /**
         * 通用字段-业务线id
         */
        public static final String businessId = "business_id";
        /**
         * 通用字段-订单id
         */
        public static final String orderId = "order_id";
        /**
         * 通用字段-场景
         */
        public static final String scene = "scene";
        /**
         * 通用字段-支付渠道
         */
        public static final String payChannel = "pay_channel";
        /**
         * 通用字段-支付类型
         */
        public static final String payType = "pay_type";
        /**
         * 通用字段-状态
         */
        public static final String status = "status";
        /**
         * 通用字段-车型
         */
        public static final String carLevel = "carlevel";
        /**
         * 通用字段-支付模式
         */
        public static final String payModel = "pay_model";
        /**
         * 通用字段-标题
         */
        public static final String title = "title";
        /**
         * 通用字段-费用提示类型
         */
        public static final String feeTipType = "fee_tip_type";
        /**
         * 通用字段-是否全屏
         */
        public static final String isFullScreen = "is_full_screen";
        /**
         * 通用字段-订单状态
         */
        public static final String orderStatus = "order_status";
        /**
         * 通用字段-明细id
         */
        public static final String detailId = "detail_id";
        /**
         * 通用字段-类型
         */
        public static final String type = "type";
        /**
         * 通用字段-默认勾选
         */
        public static final String defaultCheckbox = "default_checkbox";
        /**
         * 通用字段-来源
         */
        public static final String source = "source";
        /**
         * 实名认证状态
         */
        public static final String realNameStatus = "realname_status";
        /**
         * 余额展示状态
         */
        public static final String cashShowStatus = "cash_show_status";
        /**
         * 账单状态
         */
        public static final String billStatus = "bill_status";
        /**
         * 预授权-用户授权状态
         */
        public static final String authorizationStatus = "authorization_status";
        /**
         * 商品id
         */
        public static final String skuId = "sku_id";
        /**
         * 商品类型
         */
        public static final String skuType = "sku_type";
        /**
         * 实名名称
         */
        public static final String realNameName = "realname_name";
        /**
         * 合同名称
         */
        public static final String contractName = "contract_name";
    }
}
