package com.galsafen.imlibrary.core.engine;

public class EngineConfig {

    private String host;
    private String imageUrl;
    private String groupHisMessageUrl;
    private String videoUrl;
    private String fileUpload; /* 文件上传*/
    private String fileDownLoad;
    private String historyUrl;
    private String projectHost;

    /**
     * ImEngine.init rejects a config whose activity class is null.
     */
    private Class mainClazz;

    /**
     * Reachable only through Builder.build(), which passes in the builder's current values.
     */
    private EngineConfig(Builder builder) {
        this.host = builder.host;
        this.imageUrl = builder.imageUrl;
        this.videoUrl = builder.videoUrl;
        this.mainClazz = builder.mainClazz;
        this.historyUrl = builder.historyUrl;
        this.fileUpload = builder.fileUpload;
        this.fileDownLoad = builder.fileDownLoad;
        this.groupHisMessageUrl = builder.groupHisMessageUrl;
    }

    public String getHostUrl() {
        return host;
    }

    public String getImageUrl() {
        return host.concat(imageUrl);
    }

    public String getVideoUrl() {
        return host.concat(videoUrl);
    }

    public String getHistoryUrl() {
        return host.concat(historyUrl);
    }

    public Class getChatActivityClazz() {
        return mainClazz;
    }

    public String getFileUpload() {
        return fileUpload;
    }

    public String getFileDownLoad() {
        return fileDownLoad;
    }

    public String getGroupHisMessageUrl() {
        return groupHisMessageUrl;
    }

    /**
     * Each setter returns the same Builder so calls chain; build() can be called again to make
     * another config from the values set so far.
     */
    public static class Builder {

        private String historyUrl;

        private String host;

        private String projectHost;//业务服务器主机名

        private String imageUrl;
        private String videoUrl;

        private String fileUpload; /* 文件上传*/
        private String fileDownLoad;

        private String groupHisMessageUrl;

        private Class mainClazz;

        /**
         * This is the prefix for the image, video and history paths, which are appended to it with
         * no separator.
         */
        public Builder setImHostUrl(String host) {
            this.host = host;
            return this;
        }

        public Builder setImageUrl(String imageUrl){
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder setChatActivityClazz(Class clazz) {
            this.mainClazz = clazz;
            return this;
        }

        public Builder setFileUpload(String fileUpload) {
            this.fileUpload = fileUpload;
            return this;
        }

        public Builder setFileDownLoad(String fileDownLoad) {
            this.fileDownLoad = fileDownLoad;
            return this;
        }

        public EngineConfig build() {
            return new EngineConfig(this);
        }

        public Builder setMsgHistoryUrl(String historyUrl) {
            this.historyUrl = historyUrl;
            return this;
        }

        public Builder setGroupHisMessageUrl(String groupHisMsgUrl) {
            this.groupHisMessageUrl = groupHisMsgUrl;
            return this;
        }

        public Builder setProjectHost(String projectHost) {
            this.projectHost = projectHost;
            return this;
        }
    }
}
