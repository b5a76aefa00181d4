/*
 * Reads and writes app settings as static getters and setters over PrefUtil, one fixed key per
 * setting. Each call uses the context from AppApplication.application(), so these only work after
 * AppApplication.onCreate has set that instance.
 */
package com.selvivo;

import util.util.PrefUtil;

public class AppPreference {

    /**
     * Like skinBeauty and bigLayout, this reads true while the key has never been written.
     */
    public static boolean needShowTip() {
        return PrefUtil.getBooleanValue(AppApplication.application(), "needShowTip", true);
    }

    public static void setNeedShowTip(boolean needShowTip) {
        PrefUtil.putBooleanValue(AppApplication.application(), "needShowTip", needShowTip);
    }

    //美颜
    public static boolean skinBeauty() {
        return PrefUtil.getBooleanValue(AppApplication.application(), "skinBeauty", true);
    }

    public static void setSkinBeauty(boolean skinBeauty) {
        PrefUtil.putBooleanValue(AppApplication.application(), "skinBeauty", skinBeauty);
    }

    public static boolean bigLayout() {
        return PrefUtil.getBooleanValue(AppApplication.application(), "bigLayout", true);
    }

    public static void setBigLayout(boolean bigLayout) {
        PrefUtil.putBooleanValue(AppApplication.application(), "bigLayout", bigLayout);
    }

    //启动次数
    public static int startUpNum() {
        // No default is passed here, so the value for an unset key is left to PrefUtil's
        // two-argument getInt.
        return PrefUtil.getInt(AppApplication.application(), "startUpNum");
    }

    public static void setStartUpNum(int startUpNum) {
        PrefUtil.putInt(AppApplication.application(), "startUpNum", startUpNum);
    }

    //码率
    public static int rate() {
        // Reads 2,000,000 until a rate has been stored.
        return PrefUtil.getInt(AppApplication.application(), "rate", 2 * 1000 * 1000);
    }

    public static void setRate(int rate) {
        PrefUtil.putInt(AppApplication.application(), "rate", rate);
    }

    //最大录制时长
    public static int maxRecordTime() {
        // Reads 15 until a value has been stored.
        return PrefUtil.getInt(AppApplication.application(), "maxRecordTime", 15);
    }

    public static void setMaxRecordTime(int maxRecordTime) {
        PrefUtil.putInt(AppApplication.application(), "maxRecordTime", maxRecordTime);
    }

    //水印
    public static int watermaskPosition() {
        // The getter and setter share the key "watermaskPosition" even though the method names
        // differ in spelling.
        return PrefUtil.getInt(AppApplication.application(), "watermaskPosition");
    }

    public static void setWaterMaskPosition(int waterMaskPosition) {
        PrefUtil.putInt(AppApplication.application(), "watermaskPosition", waterMaskPosition);
    }

    //摄像头
    public static int cameraId() {
        // Reads camera id 1 until another id has been stored.
        return PrefUtil.getInt(AppApplication.application(), "cameraId", 1);
    }

    public static void setCameraId(int cameraId) {
        PrefUtil.putInt(AppApplication.application(), "cameraId", cameraId);
    }
}
