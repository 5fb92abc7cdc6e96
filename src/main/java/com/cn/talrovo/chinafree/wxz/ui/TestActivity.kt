/*
 * Shows an AMap map moved to Chengdu and draws one three-point polyline textured with a bitmap
 * made from a layout. onCreate sets the content view and assigns the lateinit aMap before drawLine
 * runs, because drawLine needs it. viewToBitmap inflates view_line_texture, sets the label text
 * and measures it at its natural size. It then lays the view out, reads its drawing cache and
 * returns a horizontally mirrored copy, which becomes the line's custom texture.
 */
package com.cn.talrovo.chinafree.wxz.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolylineOptions
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.databinding.ActivityTestBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.init
import com.cn.talrovo.chinafree.wxz.exptensions.moveToChengDu

class TestActivity : AppCompatActivity() {
    private val mVB by lazy {
        ActivityTestBinding.inflate(layoutInflater)
    }
    private lateinit var aMap: AMap
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mVB.root)
        // init receives the lifecycle and saved state, and its result must be assigned before
        // moveToChengDu and drawLine use aMap.
        aMap = mVB.mapView.init(lifecycle, savedInstanceState)
        aMap.moveToChengDu()
        drawLine()
    }

    private fun drawLine() {
        aMap.addPolyline(PolylineOptions().apply {
            addAll(mutableListOf<LatLng>().apply {
                add(LatLng(30.54, 104.12))
                add(LatLng(30.65, 104.04))
                add(LatLng(30.55, 104.04))
            })
            // 80dp is converted to pixels; the width is given in pixels.
            width(80.dp2px().toFloat())
            // The colour is ARGB, so 0x88FF0000 is half-transparent red; toInt is needed because
            // the literal is a Long that exceeds the Int range.
            color(0x88FF0000.toInt())
            // The line is drawn with the mirrored label bitmap in place of a plain stroke.
            setCustomTexture(BitmapDescriptorFactory.fromBitmap(viewToBitmap("调一接口")))
            lineCapType(PolylineOptions.LineCapType.LineCapSquare)
        })
    }

    fun viewToBitmap(text: String): Bitmap {
        val layout: View = layoutInflater.inflate(R.layout.view_line_texture, null)
        layout.setBackgroundColor(0x8800FF00.toInt())
        val textView = layout.findViewById<TextView>(R.id.content)
        textView.text = text
        // UNSPECIFIED with size 0 lets the layout take its own wrapped size, so measuredWidth and
        // measuredHeight follow the text.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        // Layout has to run after measure and before the cache is built; otherwise the view has
        // zero size.
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
        layout.buildDrawingCache()
        val bitmap = layout.drawingCache
        val m = Matrix()
        // -1f,1f表示水平翻转
        m.setScale(-1f, 1f)
        //bitmap      源bitmap对象   Bitmap
        //x    从x轴x开始截取  int
        //y    从y轴y开始截取  int
        //width     截取的宽度      int
        //height    截取的高度       int
        //m    Matrix类型对象
        //filter true/false 是否过滤  boolean
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)

    }
}
