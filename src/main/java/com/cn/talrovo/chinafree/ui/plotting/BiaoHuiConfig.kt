/*
 * Exposes drawing style settings as properties, each delegating reads and writes to an SPDelegate
 * built from a default value and a key string, so every key must stay unique. Colors default to
 * #AARRGGBB strings.
 */
package com.cn.talrovo.chinafree.ui.plotting

import com.cn.talrovo.chinafree.wxz.delegate.SPDelegate

object BiaoHuiConfig {
    var colorJgjt : String by SPDelegate("#FF4287FF","PLOTTING_JGJT_COLOR")
    var colorJglx : String by SPDelegate("#FFFE5656","PLOTTING_JGLX_COLOR")
    var colorCtlx : String by SPDelegate("#FF10C07C","PLOTTING_CTLX_COLOR")
    var colorGslx : String by SPDelegate("#FF00A7FF","PLOTTING_GSLX_COLOR")
    var colorDbx : String by SPDelegate("#FF998DFF","PLOTTING_DBX_COLOR")
    /**
     * Line sizes are held as strings, defaulting to "14", so readers must convert them to numbers.
     */
    var sizeJgjt : String by SPDelegate("14","PLOTTING_JGJT_LINE_SIZE")
    var sizeJglx : String by SPDelegate("14","PLOTTING_JGLX_LINE_SIZE")
    var sizeCtlx : String by SPDelegate("14","PLOTTING_CTLX_LINE_SIZE")
    var sizeGslx : String by SPDelegate("14","PLOTTING_GSLX_LINE_SIZE")
    var sizeDbx : String by SPDelegate("14","PLOTTING_DBX_LINE_SIZE")
    var isSolidLineJglx : Boolean by SPDelegate(true,"PLOTTING_JGLX_SOLID_LINE")
    var isSolidLineCtlx : Boolean by SPDelegate(true,"PLOTTING_CTLX_SOLID_LINE")
    var isSolidLineGslx : Boolean by SPDelegate(true,"PLOTTING_GSLX_SOLID_LINE")
}
