/*
 * Writes info and error messages to the Android log, all under the shared tag from Constants.TAG.
 */
package com.didichuxing.afanty.hundredfiftyfournfcehi.hundredfiftyfourzkptm;

import android.util.Log;

public class AppLog {

    public static void i(String message) {
        Log.i(Constants.TAG, message);
    }

    public static void e(String message) {
        Log.e(Constants.TAG, message);
    }
}
