package com.didi.hummer.context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hummer JS engine's context base (outside engine, not rebuilt): it keeps the
 * native components and the scripts handed to it, in order; no JS is run.
 */
public class hundredfiftyfournfcehi_2 {
    private final List<Object> components = new ArrayList<>();
    private final Map<String, String> scripts = new LinkedHashMap<>();

    /** Takes a native component that scripts of this context may reach. */
    public void hundredfiftyfournfcehi(Object component) {
        components.add(component);
    }

    /** Takes a script to evaluate, under its file name. */
    public void hundredfiftyfournfcehi(String script, String fileName) {
        scripts.put(fileName, script);
    }

    public List<Object> getComponents() {
        return new ArrayList<>(components);
    }

    /** The scripts taken so far by file name, oldest first. */
    public Map<String, String> getScripts() {
        return new LinkedHashMap<>(scripts);
    }
}
