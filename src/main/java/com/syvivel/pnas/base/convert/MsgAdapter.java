/*
 * Converts internal audio and video media descriptions into lower-layer PNAS information elements
 * by unpacking integer bit masks into per-option byte flags of 1 or 0. fillAudioDescription and
 * fillVideoDescription each copy address, port, codec list, per-codec parameters, SSRC and
 * priority into a caller-supplied target, and mark each element they fill by setting its bitUse.
 * Both use fillIpAddress for the address part. Nested target elements are dereferenced without
 * checks and so must already exist. The exceptions are the IP address, which is allocated here,
 * and amrWbParam and evsParam, which are null-checked. Nothing is returned and no state is kept
 * between calls.
 */
package com.syvivel.pnas.base.convert;

import com.syvivel.pnas.agent.call.AmrWbConfig;
import com.syvivel.pnas.agent.call.AudioDescriptor;
import com.syvivel.pnas.agent.call.CodecConfig;
import com.syvivel.pnas.agent.call.IpAddress;
import com.syvivel.pnas.agent.call.VideoParams;
import com.syvivel.pnas.message.msg.IPAddressStyleChange;
import com.syvivel.pnas.message.msg.PNAS_IE_AMR_WB_PARAMETER;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioDescription;
import com.syvivel.pnas.message.msg.PNAS_IE_EVS_PARAMETER;
import com.syvivel.pnas.message.msg.PNAS_IE_IpAddress;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoDescription;
import com.syvivel.utils.Logger;

/**
 * 内部消息与底层消息的转换类
 *
 */
