/*
 * Builds two dialogs for the card scan flow that cannot be cancelled. One is a camera permission
 * error prompt with cancel and confirm buttons; the other is a scan result dialog showing the
 * captured image and card number. In both, a button click dismisses the dialog first and then
 * calls the optional caller callback. The result dialog also reports its exposure and the confirm
 * click to OmegaTracker.
 */
package com.didi.cardscan.hundredfiftyfourjoakgqnch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.didi.cardscan.R;
import com.didi.cardscan.model.ScanResult;
import com.didi.cardscan.view.CardNumberContainer;

public class ScanDialogs {

    /**
     * Callbacks for the result dialog; the confirm button calls onConfirm and the close button
     * calls onClose, each after the dialog is dismissed.
     */
    public interface ScanResultListener {

        /**
         * 用户确认
         *
         * @param cardNumber 信用卡号码
         */
        void onConfirm(String cardNumber);

        /**
         * 用户关闭
         */
        void onClose();
    }

    /**
     * 相机权限错误弹框，点击按钮后先关闭弹框再回调
     */
    public static void showPermissionErrorDialog(Context context,
                                                 final OnClickListener cancelListener,
                                                 final OnClickListener confirmListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_camera_permission_error, null);
        dialogView.findViewById(R.id.dialog_permission_error_cancel)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if (cancelListener != null) {
                            cancelListener.onClick(v);
                        }
                    }
                });

        dialogView.findViewById(R.id.dialog_permission_error_confirm)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if (confirmListener != null) {
                            confirmListener.onClick(v);
                        }
                    }
                });

        dialog.setView(dialogView);
        // With the next line, this means the dialog can only be left through its two buttons,
        // because back presses and outside touches do not dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 信用卡扫描结果弹框
     *
     */
    public static void showScanResultDialog(Context context,
                                            ScanResult result,
                                            final ScanResultListener listener) {

        // When there is no result or no card number, nothing is shown and nothing is tracked, so
        // neither listener method is called.
        if (null == result || TextUtils.isEmpty(result.cardNumber)) {
            return;
        }

        OmegaTracker.getInstance().trackOcrDialogShown();

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank_scan_result, null);


        // Without a bitmap, the image view keeps whatever its layout defines.
        if (result.bitmap != null) {
            ((ImageView) view.findViewById(R.id.dialog_scan_result_image)).setImageBitmap(result.bitmap);
        }

        final CardNumberContainer container = view.findViewById(R.id.dialog_scan_result_container);
        // Leading and trailing spaces are removed before the number is handed to the container.
        container.setCardNumber(result.cardNumber.trim());

        view.findViewById(R.id.dialog_scan_result_confirm).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                OmegaTracker.getInstance().trackOcrConfirmClick();

                if (listener != null) {
                    // The number is read from the container at click time, not from
                    // result.cardNumber, so it reflects whatever the container holds at that
                    // moment.
                    listener.onConfirm(container.getCardNumber());
                }
            }
        });

        view.findViewById(R.id.dialog_scan_result_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the first back key event. Repeated key events return
                // false and go to default handling, which cannot cancel this dialog.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        dialog.show();
    }
}
