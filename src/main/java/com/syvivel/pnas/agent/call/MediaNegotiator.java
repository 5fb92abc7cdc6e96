/*
 * Negotiates call media by intersecting local and remote capability bitmasks and reducing each one
 * to a single chosen value. negotiateVideo reads both sides from a CallSession and picks one codec
 * bit, using the remote digit priority first and then a fixed bit order. For codec bits 2 and 0x10
 * it also picks one frame rate and one resolution, then copies addresses from both sides.
 * negotiateAudio does the same for two audio descriptors, adding bitrate, ptime and format choices
 * for codec bits 1, 4 and 0x80. A null input or any step that finds no shared value makes the
 * whole call return null, and the private helpers write into the result they are given and report
 * success as a boolean.
 */
package com.syvivel.pnas.agent.call;

import com.syvivel.utils.Logger;

public final class MediaNegotiator {

    /**
     * Returns a new ExtendedVideoParams holding one codec bit, or null when either side is missing
     * or no shared value is found. For codec bit 2 or 0x10 it also holds one frame rate and one
     * resolution. The local side is session.videoDescription and the remote side is
     * session.remoteVideo; this method only reads from them.
     */
    public static ExtendedVideoParams negotiateVideo(CallSession session) {
        Logger.info("PnasMediaNegotiate", "PnasMediaNegotiate, begin video negotiate!");
        VideoParams local = session.videoDescription;
        VideoParams remote = session.remoteVideo;
        ExtendedVideoParams result = new ExtendedVideoParams();
        // The result is built before this check, so a null side just discards it, and the returned
        // null is the caller's only failure signal.
        if (local == null || remote == null) {
            Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, localVideoParam or remoteVideoParam or negoVideoParam is null");
            return null;
        }

        // Only codec bits that both sides advertise remain candidates; for example, local 6 (bits
        // 2 and 4) and remote 3 (bits 1 and 2) leave 2.
        int intersection = remote.codecs & local.codecs;
        Logger.debug("PnasMediaNegotiate", "VideoCodecPriority " + remote.codecPriority + "; negoLocRemList" + intersection + "; localList:" + local.codecs + "; remoteList:" + remote.codecs);
        // A positive remote priority is tried first; if none of its digits names a shared codec,
        // the lowest-bit-first order over the same intersection is the fallback, so a priority
        // reorders the choice but cannot by itself cause a failure.
        if (remote.codecPriority > 0) {
            if (!pickVideoCodecByPriority(remote.codecPriority, intersection, result)
                    && !pickVideoCodecFromMask(intersection, result)) {
                Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, supported the video err! ");
                return null;
            }
        } else if (!pickVideoCodecFromMask(intersection, result)) {
            Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, supported the video err!");
            return null;
        }

        Logger.debug("PnasMediaNegotiate", "PnasMediaNegotiate, VideoCodecLis neg:" + result.codecs + "; local:" + local.codecs + " remote:" + remote.codecs);
        // Each picker passes setCodecs a single bit, so this branch runs for codec 2 only. Codecs
        // 1, 4 and 8 skip frame and resolution negotiation and keep whatever frameRates and
        // resolutions the new result starts with.
        if ((result.codecs & 2) == 2) {
            // Tries FRAME_RATE_4 first and works down to FRAME_RATE_1, taking the first one
            // present in the shared mask; the result stores that single constant, not a mask.
            int frameMask = remote.frameRates & local.frameRates;
            Logger.debug("PnasMediaNegotiate", "negotiate the video H264 farame negoLocRemFrame " + frameMask + "; remoteframe " + remote.frameRates + "; localframe " + local.frameRates);
            if ((frameMask & VideoParams.FRAME_RATE_4) != 0) {
                result.frameRates = VideoParams.FRAME_RATE_4;
            } else if ((frameMask & VideoParams.FRAME_RATE_3) != 0) {
                result.frameRates = VideoParams.FRAME_RATE_3;
            } else if ((frameMask & VideoParams.FRAME_RATE_2) != 0) {
                result.frameRates = VideoParams.FRAME_RATE_2;
            } else if ((frameMask & VideoParams.FRAME_RATE_1) != 0) {
                result.frameRates = VideoParams.FRAME_RATE_1;
            } else {
                Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, the video fps err!");
                return null;
            }

            // frameMask is reused here for the shared resolution bits; for example, with priority
            // 0 a shared mask of 0x60 yields 64, because bit 0x40 comes before 0x20 in the
            // fallback order.
            frameMask = remote.resolutions & local.resolutions;
            Logger.debug("PnasMediaNegotiate", "negotiate the video H264 ratio negoLocRemRadio " + frameMask + "; remoteVideoRatioPriority " + remote.ratioPriority);
            // Follows the same priority-then-fallback shape as the codec pick, and only the remote
            // ratioPriority is consulted.
            if (remote.ratioPriority > 0) {
                if (!pickVideoRatioByPriority(remote.ratioPriority, frameMask, result)
                        && !pickVideoRatioFromMask(frameMask, result)) {
                    Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, the video H264 ratio err!");
                    return null;
                }
            } else if (!pickVideoRatioFromMask(frameMask, result)) {
                Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, the video H264 ratio err!");
                return null;
            }
        } else if ((result.codecs & 0x10) == 16) {
            // Creates the result's sub-parameters when the new ExtendedVideoParams does not
            // already supply them, so the writes below have a target.
            if (result.h265 == null) {
                result.h265 = new H264Params();
            }

            H264Params localH265 = local.h265;
            H264Params remoteH265 = remote.h265;
            H264Params resultH265 = result.h265;
            // The resolution priority still comes from the top-level remote field, the same one
            // used in the codec-2 branch.
            int ratioPriority = remote.ratioPriority;
            // Uses the same FRAME_RATE_4-first order as the codec-2 branch, applied to the h265
            // frame-rate masks.
            int frameMask = remoteH265.frameRates & localH265.frameRates;
            if ((frameMask & VideoParams.FRAME_RATE_4) != 0) {
                resultH265.frameRates = VideoParams.FRAME_RATE_4;
            } else if ((frameMask & VideoParams.FRAME_RATE_3) != 0) {
                resultH265.frameRates = VideoParams.FRAME_RATE_3;
            } else if ((frameMask & VideoParams.FRAME_RATE_2) != 0) {
                resultH265.frameRates = VideoParams.FRAME_RATE_2;
            } else if ((frameMask & VideoParams.FRAME_RATE_1) != 0) {
                resultH265.frameRates = VideoParams.FRAME_RATE_1;
            } else {
                Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, the H265 video fps err!");
                Logger.error("PnasMediaNegotiate", "negH265Param, err!");
                return null;
            }

            frameMask = remoteH265.resolutions & localH265.resolutions;
            Logger.debug("PnasMediaNegotiate", "negotiate the video H264 ratio negoLocRemRadio " + frameMask + "; remoteVideoRatioPriority " + ratioPriority);
            // pickH265RatioByPriority maps digits 5 to 8 differently from the codec-2 picker. The
            // fixed-order fallback runs only when the priority finds nothing.
            if (ratioPriority > 0
                    ? !pickH265RatioByPriority(ratioPriority, frameMask, resultH265) && !pickH265RatioFromMask(frameMask, resultH265)
                    : !pickH265RatioFromMask(frameMask, resultH265)) {
                Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, the video H264 ratio err!");
                Logger.error("PnasMediaNegotiate", "negH265Param, err!");
                return null;
            }
        }

        // Addresses are copied only when an ip is present; otherwise these fields keep their
        // defaults. The local ip and port fill both ip/port and localAddress/localPort.
        if (local.ip != null) {
            result.ip = local.ip;
            result.port = local.port;
            result.localAddress = local.ip;
            result.localPort = local.port;
        }
        if (remote.ip != null) {
            result.remoteAddress = remote.ip;
            result.remotePort = remote.port;
        }
        // When the session is both half duplex and outgoing, enabled keeps the value the new
        // result started with; in every other case it follows the remote side's enabled flag.
        result.enabled = session.halfDuplex && session.outgoing ? result.enabled : remote.enabled;
        // flags are taken from the local side only, with no intersection against the remote side.
        result.flags = local.flags;
        Logger.info("PnasMediaNegotiate", "PnasMediaNegotiate, end with video negotiate!");
        return result;
    }

