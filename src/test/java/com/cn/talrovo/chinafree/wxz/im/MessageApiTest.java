package com.cn.talrovo.chinafree.wxz.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The PMQ framing: the character chain and escape of compile, and the GZIP and base64 of compress,
 * each undone by its inverse, Chinese text included.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageApiTest {
    @Test
    public void framingRoundTrips() throws Exception {
        String text = "{\"cmd\":\"WXXFZ_DMXX\",\"msg\":\"锦江微型消防站 点名\"}";
        String compiled = MessageApi.INSTANCE.compile(text);
        assertNotEquals(text, compiled);
        assertEquals(text, MessageApi.INSTANCE.unCompile(compiled));
        assertEquals(text, MessageApi.INSTANCE.uncompress(MessageApi.INSTANCE.compress(text)));
    }
}
