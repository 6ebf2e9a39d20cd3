/*
 * Stand-in for the game runner's bridge to the game. The runner is the host program that loads
 * this extension and is not rebuilt here: ds_maps are plain maps, and each async event is queued
 * with its event code until the game (here the example or a test) takes it.
 */
package com.yoyogames.runner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RunnerJNILib {

    /** An async event as the game receives it: its event code and its ds_map. */
    public static final class Event {
        public final int code;
        public final Map<String, Object> map;

        Event(int code, Map<String, Object> map) {
            this.code = code;
            this.map = map;
        }

        @Override
        public String toString() {
            return code + " " + map;
        }
    }

    private static final Map<Integer, Map<String, Object>> dsMaps = new HashMap<>();
    private static final List<Event> events = new ArrayList<>();
    private static int nextIndex = 0;

    /** Creates a ds_map holding keys[i] = values[i], or numbers[i] where values[i] is null. */
    public static int jCreateDsMap(String[] keys, String[] values, double[] numbers) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; keys != null && i < keys.length; i++) {
            map.put(keys[i], values != null && values[i] != null ? values[i] : (Object) numbers[i]);
        }
        dsMaps.put(nextIndex, map);
        return nextIndex++;
    }

    public static void DsMapAddString(int index, String key, String value) {
        dsMaps.get(index).put(key, value);
    }

    public static void DsMapAddDouble(int index, String key, double value) {
        dsMaps.get(index).put(key, value);
    }

    /** Hands the ds_map over to the game as an async event with the given code. */
    public static void CreateAsynEventWithDSMap(int index, int eventCode) {
        events.add(new Event(eventCode, dsMaps.remove(index)));
    }

    /** Returns the events queued since the last call, oldest first, and empties the queue. */
    public static List<Event> takeEvents() {
        List<Event> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }
}
