package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/** Stand-in for TalkingData's TCAgent: events go to the Android log. */
public class TCAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("TCAgent", eventId);
    }
}
