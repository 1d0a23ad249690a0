/*
 * A runtime-retained annotation that only methods may carry. Its single element,
 * hundredfiftyfournfcehi, has no default, so every use must set it.
 */
package com.didi.onehybrid.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a module method the JS bridge may call; hundredfiftyfournfcehi is its name on the JS side.
 * The bridge finds it at run time and calls it with the page's JSONObject and a callback.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface hundredfiftyfourxyxzpla {
    String hundredfiftyfournfcehi();
}
