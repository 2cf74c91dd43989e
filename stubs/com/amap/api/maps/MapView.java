// Plain stand-in for AMap's 3D map SDK (a renderer): a View that draws nothing and holds one AMap so the app's code runs.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * No-op here, unlike AMap's MapView.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
