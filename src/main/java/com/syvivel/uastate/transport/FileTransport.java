package com.syvivel.uastate.transport;

import com.syvivel.api.TrunkingCallSessionImpl;
import com.syvivel.d.transport.Transport;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A call recording into a file of the record folder, named after the call and the time it starts.
 * The audio itself comes from the native stack's conference port.
 */
public final class FileTransport implements Transport {
    private final File file;
    private final int audioSource;
    private boolean recording;

    public FileTransport(TrunkingCallSessionImpl session, File dir, int audioSource)
            throws IOException, TrunkingService.TaskException {
        if (session == null) {
            throw new TrunkingService.TaskException();
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no record folder " + dir);
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        this.file = new File(dir, session.getCallId() + "_" + time + ".wav");
        this.audioSource = audioSource;
    }

    @Override
    public void start() {
        try {
            recording = file.exists() || file.createNewFile();
        } catch (IOException e) {
            Logger.e("FileTransport", "can't create " + file + ": " + e);
        }
        Logger.d("FileTransport", "record source " + audioSource + " to " + file);
    }

    @Override
    public void stop() {
        recording = false;
    }

    @Override
    public String getAddress() {
        return file.getAbsolutePath();
    }
}
