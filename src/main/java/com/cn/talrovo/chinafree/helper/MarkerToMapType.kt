package com.cn.talrovo.chinafree.helper

/** What a marker dispatch asks of the map: add the given markers, hide, show or remove them. */
enum class MarkerToMapType {
    MARKER_ADD, MARKER_HINT, MARKER_SHOW, MARKER_REMOVE
}
