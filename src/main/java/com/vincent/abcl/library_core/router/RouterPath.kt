/*
 * Holds the string route paths, grouped into the nested Core and Map holders plus a top-level
 * CAMERA, all built from private prefix constants.
 */
package com.vincent.abcl.library_core.router

/**
 * 路由路径
 */
object RouterPath {
    private const val SCANNER = "SCANNER"

    class Core {
        companion object {
            private const val Core = "/core"

            const val GALLERY = "/$Core/GALLERY"

            /**
             * Same value as the top-level CAMERA.
             */
            const val CAMERA = "/$SCANNER/CAMERA"

            const val GALLERY_DATA = "/$Core/GALLERY_DATA"
        }
    }

    object Map {
        const val Map = "/Map"

        const val MAIN = "$Map/Main"

        const val TARGET_BEAN = "/${Map}/Target_Bean"
    }

    const val CAMERA = "/$SCANNER/CAMERA"

}
