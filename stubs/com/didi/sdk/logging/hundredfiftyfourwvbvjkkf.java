// Stand-in for the logging SDK's logger interface (outside code), under its obfuscated names.
package com.didi.sdk.logging;

import java.util.Map;

/** A logger: message, map and throwable forms per level, level checks, name and header. */
public interface hundredfiftyfourwvbvjkkf {
    String hundredfiftyfournfcehi();

    void hundredfiftyfournfcehi(HeaderType type);

    HeaderType hundredfiftyfourvcgrwnuex();

    void hundredfiftyfournfcehi(byte[] bytes);

    void hundredfiftyfournfcehi(String func);

    void hundredfiftyfournfcehi(String func, Throwable stack);

    void hundredfiftyfournfcehi(String func, Object... args);

    void hundredfiftyfournfcehi(String func, Map<?, ?> args);

    boolean hundredfiftyfourihkhs();

    void hundredfiftyfourihkhs(String func);

    void hundredfiftyfourihkhs(String func, Throwable stack);

    void hundredfiftyfourihkhs(String func, Object... args);

    void hundredfiftyfourihkhs(String func, Map<?, ?> args);

    boolean hundredfiftyfourjoakgqnch();

    void hundredfiftyfourjoakgqnch(String func, Object... args);

    void hundredfiftyfourjoakgqnch(String func, Map<?, ?> args);

    void hundredfiftyfourjoakgqnch(String func, Throwable stack);

    boolean hundredfiftyfourrspdbo();

    void hundredfiftyfourrspdbo(String func, Object... args);

    void hundredfiftyfourrspdbo(String func, Map<?, ?> args);

    void hundredfiftyfourrspdbo(String func, Throwable stack);

    boolean hundredfiftyfourzkptm();

    void hundredfiftyfourzkptm(String func, Object... args);

    void hundredfiftyfourzkptm(String func, Map<?, ?> args);

    void hundredfiftyfourzkptm(String func, Throwable stack);

    boolean hundredfiftyfourhpziwv();

    void hundredfiftyfourhpziwv(String func, Object... args);

    void hundredfiftyfourvcgrwnuex(String func, Object... args);

    void hundredfiftyfourxxsim(String func, Object... args);

    void hundredfiftyfourywonnfznt(String func, Object... args);

    void hundredfiftyfourxyxzpla(String func, Object... args);
}
