/*
 * Hosts the live UI as Compose content, using the prebuilt LiveUiV2Content.content lambda.
 */
package com.quaratix.tv.ui.livev2;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import app.liveui.LiveUiV2Content;

import android.os.Bundle;

public final class LiveUiV2Activity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, LiveUiV2Content.content);
    }
}
