/*
 * The name is the link from its last slash onward; type defaults to image/jpeg.
 */
package com.cn.talrovo.chinafree.wxz.model

class Fj(val link: String) {
    var name: String = link.substring(link.lastIndexOf("/"), link.length)
    var type: String = "image/jpeg"
}
