/*
 * Holds a card OCR result: the recognized number and an optional captured image.
 */
package com.didi.cardscan.model;

import android.graphics.Bitmap;

/**
 * 信用卡/银行卡OCR扫描的结果
 */
public class ScanResult {

    /**
     * 银行卡/信用卡号
     */
    public String cardNumber;


    public Bitmap bitmap;
}
