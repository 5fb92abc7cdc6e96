package com.syvivel.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/** The log catch reads the process list (ps) to find the app's user and end its old logcat processes. */
@RunWith(RobolectricTestRunner.class)
public class LogCatchServiceTest {

    @Test
    public void processListKeepsHeaderAppAndLogcatRows() {
        LogCatchService service = new LogCatchService();
        service.context = RuntimeEnvironment.getApplication();
        String ps = "USER PID PPID VSZ RSS WCHAN ADDR S NAME\n"
                + "u0_a77 4321 610 1500000 90000 0 0 S " + service.context.getPackageName() + "\n"
                + "u0_a77 4400 4321 12000 3000 0 0 S logcat\n";
        List<String> lines = new ArrayList<>();
        service.new StreamReaderThread(new ByteArrayInputStream(ps.getBytes()), lines).run();
        assertEquals(3, lines.size());
    }
}
