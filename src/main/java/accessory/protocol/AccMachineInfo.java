package accessory.protocol;

/** The mirror's features as it reports them (HRCPP_ACC_GetAccMachineFeature_Ack). */
public final class AccMachineInfo {
    public int result;
    public int paramCount;
    public String appVersion;
    public int supportBlackMode;
    public int supportVideoMode;
    public int supportTimeLapse;
    public int supportCapturePhoto;
    public int supportDisplayTime;
    public int supportHttpPort;
    public int supportRtspPort;
    public String apModel;
    public String apVersion;
    public int recordMode;
    public int state;
}
