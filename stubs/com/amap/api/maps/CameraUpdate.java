// Plain stand-in for AMap's 3D map SDK (a renderer): one camera change; there is no camera, so it holds nothing.
package com.amap.api.maps;

public class CameraUpdate {
}