    /**
     * Returns a new StreamConfig with one audio codec bit and that codec's sub-choices, or null on
     * a null input or any failed step. Unlike negotiateVideo it takes both descriptors directly,
     * and a null input returns without logging an error.
     */
    public static StreamConfig negotiateAudio(AudioDescriptor local, AudioDescriptor remote) {
        Logger.info("PnasMediaNegotiate", "PnasMediaNegotiate, begin audio negotiate!");
        StreamConfig result = new StreamConfig();
        if (local == null || remote == null) {
            return null;
        }

        // The pickers treat codecMask 0 as meaning nothing is chosen yet: the priority loop stops
        // once it becomes non-zero, and both pickers compare it with 0. It must therefore start
        // cleared.
        result.codecMask = 0;
        int intersection = local.codecMask & remote.codecMask;
        Logger.debug("PnasMediaNegotiate", "ywz: local Audio Param:" + local.codecMask + "remote audio Param: " + remote.codecMask);
        Logger.debug("PnasMediaNegotiate", "AudioCodecPriority " + remote.codecPriority + "; negoLocRemList " + intersection);
        // For example, a shared mask of 5 gives 4 when priority is 0, because the fallback prefers
        // bit 4. A priority of 31 reads digit 1 first and gives 1.
        boolean supported = remote.codecPriority > 0
                ? pickAudioCodecByPriority(remote.codecPriority, intersection, result) || pickAudioCodecFromMask(intersection, result)
                : pickAudioCodecFromMask(intersection, result);
        if (!supported) {
            Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, supported the audio err!");
            return null;
        }

        // Only codec bit 1 negotiates the rate, ptime, format and amrEnabled here; codecs 2 and 64
        // go straight to the address copy with no further choices.
        if ((result.codecMask & 1) == 1) {
            // Rate bit 2 wins over bit 1, so a shared mask of 3 yields 2; a shared mask containing
            // neither bit fails the whole negotiation.
            int amrMask = local.amrRateMask & remote.amrRateMask;
            if ((amrMask & 2) != 0) {
                result.amrRateMask = 2;
            } else if ((amrMask & 1) != 0) {
                result.amrRateMask = 1;
            } else {
                Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate,the audio AmrBitrate err!");
                return null;
            }

            // The ptime codes are tried in the order PTIME_20MS_CODE, 40, 60, 80, and the first
            // one present in the shared mask is stored as a single code.
            int ptimeMask = local.ptimeMask & remote.ptimeMask;
            if ((AudioDescriptor.PTIME_20MS_CODE & ptimeMask) != 0) {
                result.ptimeMask = AudioDescriptor.PTIME_20MS_CODE;
            } else if ((AudioDescriptor.PTIME_40MS_CODE & ptimeMask) != 0) {
                result.ptimeMask = AudioDescriptor.PTIME_40MS_CODE;
            } else if ((AudioDescriptor.PTIME_60MS_CODE & ptimeMask) != 0) {
                result.ptimeMask = AudioDescriptor.PTIME_60MS_CODE;
            } else if ((AudioDescriptor.PTIME_80MS_CODE & ptimeMask) != 0) {
                result.ptimeMask = AudioDescriptor.PTIME_80MS_CODE;
            } else {
                Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, the audio Ptime err!");
                return null;
            }

            // Format 16 is chosen only when both sides set bit 0x10. In every other case 32 is
            // written, even if neither side sets 0x20, so this step cannot fail.
            if ((local.formatMask & remote.formatMask & 0x10) != 0) {
                result.formatMask = 16;
            } else {
                result.formatMask = 32;
            }
            // amrEnabled is true only when both sides enable it.
            result.amrEnabled = local.amrEnabled && remote.amrEnabled;
        }

        // Codec bit 4 needs the amrWbParams of the local side, the remote side and the result.
        // Failures clear wbOk instead of returning, so every failure reaches the single null
        // return below.
        if ((result.codecMask & 4) == 4) {
            boolean wbOk = true;
            AmrWbConfig localWb = local.amrWbParams;
            AmrWbConfig remoteWb = remote.amrWbParams;
            AmrWbConfig resultWb = result.amrWbParams;
            // result.amrWbParams must already exist on the new StreamConfig, because this method
            // never creates it; a missing one fails the negotiation.
            if (localWb == null || remoteWb == null || resultWb == null) {
                Logger.error("PnasMediaNegotiate", "AmrWbParam is error, localParam/remoteParam/negoResultParam/supportedParam is null");
                wbOk = false;
            } else {
                // The bitrate constants are tried in the listed order and the first shared one is
                // stored as a single value. The ptime and format steps after it run only while
                // wbOk is still true.
                int wbMask = localWb.bitRates & remoteWb.bitRates;
                if ((wbMask & AudioDescriptor.FLAG_256) != 0) {
                    resultWb.bitRates = AudioDescriptor.FLAG_256;
                } else if ((wbMask & AudioDescriptor.FLAG_128) != 0) {
                    resultWb.bitRates = AudioDescriptor.FLAG_128;
                } else if ((wbMask & AudioDescriptor.FLAG_64) != 0) {
                    resultWb.bitRates = AudioDescriptor.FLAG_64;
                } else if ((wbMask & AudioDescriptor.FLAG_32) != 0) {
                    resultWb.bitRates = AudioDescriptor.FLAG_32;
                } else if ((wbMask & AudioDescriptor.FLAG_16) != 0) {
                    resultWb.bitRates = AudioDescriptor.FLAG_16;
                } else if ((wbMask & AudioDescriptor.PTIME_80MS_FLAG) != 0) {
                    resultWb.bitRates = AudioDescriptor.PTIME_80MS_FLAG;
                } else if ((wbMask & AudioDescriptor.PTIME_60MS_FLAG) != 0) {
                    resultWb.bitRates = AudioDescriptor.PTIME_60MS_FLAG;
                } else if ((wbMask & AudioDescriptor.PTIME_40MS_FLAG) != 0) {
                    resultWb.bitRates = AudioDescriptor.PTIME_40MS_FLAG;
                } else if ((wbMask & AudioDescriptor.PTIME_20MS_FLAG) != 0) {
                    resultWb.bitRates = AudioDescriptor.PTIME_20MS_FLAG;
                } else {
                    Logger.error("PnasMediaNegotiate", "negAmrWbParam,the audio AmrBitrate err!");
                    wbOk = false;
                }

                if (wbOk) {
                    int ptimeMask = localWb.ptimes & remoteWb.ptimes;
                    if ((AudioDescriptor.PTIME_20MS_CODE & ptimeMask) != 0) {
                        resultWb.ptimes = AudioDescriptor.PTIME_20MS_CODE;
                    } else if ((AudioDescriptor.PTIME_40MS_CODE & ptimeMask) != 0) {
                        resultWb.ptimes = AudioDescriptor.PTIME_40MS_CODE;
                    } else if ((AudioDescriptor.PTIME_60MS_CODE & ptimeMask) != 0) {
                        resultWb.ptimes = AudioDescriptor.PTIME_60MS_CODE;
                    } else if ((AudioDescriptor.PTIME_80MS_CODE & ptimeMask) != 0) {
                        resultWb.ptimes = AudioDescriptor.PTIME_80MS_CODE;
                    } else {
                        Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, the audio Ptime err!");
                        wbOk = false;
                    }
                }

                // Follows the same format rule as the codec-1 branch: 16 only when both sides set
                // 0x10, otherwise 32.
                if (wbOk) {
                    if ((localWb.formatFlags & remoteWb.formatFlags & 0x10) != 0) {
                        resultWb.formatFlags = 16;
                    } else {
                        resultWb.formatFlags = 32;
                    }
                    // overPdcpEnabled is true only when both sides allow it.
                    resultWb.overPdcpEnabled = localWb.overPdcpEnabled && remoteWb.overPdcpEnabled;
                }
            }

            if (!wbOk) {
                Logger.error("PnasMediaNegotiate", "negAmrWbParam, err!");
                return null;
            }
        }

        // Codec bit 0x80 uses the same flag-then-single-return pattern, applied to evsParams, and
        // also fails when any of the three sub-parameter objects is null.
        if ((result.codecMask & 0x80) == 128) {
            boolean evsOk = true;
            CodecConfig localEvs = local.evsParams;
            CodecConfig remoteEvs = remote.evsParams;
            CodecConfig resultEvs = result.evsParams;
            if (localEvs == null || remoteEvs == null || resultEvs == null) {
                Logger.error("PnasMediaNegotiate", "AudioCommonParam is error, localParam/remoteParam/negoResultParam/supportedParam is null");
                evsOk = false;
            } else {
                // Takes the highest shared bit, from 0x800 down to 1; for example, a shared mask
                // of 0xA0 yields 0x80.
                int evsMask = localEvs.bitRates & remoteEvs.bitRates;
                if ((evsMask & 0x800) == 2048) {
                    resultEvs.bitRates = 2048;
                } else if ((evsMask & 0x400) == 1024) {
                    resultEvs.bitRates = 1024;
                } else if ((evsMask & 0x200) == 512) {
                    resultEvs.bitRates = 512;
                } else if ((evsMask & 0x100) == 256) {
                    resultEvs.bitRates = 256;
                } else if ((evsMask & 0x80) == 128) {
                    resultEvs.bitRates = 128;
                } else if ((evsMask & 0x40) == 64) {
                    resultEvs.bitRates = 64;
                } else if ((evsMask & 0x20) == 32) {
                    resultEvs.bitRates = 32;
                } else if ((evsMask & 0x10) == 16) {
                    resultEvs.bitRates = 16;
                } else if ((evsMask & 8) == 8) {
                    resultEvs.bitRates = 8;
                } else if ((evsMask & 4) == 4) {
                    resultEvs.bitRates = 4;
                } else if ((evsMask & 2) == 2) {
                    resultEvs.bitRates = 2;
                } else if ((evsMask & 1) == 1) {
                    resultEvs.bitRates = 1;
                } else {
                    Logger.error("PnasMediaNegotiate", "negEvsParam,the audio Bitrate err!");
                    evsOk = false;
                }

                if (evsOk) {
                    // evsOk is cleared here so that only a matching ptime branch can set it back
                    // to true.
                    evsOk = false;
                    int ptimeMask = localEvs.ptimes & remoteEvs.ptimes;
                    // Each test requires every bit of the constant to be present in the shared
                    // mask. DEFAULT_PTIME_CODE is tried last, after the four listed codes.
                    if ((AudioDescriptor.PTIME_20MS_CODE & ptimeMask) == AudioDescriptor.PTIME_20MS_CODE) {
                        resultEvs.ptimes = AudioDescriptor.PTIME_20MS_CODE;
                        evsOk = true;
                    } else if ((AudioDescriptor.PTIME_40MS_CODE & ptimeMask) == AudioDescriptor.PTIME_40MS_CODE) {
                        resultEvs.ptimes = AudioDescriptor.PTIME_40MS_CODE;
                        evsOk = true;
                    } else if ((AudioDescriptor.PTIME_60MS_CODE & ptimeMask) == AudioDescriptor.PTIME_60MS_CODE) {
                        resultEvs.ptimes = AudioDescriptor.PTIME_60MS_CODE;
                        evsOk = true;
                    } else if ((AudioDescriptor.PTIME_80MS_CODE & ptimeMask) == AudioDescriptor.PTIME_80MS_CODE) {
                        resultEvs.ptimes = AudioDescriptor.PTIME_80MS_CODE;
                        evsOk = true;
                    } else if ((AudioDescriptor.DEFAULT_PTIME_CODE & ptimeMask) == AudioDescriptor.DEFAULT_PTIME_CODE) {
                        resultEvs.ptimes = AudioDescriptor.DEFAULT_PTIME_CODE;
                        evsOk = true;
                    }

                    // overPdcpEnabled is set only after a ptime has been found, and is true only
                    // when both sides allow it.
                    if (evsOk) {
                        resultEvs.overPdcpEnabled = localEvs.overPdcpEnabled && remoteEvs.overPdcpEnabled;
                    } else {
                        Logger.error("PnasMediaNegotiate", "negEvsParam,the audio Ptime err!");
                    }
                }
            }

            if (!evsOk) {
                Logger.error("PnasMediaNegotiate", "negEVSParam, err!");
                return null;
            }
        }

        // When the local address is present, local.port goes into both port and codecType, and the
        // address into both address and localSettings. With a null address these fields keep their
        // defaults.
        if (local.address != null) {
            result.port = local.port;
            result.address = local.address;
            result.codecType = local.port;
            result.localSettings = local.address;
        }
        // From the remote side, the address goes to remoteSettings and the port to payloadType.
        if (remote.address != null) {
            result.remoteSettings = remote.address;
            result.payloadType = remote.port;
        }
        // extraFlags are copied from the local side only.
        result.extraFlags = local.extraFlags;
        Logger.info("PnasMediaNegotiate", "PnasMediaNegotiate, end with audio negotiate!");
        return result;
    }

