package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu POI search SDK: a place's details (PoiSearch never asks for them).
 */
public class PoiDetailResult extends SearchResult {
}
