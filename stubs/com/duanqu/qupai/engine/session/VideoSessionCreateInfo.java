// Stand-in for the Qupai recorder's session settings (the recorder is not rebuilt here).
package com.duanqu.qupai.engine.session;

import java.io.Serializable;

public class VideoSessionCreateInfo implements Serializable {

    private int outputDurationLimit;
    private int outputVideoBitrate;
    private boolean hasImporter;
    private boolean hasEditorPage;
    private String waterMarkPath;
    private int waterMarkPosition;
    private int beautyProgress;
    private boolean beautySkinOn;
    private int cameraFacing;

    public int getOutputDurationLimit() {
        return outputDurationLimit;
    }

    public int getOutputVideoBitrate() {
        return outputVideoBitrate;
    }

    public boolean hasImporter() {
        return hasImporter;
    }

    public boolean hasEditorPage() {
        return hasEditorPage;
    }

    public String getWaterMarkPath() {
        return waterMarkPath;
    }

    public int getWaterMarkPosition() {
        return waterMarkPosition;
    }

    public int getBeautyProgress() {
        return beautyProgress;
    }

    public boolean isBeautySkinOn() {
        return beautySkinOn;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public static class Builder {
        private final VideoSessionCreateInfo info = new VideoSessionCreateInfo();

        public Builder setOutputDurationLimit(int limit) {
            info.outputDurationLimit = limit;
            return this;
        }

        public Builder setOutputVideoBitrate(int bitrate) {
            info.outputVideoBitrate = bitrate;
            return this;
        }

        public Builder setHasImporter(boolean hasImporter) {
            info.hasImporter = hasImporter;
            return this;
        }

        public Builder setHasEditorPage(boolean hasEditorPage) {
            info.hasEditorPage = hasEditorPage;
            return this;
        }

        public Builder setWaterMarkPath(String path) {
            info.waterMarkPath = path;
            return this;
        }

        public Builder setWaterMarkPosition(int position) {
            info.waterMarkPosition = position;
            return this;
        }

        public Builder setBeautyProgress(int progress) {
            info.beautyProgress = progress;
            return this;
        }

        public Builder setBeautySkinOn(boolean on) {
            info.beautySkinOn = on;
            return this;
        }

        public Builder setCameraFacing(int facing) {
            info.cameraFacing = facing;
            return this;
        }

        public VideoSessionCreateInfo build() {
            return info;
        }
    }
}
