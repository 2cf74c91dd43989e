// Plain stand-in for AMap's search web services: a cycling route answer (the app never asks for one).
package com.amap.api.services.route;

public class RideRouteResult {
}
