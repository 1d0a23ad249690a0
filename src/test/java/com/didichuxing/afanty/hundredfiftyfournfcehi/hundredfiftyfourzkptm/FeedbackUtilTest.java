/*
 * Exercises the feedback helpers under Robolectric: JSON serialization, number and size
 * formatting, toasts, the cache directory and error logging in one test, then URL domain matching
 * in another. The toast, log and cache checks read their results back through Robolectric shadows
 * and the application's real cache directory. CacheDir.init must run before CacheDir.getDir. The
 * domain test checks plain URL strings first and then the URL a WebView last loaded.
 */
package com.didichuxing.afanty.hundredfiftyfournfcehi.hundredfiftyfourzkptm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilTest {

    @Test
    public void jsonFormatsToastCacheDirAndLog() {
        assertEquals("", JsonConverter.toJson(null));
        assertEquals("{}", JsonConverter.toJson(new HashMap<String, Object>()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("a", 1);
        data.put("b", true);
        data.put("c", Arrays.<Object>asList(1, true, "x"));
        data.put("d", Collections.<String, Object>singletonMap("e", 2.5));
        data.put("n", Double.NaN);
        // Booleans are left out, both the map entry "b" and the true inside the list, and so is
        // the NaN entry. Keys keep the LinkedHashMap insertion order. Null gave an empty string
        // and an empty map gave "{}".
        assertEquals("{\"a\":1,\"c\":[1,\"x\"],\"d\":{\"e\":2.5}}", JsonConverter.toJson(data));
        // Output has two decimals: 1.005 is expected to go up to "1.01", and a tiny value reads
        // "0.00".
        assertEquals("1.01", CommonUtil.formatDouble(1.005));
        assertEquals("0.00", CommonUtil.formatDouble(0.00001));
        assertEquals("1023B", CommonUtil.formatSize(1023));
        // Units step by 1024. 1023 stays in bytes, 1536 / 1024 = 1.5 gives "1.50KB", and
        // 2147483648 (2 × 1024³, past the int range) gives "2.00GB".
        assertEquals("1.50KB", CommonUtil.formatSize(1536));
        assertEquals("2.00GB", CommonUtil.formatSize(2147483648L));

        CommonUtil.showToast("sent");
        assertEquals("sent", ShadowToast.getTextOfLatestToast());

        // A null context must be tolerated before the real init with the application.
        CacheDir.init(null);
        Application app = RuntimeEnvironment.getApplication();
        CacheDir.init(app);
        assertEquals(new File(app.getCacheDir(), "feedback"), CacheDir.getDir());
        assertTrue(CacheDir.getDir().isDirectory());

        AppLog.e("oops");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Constants.TAG);
        // The last log entry for the tag is the one checked, since earlier lines may share the
        // tag.
        assertEquals("oops", logs.get(logs.size() - 1).msg);
        assertEquals(Log.ERROR, logs.get(logs.size() - 1).type);
    }

    @Test
    public void domainsMatchHostOrSubdomainOnly() {
        assertTrue(CommonUtil.isInDomains("https://cab.example/page"));
        assertTrue(CommonUtil.isInDomains("https://Pay.Cab.Example/x?y=1"));
        // A subdomain is accepted with mixed case and even without a scheme.
        assertTrue(CommonUtil.isInDomains("x.cab.example/path"));
        // Matching is on a dot boundary. A host that merely ends in the same letters is rejected,
        // and so is one that only begins with the domain. Null and a URL whose host can't be
        // parsed are also rejected.
        assertFalse(CommonUtil.isInDomains("https://mycab.example/"));
        assertFalse(CommonUtil.isInDomains("https://cab.example.evil.test/"));
        assertFalse(CommonUtil.isInDomains(null));
        assertFalse(CommonUtil.isInDomains("http://bad host/"));

        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        assertFalse(CommonUtil.isValidUrl(null));
        // isValidUrl judges the page the WebView last loaded, here a host under another accepted
        // domain.
        webView.loadUrl("https://s.ride.example/help");
        assertTrue(CommonUtil.isValidUrl(webView));
        webView.loadUrl("https://other.test/help");
        assertFalse(CommonUtil.isValidUrl(webView));
    }
}
