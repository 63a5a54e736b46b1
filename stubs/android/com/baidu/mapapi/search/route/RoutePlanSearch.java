// Stand-in for Baidu search RoutePlanSearch: created by the app but never asked for a route.
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {
    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void destroy() {
    }
}
