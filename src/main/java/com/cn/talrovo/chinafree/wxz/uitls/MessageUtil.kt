/*
 * Builds a fixed 48-byte frame from a phone number, the current WeatherHolder position converted
 * by gcj02_To_Gps84, speed, heading, altitude and the local time, and can dump such frames as hex.
 * gcj02_To_Gps84 calls transform, which adds the transformLat and transformLon offsets unless
 * outOfChina holds. doubleToByte then serialises the two results into the frame.
 */
package com.cn.talrovo.chinafree.wxz.uitls

import com.vincent.abcl.library_map.utils.WeatherHolder
import java.util.Calendar
import java.util.Locale

object MessageUtil {
    private var pi = 3.14159265358979323846
    private var xPi = 3.14159265358979324 * 3000.0 / 180.0

    private var earthRadius = 6378245f.toDouble()

    private var eccentricitySquared = 0.00669342162296594323

    fun getMessage(phone: String): ByteArray {
        val buff = ByteArray(48)
        // 帧起始字节
        buff[0] = 0x99.toByte()
        buff[1] = buff[0]
        // 应用ID
        buff[2] = 'c'.toByte()
        // CMD
        buff[3] = 0x10.toByte()
        // res
        buff[4] = 0x00
        // 数据长度，2字节
        buff[5] = 0x27.toByte()

        // 20字节手机号
        var paddedPhone = "$phone"
        // Pads on the left with '0' to 20 characters. A longer value is kept whole, so only its
        // first 20 characters reach the frame.
        while (paddedPhone.length < 20) {
            paddedPhone = "0$paddedPhone"
        }
        var pos = 6
        var digitIndex = 0
        // Each two-character pair is read as a decimal number from 0 to 99 and stored as one byte
        // in buff[6..15]; for example, "38" gives 0x26. A non-digit throws NumberFormatException,
        // and pos ends at 16.
        while (digitIndex < 20) {
            val digitPair = paddedPhone.substring(digitIndex, digitIndex + 2)
            buff[pos] = Integer.valueOf(digitPair).toByte()
            pos++
            digitIndex += 2
        }

        // 8字节经纬度
        val doubles = gcj02_To_Gps84(
            ConvertUtils
                .saveDecimals(6, WeatherHolder.x)
                .toDouble(),
            ConvertUtils
                .saveDecimals(6, WeatherHolder.y)
                .toDouble()
        )
        // gcj02_To_Gps84 answers (latitude, longitude). The frame writes the latitude myw first,
        // then the longitude myj.
        val myj = doubleToByte(doubles[1])
        val myw = doubleToByte(doubles[0])
        val myw_len = myw.size
        // The latitude fills buff[16..23] and the longitude fills buff[24..31], each least
        // significant byte first.
        for (i in 0 until myw_len) {
            buff[pos] = myw[i]
            pos++
        }
        val myj_len = myj.size
        for (i in 0 until myj_len) {
            buff[pos] = myj[i]
            pos++
        }

        // 速度
        val speed = WeatherHolder.speed
        buff[32] = 0x00
        // Only the low 8 bits of the value are kept, and the high byte stays 0.
        buff[33] = WeatherHolder.speed.toInt().toByte()

        // 航向,范围0-359
        buff[34] = 0x00
        buff[35] = WeatherHolder.bearing.toInt().toByte()

        // 海拔高度
        buff[36] = 0x00
        buff[37] = WeatherHolder.altitude.toInt().toByte()

        // Bytes 38 to 44 hold the year as two big-endian bytes, then the month (+1 because
        // Calendar.MONTH counts from 0), day, hour, minute and second.
        val ca = Calendar.getInstance()
        val iYear = ca.get(Calendar.YEAR)
        val yearbts = this.ushortToBytes(iYear)
        buff[38] = yearbts[0]
        buff[39] = yearbts[1]
        buff[40] = (ca.get(Calendar.MONTH) + 1).toByte()
        buff[41] = ca.get(Calendar.DATE).toByte()
        buff[42] = ca.get(Calendar.HOUR_OF_DAY).toByte()
        buff[43] = ca.get(Calendar.MINUTE).toByte()
        buff[44] = ca.get(Calendar.SECOND).toByte()

        // 预留位置
        buff[45] = 0x00

        // 帧尾
        buff[47] = 0xaa.toByte()
        buff[46] = buff[47]
        return buff
    }

    /**
     * 把double转成byte[]
     */
    fun doubleToByte(d: Double): ByteArray {
        val b = ByteArray(8)
        var l: Long
        // Emits the IEEE 754 bits low byte first, shifting right by 8 each step. So 1.0
        // (0x3FF0000000000000) gives six 0x00 bytes, then 0xF0, then 0x3F.
        l = java.lang.Double.doubleToLongBits(d)
        for (i in b.indices) {
            b[i] = l.toInt().toByte()
            l = l shr 8
        }
        return b
    }

    private fun ushortToBytes(n: Int): ByteArray {
        val b = ByteArray(2)
        // Big-endian: 0x1234 gives [0x12, 0x34], and bits above 16 are dropped.
        b[1] = (n and 0xFF).toByte()
        b[0] = (n shr 8 and 0xFF).toByte()
        return b
    }

    fun gcj02_To_Gps84(lat: Double, lon: Double): DoubleArray {
        // One-step inverse: 2·input − transform(input) roughly undoes the forward shift, since the
        // offset barely changes over that distance. Outside the box, transform returns its input,
        // so the result equals the input.
        val gps = transform(lat, lon)
        val longitude = lon * 2 - gps[1]
        val latitude = lat * 2 - gps[0]
        return doubleArrayOf(latitude, longitude)
    }

    private fun transformLat(x: Double, y: Double): Double {
        var ret =
            -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(
                Math.abs(
                    x
                )
            )
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret =
            300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0
        return ret
    }

    private fun transform(lat: Double, lon: Double): DoubleArray {
        if (outOfChina(lat, lon)) {
            return doubleArrayOf(lat, lon)
        }
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * pi
        var magic = Math.sin(radLat)
        magic = 1 - eccentricitySquared * magic * magic
        val sqrtMagic = Math.sqrt(magic)
        // Divides by the meridian radius a(1−e²)/(1−e²sin²φ)^1.5 for latitude and by
        // a·cosφ/√(1−e²sin²φ) for longitude, times pi/180, which turns the offsets into degrees.
        dLat =
            dLat * 180.0 / (earthRadius * (1 - eccentricitySquared) / (magic * sqrtMagic) * pi)
        dLon =
            dLon * 180.0 / (earthRadius / sqrtMagic * Math.cos(radLat) * pi)
        val mgLat = lat + dLat
        val mgLon = lon + dLon
        return doubleArrayOf(mgLat, mgLon)
    }

    private fun outOfChina(lat: Double, lon: Double): Boolean {
        // A plain rectangle: a longitude outside 72.004–137.8347 or a latitude outside
        // 0.8293–55.8271 counts as outside.
        return if (lon < 72.004 || lon > 137.8347) true else lat < 0.8293 || lat > 55.8271
    }


    fun bytesToHexString(bArr: ByteArray): String {
        // Masking with 0xFF keeps negative bytes unsigned, and a one-digit result gets a leading
        // 0, so 0x05 gives "05". An empty array gives "".
        val sb = StringBuffer(bArr.size)
        for (b in bArr) {
            val sTmp = Integer.toHexString(b.toInt() and 0xFF)
            if (sTmp.length < 2) sb.append(0)
            sb.append(sTmp.uppercase(Locale.ROOT))
        }
        return sb.toString()
    }
}