    /**
     * Fixed-order fallback that takes the first of bits 4, 1, 2, 64 and 128 found in mask. It
     * writes codecMask only on a match, so for an empty or non-positive mask the return depends on
     * the value the caller left there.
     */
    private static boolean pickAudioCodecFromMask(int mask, StreamConfig result) {
        if (mask > 0) {
            if ((mask & 4) == 4) {
                result.codecMask = 4;
            } else if ((mask & 1) == 1) {
                result.codecMask = 1;
            } else if ((mask & 2) == 2) {
                result.codecMask = 2;
            } else if ((mask & 0x40) == 64) {
                result.codecMask = 64;
            } else if ((mask & 0x80) == 128) {
                result.codecMask = 128;
            }
        }
        return result.codecMask > 0;
    }

    // The priority is a list of decimal digits, read from the lowest place upward.
    private static boolean pickAudioCodecByPriority(int priority, int mask, StreamConfig result) {
        // Audio digits map as 1 to bit 1, 2 to bit 2, 3 to bit 4, 7 to bit 64 and 8 to bit 128.
        // Digits 4 to 6 are skipped silently and 9 is logged as unknown; in both cases the loop
        // moves on to the next digit.
        if (priority > 0) {
            while (priority > 0 && result.codecMask == 0) {
                // A zero digit ends the search; for example, 301 reads 1, then 0, so digit 3 is
                // never tried and the caller's mask fallback decides.
                int codec = priority % 10;
                priority /= 10;
                if (codec <= 0) {
                    Logger.error("PnasMediaNegotiate", "setAudioCodecListUsePriority fail");
                    break;
                }
                switch (codec) {
                    case 1:
                        if ((mask & 1) == 1) {
                            result.codecMask = 1;
                        }
                        break;
                    case 2:
                        if ((mask & 2) == 2) {
                            result.codecMask = 2;
                        }
                        break;
                    case 3:
                        if ((mask & 4) == 4) {
                            result.codecMask = 4;
                        }
                        break;
                    case 4:
                    case 5:
                    case 6:
                        break;
                    case 7:
                        if ((mask & 0x40) == 64) {
                            result.codecMask = 64;
                        }
                        break;
                    case 8:
                        if ((mask & 0x80) == 128) {
                            result.codecMask = 128;
                        }
                        break;
                    default:
                        Logger.error("PnasMediaNegotiate", "unknown audio codecNum: " + codec);
                        break;
                }
            }
        }
        return result.codecMask > 0;
    }

