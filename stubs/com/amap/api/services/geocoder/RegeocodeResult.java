// Plain stand-in for AMap's search web services: a reverse-geocoding answer (the app never asks for one).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
