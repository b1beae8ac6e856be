/*
 * Holds one list of activities so they can be finished together or from the newest back. Loading
 * the class fills mList through getInstance, which also sets instance, so both fields name the
 * same list.
 */
package com.solsavo.com.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityManager {
    public static synchronized LinkedList<Activity> getInstance() {
        if (instance == null) {
            instance = new LinkedList<Activity>();
        }
        return instance;
    }


    private static List<Activity> mList = getInstance();

    private ActivityManager() {

    }

    private static LinkedList<Activity> instance;

    public void addActivity(Activity activity) {
        mList.add(activity);
    }

    public static void exit() {
        try {
            for (Activity act : instance) {
                if (act != null) {
                    act.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the process ends even if finishing an activity throws.
            System.exit(0);
        }
    }

    public static void exit2() {
        try {
            for (Activity act : mList) {
                if (act != null) {
                    act.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束最近加入的number个Activity
     */
    public static void finishActivity(int number) {
        try {
            for (int i = 0; i < number; i++) {
                // With five entries and number 2 this finishes indexes 4 and 3; a number above the
                // size throws once past the head, and the catch below absorbs it.
                Activity act = mList.get(mList.size() - i - 1);
                if (act != null) {
                    act.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
