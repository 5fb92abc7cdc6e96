/*
 * Keeps per-channel audio and video parameter objects in two maps and creates video entries on
 * demand when codec flags and resolutions are set.
 */
package com.syvivel.pnas.store;

import com.syvivel.pnas.agent.call.AudioDescriptor;
import com.syvivel.pnas.agent.call.H264Params;
import com.syvivel.pnas.agent.call.VideoParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 按通道号保存音、视频参数
 */
public final class StateStore {
    private static final StateStore INSTANCE = new StateStore();

    /**
     * 按通道号保存的音频参数
     */
    public Map<Integer, AudioDescriptor> handlers;


    /**
     * 按通道号保存的视频参数
     */
    public Map<Integer, VideoParams> records;

    public StateStore() {
        handlers = new HashMap<>();
        records = new HashMap<>();
    }

    /**
     * 清除指定通道的handler参数
     *
     * @param chn 通道号
     */
    public final void clearHandler(int chn) {
        // Stores null rather than removing the entry, so the channel key stays in the map.
        handlers.put(chn, null);
    }

    /**
     * 设置指定通道的视频编码标志（0x2）及分辨率，通道参数不存在时新建。
     *
     * @param chn 通道号
     * @param arg 为 true 时直接设置该编码标志，否则在原有标志上追加
     * @param res 分辨率，取值 0~512，0 表示不修改
     * @return 是否设置成功
     */
    public final boolean setRecordFlags(int chn, boolean arg, int res) {
        if (chn < 0 || records == null || VideoParams.FRAME_RATE_4 < 0) {
            return false;
        }

        // Resolutions outside 0 to 512 are rejected before any entry is created.
        if (res < 0 || res > 512) {
            return false;
        }

        VideoParams record = null;
        // containsKey, not a null check, decides whether to create an entry, so a channel cleared
        // by clearRecord is not recreated and the method returns false.
        if (records.containsKey(chn)) {
            record = records.get(chn);
        } else {
            record = new VideoParams();
            records.put(chn, record);
        }

        if (record == null) {
            return false;
        }

        if (arg) {
            // true replaces every codec bit with 0x2, while false ORs it in; for example, codecs
            // 0x10 becomes 0x02 or 0x12 respectively.
            record.setCodecs(2);
        } else {
            record.setCodecs(record.codecs | 2);
        }

        if (res != 0) {
            // A resolution of 0 keeps the previous value.
            record.resolutions = res;
        }

        return true;
    }

    /**
     * 清除指定通道的record参数
     *
     * @param chn 通道号
     */
    public final void clearRecord(int chn) {
        // Keeps the key with a null value, so a later setRecordFlags or setRecordProfile on this
        // channel returns false until something stores a new entry.
        records.put(chn, null);
    }

    /**
     * 设置指定通道的视频编码标志（0x10）及其子参数的分辨率，参数不存在时新建。
     *
     * @param chn 通道号
     * @param arg 为 true 时直接设置该编码标志，否则在原有标志上追加
     * @param res 分辨率，取值 0~512，0 表示不修改
     * @return 是否设置成功
     */
    public final boolean setRecordProfile(int chn, boolean arg, int res) {
        if (chn < 0 || records == null || VideoParams.FRAME_RATE_4 < 0) {
            return false;
        }

        if (res < 0 || res > 512) {
            return false;
        }

        VideoParams record = null;
        if (records.containsKey(chn)) {
            record = records.get(chn);
        } else {
            record = new VideoParams();
            records.put(chn, record);
        }

        if (record == null) {
            return false;
        }

        // The h265 sub-parameters are created on first use, and the resolution is stored there
        // rather than on the record itself.
        H264Params h265 = record.h265;
        if (h265 == null) {
            h265 = new H264Params();
            record.h265 = h265;
        }

        if (arg) {
            record.setCodecs(16);
        } else {
            record.setCodecs(record.codecs | 0x10);
        }


        if (res != 0) {
            h265.resolutions = res;
        }

        return true;
    }
}
