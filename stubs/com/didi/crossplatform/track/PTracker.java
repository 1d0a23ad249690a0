package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.PerformanceItem;
import com.didi.crossplatform.track.model.TrackerModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the cross-platform tracker SDK (outside code): every track call is recorded in
 * memory with the model it was made with, oldest first, where a reader such as a test can see it.
 * Nothing is uploaded.
 */
public class PTracker {
    /** One track call: the tracker's model, the indicator and the values given with it. */
    public static final class Record {
        public final TrackerModel model;
        public final Object indicator;
        public final List<Object> values;

        Record(TrackerModel model, Object indicator, Object... values) {
            this.model = model;
            this.indicator = indicator;
            this.values = Arrays.asList(values);
        }
    }

    private static final List<Record> RECORDS = new CopyOnWriteArrayList<>();

    private final TrackerModel model;

    public PTracker(TrackerModel model) {
        this.model = model;
    }

    public TrackerModel getModel() {
        return model;
    }

    public void track(EngineItem.CommonIndicator indicator) {
        RECORDS.add(new Record(model, indicator));
    }

    public void track(EngineItem.CommonIndicator indicator, boolean success, String errorMsg) {
        RECORDS.add(new Record(model, indicator, success, errorMsg));
    }

    public void track(PerformanceItem.CommonIndicator indicator, long value) {
        RECORDS.add(new Record(model, indicator, value));
    }

    public static List<Record> getRecords() {
        return new ArrayList<>(RECORDS);
    }

    public static void clearRecords() {
        RECORDS.clear();
    }
}
