package accessory.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mirror's TLV answers reach the handler's hooks decoded. */
@RunWith(RobolectricTestRunner.class)
public class AccessoryMessageHandlerTest {

    /** Keeps what the handler decodes, as the screens' own subclasses do. */
    static final class Received extends AccessoryMessageHandler {
        AccMachineInfo machineInfo;

        Received() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void accGetAccMachineInfoReply(AccMachineInfo info) {
            machineInfo = info;
        }
    }

    @Test
    public void machineFeatureFrameIsDecoded() {
        Received handler = new Received();
        byte[] frame = {
                (byte) 0x81, 0x0A, 0x00, 0x00, // tag 0x810A, two skipped bytes
                0x00, 0x00, 0x02,              // result 0, two parameters
                0x06, 0x02, 0x00, 0x50,        // HTTP port 80
                0x07, 0x02, 0x02, 0x2A,        // RTSP port 554
        };
        handler.HRCPP_NB_ACC_TransparentDataWithAP(0, frame.length, frame);

        assertNotNull(handler.machineInfo);
        assertEquals(0, handler.machineInfo.result);
        assertEquals(2, handler.machineInfo.paramCount);
        assertEquals(80, handler.machineInfo.supportHttpPort);
        assertEquals(554, handler.machineInfo.supportRtspPort);
    }

    @Test
    public void shortFrameReachesNoHook() {
        Received handler = new Received();
        handler.HRCPP_NB_ACC_TransparentDataWithAP(0, 3, new byte[]{(byte) 0x81, 0x0A, 0x00});
        assertNull(handler.machineInfo);
    }
}
