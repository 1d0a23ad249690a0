/*
 * Collects small helpers: SDK level lookup, two-decimal number and byte-size formatting, short
 * toasts shown through the application that SwarmUtil returns, and a check of whether a WebView's
 * original URL belongs to a built-in domain list. isValidUrl reads the URL and hands it to
 * isInDomains. isInDomains rebuilds that list through loadDomains on every call and compares the
 * URL's host with each entry.
 */
package com.didichuxing.afanty.hundredfiftyfournfcehi.hundredfiftyfourzkptm;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String formatDouble(double value) {
        // Going through String.valueOf keeps the short decimal text instead of the exact binary
        // value, so 1.005 becomes "1.005" and rounds half up to "1.01". toPlainString avoids
        // exponent notation.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Each unit is 1024 times the one before. 512 gives "512B", 1536 gives 1.5 KB, shown as
     * "1.50KB", and 2097152 gives "2.00MB". A negative size always falls into the byte branch.
     */
    public static String formatSize(long size) {
        double doubleSize = 1.0 * size;
        double kb = doubleSize / 1024.0;
        if (kb < 1.0) {
            return size + "B";
        }

        double mb = doubleSize / 1048576.0;
        if (mb < 1.0) {
            return formatDouble(kb) + "KB";
        }

        double gb = doubleSize / 1073741824.0;
        if (gb < 1.0) {
            return formatDouble(mb) + "MB";
        }
        return formatDouble(gb) + "GB";
    }

    public static void showToast(String message) {
        Toast.makeText(SwarmUtil.getApplication(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Replaced with a fresh list each time loadDomains runs, so nothing is cached between checks.
     */
    private static List<String> domains;

    /**
     * 获取安全域名
     *
     * @return 域名列表
     */
    private static List<String> loadDomains() {
        domains = new ArrayList<>();
        domains.add("chelun.com");
        domains.add("cmbchina.com");
        domains.add("common.ofo.so");
        domains.add("short.example");
        domains.add("food.example");
        domains.add("ride.example");
        domains.add("lift.example");
        domains.add("travel.example");
        domains.add("mobility.example");
        domains.add("openapi.example");
        domains.add("pay.example");
        domains.add("auto.example");
        domains.add("business.example");
        domains.add("static.example");
        domains.add("taxi.example");
        domains.add("dpubstatic.cab.example");
        domains.add("etcsd.com");
        domains.add("graph.qq.com");
        domains.add("ihap-sc.company.example");
        domains.add("quickride.example");
        domains.add("bike-partner.example");
        domains.add("bike-partner.example");
        domains.add("qa-common.ofo.so");
        domains.add("render-pre.alipay.com");
        domains.add("render.alipay.com");
        domains.add("rlab.net.cn");
        domains.add("s.ride.example");
        domains.add("tiyan.company.example");
        domains.add("cab.example");
        domains.add("walletranship.com");
        domains.add("carservice.example");
        domains.add("company.example");
        domains.add("xiaomuji.info");
        domains.add("zhidabanche.com");
        domains.add("zhonganfengshang.com");
        domains.add("zmxy.com.cn");
        return domains;
    }


    /**
     * 判断WebView的原始url是否属于域名列表
     *
     * @return true-属于，false-不属于或webView为空
     */
    public static boolean isValidUrl(WebView webView) {
        // A null webView skips the lookup and yields false.
        if (null != webView) {
            String url = webView.getOriginalUrl();
            AppLog.i("validateUrl:" + url);
            if (isInDomains(url)) {
                AppLog.i("validateUrl:true");
                return true;
            }
        }
        AppLog.i("validateUrl:false");
        return false;
    }

    // 主机名等于某个域名或为其子域名时返回true；url无法解析时返回false
    public static boolean isInDomains(String url) {
        // The parse and host steps depend only on url, so in practice the first pass settles the
        // empty-host and parse-failure cases. A null or malformed url throws, the catch breaks the
        // loop, and the result is false.
        List<String> domains = loadDomains();
        for (String domain : domains) {
            try {
                URI uri = new URI(url);

                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }

                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    return false;
                }

                domain = domain.toLowerCase();
                host = host.toLowerCase();
                // The leading dot stops "notride.example" from matching "ride.example", while
                // "s.ride.example" still matches.
                boolean isSub = host.endsWith("." + domain);
                boolean isOrgDomain = host.equals(domain);

                if (isSub || isOrgDomain) {
                    return true;
                }

            } catch (Exception e) {
                break;
            }
        }
        return false;
    }
}
