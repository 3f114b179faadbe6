package com.jalledex.customer.utils;

import android.app.Activity;

/**
 * The screen-change transitions. Called right after startActivity or finish, so the transition
 * belongs to that change.
 */
public class BaseAnimation {

    public enum EFFECT_TYPE {
        /** cross-fade between the two screens */
        TAB_DEAFULT
    }

    public static void setAnimationTransition(Activity activity, EFFECT_TYPE effectType) {
        switch (effectType) {
            case TAB_DEAFULT:
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
