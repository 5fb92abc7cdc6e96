// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run: an enum of the binding.
package org.pjsip.pjsua;

public enum PNAS_VIDEO_SIZE {
    PNAS_VIDEO_SIZE_176_144,
    PNAS_VIDEO_SIZE_320_240,
    PNAS_VIDEO_SIZE_352_288,
    PNAS_VIDEO_SIZE_640_480,
    PNAS_VIDEO_SIZE_704_576,
    PNAS_VIDEO_SIZE_720_576,
    PNAS_VIDEO_SIZE_800_600,
    PNAS_VIDEO_SIZE_1024_768,
    PNAS_VIDEO_SIZE_1280_720,
    PNAS_VIDEO_SIZE_1920_1080
}
