// Stand-in for Baidu map SDK MapPoi: a point of interest tapped on the map (never produced: no gestures).
package com.baidu.mapapi.map;

public final class MapPoi {
}
