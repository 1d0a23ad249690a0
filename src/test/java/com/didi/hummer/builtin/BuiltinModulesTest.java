/*
 * Checks that BuiltinModules.register adds fourteen components to a context in a fixed order and
 * only then adds one script under a fixed file name. A recording subclass of the context notes
 * each step after calling through, so the context also keeps everything it was given.
 */
package com.didi.hummer.builtin;

import static org.junit.Assert.assertEquals;

import com.didi.hummer.context.hundredfiftyfournfcehi_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuiltinModulesTest {

    @Test
    public void registersFourteenComponentsInOrderThenTheScript() {
        List<String> steps = new ArrayList<>();
        hundredfiftyfournfcehi_2 context = new hundredfiftyfournfcehi_2() {
            @Override
            public void hundredfiftyfournfcehi(Object component) {
                // Calling super first keeps the component in the context, which the later
                // assertion on getComponents relies on.
                super.hundredfiftyfournfcehi(component);
                steps.add(component.getClass().getSimpleName());
            }

            @Override
            public void hundredfiftyfournfcehi(String script, String fileName) {
                super.hundredfiftyfournfcehi(script, fileName);
                steps.add(fileName);
            }
        };
        BuiltinModules.register(context);

        String p = "hundredfiftyfour";
        List<String> expected = new ArrayList<>();
        // Each expected simple name is the shared prefix plus one suffix, listed in registration
        // order.
        for (String s : new String[] {"vcgrwnuex", "ahgbv", "zkptm", "eiiogct", "ywonnfznt", "wvbvjkkf",
                "xxsim", "gdqeqea", "ihkhs_2", "joakgqnch", "xyxzpla", "nfcehi_2", "rspdbo", "hpziwv"}) {
            expected.add(p + s);
        }
        expected.add("hummerx.js");
        assertEquals(expected, steps);
        // Index 11, whose simple name matches the context class's own, must be the component from
        // the comp package and not the context class.
        assertEquals("com.didi.hummerx.comp", context.getComponents().get(11).getClass().getPackage().getName());
        assertEquals(BuiltinModules.SCRIPT, context.getScripts().get("hummerx.js"));
    }
}
