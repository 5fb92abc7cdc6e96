/*
 * Serializable video description exposing a title and a path.
 */
package com.vincent.abcl.library_core.player.video.bdvideoplayer.bean

import java.io.Serializable

interface IVideoInfo : Serializable {
    val videoTitle: String
    val videoPath: String
}
