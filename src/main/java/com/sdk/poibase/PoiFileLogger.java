/*
 * Appends formatted log lines to a daily text file on a background HandlerThread. The constructor
 * stores the directory and starts the shared handler. Several interface overrides return early
 * while the handler or directory is null; otherwise they build a line with formatLog at INFO, WARN
 * or ERROR and pass it to writeLine, which posts the file append to the handler thread. The other
 * overrides are empty or return fixed values. All state is static, so every instance shares one
 * thread, and the most recently given directory applies to all of them.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.HandlerThread;

import com.didi.sdk.logging.HeaderType;
import com.didi.sdk.logging.Level;
import com.didi.sdk.logging.hundredfiftyfourwvbvjkkf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class PoiFileLogger implements hundredfiftyfourwvbvjkkf {
    /**
     * Shared by all instances and created once; while it is null, the writing overrides skip their
     * work.
     */
    private static Handler handler;
    /**
     * Each constructor overwrites it, so older instances also start writing into the newest
     * directory.
     */
    private static File logDir;
    /**
     * SimpleDateFormat is not thread-safe; this one is used only inside formatLog, which is
     * synchronized on the class.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS",
            Locale.getDefault());
    /**
     * Used only by buildLogFile on the single handler thread; it gives names made of "_poibase_",
     * eight date digits and ".txt".
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",
            Locale.getDefault());

    /**
     * Creates the thread only while handler is null, so building more loggers reuses the existing
     * thread.
     */
    private static void startHandler() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("PoiBaseFileLoggerThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    private static void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
    }

    /**
     * dir may be null, in which case every writing override returns without posting anything.
     */
    PoiFileLogger(File dir) {
        logDir = dir;
        startHandler();
    }

    @Override
    public void hundredfiftyfourrspdbo(String func, Object... args) {
        if (handler == null || logDir == null) {
            return;
        }
        writeLine(formatLog(com.didi.sdk.logging.Level.INFO, func, args));
    }

    @Override
    public void hundredfiftyfourhpziwv(String func, Object... args) {

    }

    @Override
    public boolean hundredfiftyfourhpziwv() {
        return true;
    }

    @Override
    public void hundredfiftyfourrspdbo(String func, Map<?, ?> args) {

    }

    @Override
    public boolean hundredfiftyfourrspdbo() {
        return true;
    }

    @Override
    public HeaderType hundredfiftyfourvcgrwnuex() {
        return null;
    }

    @Override
    public void hundredfiftyfourzkptm(String func, Map<?, ?> args) {

    }

    /**
     * Only func is formatted, at WARN, so the throwable's content does not appear in the line.
     */
    @Override
    public void hundredfiftyfourzkptm(String func, Throwable stack) {
        if (handler == null || logDir == null) {
            return;
        }
        writeLine(formatLog(com.didi.sdk.logging.Level.WARN, func));
    }

    @Override
    public void hundredfiftyfourzkptm(String func, Object... args) {

    }

    @Override
    public boolean hundredfiftyfourzkptm() {
        return true;
    }

    @Override
    public void hundredfiftyfourywonnfznt(String func, Object... args) {
        // ignore
    }

    /**
     * Same path as the INFO override but tagged WARN.
     */
    @Override
    public void hundredfiftyfourvcgrwnuex(String func, Object... args) {
        if (handler == null || logDir == null) {
            return;
        }
        writeLine(formatLog(com.didi.sdk.logging.Level.WARN, func, args));
    }

    /**
     * Only func is written, at ERROR; the throwable is not included.
     */
    @Override
    public void hundredfiftyfourrspdbo(String func, Throwable stack) {
        if (handler == null || logDir == null) {
            return;
        }
        writeLine(formatLog(com.didi.sdk.logging.Level.ERROR, func));
    }

    @Override
    public void hundredfiftyfourxxsim(String func, Object... args) {
        if (handler == null || logDir == null) {
            return;
        }
        writeLine(formatLog(com.didi.sdk.logging.Level.ERROR, func, args));
    }

    @Override
    public void hundredfiftyfourjoakgqnch(String func, Object... args) {

    }

    @Override
    public void hundredfiftyfourjoakgqnch(String func, Map<?, ?> args) {

    }

    @Override
    public void hundredfiftyfourjoakgqnch(String func, Throwable stack) {

    }

    /**
     * The only boolean override here that returns false; the others all return true.
     */
    @Override
    public boolean hundredfiftyfourjoakgqnch() {
        return false;
    }

    @Override
    public void hundredfiftyfourihkhs(String func) {

    }

    @Override
    public void hundredfiftyfourihkhs(String func, Throwable stack) {

    }

    @Override
    public void hundredfiftyfourihkhs(String func, Map<?, ?> args) {

    }

    @Override
    public void hundredfiftyfourihkhs(String func, Object... args) {

    }

    @Override
    public boolean hundredfiftyfourihkhs() {
        return true;
    }

    @Override
    public String hundredfiftyfournfcehi() {
        return "TrackFileLogger";
    }

    @Override
    public void hundredfiftyfournfcehi(HeaderType type) {

    }

    @Override
    public void hundredfiftyfournfcehi(String func) {

    }

    @Override
    public void hundredfiftyfournfcehi(String func, Throwable stack) {

    }

    @Override
    public void hundredfiftyfournfcehi(String func, Object... args) {

    }

    @Override
    public void hundredfiftyfournfcehi(String func, Map<?, ?> args) {

    }

    @Override
    public void hundredfiftyfournfcehi(byte[] bytes) {

    }

    @Override
    public void hundredfiftyfourxyxzpla(String func, Object... args) {

    }

    /**
     * Builds "time level-initial/message": at 09:05:03.120 with Level.WARN, func "id=%d" and args
     * [7], it gives "09:05:03.120 W/id=7". It returns null for a null level or func, or when
     * String.format throws on a bad pattern.
     */
    private static synchronized String formatLog(com.didi.sdk.logging.Level level, String func, Object... args) {
        if (level == null || func == null) {
            return null;
        }
        try {
            return timeFormat.format(new Date()) + " " + level.name().charAt(0) + "/" +
                    String.format(Locale.getDefault(), func, args);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The file is chosen at each write, so lines written after midnight go into the next day's
     * file.
     */
    private static File buildLogFile() {
        String fileName = "_poibase_" + dateFormat.format(new Date()) + ".txt";
        return new File(logDir, fileName);
    }

    /**
     * Posting to the single looper keeps file I/O off the calling thread and writes lines in post
     * order. A null line makes writer.write throw, and the catch drops it without writing
     * anything.
     */
    private static void writeLine(final String line) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream outputStream = null;
                try {
                    // Append mode keeps earlier lines from the same day.
                    outputStream = new FileOutputStream(buildLogFile(), true);
                    OutputStreamWriter writer = new OutputStreamWriter(outputStream, "utf-8");
                    writer.write(line);
                    writer.write("\n");
                    writer.flush();
                    writer.close();
                } catch (Exception e) {

                } catch (Throwable e) {
                    throw e;
                } finally {
                    // Closes the stream even when creating the writer or writing fails; after
                    // writer.close it is already closed, and closing again has no effect.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }
}
