// Stand-in for Baidu search PoiIndoorResult (never produced: the app asks for no indoor search).
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
