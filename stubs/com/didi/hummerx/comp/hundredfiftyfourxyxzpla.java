package com.didi.hummerx.comp;

/**
 * Stand-in for one of the fourteen hummerx native components (outside code): handed to a Hummer
 * context by BuiltinModules; the engine stand-in runs no JS, so nothing calls into it.
 */
public final class hundredfiftyfourxyxzpla {
}