    /**
     * Takes the lowest shared bit among 1, 2, 4, 8 and 0x10. Otherwise, including for a negative
     * mask, it passes 0 to setCodecs, and the return value is read back from result.codecs.
     */
    private static boolean pickVideoCodecFromMask(int mask, ExtendedVideoParams result) {
        if (mask > 0) {
            if ((mask & 1) > 0) {
                result.setCodecs(1);
            } else if ((mask & 2) > 0) {
                result.setCodecs(2);
            } else if ((mask & 4) > 0) {
                result.setCodecs(4);
            } else if ((mask & 8) > 0) {
                result.setCodecs(8);
            } else if ((mask & 0x10) > 0) {
                result.setCodecs(16);
            } else {
                result.setCodecs(0);
            }
        } else {
            result.setCodecs(0);
        }
        return result.codecs > 0;
    }

    // The priority is a list of decimal digits, read from the lowest place upward.
    private static boolean pickVideoCodecByPriority(int priority, int mask, ExtendedVideoParams result) {
        // Video digits 1 to 5 map to bits 1, 2, 4, 8 and 0x10, and digits 6 to 9 are logged as
        // unknown and skipped. The loop ends once a codec is set or the digits run out.
        if (priority > 0) {
            while (priority > 0 && result.codecs == 0) {
                int codec = priority % 10;
                priority /= 10;
                if (codec <= 0) {
                    Logger.error("PnasMediaNegotiate", "setVideoCodecListUsePriority fail");
                    break;
                }
                switch (codec) {
                    case 1:
                        if ((mask & 1) == 1) {
                            result.setCodecs(1);
                        }
                        break;
                    case 2:
                        if ((mask & 2) == 2) {
                            result.setCodecs(2);
                        }
                        break;
                    case 3:
                        if ((mask & 4) == 4) {
                            result.setCodecs(4);
                        }
                        break;
                    case 4:
                        if ((mask & 8) == 8) {
                            result.setCodecs(8);
                        }
                        break;
                    case 5:
                        if ((mask & 0x10) == 16) {
                            result.setCodecs(16);
                        }
                        break;
                    default:
                        Logger.error("PnasMediaNegotiate", "unknown video codecNum: " + codec);
                        break;
                }
            }
        }
        return result.codecs > 0;
    }

