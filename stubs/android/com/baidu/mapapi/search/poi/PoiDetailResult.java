// Stand-in for Baidu search PoiDetailResult (never produced: the app asks for no details).
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
