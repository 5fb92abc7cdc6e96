// Stand-in for sun.misc.BASE64Encoder, which neither Java 17 nor Android has: hands on to java.util.Base64 (MIME
// form, lines of 76). The package belongs to the JDK's jdk.unsupported module, so the class loads only through
// --patch-module (tools/kotlinc.sh lays it out, surefire passes the option); it must refer to no Kotlin runtime
// class, hence the nullable parameter and the inferred platform return type.
package sun.misc

import java.util.Base64

class BASE64Encoder {
    fun encode(bytes: ByteArray?) = Base64.getMimeEncoder(76, byteArrayOf(10)).encodeToString(bytes)
}