    /**
     * Resolution fallback for the top-level field, with the order 1, 2, 4, 8, 256, 512, 64, 32,
     * 128, 16; an empty shared mask returns false and leaves resolutions untouched.
     */
    private static boolean pickVideoRatioFromMask(int mask, ExtendedVideoParams result) {
        if ((mask & 1) != 0) {
            result.resolutions = 1;
        } else if ((mask & 2) != 0) {
            result.resolutions = 2;
        } else if ((mask & 4) != 0) {
            result.resolutions = 4;
        } else if ((mask & 8) != 0) {
            result.resolutions = 8;
        } else if ((mask & 0x100) != 0) {
            result.resolutions = 256;
        } else if ((mask & 0x200) != 0) {
            result.resolutions = 512;
        } else if ((mask & 0x40) != 0) {
            result.resolutions = 64;
        } else if ((mask & 0x20) != 0) {
            result.resolutions = 32;
        } else if ((mask & 0x80) != 0) {
            result.resolutions = 128;
        } else if ((mask & 0x10) != 0) {
            result.resolutions = 16;
        } else {
            Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, the video H265 ratio err!");
            return false;
        }
        return true;
    }

    // The priority is a list of decimal digits, read from the lowest place upward.
    private static boolean pickVideoRatioByPriority(int priority, int mask, ExtendedVideoParams result) {
        // Digits 1 to 8 map to resolution bits 1 up to 0x80 in ascending order, so bits 256 and
        // 512 can only come from the fallback. Digit 9 is logged and skipped, and a zero digit
        // returns false at once.
        boolean supported = false;
        if (priority > 0) {
            while (!supported && priority > 0) {
                int ratio = priority % 10;
                priority /= 10;
                // For example, priority 42 with a shared mask of 8 reads digit 2 first (bit 2 is
                // absent), then digit 4, and stores 8.
                if (ratio <= 0) {
                    Logger.error("PnasMediaNegotiate", "setVideoRatioUseRatioPriority fail");
                    return supported;
                }
                switch (ratio) {
                    case 1:
                        if ((mask & 1) != 0) {
                            result.resolutions = 1;
                            supported = true;
                        }
                        break;
                    case 2:
                        if ((mask & 2) != 0) {
                            result.resolutions = 2;
                            supported = true;
                        }
                        break;
                    case 3:
                        if ((mask & 4) != 0) {
                            result.resolutions = 4;
                            supported = true;
                        }
                        break;
                    case 4:
                        if ((mask & 8) != 0) {
                            result.resolutions = 8;
                            supported = true;
                        }
                        break;
                    case 5:
                        if ((mask & 0x10) != 0) {
                            result.resolutions = 16;
                            supported = true;
                        }
                        break;
                    case 6:
                        if ((mask & 0x20) != 0) {
                            result.resolutions = 32;
                            supported = true;
                        }
                        break;
                    case 7:
                        if ((mask & 0x40) != 0) {
                            result.resolutions = 64;
                            supported = true;
                        }
                        break;
                    case 8:
                        if ((mask & 0x80) != 0) {
                            result.resolutions = 128;
                            supported = true;
                        }
                        break;
                    default:
                        Logger.error("PnasMediaNegotiate", "unknown video ratio num: " + ratio);
                        break;
                }
            }
        }
        return supported;
    }

