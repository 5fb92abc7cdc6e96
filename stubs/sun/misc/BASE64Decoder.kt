// Stand-in for sun.misc.BASE64Decoder, which neither Java 17 nor Android has: hands on to java.util.Base64 (MIME
// form, line breaks skipped). It loads through --patch-module into jdk.unsupported, as BASE64Encoder says, and so
// refers to no Kotlin runtime class.
package sun.misc

import java.util.Base64

class BASE64Decoder {
    fun decodeBuffer(value: String?) = Base64.getMimeDecoder().decode(value)
}