public final class MsgAdapter {

	
	/**
	 * 将AudioDescriptor转成PNAS_IE_AudioDescription
	 * @param audio 资源的音频描述信息
	 * @param audioDescription 音频描述信息
	 */
    public static void fillAudioDescription(AudioDescriptor audio, PNAS_IE_AudioDescription audioDescription) {
        // A new address element is allocated only when the source has an address; otherwise the
        // target's existing IpAddress is left as it was.
        if (audio.address != null) {
        	audioDescription.IpAddress = new PNAS_IE_IpAddress();
        	fillIpAddress(audio.address, audioDescription.IpAddress);
        }
        // The port is copied even when no address is present.
        audioDescription.usPort = audio.port;
        	
        // The codec list is filled only for a positive mask, so zero or a negative mask (sign bit
        // set) leaves it untouched, while the per-codec blocks below test their own bits and can
        // still run. Example: codecMask 0x85 sets bitUmtsAmr, bitAmrWb and bitEvs to 1 and the
        // rest to 0, and all three parameter blocks below run.
        if (audio.codecMask > 0) {
        	audioDescription.SupportedAudioCodecList.bitUse = true;
        	
        	audioDescription.SupportedAudioCodecList.bitUmtsAmr = (byte) ((audio.codecMask & 1) > 0 ? 1:0);
        	audioDescription.SupportedAudioCodecList.bitNvoc = (byte) ((audio.codecMask & 2) > 0 ? 1:0);
        	audioDescription.SupportedAudioCodecList.bitAmrWb = (byte) ((audio.codecMask & 4) > 0 ? 1:0);
        	audioDescription.SupportedAudioCodecList.bitAcelp = (byte) ((audio.codecMask & 8) > 0 ? 1:0);
        	// Bits 0x10 and 0x20 of codecMask are not mapped to any flag here.
        	audioDescription.SupportedAudioCodecList.bitAmbe = (byte) ((audio.codecMask & 0x40) > 0 ? 1:0);        	
        	audioDescription.SupportedAudioCodecList.bitEvs = (byte) ((audio.codecMask & 0x80) > 0 ? 1:0);
        }
        
        // Bit 1 of codecMask selects the AMR parameters: bits 1 and 2 of amrRateMask give the two
        // rates, the packet-time bits are tested with AudioDescriptor constants, and bits 0x10 and
        // 0x20 of formatMask give the two format flags.
        if ((audio.codecMask & 1) > 0) {
            audioDescription.AmrParam.bitUse = true;
            audioDescription.AmrParam.bitRate4_75 = (byte) ((audio.amrRateMask & 1) > 0 ? 1:0);
            audioDescription.AmrParam.bitRate12_2 = (byte) ((audio.amrRateMask & 2) > 0 ? 1:0);
        	audioDescription.AmrParam.bitPtime20ms = (byte) ((audio.ptimeMask & AudioDescriptor.PTIME_20MS_CODE) > 0 ? 1:0);
        	audioDescription.AmrParam.bitPtime40ms = (byte) ((audio.ptimeMask & AudioDescriptor.PTIME_40MS_CODE) > 0 ? 1:0);
        	audioDescription.AmrParam.bitPtime60ms = (byte) ((audio.ptimeMask & AudioDescriptor.PTIME_60MS_CODE) > 0 ? 1:0);
        	audioDescription.AmrParam.bitPtime80ms = (byte) ((audio.ptimeMask & AudioDescriptor.PTIME_80MS_CODE) > 0 ? 1:0);
        	audioDescription.AmrParam.bitFormatByteAlignment = (byte) ((audio.formatMask & 0x10) > 0 ? 1:0);
        	audioDescription.AmrParam.bitFormatSaveMode = (byte) ((audio.formatMask & 0x20) > 0 ? 1:0);
        	// The PDCP indicator comes from the boolean amrEnabled rather than from a mask.
        	audioDescription.AmrParam.bitAmrOverPdcpInd = (byte) (audio.amrEnabled ? 1:0);
        }
        
        // Bit 4 of codecMask selects AMR-WB; both the source and the target element must be
        // non-null, otherwise only an error is logged and the target element is not marked in use.
        if ((audio.codecMask & 4) > 0) {
        	AmrWbConfig pnasAmrWbParam = audio.amrWbParams;
            PNAS_IE_AMR_WB_PARAMETER ieAmrWbParam = audioDescription.amrWbParam;

            if ((pnasAmrWbParam != null) && (ieAmrWbParam != null)) {
            	ieAmrWbParam.bitUse = true;
            	// Each AMR-WB rate is tested with an AudioDescriptor flag constant, so changing
            	// those constants changes which rates are reported.
            	ieAmrWbParam.bitRate6_6 = (byte) ((pnasAmrWbParam.bitRates & AudioDescriptor.PTIME_20MS_FLAG) > 0 ? 1:0);
            	ieAmrWbParam.bitRate8_85 = (byte) ((pnasAmrWbParam.bitRates & AudioDescriptor.PTIME_40MS_FLAG) > 0 ? 1:0);
            	ieAmrWbParam.bitRate12_65 = (byte) ((pnasAmrWbParam.bitRates & AudioDescriptor.PTIME_60MS_FLAG) > 0 ? 1:0);
            	ieAmrWbParam.bitRate14_25 = (byte) ((pnasAmrWbParam.bitRates & AudioDescriptor.PTIME_80MS_FLAG) > 0 ? 1:0);
            	ieAmrWbParam.bitRate15_85 = (byte) ((pnasAmrWbParam.bitRates & AudioDescriptor.FLAG_16) > 0 ? 1:0);
            	ieAmrWbParam.bitRate18_25 = (byte) ((pnasAmrWbParam.bitRates & AudioDescriptor.FLAG_32) > 0 ? 1:0);
            	ieAmrWbParam.bitRate19_85 = (byte) ((pnasAmrWbParam.bitRates & AudioDescriptor.FLAG_64) > 0 ? 1:0);
            	ieAmrWbParam.bitRate23_05 = (byte) ((pnasAmrWbParam.bitRates & AudioDescriptor.FLAG_128) > 0 ? 1:0);
            	ieAmrWbParam.bitRate23_85 = (byte) ((pnasAmrWbParam.bitRates & AudioDescriptor.FLAG_256) > 0 ? 1:0);
            	ieAmrWbParam.bitPtime20ms = (byte) ((pnasAmrWbParam.ptimes & AudioDescriptor.PTIME_20MS_CODE) > 0 ? 1:0);
            	ieAmrWbParam.bitPtime40ms = (byte) ((pnasAmrWbParam.ptimes & AudioDescriptor.PTIME_40MS_CODE) > 0 ? 1:0);
            	ieAmrWbParam.bitPtime60ms = (byte) ((pnasAmrWbParam.ptimes & AudioDescriptor.PTIME_60MS_CODE) > 0 ? 1:0);
            	ieAmrWbParam.bitPtime80ms = (byte) ((pnasAmrWbParam.ptimes & AudioDescriptor.PTIME_80MS_CODE) > 0 ? 1:0);
            	ieAmrWbParam.bitFormatByteAlignment = (byte) ((pnasAmrWbParam.formatFlags & 0x10) > 0 ? 1:0);
            	ieAmrWbParam.bitFormatSaveMode = (byte) ((pnasAmrWbParam.formatFlags & 0x20) > 0 ? 1:0);
            	ieAmrWbParam.bitAmrOverPdcpInd = (byte) (pnasAmrWbParam.overPdcpEnabled ? 1:0);
            } else {
            	Logger.e("MsgAdapter",
            	"AmrWbParam can not change to PNAS_IE_AMR_WB_PARAMETER, pnasAmrWbParam or ieAmrWbParam is null");
            }
        }
        
        // Bit 0x80 of codecMask selects EVS, with the same null check and error logging as the
        // AMR-WB block.
        if ((audio.codecMask & 0x80) > 0) {
            CodecConfig pnasEvsParam = audio.evsParams;
            PNAS_IE_EVS_PARAMETER ieEvsParam = audioDescription.evsParam;

            if ((pnasEvsParam != null) && (ieEvsParam != null)) {
            	ieEvsParam.bitUse = true;
            	// The twelve EVS rates map to mask bits 1 through 0x800 in ascending rate order;
            	// for example, bitRates 0x11 sets only bitRate5_9 and bitRate13_2.
            	ieEvsParam.bitRate5_9 = (byte) ((pnasEvsParam.bitRates & 1) > 0 ? 1:0);
            	ieEvsParam.bitRate7_2 = (byte) ((pnasEvsParam.bitRates & 2) > 0 ? 1:0);
            	ieEvsParam.bitRate8 = (byte) ((pnasEvsParam.bitRates & 4) > 0 ? 1:0);
            	ieEvsParam.bitRate9_6 = (byte) ((pnasEvsParam.bitRates & 8) > 0 ? 1:0);
            	ieEvsParam.bitRate13_2 = (byte) ((pnasEvsParam.bitRates & 0x10) > 0 ? 1:0);
            	ieEvsParam.bitRate16_4 = (byte) ((pnasEvsParam.bitRates & 0x20) > 0 ? 1:0);
            	ieEvsParam.bitRate24_4 = (byte) ((pnasEvsParam.bitRates & 0x40) > 0 ? 1:0);
            	ieEvsParam.bitRate32 = (byte) ((pnasEvsParam.bitRates & 0x80) > 0 ? 1:0);
            	ieEvsParam.bitRate48 = (byte) ((pnasEvsParam.bitRates & 0x100) > 0 ? 1:0);
            	ieEvsParam.bitRate64 = (byte) ((pnasEvsParam.bitRates & 0x200) > 0 ? 1:0);
            	ieEvsParam.bitRate96 = (byte) ((pnasEvsParam.bitRates & 0x400) > 0 ? 1:0);
            	ieEvsParam.bitRate128 = (byte) ((pnasEvsParam.bitRates & 0x800) > 0 ? 1:0);
            	ieEvsParam.bitPtime20ms = (byte) ((pnasEvsParam.ptimes & AudioDescriptor.PTIME_20MS_CODE) > 0 ? 1:0);
            	ieEvsParam.bitPtime40ms = (byte) ((pnasEvsParam.ptimes & AudioDescriptor.PTIME_40MS_CODE) > 0 ? 1:0);
            	ieEvsParam.bitPtime60ms = (byte) ((pnasEvsParam.ptimes & AudioDescriptor.PTIME_60MS_CODE) > 0 ? 1:0);
            	ieEvsParam.bitPtime80ms = (byte) ((pnasEvsParam.ptimes & AudioDescriptor.PTIME_80MS_CODE) > 0 ? 1:0);
            	ieEvsParam.bitPtime120ms = (byte) ((pnasEvsParam.ptimes & AudioDescriptor.DEFAULT_PTIME_CODE) > 0 ? 1:0);
            	ieEvsParam.bitEvsOverPdcpInd = (byte) (pnasEvsParam.overPdcpEnabled ? 1:0);
            } else {
            	Logger.e("MsgAdapter",
            	"pnasEvsParam can not change to PNAS_IE_EVS_PARAMETER, pnasAmrWbParam or ieAmrWbParam is null");
            }
        }
        
        if (0 != audio.extraFlags) { // Ssrc
        	audioDescription.audioSsrc.ssrc = audio.extraFlags;
        	audioDescription.audioSsrc.bitUse = true;
        }
        // Only a positive codec priority is sent; zero or a negative value leaves the priority
        // element unused.
        if (0 < audio.codecPriority) {
        	audioDescription.audioCodecPrio.codecListPriority = audio.codecPriority;
        	audioDescription.audioCodecPrio.bitUse = true;
        }
        
        // The description as a whole is always marked present, even when no codec bits were set.
        audioDescription.bitUse = true;
    }

	
	/**
	 * 将IpAddress转成PNAS_IE_IpAddress
	 * @param address IpAddress
	 * @param addresses PNAS_IE_IpAddress
	 */
    private static void fillIpAddress(IpAddress address,
    		PNAS_IE_IpAddress addresses)
    {
        // Version 0 gives IP type 1, with the IPv4 integer turned into a string by
        // IPAddressStyleChange. Version 1 gives type 2 with only the type field set. Any other
        // version leaves the target element unchanged.
        if (0 == address.ipVersion) {
            addresses.usIPType = 1;
            addresses.IPV4 = IPAddressStyleChange.integer2StringIP(address.ipv4Addr);
        }
        else if (1 == address.ipVersion) {
            addresses.usIPType = 2;

            //TODO:IPV6资源描述信息的转换
        }
    }
    
	
	
	
	/**
	 * 将VideoParams转成PNAS_IE_VideoDescription
	 * @param video 资源的视频描述信息
	 * @param videoDescription 视频描述信息
	 */
	public static void fillVideoDescription(VideoParams video, PNAS_IE_VideoDescription videoDescription) {
		// Address handling matches the audio case: allocate and fill only when a source address
		// exists.
		if (video.ip != null) {
			videoDescription.IpAddress = new PNAS_IE_IpAddress();
			fillIpAddress(video.ip, videoDescription.IpAddress);
		}

		videoDescription.usPort = video.port;
		// Only a positive codecs mask fills the codec list and the H.264/H.265 parameters; bit 1
		// is H.263, 2 is H.264, 4 is MPEG-4 and 0x10 is H.265, while bit 8 is not read.
		if (video.codecs > 0) {
			int codecs = video.codecs;
			videoDescription.SupportedVideoCodecList.bitUse = true;
			// VP8 is always reported as unsupported, whatever the mask holds.
			videoDescription.SupportedVideoCodecList.bitVp8 = (byte) 0;
			videoDescription.SupportedVideoCodecList.bitH264 = (byte) ((codecs & 2) > 0 ? 1 : 0);
			videoDescription.SupportedVideoCodecList.bitMpeg4 = (byte) ((codecs & 4) > 0 ? 1 : 0);
			videoDescription.SupportedVideoCodecList.bitH263 = (byte) ((codecs & 1) > 0 ? 1 : 0);
			videoDescription.SupportedVideoCodecList.bitH265 = (byte) ((codecs & 0x10) > 0 ? 1 : 0);

			// This block keys off the flag just written, that is bit 2 of codecs, and reads the
			// top-level frameRates and resolutions masks.
			if (1 == videoDescription.SupportedVideoCodecList.bitH264) {
				videoDescription.H264Parameter.bitUse = true;
				videoDescription.H264Parameter.bitFrameRate1 = (byte) ((video.frameRates & VideoParams.FRAME_RATE_1) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bitFrameRate2 = (byte) ((video.frameRates & VideoParams.FRAME_RATE_2) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bitFrameRate3 = (byte) ((video.frameRates & VideoParams.FRAME_RATE_3) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bitFrameRate4 = (byte) ((video.frameRates & VideoParams.FRAME_RATE_4) > 0 ? 1 : 0);

				// Resolution bits are not in size order: 4 selects 800x600 and 8 selects 1024x768,
				// and H.265 below uses the same mapping. Example: resolutions 0x42 sets only
				// bit1280x720 and bit640x480.
				videoDescription.H264Parameter.bit1920x1088 = (byte) ((video.resolutions & 1) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bit1280x720 = (byte) ((video.resolutions & 2) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bit1024x768 = (byte) ((video.resolutions & 8) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bit800x600 = (byte) ((video.resolutions & 4) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bit176x144 = (byte) ((video.resolutions & 0x10) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bit352x288 = (byte) ((video.resolutions & 0x20) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bit640x480 = (byte) ((video.resolutions & 0x40) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bit320x240 = (byte) ((video.resolutions & 0x80) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bit720x576 = (byte) ((video.resolutions & 0x100) > 0 ? 1 : 0);
				videoDescription.H264Parameter.bit704x576 = (byte) ((video.resolutions & 0x200) > 0 ? 1 : 0);
			}
			
			
			// H.265 reads its masks from video.h265, which is dereferenced without a check and so
			// must be non-null whenever bit 0x10 of codecs is set.
			if (1 == videoDescription.SupportedVideoCodecList.bitH265) {
				videoDescription.H265Parameter.bitUse = true;
				videoDescription.H265Parameter.bitFrameRate1 = (byte) ((video.h265.frameRates & VideoParams.FRAME_RATE_1) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bitFrameRate2 = (byte) ((video.h265.frameRates & VideoParams.FRAME_RATE_2) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bitFrameRate3 = (byte) ((video.h265.frameRates & VideoParams.FRAME_RATE_3) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bitFrameRate4 = (byte) ((video.h265.frameRates & VideoParams.FRAME_RATE_4) > 0 ? 1 : 0);

				videoDescription.H265Parameter.bit1920x1088 = (byte) ((video.h265.resolutions & 1) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bit1280x720 = (byte) ((video.h265.resolutions & 2) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bit1024x768 = (byte) ((video.h265.resolutions & 8) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bit800x600 = (byte) ((video.h265.resolutions & 4) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bit176x144 = (byte) ((video.h265.resolutions & 0x10) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bit352x288 = (byte) ((video.h265.resolutions & 0x20) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bit640x480 = (byte) ((video.h265.resolutions & 0x40) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bit320x240 = (byte) ((video.h265.resolutions & 0x80) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bit720x576 = (byte) ((video.h265.resolutions & 0x100) > 0 ? 1 : 0);
				videoDescription.H265Parameter.bit704x576 = (byte) ((video.h265.resolutions & 0x200) > 0 ? 1 : 0);
			}
			
			
		}
		
		// The enabled flag is sent only as isPortrait = 1; when it is false the attribute element
		// is left untouched.
		if (video.enabled) {
			videoDescription.videoAttribute.bitUse = true;
			videoDescription.videoAttribute.isPortrait = 1;
		}

		// A nonzero flags value is sent as the video SSRC; zero means no SSRC element.
		if (0 != video.flags) {
			videoDescription.videoSsrc.ssrc = video.flags;
			videoDescription.videoSsrc.bitUse = true;
		}
		// As for audio, only a positive codec priority is sent.
		if (0 < video.codecPriority) {
			videoDescription.videoCodecPrio.codecListPriority = video.codecPriority;
			videoDescription.videoCodecPrio.bitUse = true;
		}

		// Unlike codecPriority, any nonzero ratioPriority is sent, negative values included, and
		// it goes into the codecListPriority field of videoRatioPrio.
		if (0 != video.ratioPriority) {
			videoDescription.videoRatioPrio.codecListPriority = video.ratioPriority;
			videoDescription.videoRatioPrio.bitUse = true;
		}

		// Marked present unconditionally, as in the audio case.
		videoDescription.bitUse = true;
	}
}