    /**
     * Uses the same fixed order as pickVideoRatioFromMask, but writes into the h265
     * sub-parameters.
     */
    private static boolean pickH265RatioFromMask(int mask, H264Params result) {
        if ((mask & 1) != 0) {
            result.resolutions = 1;
        } else if ((mask & 2) != 0) {
            result.resolutions = 2;
        } else if ((mask & 4) != 0) {
            result.resolutions = 4;
        } else if ((mask & 8) != 0) {
            result.resolutions = 8;
        } else if ((mask & 0x100) != 0) {
            result.resolutions = 256;
        } else if ((mask & 0x200) != 0) {
            result.resolutions = 512;
        } else if ((mask & 0x40) != 0) {
            result.resolutions = 64;
        } else if ((mask & 0x20) != 0) {
            result.resolutions = 32;
        } else if ((mask & 0x80) != 0) {
            result.resolutions = 128;
        } else if ((mask & 0x10) != 0) {
            result.resolutions = 16;
        } else {
            Logger.error("PnasMediaNegotiate", "PnasMediaNegotiate, the video H265 ratio err!");
            return false;
        }
        return true;
    }

    // The priority is a list of decimal digits, read from the lowest place upward;
    // running out of digits yields a zero digit and ends the search.
    private static boolean pickH265RatioByPriority(int priority, int mask, H264Params result) {
        // Here digits 5 and 6 map to 256 and 512, and digits 7 and 8 map to 64 and 32, so bits 16
        // and 128 can only come from the fallback.
        boolean supported = false;
        if (priority > 0) {
            while (!supported) {
                // For example, priority 5 with a shared mask of 1: digit 5 misses and priority
                // becomes 0. The next digit read is then 0, so the method returns false and the
                // caller's fallback picks 1.
                int ratio = priority % 10;
                priority /= 10;
                if (ratio <= 0) {
                    Logger.error("PnasMediaNegotiate", "setVideoRatioUseRatioPriority fail");
                    return supported;
                }
                switch (ratio) {
                    case 1:
                        if ((mask & 1) != 0) {
                            result.resolutions = 1;
                            supported = true;
                        }
                        break;
                    case 2:
                        if ((mask & 2) != 0) {
                            result.resolutions = 2;
                            supported = true;
                        }
                        break;
                    case 3:
                        if ((mask & 4) != 0) {
                            result.resolutions = 4;
                            supported = true;
                        }
                        break;
                    case 4:
                        if ((mask & 8) != 0) {
                            result.resolutions = 8;
                            supported = true;
                        }
                        break;
                    case 5:
                        if ((mask & 0x100) != 0) {
                            result.resolutions = 256;
                            supported = true;
                        }
                        break;
                    case 6:
                        if ((mask & 0x200) != 0) {
                            result.resolutions = 512;
                            supported = true;
                        }
                        break;
                    case 7:
                        if ((mask & 0x40) != 0) {
                            result.resolutions = 64;
                            supported = true;
                        }
                        break;
                    case 8:
                        if ((mask & 0x20) != 0) {
                            result.resolutions = 32;
                            supported = true;
                        }
                        break;
                    default:
                        Logger.error("PnasMediaNegotiate", "unknown video ratio num: " + ratio);
                        break;
                }
            }
        }
        return supported;
    }
}
