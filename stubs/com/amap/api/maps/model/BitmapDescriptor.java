// Plain stand-in for AMap's 3D map SDK (a renderer): an icon or texture reference; draws nothing, holds nothing.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
