/*
 * Checks that CAHummerOmegaReporter turns each start call and each end call into one PTracker
 * record. The record's indicator names the stage, its values hold the end's success flag and
 * message, and its model carries the platform and business fields. It also checks that an
 * interaction time is recorded only when a page URL is given, and that the time is measured from
 * the given start.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CAHummerOmegaReporterTest {
    @Before
    fun setUp() {
        // PTracker keeps its records across tests, so each test starts from an empty list and its
        // indices and emptiness checks hold.
        PTracker.clearRecords()
    }

    @Test
    fun reportsSendIndicatorsWithTheirModels() {
        CAHummerOmegaReporter.reportConfigUpdateStart()
        CAHummerOmegaReporter.reportConfigUpdateEnd(false, null)
        CAHummerOmegaReporter.reportBundleDownloadStart()
        CAHummerOmegaReporter.reportBundleDownloadEnd(true, "ok")
        CAHummerOmegaReporter.reportBundleUnzipStart()
        CAHummerOmegaReporter.reportBundleUnzipEnd(false, "bad zip")
        val records = PTracker.getRecords()
        assertEquals(
            listOf(EngineItem.CommonIndicator.UPDATE_CONFIG, EngineItem.CommonIndicator.UPDATE_CONFIG,
                EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, EngineItem.CommonIndicator.DOWNLOAD_BUNDLE,
                EngineItem.CommonIndicator.UNZIP_BUNDLE, EngineItem.CommonIndicator.UNZIP_BUNDLE),
            records.map { it.indicator })
        // Each end record sits at the odd index after its start, and a null message is recorded as
        // an empty string.
        assertEquals(listOf(false, ""), records[1].values)
        assertEquals(listOf(true, "ok"), records[3].values)
        assertEquals(listOf(false, "bad zip"), records[5].values)

        // The config update model carries SDK and platform fields but no business name, unlike the
        // bundle models checked below.
        val config = records[0].model
        assertEquals("0.4.4", config.sdkVersion)
        assertEquals("Hummer", config.platform)
        assertNull(config.bizName)
        val bundle = records[2].model
        assertEquals("Casper", bundle.bizName)
        assertEquals("Casper", bundle.bizId)
        assertEquals("Casper", bundle.appName)
        assertEquals("1.0.0", bundle.bizVersion)
        assertEquals("1.0.0", bundle.appVersion)
        assertEquals("Hummer", bundle.platform)
    }

    @Test
    fun interactionTimeSentOnlyWithPageUrl() {
        CAHummerOmegaReporter.reportBizInteractionTime(System.currentTimeMillis(), "")
        CAHummerOmegaReporter.reportBizInteractionTime(System.currentTimeMillis(), null)
        // An empty URL and a null URL both produce no record.
        assertTrue(PTracker.getRecords().isEmpty())

        val start = System.currentTimeMillis() - 2500
        CAHummerOmegaReporter.reportBizInteractionTime(start, "hummer://card")
        val record = PTracker.getRecords().single()
        assertEquals(PerformanceItem.CommonIndicator.INTERACTION_TIME, record.indicator)
        assertEquals("hummer://card", record.model.pageUrl)
        assertEquals("Casper", record.model.bizName)
        val elapsed = record.values[0] as Long
        // The elapsed value is now minus the start, so it is at least 2500 ms; the 60000 bound
        // leaves room for a slow run.
        assertTrue(elapsed in 2500..60000)
    }
}
