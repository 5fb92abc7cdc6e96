package com.syvivel.pnaslibraryapi.okhttpHelper;

/** Media types of the upload requests. */
public final class ContentType {
    /** What a file of no known extension is sent as. */
    public static final String FORM_DATA = "multipart/form-data";

    private ContentType() {
    }
}
