package com.galsafen.im_middleware.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * A reply of the PMQ message server: code 0 is success; data holds the messages taken ("array") and the
 * confirmation to send with the next take.
 */
public class PmqBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String confirm;
        private List<Take> array = new ArrayList<>();

        public String getConfirm() {
            return confirm;
        }

        public List<Take> getArray() {
            return array;
        }
    }

    /**
     * One message: sent by from, to a user (to) or a group (gid), at time (ms).
     */
    public static class Take {
        private Content data;
        private long time;
        private String from;
        private String gid;
        private String to;

        public Content getData() {
            return data;
        }

        public long getTime() {
            return time;
        }

        public String getFrom() {
            return from;
        }

        public String getGid() {
            return gid;
        }

        public String getTo() {
            return to;
        }
    }

    /**
     * The business code of a message (see MessageUtil) and what it carries.
     */
    public static class Content {
        private int code;
        private Object message;

        public int getCode() {
            return code;
        }

        public Object getMessage() {
            return message;
        }
    }
}
